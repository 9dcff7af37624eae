package com.evtetec.wdpro.ma.services.controllers

import com.evtetec.wdpro.httpclient.HttpApiClient.RequestBuilder
import com.evtetec.wdpro.httpclient.HttpResponse
import request.RequestFactory
import java.io.UnsupportedEncodingException
import java.util.concurrent.Future

/**
 *
 * This base class contains common functionality for sending requests to
 * the service.
 *
 * When extending it you should provide a explicit Parameter type for the parameters
 * you want to send in the request (P is a type since you need to use it as the first
 * parameter of your FB RequestBuilder) and a concrete response object
 * as the second generic parameter (R). This infrastructure takes care of converting the
 * JSON response to R using the property decoder taken from the config object.
 *
 * Example:
 * ScheduleRequest -> P
 * Plan -> R
 *
 */
abstract class BaseController<P, R>(val config: ControllerConfiguration) {

    /**
     * All four builders use the same MA services base URL. endpoint() supplies the path for each
     * request.
     */
    private fun delete(clazz: Class<R>): RequestBuilder<R> =
        config.apiClient.delete(config.environment.getMAServicesBaseUrl(), clazz)

    private fun get(clazz: Class<R>): RequestBuilder<R> =
        config.apiClient.get(config.environment.getMAServicesBaseUrl(), clazz)

    private fun post(clazz: Class<R>): RequestBuilder<R> =
        config.apiClient.post(config.environment.getMAServicesBaseUrl(), clazz)

    private fun put(clazz: Class<R>): RequestBuilder<R> =
        config.apiClient.put(config.environment.getMAServicesBaseUrl(), clazz)

    /**
     * Request type of the endpoint (GET, PUT, POST, DELETE), used to pick the request builder
     */
    abstract fun getRestRequestType(): RestRequestType<R>

    /**
     * Returns a request builder for the given request type
     */
    private fun getRequestBuilders(restRequestType: RestRequestType<R>) = when (restRequestType) {
        is RestRequestType.Get<R> -> get(restRequestType.clazz)
        is RestRequestType.Post<R> -> post(restRequestType.clazz)
        is RestRequestType.Put<R> -> put(restRequestType.clazz)
        is RestRequestType.Delete<R> -> delete(restRequestType.clazz)
    }

    /**
     * This abstract method returns the path (endpoint) used to call a specific service.
     *
     * @param parameters object with information needed to construct the final path.
     * @return endpoint
     */
    @Throws(UnsupportedEncodingException::class)
    abstract fun endpoint(parameters: P): String

    /**
     *
     * Executes the read request against the server and returns the parsed response.
     *
     */
    fun execute(parameters: P): HttpResponse<R> {
        // endpoint() is evaluated before execute(), so an UnsupportedEncodingException surfaces
        // before any request is sent. Subclass headers are appended after the MA and Akamai
        // headers. The body is appended last, only when getRequestBody returns non-null.
        return RequestFactory.create(
            RequestFactory.withInterceptor(getRequestBuilders(getRestRequestType()), config.interceptorProvider.interceptor)
                .appendEncodedPath(endpoint(parameters))
        )
            .withResponseDecoder(config.decoder)
            .appendMAHeaders()
            .appendAkamaiHeaders()
            .appendHeaderParamsIfPresent(parameters)
            .appendQueryParamsIfPresent(parameters)
            .appendRequestBodyIfPresent(parameters)
            .execute()
    }

    /**
     *
     * Executes the read request asynchronously against the server and returns the parsed response.
     *
     */
    @Throws(UnsupportedEncodingException::class)
    fun async(parameters: P): Future<HttpResponse<R>> {
        // This path applies only the interceptor, path and decoder. No MA, Akamai, header, query
        // or body additions are made.
        return RequestFactory.create(
            RequestFactory.withInterceptor(getRequestBuilders(getRestRequestType()), config.interceptorProvider.interceptor)
                .appendEncodedPath(endpoint(parameters))
        )
            .withResponseDecoder(config.decoder)
            .executeAsync()
    }

    private fun RequestBuilder<R>.appendMAHeaders(): RequestBuilder<R> {
        // map is used only for its side effect. A null provider or null map adds no headers.
        config.maHeaderProvider?.getMAHeaderMap()?.map {
            this@appendMAHeaders.withHeader(it.key, it.value)
        }
        return this
    }

    private fun RequestBuilder<R>.appendAkamaiHeaders(): RequestBuilder<R> {
        if (config.addAkamaiHeader) {
            this.akamai()
        }
        return this
    }

    private fun RequestBuilder<R>.appendHeaderParamsIfPresent(parameters: P) =
        apply {
            // An empty map, the default, adds nothing.
            getHeaderParametersMap(parameters).forEach { withHeader(it.key, it.value) }
        }

    private fun RequestBuilder<R>.appendQueryParamsIfPresent(parameters: P) =
        apply {
            getQueryParametersMap(parameters).forEach { withParam(it.key, it.value) }
        }

    /**
     * With no body the builder is returned unchanged. Otherwise the configured encoder serializes
     * the body.
     */
    private fun RequestBuilder<R>.appendRequestBodyIfPresent(parameters: P): RequestBuilder<R> =
        getRequestBody(parameters)?.let { withBody(it).withRequestEncoder(config.encoder) } ?: this

    /**
     * Override hooks for subclasses. The defaults add no headers, no query parameters and no body.
     */
    open fun getHeaderParametersMap(parameters: P): Map<String, String> = emptyMap()

    open fun getQueryParametersMap(parameters: P): Map<String, String?> = emptyMap()

    open fun getRequestBody(parameters: P): Any? = null

    /**
     * Class to define the type of rest request a controller endpoint will be
     *
     * @param clazz response class
     */
    sealed class RestRequestType<C>(open val clazz: Class<C>) {
        /**
         * Each subtype carries the response class that the chosen builder decodes into R.
         */
        class Get<C>(override val clazz: Class<C>) : RestRequestType<C>(clazz = clazz)
        class Post<C>(override val clazz: Class<C>) : RestRequestType<C>(clazz = clazz)
        class Put<C>(override val clazz: Class<C>) : RestRequestType<C>(clazz = clazz)
        class Delete<C>(override val clazz: Class<C>) : RestRequestType<C>(clazz = clazz)
    }
}
