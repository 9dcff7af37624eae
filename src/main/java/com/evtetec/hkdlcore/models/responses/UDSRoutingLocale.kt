/*
 * Holds one string per locale; Gson maps the hyphenated keys "zh-Hant" and "zh-Hans" through
 * SerializedName.
 */
package com.evtetec.hkdlcore.models.responses

import com.google.gson.annotations.SerializedName

data class UDSRoutingLocale(
    @SerializedName("zh-Hant")
    val zhHant: String,
    @SerializedName("zh-Hans")
    val zhHans: String,
    val en: String,
    val ms: String,
    val ja: String
)
