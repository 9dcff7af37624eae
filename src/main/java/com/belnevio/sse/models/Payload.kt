/*
 * Holds an encrypted body string with its header and integrity objects, which Gson maps to the
 * JSON keys encryptedBody, header and integrity.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * All three properties are var, so any part can be replaced after construction.
 */
data class Payload(
        @SerializedName("encryptedBody")
        var encryptedBody: String,
        @SerializedName("header")
        var header: PayloadHeader,
        @SerializedName("integrity")
        var integrity: PayloadIntegrity
)
