/*
 * Builds Retrofit instances for the HKDL backend, each on a client derived from one shared, lazily
 * created OkHttp client with a disk cache. The factory methods pass sharedBuilder their extra
 * interceptors and a base URL. sharedBuilder configures Moshi and calls okHttpClient, which adds
 * timeouts, User-Agent and conversation-id headers, and rewriting of the cache marker header.
 * Variants that include udsAuthInterceptor attach a bearer token from UDSService, normally the one
 * cached in udsToken, or a fresh one when the one-shot flag is set. The token cache and the flag
 * are companion state shared by every instance, and both are guarded by locking on the companion
 * object.
 */
package com.evtetec.hkdlcore.di.managers

import android.content.Context
import android.os.Build
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.models.bases.LocalProperties
import com.evtetec.hkdlcore.models.requests.UDSAuthTokenRequest
import com.evtetec.hkdlcore.services.UDSService
import com.evtetec.wdpro.commons.settings.SecretConfig
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Context supplies the cache directory, the package info used in the User-Agent and the
 * SecretConfig lookup. localProperties supplies the client credentials for each environment.
 */
@Singleton
class HKDLRetrofitManager @Inject constructor(
    private val env: HKDLCoreEnvironmentProvider,
    val context: Context,
    private val localProperties: LocalProperties
) {

    /**
     * Created once on first use. Every client returned by okHttpClient comes from newBuilder on
     * this one, so all of them share this 5 * 1024 * 1024 = 5,242,880-byte cache under
     * context.cacheDir and OkHttp's connection pool.
     */
    private val baseClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cache(
                Cache(
                    directory = context.cacheDir, maxSize = (5 * 1024 * 1024).toLong()
                )
            )
            .build()
    }

    /**
     * Returns a new client on each call. Interceptors run in the order added: header stamping,
     * then the cache-marker rewrite, then the caller's list, so a logging interceptor passed in
     * sees the final headers. The caller's interceptors are added with addInterceptor, as
     * application interceptors.
     */
    private fun okHttpClient(
        networkInterceptors: List<Interceptor>
    ): OkHttpClient {
        // API_TIMEOUT_SECONDS is a mutable companion var read here, so a change affects only
        // clients built afterwards. With 30, the whole call and each of connect, read and write
        // are capped at 30 seconds.
        val builder = baseClient.newBuilder()
            .callTimeout(API_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .connectTimeout(Duration.ofSeconds(API_TIMEOUT_SECONDS.toLong()))
            .readTimeout(Duration.ofSeconds(API_TIMEOUT_SECONDS.toLong()))
            .writeTimeout(Duration.ofSeconds(API_TIMEOUT_SECONDS.toLong()))
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val device = "$manufacturer $model"
        val osVersion = Build.VERSION.RELEASE
        // The result has the form package/Android/versionName/manufacturer model/osVersion, for
        // example "com.example.app/Android/1.2.0/Acme X1/14".
        val userAgentHeader = packageInfo.packageName +
                SLASH + ANDROID_LABEL +
                SLASH + packageInfo.versionName +
                SLASH + "$device/$osVersion"
        // header() replaces any value already set, so a caller's User-Agent is overwritten. A new
        // UUID is generated for every request that passes through.
        builder.addInterceptor { chain ->
            val request = chain.request()
                .newBuilder()
                .header("User-Agent", userAgentHeader)
                .header("x-disney-conversation-id", UUID.randomUUID().toString())
                .build()
            chain.proceed(request)
        }
        // The HEADER_CACHE_LAST_UPDATED_AT marker never leaves the app. If its date is already
        // past, Cache-Control max-age=604800 is added, which is 7 × 24 × 3600 seconds, one week.
        builder.addInterceptor { chain ->
            val request = chain.request()
            val originalRequest = chain.request().newBuilder()
            val headerCacheLastUpdatedAt =
                request.headers.get(HEADER_CACHE_LAST_UPDATED_AT)?.let { value ->
                    convertHeaderCacheToDate(value)
                }
            if (headerCacheLastUpdatedAt != null) {
                // Example: a marker formatted from a date one hour ago parses to fewer epoch
                // milliseconds than Date().time, so the header is added. A future date only gets
                // the marker removed.
                if (Date().time > headerCacheLastUpdatedAt.time) {
                    originalRequest.addHeader(
                        name = "Cache-Control",
                        value = "public, max-age=604800"
                    )
                }
                // The marker is removed whether or not Cache-Control was added. Requests without
                // the marker pass through unchanged.
                originalRequest.removeHeader(HEADER_CACHE_LAST_UPDATED_AT)
            }
            chain.proceed(originalRequest.build())
        }
        networkInterceptors.forEach { networkInterceptor ->
            builder.addInterceptor(networkInterceptor)
        }
        return builder.build()
    }

    /**
     * The token fetch runs synchronously on the OkHttp call's thread while the companion lock is
     * held, so concurrent requests wait behind a single fetch.
     */
    private fun udsAuthInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request().newBuilder()
            // This is a one-shot flag. The next request fetches a fresh token and clears the flag
            // once a token is obtained.
            // The fresh token is not stored in udsToken, so later requests go back to the cached
            // one.
            synchronized(Companion) {
                // If the fetch returns null, the flag stays true and this request goes out without
                // the header, so the next request tries again.
                if (newAuthorizationTokenRequiredForNextApiCall) {
                    getAuthorizationToken()?.let { freshToken ->
                        request.addHeader(
                            HEADER_AUTHORIZATION_TOKEN,
                            "Bearer $freshToken",
                        )
                        newAuthorizationTokenRequiredForNextApiCall = false
                    }
                } else {
                    // ensureUDSToken locks the companion again. JVM monitors are reentrant, so
                    // this nested lock does not deadlock.
                    ensureUDSToken()?.let { token ->
                        request.addHeader(
                            HEADER_AUTHORIZATION_TOKEN,
                            "Bearer $token",
                        )
                    }
                }
            }
            chain.proceed(request.build())
        }
    }

    /**
     * This creates Retrofit instances.
     *
     * @param networkInterceptors interceptors added to the OkHttp client
     * @param baseURL base URL; the environment's HKDL base URL is used when null
     * @param modifyMoshiBuilder hook to customise the Moshi builder
     *
     * @return A pre-configured Retrofit.Builder
     */
    fun sharedBuilder(
        networkInterceptors: List<Interceptor> = emptyList(),
        baseURL: String? = null,
        modifyMoshiBuilder: (Moshi.Builder) -> Unit = {},
    ): Retrofit.Builder {
        // Moshi consults adapters in the order they were added, so the hook's adapters come before
        // the defaults.
        val moshiBuilder = Moshi.Builder().apply(modifyMoshiBuilder)
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter())
        val moshi: Moshi = moshiBuilder.build()
        // Retrofit consults converter factories in the order added, so the Moshi built above is
        // tried first. Retrofit rejects a base URL whose path does not end in "/", which is why
        // most callers append SLASH.
        return Retrofit
            .Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient(networkInterceptors))
            .addConverterFactory(MoshiConverterFactory.create().asLenient())
            .baseUrl(baseURL ?: env.getHKDLBaseUrl())
    }

    /**
     * Authenticated client with the base URL plus a trailing slash. uds builds an identical
     * client.
     */
    fun commonResource(modifyMoshiBuilder: (Moshi.Builder) -> Unit = {}): Retrofit {
        val networkInterceptors = listOf(
            udsAuthInterceptor(),
            getLoggingInteceptor(),
        )
        return sharedBuilder(
            networkInterceptors = networkInterceptors,
            baseURL = "${env.getHKDLBaseUrl()}$SLASH",
            modifyMoshiBuilder = modifyMoshiBuilder,
        ).build()
    }

    /**
     * Same as commonResource, but without udsAuthInterceptor, so no token header is attached.
     */
    fun commonResourceWithoutA2S(modifyMoshiBuilder: (Moshi.Builder) -> Unit = {}): Retrofit {
        val networkInterceptors = listOf(
            getLoggingInteceptor(),
        )
        return sharedBuilder(
            networkInterceptors = networkInterceptors,
            baseURL = "${env.getHKDLBaseUrl()}$SLASH",
            modifyMoshiBuilder = modifyMoshiBuilder,
        ).build()
    }


    /**
     * Passes the environment base URL as is, with no slash appended, unlike the commonResource and
     * uds variants.
     */
    fun profileWithoutA2S(modifyMoshiBuilder: (Moshi.Builder) -> Unit = {}): Retrofit {
        val networkInterceptors = listOf(
            getLoggingInteceptor(),
        )
        return sharedBuilder(
            networkInterceptors = networkInterceptors,
            baseURL = env.getHKDLBaseUrl(),
            modifyMoshiBuilder = modifyMoshiBuilder,
        ).build()
    }

    fun profile(modifyMoshiBuilder: (Moshi.Builder) -> Unit = {}): Retrofit {
        val networkInterceptors = listOf(
            udsAuthInterceptor(),
            getLoggingInteceptor(),
        )
        return sharedBuilder(
            networkInterceptors = networkInterceptors,
            baseURL = env.getHKDLBaseUrl(),
            modifyMoshiBuilder = modifyMoshiBuilder,
        ).build()
    }

    fun udsWithoutA2S(modifyMoshiBuilder: (Moshi.Builder) -> Unit = {}): Retrofit {
        val networkInterceptors = listOf(
            getLoggingInteceptor(),
        )
        return sharedBuilder(
            networkInterceptors = networkInterceptors,
            baseURL = "${env.getHKDLBaseUrl()}$SLASH",
            modifyMoshiBuilder = modifyMoshiBuilder,
        ).build()
    }

    fun uds(modifyMoshiBuilder: (Moshi.Builder) -> Unit = {}): Retrofit {
        val networkInterceptors = listOf(
            udsAuthInterceptor(),
            getLoggingInteceptor(),
        )
        return sharedBuilder(
            networkInterceptors = networkInterceptors,
            baseURL = "${env.getHKDLBaseUrl()}$SLASH",
            modifyMoshiBuilder = modifyMoshiBuilder,
        ).build()
    }

    /**
     * No extra interceptors, the default base URL and the default Moshi setup. Requests still get
     * the headers and cache-marker handling from okHttpClient.
     */
    fun legacy(): Retrofit {
        return sharedBuilder().build()
    }

    /**
     * This is a blocking call, be sure to wrap in a coroutine.
     */
    fun ensureUDSToken(): String? = synchronized(Companion) {
        // runBlocking blocks the caller until the IO work ends. Because the companion lock is
        // held, a second caller waits and then finds the cached token, so the token endpoint is
        // not called again while udsToken is non-null.
        runBlocking {
            withContext(Dispatchers.IO) {
                val api =
                    sharedBuilder(baseURL = "${env.getHKDLBaseUrl()}$SLASH")
                        .build()
                        .create(UDSService::class.java)
                // A null response, body or data leaves udsToken null, so the next call tries
                // again. execute() throws IOException on network failure, and that reaches the
                // caller with udsToken unchanged.
                if (udsToken == null) {
                    val response =
                        api.token(
                            authTokenRequest = getUDSAuthTokenRequestForEnvironment()
                        ).execute().body()
                    udsToken = response?.data?.token
                }
                udsToken
            }
        }
    }

    /**
     * Always makes a network call and neither reads nor writes udsToken. Its client has no auth
     * interceptor, so the token request does not itself trigger a token fetch.
     */
    fun getAuthorizationToken(): String? {
        val api = sharedBuilder(baseURL = "${env.getHKDLBaseUrl()}$SLASH").build().create(UDSService::class.java)
        return api
            .token(
                authTokenRequest = getUDSAuthTokenRequestForEnvironment()
            )
            .execute()
            .body()
            ?.data
            ?.token
    }

    /**
     * Makes the same choice as udsAuthInterceptor but returns the header value. Example: with the
     * flag set and a fetched token "abc", it returns "Bearer abc" and clears the flag. A null
     * fetch returns null and leaves the flag set.
     */
    fun getHeaderAuthorizationToken(): String? {
        return synchronized(Companion) { if (newAuthorizationTokenRequiredForNextApiCall) {
            getAuthorizationToken()?.let { token ->
                newAuthorizationTokenRequiredForNextApiCall = false
                "Bearer $token"
            }
        } else {
            val token = ensureUDSToken()
            if (token != null) "Bearer $token" else null
        } }
    }

    fun getLoggingInteceptor() : HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // HEADERS logs request and response lines and headers, but not bodies.
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        // Keep the bearer token out of the header logs
        logging.redactHeader(HEADER_AUTHORIZATION_TOKEN)
        return logging
    }

    fun getUDSAuthTokenRequestForEnvironment() : UDSAuthTokenRequest {
        // SecretConfig is read on every call, so a change of environment applies to the next token
        // request. Any environment name not listed uses the LATEST credentials, and missing
        // properties become empty strings.
        return when (SecretConfig(context).fetch<SecretConfig>().selectedEnvironment) {
            "stage", "stage.mobile", "stage.analytics", "stage.GQE", "stage.automation" -> {
                UDSAuthTokenRequest(
                    clientId = localProperties.STAGE_A2S_CLIENT_ID  ?: "",
                    clientSecret = localProperties.STAGE_A2S_CLIENT_SECRET ?: "",
                )
            }
            "production.Adobe-staging", "Braze-prod-test", "production" -> {
                UDSAuthTokenRequest(
                    clientId = localProperties.PROD_A2S_CLIENT_ID  ?: "",
                    clientSecret = localProperties.PROD_A2S_CLIENT_SECRET ?: "",
                )
            }
            else -> {
                UDSAuthTokenRequest(
                    clientId = localProperties.LATEST_A2S_CLIENT_ID  ?: "",
                    clientSecret = localProperties.LATEST_A2S_CLIENT_SECRET ?: "",
                )
            }
        }
    }


    /**
     * Passing true makes the next authenticated request, or the next getHeaderAuthorizationToken
     * call, fetch a fresh token.
     */
    fun setNewAuthorizationTokenRequiredForNextApiCall(newToken: Boolean) {
        synchronized(Companion) { newAuthorizationTokenRequiredForNextApiCall = newToken }
    }

    companion object {

        /**
         * Shared by every instance. Nothing in this class resets it to null after a token is
         * stored.
         */
        var udsToken: String? = null
        var API_TIMEOUT_SECONDS: Int = 30
        const val HEADER_PROFILE_SESSION = "x-disney-hkdl-profile-session"
        /**
         * Callers put a convertDateForHeaderCache string in this header, and okHttpClient strips
         * it before sending.
         */
        const val HEADER_CACHE_LAST_UPDATED_AT = "HEADER_CACHE_LAST_UPDATED_AT"
        const val HEADER_AUTHORIZATION_TOKEN = "x-disney-hkdl-authorization"
        /**
         * SimpleDateFormat keeps mutable state, so both helpers lock on it before use.
         */
        val cacheDateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

        fun convertDateForHeaderCache(date: Date): String {
            return synchronized(cacheDateFormatter) { cacheDateFormatter.format(date) }
        }

        /**
         * Text that does not match the pattern makes parse throw ParseException. A string from
         * convertDateForHeaderCache round-trips with millisecond precision.
         */
        fun convertHeaderCacheToDate(date: String): Date? {
            return synchronized(cacheDateFormatter) { cacheDateFormatter.parse(date) }
        }

        /**
         * Every read and write of this flag in this class happens inside synchronized(Companion).
         */
        private var newAuthorizationTokenRequiredForNextApiCall: Boolean = false

        private const val SLASH = "/"
        private const val ANDROID_LABEL = "Android"
    }
}
