/*
 * Dagger module that provides the digital pass API, the MMDP API client and the MMDP shared
 * preferences, each scoped as a singleton. DigitalPass is bound straight to its implementation,
 * while the API client is wrapped by the injected ProxyFactory before it is handed out.
 */
package com.evtetec.wdpro.mmdp.api.di

import android.content.Context
import android.content.SharedPreferences

import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.mmdp.api.DigitalPass
import com.evtetec.wdpro.mmdp.api.DigitalPassImpl
import com.evtetec.wdpro.mmdp.data.R
import com.evtetec.wdpro.mmdp.data.di.MmdpPreferences
import com.evtetec.wdpro.mmdp.services.MmdpApiClient
import com.evtetec.wdpro.mmdp.services.MmdpApiClientImpl

import javax.inject.Singleton
import dagger.Module
import dagger.Provides

@Module
class MmdpDigitalPassModule {

    @Singleton
    @JvmName("provideDigitalPass\$mmdp_api_release")
    @Provides
    internal fun provideDigitalPass(digitalPassImpl: DigitalPassImpl): DigitalPass {
        return digitalPassImpl
    }

    /**
     * The proxy built around MmdpApiClientImpl is cast to MmdpApiClient, so if the proxy does not
     * implement that interface, this throws ClassCastException when the client is first injected.
     */
    @Singleton
    @JvmName("provideMmdpApiClient\$mmdp_api_release")
    @Provides
    internal fun provideMmdpApiClient(proxyFactory: ProxyFactory, apiClient: MmdpApiClientImpl) =
        proxyFactory.createProxy(apiClient) as MmdpApiClient

    @Singleton
    @MmdpPreferences
    @JvmName("provideMmdpSharedPreferences\$mmdp_api_release")
    @Provides
    internal fun provideMmdpSharedPreferences(context: Context): SharedPreferences = context.getSharedPreferences(
            context.getString(R.string.mmdp_shared_preferences),
            Context.MODE_PRIVATE)
}
