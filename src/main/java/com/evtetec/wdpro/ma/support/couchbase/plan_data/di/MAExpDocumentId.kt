/*
 * Declares a Dagger qualifier annotation, kept in compiled output but not visible to reflection.
 */
package com.evtetec.wdpro.ma.support.couchbase.plan_data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class MAExpDocumentId
