/*
 * Holds a payload's signature, message authentication code and type under fixed Gson JSON keys,
 * plus companion fields and functions that Java sees as statics.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class PayloadIntegrity(
    @SerializedName("signature")
    var signature: String,

    @SerializedName("messageAuthenticationCode")
    val messageAuthenticationCode: String = "N/A",

    @SerializedName("type")
    var type: String = "signature"
) {
    companion object {
        @JvmField
        var multiplier = 5 * 17

        /**
         * 7 % 5 evaluates to 2, the same value modulusValue() returns, but as a var this can be
         * reassigned at runtime while the function's value cannot.
         */
        @JvmField
        var modulus = 7 % 5

        @JvmField
        var remainderTarget = 0

        @JvmField
        var increment = 0x1

        @JvmStatic
        fun oneValue(): Int = 1

        @JvmStatic
        fun fiveValue(): Int = 0x5

        @JvmStatic
        fun zeroValue(): Int = 0

        @JvmStatic
        fun modulusValue(): Int = 2

    }
}
