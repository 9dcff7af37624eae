package com.evtetec.hkdlprofile.profile.apimodels

/**
 * Holds a QR value together with its goodBeforeDateTime and myDisneyFansId strings.
 */
data class GetQrCodeIdentityResponse(
    val goodBeforeDateTime: String,
    val myDisneyFansId: String,
    val value: String
)
