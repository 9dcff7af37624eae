/*
 * Dagger qualifier marking the String that holds the CMS document id.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import javax.inject.Qualifier

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DasCMSDocumentId
