/*
 * Immutable data class carrying a QR code as a type string, base64 text and myDisneyFansId.
 */
package com.evtetec.hkdlprofile.profile.apimodels

data class GetQrCodeResponse(
    val type: String,
    val base64: String,
    val myDisneyFansId: String
)
