/*
 * Request payload holding a required destination identifier plus optional device, app and
 * order-status fields; the last four properties default to null so callers may omit them.
 */
package com.evtetec.wdpro.park.model

data class PersonalizationsRequest (
    val destinationId: String,
    val geoLocation: String?,
    val mobileOrderStatus : List<MobileOrderStatus>?,
    val playAppInstalled: String?,
    val sdpAppInstalled: String?,
    val swid : String?,
    val region: String?,
    val id : String? = null,
    val batteryPercentLeft: String? = null,
    val batteryStatus: String? = null,
    val appVersion : String? = null) {
    data class MobileOrderStatus(val dateTime: String? = null, val orderId: String?, val status: String?)
}
