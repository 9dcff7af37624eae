/*
 * Holds a payload string, its digest and a gzip flag, mapped to JSON keys through Gson.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class PayloadHeader(
    @SerializedName("data") var data: String,
    @SerializedName("digest") var digest: String,
    @SerializedName("gzip") var gzip: Boolean = false
)
