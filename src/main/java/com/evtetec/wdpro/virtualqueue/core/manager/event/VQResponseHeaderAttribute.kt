/*
 * Names of response headers to pass to VQResponseEvent.getHeaderValue.
 */
package com.evtetec.wdpro.virtualqueue.core.manager.event

class VQResponseHeaderAttribute {
    companion object {
        const val CORRELATION_ID = "X-Correlation-Id"
    }
}
