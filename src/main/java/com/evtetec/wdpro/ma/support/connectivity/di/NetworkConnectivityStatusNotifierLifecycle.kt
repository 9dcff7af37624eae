package com.evtetec.wdpro.ma.support.connectivity.di

import java.lang.annotation.Documented
import javax.inject.Qualifier

/*
The ConnectivityServiceStatusNotifier should be scoped to Dagger Activity or Fragment lifecycle
*/
@Documented
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NetworkConnectivityStatusNotifierLifecycle
