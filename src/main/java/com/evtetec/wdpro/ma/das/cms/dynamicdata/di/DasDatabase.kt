/*
 * Dagger qualifier selecting the DatabaseSyncManager that the CMS data-access objects read.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class DasDatabase
