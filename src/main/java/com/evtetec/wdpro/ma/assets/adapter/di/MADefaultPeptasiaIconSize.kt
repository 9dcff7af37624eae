/*
 * Runtime-retained javax.inject qualifier that separates this binding from same-typed ones.
 */
package com.evtetec.wdpro.ma.assets.adapter.di

import java.lang.annotation.Documented
import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Documented
annotation class MADefaultPeptasiaIconSize
