/*
 * HTTP interceptor that leaves requests and responses untouched and never asks for a retry. Only
 * the response body callbacks do work, driving bandwidth sampling: the start of a response body
 * records a service call and the end of the body stops sampling.
 */
package network

import app.diagnostics.BandwidthSampler
import app.diagnostics.CallType
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.Request
import com.evtetec.wdpro.httpclient.Response
import javax.inject.Inject

class SpeedTrackingInterceptor @Inject constructor(
    private val speedTracker: BandwidthSampler) : Interceptor {

    override fun shouldRetryRequest(): Boolean {
        return false
    }

    override fun intercept(request: Request<*>?) {
        // Not needed
    }

    override fun intercept(response: Response<*>?) {
        // Not needed
    }

    override fun interceptResponse(statusCode: Int): Boolean {
        return false
    }

    override fun responseBodyStart() {
        speedTracker.recordCall(CallType.SERVICE)
    }

    override fun responseBodyEnd() {
        speedTracker.stopSampling()
    }
}
