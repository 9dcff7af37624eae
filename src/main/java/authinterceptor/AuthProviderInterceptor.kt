package authinterceptor

import auth.DisneyMagicAuth
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.Request
import com.evtetec.wdpro.httpclient.Response

/**
 * Signs the location regions service's requests with the guest's access token from [DisneyMagicAuth]
 * (the API client's interceptor when the host binds none); without a signed-in guest the request goes
 * unsigned. Responses are not retried.
 */
class AuthProviderInterceptor(private val authProvider: DisneyMagicAuth) : Interceptor {

    override fun intercept(request: Request<*>) {
        authProvider.getAccessToken()?.let { request.putHeader("Authorization", "BEARER $it") }
    }

    override fun interceptResponse(responseStatusCode: Int) = false

    override fun intercept(response: Response<*>) {}

    override fun shouldRetryRequest() = false
}
