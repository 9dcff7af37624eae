/*
 * Dagger qualifier annotation, retained in binaries, for telling apart same-typed bindings.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import javax.inject.Qualifier

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class DasSharedPreferences
