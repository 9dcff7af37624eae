package request

import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.Interceptor

/**
 * Sets up the location services' requests on the app's HTTP client: the interceptor (the guest's
 * authorization) goes on first, then the request is handed on to be built further.
 */
object RequestFactory {
    fun <T> withInterceptor(requestBuilder: HttpApiClient.RequestBuilder<T>, interceptor: Interceptor): HttpApiClient.RequestBuilder<T> =
        requestBuilder.apply { interceptor(interceptor) }

    fun <T> create(requestBuilder: HttpApiClient.RequestBuilder<T>): HttpApiClient.RequestBuilder<T> = requestBuilder
}
