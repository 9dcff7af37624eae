/*
 * Dagger module that binds ConnectivityServiceStatusNotifier as the implementation injected
 * wherever a ConnectivityStatusNotifier is requested; @Binds adds no provider code of its own.
 */
package com.evtetec.wdpro.ma.support.connectivity.di

import com.evtetec.wdpro.ma.support.connectivity.ConnectivityServiceStatusNotifier
import com.evtetec.wdpro.ma.support.connectivity.ConnectivityStatusNotifier
import dagger.Binds
import dagger.Module

@Module
abstract class MagicAccessConnectivityStatusModule {

    /**
     * The notifier follows the lifecycle bound under NetworkConnectivityStatusNotifierLifecycle.
     */
    @Binds
    internal abstract fun provideNetworkConnectivityStatusNotifier(
        connectivityServiceStatusNotifier: ConnectivityServiceStatusNotifier
    ): ConnectivityStatusNotifier
}
