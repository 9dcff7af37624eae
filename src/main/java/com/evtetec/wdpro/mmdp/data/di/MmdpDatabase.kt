/*
 * Declares a JSR-330 qualifier that tells apart injected bindings of the same type.
 */
package com.evtetec.wdpro.mmdp.data.di

import java.lang.annotation.Documented
import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@Documented
annotation class MmdpDatabase
