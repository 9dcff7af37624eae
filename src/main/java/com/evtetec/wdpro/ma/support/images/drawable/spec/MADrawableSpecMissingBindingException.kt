/*
 * Reported, not thrown, when a spec class has no bound factory.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec

class MADrawableSpecMissingBindingException(message: String) : RuntimeException(message)
