/*
 * Qualifier that marks which MAHeaderProvider binding the DAS client receives.
 */
package com.evtetec.wdpro.ma.das.services.di

import javax.inject.Qualifier

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Qualifier
internal annotation class DasServiceHeaderProvider
