/*
 * Declares a Dagger scope annotation that is retained at runtime and documented.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di

import javax.inject.Scope

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class MmdpDynamicDataScope
