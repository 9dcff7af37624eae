/*
 * Holds one signature record (a type, a version and a list of Gson JSON entries), plus mutable
 * static integers whose starting values come from helpers that return constants.
 */
package com.belnevio.sse.models

import com.google.gson.JsonElement

data class SignatureData(
        var type : String,
        var version : String,
        var entry : List<JsonElement>
){

    companion object {

        // Guard counters exposed as public static fields
        @JvmField
        var guardOffset = constantOne()
        @JvmField
        var guardState = 56
        @JvmField
        var divisor = guardOffset * constantTwo()
        @JvmField
        var expectedRemainder = constantZero() * guardOffset

        @JvmStatic
        fun constantOne(): Int {
            return 1
        }

        @JvmStatic
        fun constantTwo(): Int {
            return 2
        }

        @JvmStatic
        fun constantEleven(): Int {
            return 11
        }

        @JvmStatic
        fun constantZero(): Int {
            return 0
        }
    }
}
