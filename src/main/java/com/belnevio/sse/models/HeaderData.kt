/*
 * Gson-mapped header model pairing an anti-replay section with a crypto section, plus companion
 * static integers initialised once from constant helper functions.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class HeaderData(
    @SerializedName("antiReplay") val headerDataAntiReplay : HeaderDataAntiReplay,
    @SerializedName("crypto") val headerDataCrypto: HeaderDataCrypto
) {

    companion object {
        /**
         * Starts at 2; JvmField vars are mutable statics.
         */
        @JvmField
        var modulus = constantTwo()
        /**
         * Evaluates to 0 + 32 + 2 = 34.
         */
        @JvmField
        var phase = constantZero() + 32 + 2
        @JvmField
        var guardState = constantZero()
        /**
         * Evaluates to (1 - 1) + 1 = 1.
         */
        @JvmField
        var step = (constantOne() - 1) + 1

        /**
         * Evaluates to 65 - 65 + 1 = 1.
         */
        @JvmStatic
        fun constantOne(): Int = 65 - (45 + 20) + 1
        @JvmStatic
        fun constantTwo(): Int = 2
        @JvmStatic
        fun constantSixtyFive(): Int = 32 + 33
        @JvmStatic
        fun constantZero(): Int = 0

    }

}
