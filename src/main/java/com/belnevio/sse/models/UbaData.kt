/*
 * Keeps the JSON field b_payload as a raw Gson JsonElement, so its shape is not fixed by this
 * class; companion getters return fixed integers.
 */
package com.belnevio.sse.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class UbaData(
    @SerializedName("b_payload") val payload: JsonElement
) {
    companion object {
        private val unitOffset: Int get() = 1
        val guardZero: Int get() = 0
        val guardTwo: Int get() = guardModulus
        /**
         * 1 shl 1 yields 2, which guardTwo exposes.
         */
        private val guardModulus: Int get() = unitOffset shl unitOffset
        val guardOne: Int get() = unitOffset
        val guardSeventySix: Int get() = 76
    }
}
