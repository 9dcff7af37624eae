package com.evtetec.hkdlcore.models.responses

/**
 * Model used as Api response holding a UDS token.
 */
data class UDSTokenResponse(
    val token: String
)
