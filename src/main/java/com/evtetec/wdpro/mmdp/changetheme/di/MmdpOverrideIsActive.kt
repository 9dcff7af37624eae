package com.evtetec.wdpro.mmdp.changetheme.di

import javax.inject.Qualifier

/**
 * This qualifier is meant to be used for determining if the bottom sheet should check
 * magicMobileIsActiveMobileFlag or if it should override it.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MmdpOverrideIsActive
