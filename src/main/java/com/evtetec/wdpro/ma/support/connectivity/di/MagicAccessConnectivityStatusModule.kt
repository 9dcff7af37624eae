package com.evtetec.wdpro.ma.support.connectivity.di

import com.evtetec.wdpro.ma.support.connectivity.ConnectivityServiceStatusNotifier
import com.evtetec.wdpro.ma.support.connectivity.ConnectivityStatusNotifier
import dagger.Binds
import dagger.Module

@Module
abstract class MagicAccessConnectivityStatusModule {

    /**
     * Binds ConnectivityServiceStatusNotifier only under this qualifier, so injection points must
     * carry the same qualifier to receive it.
     */
    @NetworkConnectivityStatusNotifierLifecycle
    @Binds
    internal abstract fun provideNetworkConnectivityStatusNotifier(
        connectivityServiceStatusNotifier: ConnectivityServiceStatusNotifier
    ): ConnectivityStatusNotifier
}
