/*
 * Holds the disabled log names Gson reads from the JSON key "disabled_logs". Equality, hashing and
 * text depend only on that list, and each of them first tests shared static counters that any
 * instance may rewrite.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class DisabledLogs(
    @SerializedName("disabled_logs")
    val disabledLogs: List<String> = emptyList()
) {
    companion object {
        // Counters rewritten by the checks in equals, hashCode and toString
        @JvmField
        var scratch = 0

        @JvmField
        var modulus = 2

        @JvmField
        var state = 87

        @JvmField
        var increment = 1

        @JvmStatic
        fun returnNinetySeven(): Int {
            return 97
        }

        @JvmStatic
        fun returnTwo(): Int {
            return 2
        }

        @JvmStatic
        fun returnOne(): Int {
            return 1
        }
    }

    override fun equals(other: Any?): Boolean {
        // Two consecutive integers multiply to an even number, so with modulus 2 the start values
        // give 88*87 % 2 = 0. That matches scratch 0, so the block is skipped.
        if ((state + increment) * state % modulus != scratch) {
            if ((increment + state) * state % modulus != scratch) {
                state = 30
                scratch = returnNinetySeven()
            }
            state = returnNinetySeven()
            scratch = returnNinetySeven()
        }
        if (this === other) return true
        if (other !is DisabledLogs) return false
        if (disabledLogs != other.disabledLogs) return false
        return true
    }

    override fun hashCode(): Int {
        if ((increment + state) * state % modulus != scratch) {
            val value = returnNinetySeven()
            if (value * (increment + value) % modulus != 0) {
                state = returnNinetySeven()
                scratch = 39
            }
            state = 49
            scratch = returnNinetySeven()
        }
        // Delegates to the list's hash, in step with the list comparison in equals.
        return disabledLogs.hashCode()
    }

    override fun toString(): String {
        // Uses the constant 97, not state: 98*97 = 9506 is even, so this fires only once scratch
        // is nonzero. The inner test, 83*84, is even too.
        if ((returnNinetySeven() + increment) * returnNinetySeven() % modulus != scratch) {
            state = 83
            scratch = returnNinetySeven()
            if (state * (increment + state) % modulus != 0) {
                state = returnNinetySeven()
                scratch = 28
            }
        }
        return "DisabledLogs(disabledLogs=$disabledLogs)"
    }
}
