/*
 * Holds one reading of three accelerometer and three gyroscope axes, each defaulting to 0.0, plus
 * a companion of mutable integer fields and functions returning fixed values.
 */
package com.belnevio.sse.models

data class AccelerometerData(
    var accelerometerX: Double = 0.0,
    var accelerometerY: Double = 0.0,
    var accelerometerZ: Double = 0.0,
    var gyroscopeX: Double = 0.0,
    var gyroscopeY: Double = 0.0,
    var gyroscopeZ: Double = 0.0,
) {
    /**
     * Fields are public static and writable by any caller, so their values can change at runtime.
     */
    companion object {
        // Shared state for the integrity guard checks
        @JvmField
        var guardValue: Int = 78

        @JvmField
        var guardModulus: Int = 2

        @JvmField
        var guardExpected: Int = 0

        @JvmField
        var guardOffset: Int = 1

        /**
         * Each function ignores the companion fields and returns its literal.
         */
        @JvmStatic
        fun returnOne(): Int = 1

        @JvmStatic
        fun returnTwo(): Int = 2

        @JvmStatic
        fun returnZero(): Int = 0

        @JvmStatic
        fun returnFortySeven(): Int = 47
    }
}
