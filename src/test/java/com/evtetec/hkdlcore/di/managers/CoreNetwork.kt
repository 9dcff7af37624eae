/*
 * Wires one set of network objects for tests, pointed at the server passed in. env, client,
 * properties and tokens feed NetworkManager. The lazy members stack file repositories and use
 * cases on those same instances and are only built when a test first reads them. Passing
 * tokenStore in lets a test inspect what the token manager stored.
 */
package com.evtetec.hkdlcore.di.managers

import android.content.Context
import com.evtetec.hkdlcore.data.datasource.LocalAuthTokenDataSource
import com.evtetec.hkdlcore.data.datasource.LocalEnvironmentDataSource
import com.evtetec.hkdlcore.data.datasource.LocalFileDataSource
import com.evtetec.hkdlcore.data.datasource.LocalPackageDataSource
import com.evtetec.hkdlcore.data.datasource.LocalPreferenceDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteFileDataSource
import com.evtetec.hkdlcore.data.datasource.interceptor.UserAgentHeaderInterceptor
import com.evtetec.hkdlcore.data.repository.DataFileRepository
import com.evtetec.hkdlcore.data.repository.PreferenceRepository
import com.evtetec.hkdlcore.di.HKDLCoreConfig
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.domain.CommonResourceUseCase
import com.evtetec.hkdlcore.domain.DataResourceUseCase
import com.evtetec.hkdlcore.domain.TranslationUseCase
import com.evtetec.hkdlcore.models.bases.LocalProperties
import com.evtetec.hkdlcore.networks.AuthTokenManager
import com.evtetec.hkdlcore.networks.ErrorMessageHelper
import com.evtetec.hkdlcore.networks.NetworkClient
import com.evtetec.hkdlcore.services.CommonResourceService
import com.evtetec.wdpro.commons.settings.SecretConfig
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpConnector
import parkapi.ParkApiStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * Test fixture: the HKDL core network stack against a park API stand-in on the stage environment — the HTTP client,
 * the A2S token manager (stage and latest client ids) over [tokenStore], and the NetworkManager the data sources call;
 * on it, the common resources that the start-up downloads (config and web store files, translations).
 */
class CoreNetwork(private val context: Context, server: ParkApiStandIn, val tokenStore: LocalAuthTokenDataSource = LocalAuthTokenDataSource()) {

    init {
        // Runs before the property initializers below, which Kotlin executes in order, so the
        // stage environment is selected before any client or token manager is built.
        SecretConfig(context).fetch<SecretConfig>().selectedEnvironment = "stage"
    }

    val env = object : HKDLCoreEnvironmentProvider {
        override fun getA2sClientSecret() = ""
        override fun getA2sClientId() = ""
        // Drops one trailing slash from the server URL so it can be joined with paths that start
        // with a slash.
        override fun getHKDLBaseUrl() = server.baseUrl().removeSuffix("/")
    }
    val client = NetworkClient(
        HttpApiClient.DefaultClient(object : HttpConnector() {
            // Plain URL connections with no extra setup, so requests go straight to the local
            // server.
            override fun openConnection(url: URL) = url.openConnection() as HttpURLConnection
        }),
        UserAgentHeaderInterceptor(LocalPackageDataSource(context)),
        ErrorMessageHelper(context)
    )
    /**
     * No prod credentials are given; with stage selected, the stage pair is the one requests
     * should carry.
     */
    val properties = LocalProperties(STAGE_A2S_CLIENT_ID = "stage-app", STAGE_A2S_CLIENT_SECRET = "s",
        LATEST_A2S_CLIENT_ID = "latest-app", LATEST_A2S_CLIENT_SECRET = "l")
    val tokens = AuthTokenManager(tokenStore, LocalEnvironmentDataSource(context), client, properties, env)
    val network = NetworkManager(client, tokens, env)

    private val dataFiles by lazy {
        // File downloads go through their own Retrofit client from HKDLRetrofitManager, built from
        // the same env and properties rather than from client.
        DataFileRepository(context, RemoteFileDataSource(HKDLRetrofitManager(env, context, properties).commonResource()
            .create(CommonResourceService::class.java)), LocalFileDataSource(context), PreferenceRepository(LocalPreferenceDataSource(context)))
    }
    val dataResources by lazy {
        DataResourceUseCase(context, dataFiles, PreferenceRepository(LocalPreferenceDataSource(context)), LocalFileDataSource(context), network)
    }
    val commonResources by lazy {
        // Built over the same network and tokens instances as the eager members, not over new
        // ones.
        HKDLCommonResourceManager(network, context, env, HKDLCoreConfig(), dataResources, TranslationUseCase(dataFiles), tokens,
            CommonResourceUseCase(network))
    }
}
