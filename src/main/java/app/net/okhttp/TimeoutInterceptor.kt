/*
 * Lets a single request override the connect, read and write timeouts through an LP-timeout
 * header, given in milliseconds. The header is always removed before the request goes further down
 * the chain.
 */
package app.net.okhttp

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

@Instrumented
class TimeoutInterceptor: Interceptor {
    companion object

    private fun Interceptor.Chain.withTimeoutHeader(timeout: Int): Interceptor.Chain {
        return this
            .withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(timeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(timeout, TimeUnit.MILLISECONDS)
    }

    private fun Request.stripHeader(header: String): Request {
        val builder = newBuilder().removeHeader(header)
        return builder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timeoutHeader = request.header("LP-timeout")

        // Only modify timeout if header is present and valid
        val userTimeout = timeoutHeader?.toIntOrNull()

        // A header of "5000" gives this call 5-second timeouts. A missing or non-numeric header
        // keeps the chain's own timeouts.
        val nextChain = userTimeout?.let { timeout ->
            chain.withTimeoutHeader(timeout)
        } ?: chain
        // The header is stripped in every case, so it is never sent on.
        val resp = nextChain.proceed(request.stripHeader("LP-timeout"))
        return resp
    }
}
