/*
 * Holds six nullable, mutable strings, one overriding type from IAppObjectData, plus a companion
 * of shared static integers and functions returning fixed numbers.
 */
package com.belnevio.sse.models.appobjectdata

import com.belnevio.sse.models.IAppObjectData

/**
 * Every parameter defaults to null, so a no-argument construction works, and equality and copy
 * cover all six fields.
 */
data class InAuthenticateAppObjData(
    override var type: String? = null,
    var deviceToken: String? = null,
    var confirmationId: String? = null,
    var response: String? = null,
    var priority: String? = null,
    var eventId: String? = null,
) : IAppObjectData {

    // Static counters and constant helpers kept alongside the model.
    companion object {
        @JvmField
        var guardValue: Int = 0

        @JvmField
        var divisor: Int = 2

        @JvmField
        var cursor: Int = 38

        @JvmField
        var increment: Int = 1

        @JvmStatic
        fun nineValue(): Int {
            return 9
        }

        @JvmStatic
        fun twoValue(): Int {
            return 2
        }

        @JvmStatic
        fun zeroValue(): Int {
            return 0
        }

        @JvmStatic
        fun oneValue(): Int {
            return 1
        }
    }
}
