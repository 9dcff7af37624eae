/*
 * Supplies the DAS VAS API client and its dependencies: a header provider tagged with the
 * DasServiceHeaderProvider qualifier, and a singleton client that is built with that provider. The
 * client function sets up one GsonBuilder with adapters for Optional and java.time types. It hands
 * that builder to both an encoder and a decoder, so requests and responses follow the same JSON
 * rules. It also turns the FDS environment into the base-URL interface that the client expects.
 */
package com.evtetec.wdpro.ma.das.services.di

import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.Encoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.OptionalTypeAdapterFactory
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.ma.das.services.adapters.LocalDateTimeTypeAdapter
import com.evtetec.wdpro.ma.das.services.adapters.LocalDateTypeAdapter
import com.evtetec.wdpro.ma.das.services.adapters.LocalTimeTypeAdapter
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClientImpl
import com.evtetec.wdpro.ma.das.services.environments.FdsEnvironment
import com.evtetec.wdpro.ma.das.services.environments.toMAServiceEnvironment
import com.evtetec.wdpro.ma.services.commons.DeviceTime
import com.evtetec.wdpro.ma.services.di.AuthInterceptorProvider
import com.evtetec.wdpro.ma.services.di.MAHeaderProvider
import com.evtetec.wdpro.ma.services.di.MAVASSimpleHeaderProvider
import com.google.gson.GsonBuilder

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

import javax.inject.Singleton

class FdsServicesModule {

    /**
     * Headers carry a fixed client id, the app's version name and the user's swid. The swid is
     * read through a lambda, so its value is taken each time the provider invokes it rather than
     * fixed when the header provider is built.
     */
    @DasServiceHeaderProvider
    @JvmName("provideMAHeaderProvider\$ma_das_services_release")
    internal fun provideMAHeaderProvider(
            authenticationManager: AuthenticationManager,
            parkAppConfiguration: AppConfig
    ): MAHeaderProvider =
        MAVASSimpleHeaderProvider(
                clientId = "EA_ANDROID_UI",
                clientVersion = parkAppConfiguration.appVersionName,
                guestSwidProvider = { authenticationManager.userSwid }
        )



    @Singleton
    fun providesFdsVasApiClient(
        httpApiClient: HttpApiClient,
        environment: FdsEnvironment,
        deviceTime: DeviceTime,
        authInterceptorProvider: AuthInterceptorProvider,
        @DasServiceHeaderProvider headerProvider: MAHeaderProvider
    ): DasVasApiClient {
        val gsonBuilder = GsonBuilder()
        with(gsonBuilder) {
            registerTypeAdapterFactory(OptionalTypeAdapterFactory())
            // nullSafe wraps each java.time adapter, so a JSON null maps to a null field and the
            // adapter itself is never handed null.
            registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeTypeAdapter().nullSafe())
            registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter().nullSafe())
            registerTypeAdapter(LocalTime::class.java, LocalTimeTypeAdapter().nullSafe())
        }
        // The encoder and the decoder are given the same builder, so every adapter registered
        // above applies in both directions.
        val tieredDaoFactory = Encoder.GsonEncoder(gsonBuilder)
        val diningDetailFactory = Decoder.GsonDecoder(gsonBuilder)
        // The environment is converted here, so the client reads its base URL from fdsVasBaseUrl.
        return DasVasApiClientImpl(
            httpApiClient,
            environment.toMAServiceEnvironment(),
            diningDetailFactory,
            tieredDaoFactory,
            deviceTime,
            authInterceptorProvider,
            headerProvider)
    }
}
