/*
 * Builds request URLs from a domain, an optional path prefix and an endpoint, and sends them
 * through NetworkClient, either as a file download or as a typed request with parameters, body and
 * Moshi settings. Both request methods follow one flow: read the token from AuthTokenManager, fail
 * early with GenericError if a token is required but blank, then send. On an AuthTokenExpiredError
 * failure they remove the stored token and call themselves with one fewer retry. Successes and
 * other failures are returned unchanged.
 */
package com.evtetec.hkdlcore.di.managers

import com.evtetec.hkdlcore.data.datasource.entity.AuthTokenExpiredError
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.networks.AuthTokenManager
import com.evtetec.hkdlcore.networks.NetworkClient
import java.lang.reflect.Type
import javax.inject.Inject
import com.squareup.moshi.Moshi

/**
 * Holds no state of its own; the stored token lives in AuthTokenManager, which the retry path both
 * reads and clears.
 */
class NetworkManager @Inject constructor(
    private val networkClient: NetworkClient,
    private val authTokenManager: AuthTokenManager,
    private val envProvider: HKDLCoreEnvironmentProvider,
) {

    /**
     * Puts the domain's fixed segment after the prefix, so UDS_SVC with prefix "/api" gives the
     * base URL plus "/api/uds/svc"; a null domain falls to the last branch, giving the base URL
     * plus the prefix.
     */
    private fun getBaseUrl(domain: NetworkDomain?, pathPrefix: String? = null): String {
        val path = pathPrefix.orEmpty()
        return when (domain) {
            NetworkDomain.UDS, NetworkDomain.COMMON_RESOURCE -> "${envProvider.getHKDLBaseUrl()}$path/uds"
            NetworkDomain.UDS_SVC -> "${envProvider.getHKDLBaseUrl()}$path/uds/svc"
            NetworkDomain.WEBC_STORE -> "${envProvider.getHKDLBaseUrl()}$path/webc/store"
            // EMPTY skips the environment base URL, so the prefix and endpoint must form the whole
            // address.
            NetworkDomain.EMPTY -> path
            else -> "${envProvider.getHKDLBaseUrl()}$path"
        }
    }

    /**
     * Downloads through requestFileWithHttpMethod and makes at most totalRetryNumber + 1 attempts,
     * all but the first following an expired-token failure.
     */
    suspend fun <T : Any> requestFileWithRetry(
        domain: NetworkDomain? = null,
        pathPrefix: String? = null,
        endPoint: String,
        httpMethod: HTTPMethod,
        profileSession: String? = null,
        responseType: Class<T>,
        withAuthorizationToken: Boolean = false,
        withAkamaiHeader: Boolean = true,
        withCustomHeader: Map<String, String>? = null,
        isJsonFileDownload: Boolean = true,
        totalRetryNumber: Int = 1,
    ): HttpResult<T> {
        val authToken = if (withAuthorizationToken) authTokenManager.authToken() else null
        // A required but null or blank token fails before any request is sent, and this failure is
        // not retried.
        if (withAuthorizationToken && authToken.isNullOrBlank()) {
            return HttpResult.Failure(GenericError())
        }

        val url = getBaseUrl(domain, pathPrefix) + endPoint
        val result = networkClient.requestFileWithHttpMethod(
            url = url,
            httpMethod = httpMethod,
            profileSession = profileSession,
            responseType = responseType,
            authorizationToken = authToken,
            withAkamaiHeader = withAkamaiHeader,
            withCustomHeader = withCustomHeader,
            isJsonFileDownload = isJsonFileDownload,
        )

        // The when covers both HttpResult cases; Success returns at once, so only a Failure
        // reaches the retry check.
        val failure = when (result) {
            is HttpResult.Success -> return result
            is HttpResult.Failure -> result
        }
        // An expired token is dropped and the same request is sent again while retries remain
        if (failure.exception is AuthTokenExpiredError && totalRetryNumber >= 1) {
            authTokenManager.removeAuthToken()
            // Trace with totalRetryNumber 1: the first expired failure recurses with 0, and a
            // second expired failure fails the >= 1 check and is returned.
            return requestFileWithRetry(
                domain = domain,
                pathPrefix = pathPrefix,
                endPoint = endPoint,
                httpMethod = httpMethod,
                profileSession = profileSession,
                responseType = responseType,
                withAuthorizationToken = withAuthorizationToken,
                withAkamaiHeader = withAkamaiHeader,
                withCustomHeader = withCustomHeader,
                isJsonFileDownload = isJsonFileDownload,
                totalRetryNumber = totalRetryNumber - 1,
            )
        }

        return failure
    }

    /**
     * Uses the same token, URL and retry flow as requestFileWithRetry, but sends parameters and a
     * body and decodes the response with responseType, subTypes and the caller's Moshi.Builder
     * changes.
     */
    suspend fun <T : Any> requestWithRetry(
        domain: NetworkDomain? = null,
        pathPrefix: String? = null,
        endPoint: String,
        httpMethod: HTTPMethod,
        profileSession: String? = null,
        requestParams: Map<String, String?>? = null,
        requestBody: Any? = null,
        responseType: Class<T>,
        subTypes: Type,
        withAuthorizationToken: Boolean = false,
        withAkamaiHeader: Boolean = true,
        withCustomHeader: Map<String, String>? = null,
        totalRetryNumber: Int = 1,
        modifyMoshiBuilder: Moshi.Builder.() -> Unit = {},
    ): HttpResult<T> {
        val authToken = if (withAuthorizationToken) authTokenManager.authToken() else null
        if (withAuthorizationToken && authToken.isNullOrBlank()) {
            return HttpResult.Failure(GenericError())
        }

        val url = getBaseUrl(domain, pathPrefix) + endPoint
        val result = networkClient.requestWithHttpMethod(
            url = url,
            httpMethod = httpMethod,
            profileSession = profileSession,
            requestParams = requestParams,
            requestBody = requestBody,
            responseType = responseType,
            subTypes = subTypes,
            authorizationToken = authToken,
            withAkamaiHeader = withAkamaiHeader,
            withCustomHeader = withCustomHeader,
            modifyMoshiBuilder = modifyMoshiBuilder,
        )

        val failure = when (result) {
            is HttpResult.Success -> return result
            is HttpResult.Failure -> result
        }
        // An expired token is dropped and the same request is sent again while retries remain
        if (failure.exception is AuthTokenExpiredError && totalRetryNumber >= 1) {
            // Every argument, modifyMoshiBuilder included, is passed through unchanged, so the
            // retried request matches the first one.
            authTokenManager.removeAuthToken()
            return requestWithRetry(
                domain = domain,
                pathPrefix = pathPrefix,
                endPoint = endPoint,
                httpMethod = httpMethod,
                profileSession = profileSession,
                requestParams = requestParams,
                requestBody = requestBody,
                responseType = responseType,
                subTypes = subTypes,
                withAuthorizationToken = withAuthorizationToken,
                withAkamaiHeader = withAkamaiHeader,
                withCustomHeader = withCustomHeader,
                totalRetryNumber = totalRetryNumber - 1,
                modifyMoshiBuilder = modifyMoshiBuilder,
            )
        }

        // Reached by failures other than an expired token, and by expired ones once retries are
        // exhausted.
        return failure
    }
}
