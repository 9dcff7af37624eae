/*
 * Dagger qualifier with source retention, so it is absent from compiled classes.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import javax.inject.Qualifier

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Qualifier
annotation class MADeviceDpi
