/*
 * Carries a named event with its occurrence time and string variables for Gson, which reads and
 * writes occurredAt under the key occurred_at; name defaults to CustomEvent when omitted.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName

data class CustomLogAppObjData(

    val name: String = "CustomEvent",

    @SerializedName("occurred_at")
    val occurredAt: String,
    val vars: Map<String, String>
) {
    /**
     * These counters are mutable and shared by every instance.
     */
    companion object {
        var counterTwo = two()
        var counterFiftyNine = 59
        var counterUnset = zero()
        var counterOne = one()

        fun one(): Int {
            return 1
        }

        fun zero(): Int {
            return 0
        }

        fun four(): Int {
            return 4
        }

        fun two(): Int {
            return 2
        }
    }
}
