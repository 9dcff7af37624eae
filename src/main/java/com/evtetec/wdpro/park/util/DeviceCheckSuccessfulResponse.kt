/*
 * Callback that checkHighAccuracy invokes only when location settings pass its check.
 */
package com.evtetec.wdpro.park.util

interface DeviceCheckSuccessfulResponse {
    fun onSuccess()
}
