/*
 * Provides the shared request pipeline for HTTP controllers. A subclass names its HTTP method,
 * response class and endpoint, and can add headers, query parameters and a body. execute starts
 * from the configured API client and base URL for that method, adds the interceptor, appends the
 * endpoint as an encoded path and attaches the response decoder. It then adds headers, query
 * parameters and the body in that order and runs synchronously.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.controllers

import com.evtetec.wdpro.httpclient.HttpApiClient.RequestBuilder
import com.evtetec.wdpro.httpclient.HttpResponse
import request.RequestFactory
import java.util.concurrent.Future

/**
 * P is the parameter type passed to every hook; R is the decoded response type, fixed by the class
 * that getRestRequestType supplies.
 */
abstract class BaseController<P, R>(
    val config: ControllerConfiguration
) {
    abstract fun getRestRequestType(): RestRequestType<R>
    abstract fun endpoint(parameters: P): String
    /**
     * These hooks default to no headers, no query parameters and no body, so a subclass overrides
     * only what its endpoint needs.
     */
    open fun getHeaderParametersMap(parameters: P): Map<String, String> = emptyMap()
    open fun getQueryParametersMap(parameters: P): Map<String, String> = emptyMap()
    open fun getRequestBody(parameters: P): Any? = null

    fun execute(parameters: P): HttpResponse<R> {
        return RequestFactory
            .withInterceptor(
                requestBuilder = getRequestBuilders(getRestRequestType()),
                interceptor = config.interceptor
            )
            .appendEncodedPath(endpoint(parameters))
            .let { requestFactory ->
                RequestFactory
                    .create(requestBuilder = requestFactory)
                    .withResponseDecoder(config.decoder)
                    .let { requestBuilder ->
                        appendHeaderParamsIfPresent(requestBuilder, parameters)
                            .let { requestBuilderWithHeaders ->
                                appendQueryParamsIfPresent(
                                    requestBuilder = requestBuilderWithHeaders,
                                    parameters = parameters
                                ).let { requestBuilderWithQueryParams ->
                                    appendRequestBodyIfPresent(
                                        requestBuilder = requestBuilderWithQueryParams,
                                        parameters = parameters
                                    )
                                }
                            }
                    }
            }
            .execute()
    }

    /**
     * Runs the request without the header, query and body parameters.
     */
    fun async(parameters: P): Future<HttpResponse<R>> {
        // Because the hooks are not consulted here, the sdkVersion entries are also absent, though
        // endpoint still receives the parameters.
        return RequestFactory
            .withInterceptor(
                requestBuilder = getRequestBuilders(getRestRequestType()),
                interceptor = config.interceptor
            )
            .appendEncodedPath(endpoint(parameters))
            .let { requestFactory ->
                RequestFactory
                    .create(requestBuilder = requestFactory)
                    .withResponseDecoder(config.decoder)
            }
            .executeAsync()
    }

    /**
     * The when needs no else branch because RestRequestType is sealed, so adding a subtype stops
     * this from compiling until a matching branch is added here.
     */
    private fun getRequestBuilders(restRequestType: RestRequestType<R>): RequestBuilder<R> =
        when (restRequestType) {
            is RestRequestType.Get -> get(restRequestType.clazz)
            is RestRequestType.Post -> post(restRequestType.clazz)
            is RestRequestType.Put -> put(restRequestType.clazz)
            is RestRequestType.Delete -> delete(restRequestType.clazz)
        }

    private fun get(clazz: Class<R>): RequestBuilder<R> =
        config.apiClient.get(config.environment.locationServicesBaseUrl, clazz)

    private fun post(clazz: Class<R>): RequestBuilder<R> =
        config.apiClient.post(config.environment.locationServicesBaseUrl, clazz)

    private fun put(clazz: Class<R>): RequestBuilder<R> =
        config.apiClient.put(config.environment.locationServicesBaseUrl, clazz)

    private fun delete(clazz: Class<R>): RequestBuilder<R> =
        config.apiClient.delete(config.environment.locationServicesBaseUrl, clazz)

    /**
     * The sdkVersion pair is added after the subclass's map, and Kotlin's Map plus lets a later
     * pair replace an equal key. For example, a map of level to A becomes level to A plus
     * sdkVersion to the configured version, and a subclass cannot override sdkVersion.
     */
    private fun appendQueryParamsIfPresent(
        requestBuilder: RequestBuilder<R>,
        parameters: P
    ): RequestBuilder<R> {
        (getQueryParametersMap(parameters) +
                ("sdkVersion" to config.sdkClientVersion.version))
            .forEach { (k, v) -> requestBuilder.withParam(k, v) }
        return requestBuilder
    }

    /**
     * Sends the same sdkVersion value as a header too, under the same override rule.
     */
    private fun appendHeaderParamsIfPresent(
        requestBuilder: RequestBuilder<R>,
        parameters: P
    ): RequestBuilder<R> {
        (getHeaderParametersMap(parameters) +
                ("sdkVersion" to config.sdkClientVersion.version))
            .forEach { (k, v) -> requestBuilder.header(k, v) }
        return requestBuilder
    }

    /**
     * When getRequestBody returns null, no body is set and the encoder is never attached.
     */
    private fun appendRequestBodyIfPresent(
        requestBuilder: RequestBuilder<R>,
        parameters: P
    ): RequestBuilder<R> = getRequestBody(parameters)?.let { requestBody ->
        requestBuilder
            .withBody(requestBody)
            .withRequestEncoder(config.encoder)
    } ?: requestBuilder

    /**
     * HTTP method of a request together with the class of its response.
     */
    sealed class RestRequestType<C>(open val clazz: Class<C>) {
        class Get<C>(override val clazz: Class<C>) : RestRequestType<C>(clazz)
        class Post<C>(override val clazz: Class<C>) : RestRequestType<C>(clazz)
        class Put<C>(override val clazz: Class<C>) : RestRequestType<C>(clazz)
        class Delete<C>(override val clazz: Class<C>) : RestRequestType<C>(clazz)
    }
}
