/*
 * Builds, sends and decodes HTTP calls through an injected HttpApiClient and turns every outcome
 * into an HttpResult instead of a thrown error. The two public entry points get a RequestBuilder
 * for the HTTP method from builderForHttpMethod and pass it to request or requestFile. Both of
 * these go through createRequest, which attaches the shared headers, timeout, interceptor, error
 * type and decoder before execute runs. request then parses the decoded JSONObject again with
 * Moshi into the caller's subTypes, while requestFile returns the decoded body unchanged along
 * with the response headers. Any throwable on either path ends in handleException, which maps
 * HTTP, I/O and other failures onto typed errors.
 */
package com.evtetec.hkdlcore.networks

import com.evtetec.hkdlcore.constants.NetworkConstant
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiUDSErrorResponse
import com.evtetec.hkdlcore.data.datasource.entity.AuthTokenExpiredError
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NotModifiedError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.data.datasource.interceptor.UserAgentHeaderInterceptor
import com.evtetec.hkdlcore.extensions.builderForHttpMethod
import com.evtetec.hkdlcore.networks.decoder.NullableJSONObjectDecoder
import com.evtetec.hkdlcore.networks.decoder.PlainTextDecoder
import com.evtetec.wdpro.httpclient.Decoders
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpClient
import com.evtetec.wdpro.httpclient.HttpClient.RequestBuilder
import com.evtetec.wdpro.httpclient.HttpException
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.support.core.result.toResult
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import org.json.JSONObject

/**
 * All instances share the mutable timeout in the companion object, and the injected helper turns
 * status codes into the error messages used on most failure paths.
 */
