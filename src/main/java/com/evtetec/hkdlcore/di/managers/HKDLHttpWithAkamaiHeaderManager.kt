/*
 * Sends HTTP calls through an HttpApiClient and turns the replies into HttpResult values. The four
 * public methods differ only in which httpApiClient call starts the request for base URL plus
 * endpoint; all then go through basicRequestExecution. That method adds a conversation id,
 * timeout, User-Agent, optional authorization and profile-session values, extra parameters and a
 * Gson-encoded body, runs the request and parses a JSON object reply with a Moshi adapter built
 * for that call. A failure that carries a NetworkStatusException keeps its status code but gets a
 * localized message chosen by that code; any other failure becomes Failure(null).
 */
package com.evtetec.hkdlcore.di.managers

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build

import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.ResponseHandlers
import com.evtetec.wdpro.ma.support.core.result.NetworkStatusException
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.toResult
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

import com.squareup.moshi.Moshi

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.lang.reflect.Type
import java.util.Date
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

@Singleton
@Instrumented
class HKDLHttpWithAkamaiHeaderManager @Inject constructor(
    private val applicationContext: Context,
    private val httpApiClient: HttpApiClient,
    private val retrofitManager: HKDLRetrofitManager,
    private val env: HKDLCoreEnvironmentProvider,
) {
    companion object {
        /**
         * Same header name that OrderService sends for Retrofit calls, so both paths carry the
         * session identically.
         */
        private const val HEADER_PROFILE_SESSION = "x-disney-hkdl-profile-session"
        private const val HEADER_AUTHORIZATION_TOKEN = "x-disney-hkdl-authorization"
        private const val ANDROID_LABEL = "Android"
        private const val SLASH = "/"
    }

    /**
     * Picks the base URL prefix in getBaseUrl; UDS and COMMON_RESOURCE currently resolve to the
     * same prefix.
     */
    enum class Domain { PROFILE, UDS, COMMON_RESOURCE; }

    init {
        // Only builds whose manifest marks them debuggable pass LogLevel.FULL; release builds
        // leave the client's level untouched.
        if ((applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            HttpApiClient.k(HttpApiClient.LogLevel.FULL)
        }
    }

    /**
     * The result is joined to endPoint with no separator, so endpoints must begin with a slash. If
     * getHKDLBaseUrl returns B, UDS with "/orders" gives B/uds/orders, and a null domain behaves
     * like PROFILE.
     */
    private fun getBaseUrl(domain: Domain?) = when(domain) {
        Domain.PROFILE -> env.getHKDLBaseUrl()
        Domain.UDS, Domain.COMMON_RESOURCE -> "${env.getHKDLBaseUrl()}/uds"
        null -> env.getHKDLBaseUrl()
    }

    /**
     * responseType only seeds the client's builder; the reply is actually decoded with subTypes,
     * which can be a parameterized Type for generic responses. Authorization is included and
     * noCache is on unless the caller turns them off.
     */
    fun <T> getRequest(domain: Domain? = null,
                          endPoint: String,
                          profileSessionHeader: String? = null,
                          extraParameters: Map<String, String?>? = null,
                          bodyClass: Any? = null,
                          responseType: Class<T>,
                          subTypes: Type,
                          includeAuthorization: Boolean = true,
                          noCache: Boolean = true,
                          modifyMoshiBuilder: Moshi.Builder.() -> Unit = {}
    ): HttpResult<T> {
        val request = httpApiClient.g(getBaseUrl(domain) + endPoint, responseType)

        return basicRequestExecution(
            requestBuilder = request,
            profileSession = profileSessionHeader,
            extraParameters = extraParameters,
            bodyClass = bodyClass,
            type = subTypes,
            includeAuthorization = includeAuthorization,
            noCache = noCache,
            modifyMoshiBuilder = modifyMoshiBuilder
        )
    }

    fun <T> putRequest(domain: Domain? = null,
                       endPoint: String,
                       profileSessionHeader: String? = null,
                       extraParameters: Map<String, String?>? = null,
                       bodyClass: Any? = null,
                       responseType: Class<T>,
                       subTypes: Type,
                       includeAuthorization: Boolean = true,
                       noCache: Boolean = true,
                       modifyMoshiBuilder: Moshi.Builder.() -> Unit = {}
    ): HttpResult<T> {
        val request = httpApiClient.j(getBaseUrl(domain) + endPoint, responseType)

        return basicRequestExecution(
            requestBuilder = request,
            profileSession = profileSessionHeader,
            extraParameters = extraParameters,
            bodyClass = bodyClass,
            type = subTypes,
            includeAuthorization = includeAuthorization,
            noCache = noCache,
            modifyMoshiBuilder = modifyMoshiBuilder
        )
    }

    fun <T> postRequest(domain: Domain? = null,
                   endPoint: String,
                   profileSessionHeader: String? = null,
                   extraParameters: Map<String, String?>? = null,
                   bodyClass: Any? = null,
                   responseType: Class<T>,
                   subTypes: Type,
                   includeAuthorization: Boolean = true,
                   noCache: Boolean = true,
                   modifyMoshiBuilder: Moshi.Builder.() -> Unit = {}
    ): HttpResult<T> {
        val request = httpApiClient.i(getBaseUrl(domain) + endPoint, responseType)

        return basicRequestExecution(
            requestBuilder = request,
            profileSession = profileSessionHeader,
            extraParameters = extraParameters,
            bodyClass = bodyClass,
            type = subTypes,
            includeAuthorization = includeAuthorization,
            noCache = noCache,
            modifyMoshiBuilder = modifyMoshiBuilder
        )
    }

    fun <T> deleteRequest(domain: Domain? = null,
                   endPoint: String,
                   profileSessionHeader: String? = null,
                   extraParameters: Map<String, String?>? = null,
                   bodyClass: Any? = null,
                   responseType: Class<T>,
                   subTypes: Type,
                   includeAuthorization: Boolean = true,
                   noCache: Boolean = true,
                   modifyMoshiBuilder: Moshi.Builder.() -> Unit = {}
    ): HttpResult<T> {
        val request = httpApiClient.f(getBaseUrl(domain) + endPoint, responseType)

        return basicRequestExecution(
            requestBuilder = request,
            profileSession = profileSessionHeader,
            extraParameters = extraParameters,
            bodyClass = bodyClass,
            type = subTypes,
            includeAuthorization = includeAuthorization,
            noCache = noCache,
            modifyMoshiBuilder = modifyMoshiBuilder
        )
    }

    /**
     * Builds the whole request on the given builder, runs it once and maps the outcome. It reads
     * the package info on every call to build the User-Agent.
     */
    private fun <T> basicRequestExecution(
        requestBuilder: HttpApiClient.RequestBuilder<T>,
        profileSession: String? = null,
        extraParameters: Map<String, String?>? = null,
        bodyClass: Any? = null,
        type: Type,
        includeAuthorization: Boolean = true,
        noCache: Boolean = true,
        modifyMoshiBuilder: Moshi.Builder.() -> Unit = {}
    ): HttpResult<T> {
        val packageInfo = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
        val manufactor = Build.MANUFACTURER
        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE

        // User-Agent: package/Android/version/manufacturer model/os version
        val sb = StringBuilder()
        sb.append(packageInfo.packageName).append(SLASH)
        sb.append(ANDROID_LABEL).append(SLASH)
        sb.append(packageInfo.versionName).append(SLASH)
        // For example package "pkg", version "1.2", maker "Maker", model "M1" and release "13"
        // give pkg/Android/1.2/Maker M1/13.
        sb.append("$manufactor $model").append(SLASH).append(osVersion)

        // A new random UUID is generated for every call, so no two requests share a conversation
        // id. The timeout is given in milliseconds, API_TIMEOUT_SECONDS times 1000.
        var baseRequest = requestBuilder
            .o("x-disney-conversation-id", UUID.randomUUID().toString())
            .m((HKDLRetrofitManager.API_TIMEOUT_SECONDS * 1000).toLong())
        if (noCache) {
            baseRequest = baseRequest.k()
        }
        baseRequest = baseRequest.o("User-Agent", sb.toString())

        if (includeAuthorization) {
            // The token is fetched from retrofitManager on each call, so a token refreshed there
            // is picked up by the next request.
            baseRequest = baseRequest.o(
                HEADER_AUTHORIZATION_TOKEN,
                retrofitManager.getHeaderAuthorizationToken()
            )
        }

        if (profileSession != null)
            baseRequest = baseRequest.o(HEADER_PROFILE_SESSION, profileSession)

        // Entries with null values are dropped before anything is added, which is why the later
        // non-null assertion cannot fail. For instance {"a" to "1", "b" to null} adds only a=1; a
        // null map or one with only null values adds nothing.
        extraParameters?.filter { it.value != null }.let {
            if (!it.isNullOrEmpty()) {
                it.forEach { entry ->
                    baseRequest = baseRequest.p(entry.key, entry.value!!)
                }
            }
        }

        if (bodyClass != null) {
            // Request bodies are encoded with Gson while replies are decoded with Moshi, so each
            // direction follows that library's own field-naming annotations.
            baseRequest = baseRequest.l(Gson().toJson(bodyClass))
        }

        val result = baseRequest
            .s(ResponseHandlers.Default())
            .g().toResult()

        return when (result) {
            is Result.Success -> {
                // A Success is expected to hold a JSONObject; any other data type makes this cast
                // throw instead of producing a Failure.
                val json = result.data as JSONObject
                // The adapter is built per call, so modifyMoshiBuilder affects only this request.
                // Its additions come before the defaults, and Moshi consults adapters in the order
                // they were added.
                val adapter = Moshi.Builder()
                    .apply(modifyMoshiBuilder)
                    .add(KotlinJsonAdapterFactory())
                    .add(Date::class.java, Rfc3339DateJsonAdapter())
                    .build()
                    .adapter<T>(type)
                // The JSON object is turned back into a string and parsed again by Moshi. A JSON
                // null yields a null passed off as T, and any Moshi parse error propagates out of
                // this method.
                HttpResult.Success(adapter.fromJson(json.toString()) as T)
            }
            is Result.Failure -> {
                // Only a NetworkStatusException keeps its status code; any other failure cause is
                // discarded and the caller receives Failure(null).
                val error = result.exception as? NetworkStatusException
                if (error != null) {
                    HttpResult.Failure(
                        NetworkStatusException(
                            error.statusCode,
                            updateErrorMessage(
                                error
                            )
                        )
                    )
                } else {
                    HttpResult.Failure(null)
                }
            }
        }
    }

    /**
     * The server's message is always replaced by a localized key picked from the status code. For
     * example 401 maps to AUTHENTICATION_FAILED, while 403, like 500 and any unlisted code, maps
     * to RUNTIME_EXCEPTION.
     */
    private fun updateErrorMessage(exception: NetworkStatusException): String {
        val statusCode = exception.statusCode

        return when (statusCode) {
            302 -> localize(applicationContext, "MAINTENANCE_MODE")
            401 -> localize(applicationContext, "AUTHENTICATION_FAILED")
            500 -> localize(applicationContext, "RUNTIME_EXCEPTION")
            404 -> localize(applicationContext, "RESOURCE_NOT_FOUND")
            405 -> localize(applicationContext, "METHOD_NOT_ALLOWED")
            else -> localize(applicationContext, "RUNTIME_EXCEPTION")
        }
    }
}
