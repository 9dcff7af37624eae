/*
 * Holds a message id, a time string and a message-id history as a Gson-mapped record, with the
 * history set to "N/A" when the constructor omits it. The companion adds shared mutable ints and
 * fixed-value getters.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class HeaderDataAntiReplay(
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("messageId-history")
    val messageIdhistory: String = "N/A"
) {
    companion object {
        // Integer state and constant helpers, exposed as static members of the class
        @JvmField
        var scrambleDivisor: Int = 2
        @JvmField
        var scrambleCounter: Int = 27
        @JvmField
        var scrambleState: Int = 0
        @JvmField
        var scrambleOffset: Int = 1

        /**
         * Each of these getters returns a fixed literal and reads none of the companion fields
         * above.
         */
        @JvmStatic
        fun returnFiftyTwo(): Int {
            return 52
        }

        @JvmStatic
        fun returnOne(): Int {
            return 1
        }

        @JvmStatic
        fun returnTwo(): Int {
            return 2
        }

        @JvmStatic
        fun returnZero(): Int {
            return 0
        }
    }
}
