package com.evtetec.wdpro.mmdp.errors

/**
 * The context a view was attached to does not provide the Dagger component that it injects from.
 */
class ComponentProviderNotFoundException : java.lang.IllegalStateException("The context does not provide the component to inject from")
