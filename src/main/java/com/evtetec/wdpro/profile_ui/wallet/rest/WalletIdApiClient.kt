/*
 * Builds an authenticated POST to the configured token URL with wallet/token appended, adds cache,
 * user-agent and sensor-data headers, sends TokenData as JSON, and returns the parsed
 * WalletTokenResponse payload.
 */
package com.evtetec.wdpro.profile_ui.wallet.rest

import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import sensordata.SensorDataProvider
import javax.inject.Inject

class WalletIdApiClient @Inject constructor(private val oAuthApiClient: OAuthApiClient, private val profileConfig: ProfileConfiguration, private val parkAppConfiguration: AppConfig) {

    companion object {
        /**
         * String.format fills this with the app identifier and version name; for example,
         * identifier abc and version 1.2 give abc/1.2/Android.
         */
        const val USER_AGENT_VALUE = "%s/%s/Android"
        const val SENSOR_DATA_HEADER = "X-acf-sensor-data"
    }

    internal fun getWalletToken(tokenData: TokenData): WalletTokenResponse {
        val userAgentValue = String.format(USER_AGENT_VALUE, parkAppConfiguration.appIdentifier, parkAppConfiguration.appVersionName)
        val response = oAuthApiClient.post(profileConfig.walletIdConfig.tokenUrl, WalletTokenResponse::class.java).withAuthentication()
                .appendPath("wallet").appendPath("token")
                .withHeader("Cache-Control", "no-store")
                .withHeader("User-Agent", userAgentValue)
                .withHeader(SENSOR_DATA_HEADER, SensorDataProvider.getSensorData())
                .acceptsJson().withJsonContentType().withBody(tokenData).execute().payload
        return response
    }
}
