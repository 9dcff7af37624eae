/*
 * Dagger qualifier marking the String that holds the config document id.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import javax.inject.Qualifier

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class FdsConfigDocumentId
