/*
 * Qualifier annotation that tells apart injected bindings of the same type.
 */
package com.evtetec.wdpro.ma.support.analytics

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MACallingClass
