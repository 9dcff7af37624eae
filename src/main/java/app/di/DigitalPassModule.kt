package app.di

import android.content.Context
import android.content.SharedPreferences
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.mmdp.api.DigitalPass
import com.evtetec.wdpro.mmdp.api.di.MmdpDigitalPassModule
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpCouchbaseChannel
import com.evtetec.wdpro.mmdp.data.di.MmdpPreferences
import com.evtetec.wdpro.mmdp.services.MmdpApiClient
import com.evtetec.wdpro.mmdp.services.MmdpApiClientImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import onboarding2.DisabledDigitalPass

@Module
class DigitalPassModule {

    /**
     * Digital pass is bound to the disabled implementation.
     */
    @Provides
    @Singleton
    fun provideDigitalPass(digitalPassNoOp: DisabledDigitalPass): DigitalPass = digitalPassNoOp

    /**
     * The pass service client and preferences of MmdpDigitalPassModule, without its DigitalPass.
     */
    @Provides
    @Singleton
    fun provideMmdpApiClient(proxyFactory: ProxyFactory, apiClient: MmdpApiClientImpl): MmdpApiClient =
        MmdpDigitalPassModule().provideMmdpApiClient(proxyFactory, apiClient)

    @Provides
    @Singleton
    @MmdpPreferences
    fun provideMmdpSharedPreferences(context: Context): SharedPreferences =
        MmdpDigitalPassModule().provideMmdpSharedPreferences(context)

    /**
     * The digital pass documents' channel (the only one that MmdpCouchbaseChannel names).
     */
    @Provides
    fun provideMmdpCouchbaseChannel(): MmdpCouchbaseChannel = MmdpCouchbaseChannel.MMDP_WDW
}