@Instrumented
class NetworkClient @Inject constructor(
    private val httpApiClient: HttpApiClient,
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor,
    private val errorMessageHelper: ErrorMessageHelper
) {
    companion object {
        /**
         * This value is read each time createRequest runs, so changing it affects every later
         * request from any instance; it is multiplied by 1000 before being passed to timeout,
         * giving 30000 for the default of 30.
         */
        var apiTimeoutSeconds: Int = 30
    }

    /**
     * createRequest sends the caller's token and profile session under these header names, and
     * adds each one only when its value is non-null.
     */
    private val headerAuthorizationToken = "x-disney-hkdl-authorization"
    private val headerProfileSession = "x-disney-hkdl-profile-session"

    /**
     * Layers request options onto the builder and returns it without executing it. Custom headers,
     * the auth token, the profile session and query params are added only when present, and map
     * entries with null values are dropped, so a param mapped to null is left out.
     * isPlainTextFileDownload takes priority over isJsonFileDownload; with neither flag set, as
     * when called from request, the builder uses download with Decoders.Default.
     */
    private fun <T> createRequest(
        builder: RequestBuilder<T>,
        profileSession: String? = null,
        requestParams: Map<String, String?>? = null,
        requestBody: Any? = null,
        authorizationToken: String? = null,
        withAkamaiHeader: Boolean = true,
        withCustomHeader: Map<String, String?>? = null,
        isJsonFileDownload : Boolean = false,
        isPlainTextFileDownload: Boolean = false
    ): RequestBuilder<T> {

        // Every request gets a fresh conversation id from a random UUID. Registering
        // AkamaiUDSErrorResponse as the error type is what allows handleException to cast
        // HttpException.errorBody() to that class.
        var element: RequestBuilder<T> = builder
            .header("x-disney-conversation-id", UUID.randomUUID().toString())
            .header("Cache-Control", "no-store")
            .timeout(1000 * apiTimeoutSeconds)
            .interceptor(userAgentHeaderInterceptor)
            .errorType(AkamaiUDSErrorResponse::class.java)
            .withDefaults()

        // This header is left off only when the caller passes withAkamaiHeader = false.
        if (withAkamaiHeader)
            element = element.akamai()

        withCustomHeader?.let { it.filterValues { dicValue -> dicValue != null }.forEach { header -> element = element.header(header.key, header.value) } }

        authorizationToken?.let { element = element.header(headerAuthorizationToken, it) }

        profileSession?.let { element = element.header(headerProfileSession, it) }

        requestParams?.let { params ->
            params.filterValues { value -> value != null }.forEach { element = element.param(it.key, it.value) }
        }

        // A new Gson instance serializes each request body, while responses are read by Moshi, so
        // the two sides use different JSON libraries.
        requestBody?.let { body -> element = element.body(Gson().toJson(body)) }
        // The plain-text branch leaves out download(), unlike the other two branches.
        element = if (isPlainTextFileDownload) {
            element.decoder(PlainTextDecoder())
        } else if (isJsonFileDownload) {
            element
                .download()
                .decoder(NullableJSONObjectDecoder())
        }else {
            element
                .download()
                .decoder(Decoders.Default())
        }

        return element
    }

    /**
     * Maps a throwable to a failed HttpResult and never rethrows. HttpException is matched before
     * IOException. If an HttpException's error body is not an AkamaiUDSErrorResponse, including
     * when it is null, a GenericError without an errorResponse is returned at once.
     */
    private fun <T> handleException(throwable: Throwable): HttpResult<T> {
        return when (throwable) {
            is HttpException -> {

                val errorBody = throwable.errorBody() as? AkamaiUDSErrorResponse<*>
                    ?: return HttpResult.Failure(GenericError(error = throwable, errorMessage = errorMessageHelper.localizeErrorMessage(throwable.statusCode())))
                // Only a 401 is split by errorCode: DOWNSTREAM_AUTHENTICATION_FAILED gives
                // SessionExpiredError and AUTHENTICATION_FAILED gives AuthTokenExpiredError. Any
                // other code, or any other status, gives a GenericError that carries the parsed
                // body.
                if (throwable.statusCode() == 401) {
                    if (errorBody.errorCode == "DOWNSTREAM_AUTHENTICATION_FAILED") {
                        HttpResult.Failure(SessionExpiredError(error = throwable, errorResponse = errorBody, errorMessage = errorMessageHelper.localizeErrorMessage(throwable.statusCode())))
                    } else if (errorBody.errorCode == "AUTHENTICATION_FAILED") {
                            HttpResult.Failure(AuthTokenExpiredError(error = throwable, errorResponse = errorBody, errorMessage = errorMessageHelper.localizeErrorMessage(throwable.statusCode())))
                    } else {
                        HttpResult.Failure(
                            GenericError(
                                error = throwable,
                                errorResponse = errorBody,
                                errorMessage = errorMessageHelper.localizeErrorMessage(throwable.statusCode())
                            )
                        )
                    }
                } else {
                    HttpResult.Failure(GenericError(
                        error = throwable,
                        errorResponse = errorBody,
                        errorMessage = errorMessageHelper.localizeErrorMessage(throwable.statusCode())
                    ))
                }
            }
            is IOException -> {
                // There is no status code on this path, so the exception's own text is used
                // instead of a localized message, and both values may be null.
                val message = throwable.localizedMessage ?: throwable.message
                HttpResult.Failure(GenericError(error = throwable, errorMessage = message))
            }
            else -> HttpResult.Failure(GenericError(error = throwable, errorMessage = "Unexpected exception"))
        }
    }

    /**
     * result.data is cast to JSONObject, and any other type throws ClassCastException, which
     * request catches and handleException turns into an "Unexpected exception" GenericError. The
     * object is converted back to a string and parsed again with subTypes, so a full generic Type
     * can be read even though the builder was typed by a plain Class.
     */
    private fun <T> handleSuccessResult(
        result: Result.Success<T>,
        subTypes: Type,
        modifyMoshiBuilder: Moshi.Builder.() -> Unit = { }
    ): HttpResult<T> {

        val jsonString = (result.data as JSONObject).toString()

        // A new Moshi instance is built per call, so adapters added by modifyMoshiBuilder apply
        // only to this response. They come first, as Moshi consults adapters in the order added.
        val builder = Moshi.Builder()
            .apply(modifyMoshiBuilder)
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .build()

        // If the adapter returns null, a GenericError is thrown rather than returned, and
        // request's catch then sends it through handleException.
        return builder.adapter<T>(subTypes).fromJson(jsonString)?.let {
            HttpResult.Success(data = it)
        } ?: run {
            throw GenericError(errorMessage = "Json parsing exception")
        }
    }

    // do not use this method directly. use send the actual requestWithHttpMethod method below
    private suspend fun <T : Any> request(
        builder: RequestBuilder<T>,
        profileSession: String? = null,
        requestParams: Map<String, String?>? = null,
        requestBody: Any? = null,
        subTypes: Type,
        authorizationToken: String? = null,
        withAkamaiHeader: Boolean = true,
        withCustomHeader: Map<String, String?>? = null,
        modifyMoshiBuilder: Moshi.Builder.() -> Unit = { }
    ): HttpResult<T> {

        // Runs the built request and passes a successful decoded body to handleSuccessResult. A
        // Failure from toResult keeps the library's exception and uses the response status for the
        // localized message. Anything thrown, including parsing errors, becomes a failed
        // HttpResult through handleException.
        return try {
            val clientResponse = createRequest(
                builder = builder,
                profileSession = profileSession,
                requestParams = requestParams,
                requestBody = requestBody,
                authorizationToken = authorizationToken,
                withAkamaiHeader = withAkamaiHeader,
                withCustomHeader = withCustomHeader
            ).execute()
            when (val result: Result<T> = clientResponse.toResult()) {
                is Result.Success -> handleSuccessResult(result = result, subTypes = subTypes, modifyMoshiBuilder = modifyMoshiBuilder)
                is Result.Failure -> HttpResult.Failure(
                    GenericError(
                        error = result.exception,
                        errorMessage = errorMessageHelper.localizeErrorMessage(clientResponse.statusCode())
                    )
                )
            }

        } catch (t: Throwable) {
            handleException(t)
        }
    }

    // do not use this method directly. use send the actual requestFileWithHttpMethod method below
    private suspend fun <T : Any> requestFile(
        builder: RequestBuilder<T>,
        profileSession: String? = null,
        authorizationToken: String? = null,
        withAkamaiHeader: Boolean = true,
        withCustomHeader: Map<String, String?>? = null,
        isJsonFileDownload: Boolean = true
    ): HttpResult<T> {

        // Follows the same flow as request but sends no query params or body and skips the Moshi
        // step, returning the decoded object together with the response headers. Exactly one of
        // the two createRequest flags is true here, so isJsonFileDownload chooses
        // NullableJSONObjectDecoder and false chooses PlainTextDecoder.
        return try {
            val clientResponse = createRequest(
                builder = builder,
                profileSession = profileSession,
                authorizationToken = authorizationToken,
                withAkamaiHeader = withAkamaiHeader,
                withCustomHeader = withCustomHeader,
                isJsonFileDownload = isJsonFileDownload,
                isPlainTextFileDownload = !isJsonFileDownload
            ).execute()

            // The not-modified status is checked before toResult and returned as a
            // NotModifiedError, so callers can tell an unchanged file apart from other failures;
            // the message includes the status code.
            if (clientResponse.statusCode() == NetworkConstant.HTTP_STATUS_CODE_NOT_MODIFIED) {
                return HttpResult.Failure(NotModifiedError(errorMessage = "Unexpected status code: ${clientResponse.statusCode()}"))
            }

            when (val result: Result<T> = clientResponse.toResult()) {
                is Result.Success -> HttpResult.Success(
                    data = result.data,
                    headers = clientResponse.headers()
                )
                is Result.Failure -> HttpResult.Failure(
                    GenericError(
                        error = result.exception,
                        errorMessage = errorMessageHelper.localizeErrorMessage(clientResponse.statusCode())
                    )
                )
            }

        } catch (t: Throwable) {
            handleException(t)
        }
    }

    /**
     * Public entry point for file downloads: responseType sets the builder's decoded type, and
     * JSON decoding is the default unless isJsonFileDownload is false.
     */
    suspend fun <T : Any> requestFileWithHttpMethod(
        url: String,
        httpMethod: HTTPMethod,
        profileSession: String? = null,
        responseType: Class<T>,
        authorizationToken: String? = null,
        withAkamaiHeader: Boolean = true,
        withCustomHeader: Map<String, String?>? = null,
        isJsonFileDownload: Boolean = true
    ): HttpResult<T> {
        return requestFile(
            builder = httpMethod.builderForHttpMethod(httpApiClient = httpApiClient, url = url, responseType = responseType),
            profileSession = profileSession,
            authorizationToken = authorizationToken,
            withAkamaiHeader = withAkamaiHeader,
            withCustomHeader = withCustomHeader,
            isJsonFileDownload = isJsonFileDownload
        )
    }

    /**
     * Public entry point for JSON API calls: responseType types the builder, subTypes is the full
     * type Moshi parses into, and modifyMoshiBuilder can register adapters for this call only.
     */
    suspend fun <T : Any> requestWithHttpMethod(
        url: String,
        httpMethod: HTTPMethod,
        profileSession: String? = null,
        requestParams: Map<String, String?>? = null,
        requestBody: Any? = null,
        responseType: Class<T>,
        subTypes: Type,
        authorizationToken: String? = null,
        withAkamaiHeader: Boolean = true,
        withCustomHeader: Map<String, String?>? = null,
        modifyMoshiBuilder: Moshi.Builder.() -> Unit = { }
    ): HttpResult<T> {

        return request(

            builder = httpMethod.builderForHttpMethod(
                httpApiClient = httpApiClient,
                url = url,
                responseType = responseType
            ),
            profileSession = profileSession,
            requestParams = requestParams,
            requestBody = requestBody,
            subTypes = subTypes,
            authorizationToken = authorizationToken,
            withAkamaiHeader = withAkamaiHeader,
            withCustomHeader = withCustomHeader,
            modifyMoshiBuilder = modifyMoshiBuilder
        )

    }
}
