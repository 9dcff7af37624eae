/*
 * Supplies an auth token, caching it in LocalAuthTokenDataSource and making a network request only
 * when the cached value is null or blank. The credentials for the token POST come from
 * LocalProperties and depend on the current environment name. The request goes through
 * NetworkClient, and a non-blank token from the response is written back to the cache.
 * removeAuthToken clears the cache, so the next authToken or assignAuthTokenIfMissed call requests
 * a new token.
 */
package com.evtetec.hkdlcore.networks

import com.evtetec.hkdlcore.data.datasource.LocalAuthTokenDataSource
import com.evtetec.hkdlcore.data.datasource.LocalEnvironmentDataSource
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.CustomError
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.UDSTokenResponse
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.models.bases.LocalProperties
import com.evtetec.hkdlcore.models.requests.UDSAuthTokenRequest
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

class AuthTokenManager @Inject constructor(
        private val localAuthTokenDataSource: LocalAuthTokenDataSource,
        private val localEnvironmentDataSource:LocalEnvironmentDataSource,
        private val networkClient:NetworkClient,
        private val localProperties: LocalProperties,
        private val envProvider: HKDLCoreEnvironmentProvider
){


    /**
     * Maps the environment name to a client id and secret pair: the five stage names use the
     * STAGE_ properties and the three production-like names use PROD_. Any other name, including
     * an unrecognized one, falls to LATEST_. A missing property becomes an empty string rather
     * than null, so a request object is built in every case.
     */
    private fun authTokenRequest(): UDSAuthTokenRequest {
        return when (localEnvironmentDataSource.environment()) {
            "stage",
            "stage.mobile",
            "stage.analytics",
            "stage.GQE",
            "stage.automation"-> {
                return UDSAuthTokenRequest(
                    localProperties.STAGE_A2S_CLIENT_ID.orEmpty(),
                    localProperties.STAGE_A2S_CLIENT_SECRET.orEmpty()
                )
            }
            "production.Adobe-staging",
            "Braze-prod-test",
            "production" -> {
                UDSAuthTokenRequest(
                        localProperties.PROD_A2S_CLIENT_ID.orEmpty(),
                        localProperties.PROD_A2S_CLIENT_SECRET.orEmpty()
                )
            }
            else -> {
                UDSAuthTokenRequest(
                        localProperties.LATEST_A2S_CLIENT_ID.orEmpty(),
                        localProperties.LATEST_A2S_CLIENT_SECRET.orEmpty()
                )
            }

        }
    }

    private suspend fun requestAuthToken(): String? {
        // Builds the Moshi type AkamaiResponse<UDSTokenResponse>, which is passed as subTypes
        // alongside the raw AkamaiResponse class in the request below.
        val classTypeNested: ParameterizedType = Types.newParameterizedType(AkamaiResponse::class.java, UDSTokenResponse::class.java)
        val authTokenURL = envProvider.getHKDLBaseUrl() + "/a2s/svc/token/"
        val classType = AkamaiResponse::class.java
        return when (val result = networkClient.requestWithHttpMethod(
                url = authTokenURL,
                httpMethod = HTTPMethod.POST,
                requestBody = authTokenRequest(),
                responseType = classType,
                subTypes = classTypeNested
        )){
            is HttpResult.Success -> {
                // The double cast throws ClassCastException if the success payload is not an
                // AkamaiResponse. The inner data is cast softly, so a payload of another type
                // yields a null token instead.
                val akamaiResponse = result.data as Any as AkamaiResponse<*>
                val response = akamaiResponse.data as? UDSTokenResponse
                // Only a non-blank token is cached, so a blank or missing token leaves the cache
                // untouched while still being returned to the caller.
                if (response?.token.isNullOrBlank().not()) localAuthTokenDataSource.authToken = response?.token
                response?.token
            }

            is HttpResult.Failure ->{
                // Failures surface as exceptions, not as a null return: a CustomError is rethrown
                // as is, and any other exception is replaced by GenericError(null).
                throw result.exception as? CustomError ?: GenericError(null)
            }
        }
    }

    /**
     * Fills the cache without returning the token. When a non-blank token is already stored no
     * request is made, and errors thrown by requestAuthToken propagate to the caller.
     */
    suspend fun assignAuthTokenIfMissed(): Unit{
        if(localAuthTokenDataSource.authToken.isNullOrBlank().not()) return
        requestAuthToken()
    }

    /**
     * A cached value made only of whitespace counts as missing and triggers a network request. The
     * fetched token is returned even when it is blank or null.
     */
    suspend fun authToken(): String? {
        // Check if an auth token is already available in the local data source.
        val existingToken = localAuthTokenDataSource.authToken
        if (existingToken.isNullOrBlank().not()) return existingToken // If a valid token is found, return it.

        // If no token exists, request a new one and return it.
        return requestAuthToken()
    }

     /**
      * Clearing the cache forces the next authToken or assignAuthTokenIfMissed call to request a
      * new token.
      */
     fun removeAuthToken(){
        localAuthTokenDataSource.authToken = null
    }
}
