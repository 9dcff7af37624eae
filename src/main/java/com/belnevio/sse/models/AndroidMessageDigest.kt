/*
 * Holds one package's name, version code (JSON key "version_code") and its list of digest strings
 * for Gson mapping.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class AndroidMessageDigest(
    val name: String? = null,
    @SerializedName("version_code")val versionCode: String? = null,
    val digests :List<String> = emptyList()
)
