/*
 * Times only the response body download by starting the network speed monitor when a body begins
 * and stopping it when the body ends. The request and response hooks do nothing, and the retry and
 * status hooks always return false.
 */
package com.evtetec.wdpro.park.httpclient.interceptors

import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.Request
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor

import javax.inject.Inject

class SpeedInterceptor @Inject constructor(private val speedTracker: NetworkSpeedMonitor) : Interceptor {

    override fun shouldRetryRequest(): Boolean {
        return false
    }

    override fun intercept(request: Request<*>) {
        // no-op
    }

    override fun intercept(response: Response<*>) {
        // no-op
    }

    override fun responseBodyStart() {
        speedTracker.startSampling()
    }

    override fun responseBodyEnd() {
        speedTracker.stopSampling()
    }

    /**
     * Returning false here, as in shouldRetryRequest, leaves the response handling unchanged.
     */
    override fun interceptResponse(statusCode: Int): Boolean {
        return false
    }
}
