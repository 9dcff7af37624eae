package app.di

import android.content.Context
import android.content.SharedPreferences
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.midichlorian.ProxyFactory
import com.evtetec.wdpro.mmdp.api.DigitalPass
import com.evtetec.wdpro.mmdp.api.di.MmdpDigitalPassModule
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpCouchbaseChannel
import com.evtetec.wdpro.mmdp.data.di.MmdpPreferences
import com.evtetec.wdpro.mmdp.services.MmdpApiClient
import com.evtetec.wdpro.mmdp.services.MmdpApiClientImpl
import com.evtetec.wdpro.mmdp.services.MmdpEnvironment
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
     * The pass service client and preferences of MmdpDigitalPassModule, without its DigitalPass. The client's
     * requests go through an OAuthApiClient, so that those that ask for the guest's token carry it (the app's
     * HttpApiClient adds none).
     */
    @Provides
    @Singleton
    fun provideMmdpApiClient(
        proxyFactory: ProxyFactory,
        authenticationManager: AuthenticationManager,
        httpApiClient: HttpApiClient,
        environment: MmdpEnvironment,
    ): MmdpApiClient = MmdpDigitalPassModule().provideMmdpApiClient(proxyFactory,
        MmdpApiClientImpl(OAuthApiClient(authenticationManager, httpApiClient), environment))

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
