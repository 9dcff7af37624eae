package com.evtetec.wdpro.mmdp.errors

/**
 * The context a view was attached to is no lifecycle owner that the view can observe with.
 */
class LifeCycleOwnerNotFoundException : java.lang.IllegalStateException("The context is not a LifecycleOwner")
