/*
 * Wraps an Int in one of two subtypes chosen by its sign: zero and positive values become
 * MANonNegativeInt, and the rest become MANegativeInt. Each arithmetic operator works on the raw
 * values and then sorts the result by sign through discernResult, so callers get the right subtype
 * without checking it themselves. Both subtypes check their sign when they are built and write
 * themselves to a Parcel as a single int.
 */
package com.evtetec.wdpro.ma.support.core.primitive

import android.os.Parcel
import android.os.Parcelable

sealed class MAInt(open val value: Int) {

    /**
     * Zero counts as non-negative, so 3 - 3 gives MANonNegativeInt(0).
     */
    private fun discernResult(result: Int): MAInt =
        if (result >= 0) MANonNegativeInt(result) else MANegativeInt(result)

    operator fun plus(other: MAInt): MAInt = discernResult(value + other.value)
    operator fun minus(other: MAInt): MAInt = discernResult(value - other.value)
    /**
     * Int arithmetic wraps on overflow, so a large product can land in the other subtype.
     */
    operator fun times(other: MAInt): MAInt = discernResult(value * other.value)
    operator fun rem(other: MAInt): MAInt = discernResult(value % other.value)
    /**
     * Dividing by an MAInt whose value is zero throws ArithmeticException, and so does rem.
     */
    operator fun div(other: MAInt): MAInt = discernResult(value / other.value)

    /**
     * Zero negates to itself; for example, MANonNegativeInt(5) gives MANegativeInt(-5).
     */
    operator fun unaryMinus(): MAInt = when (this) {
        is MANegativeInt -> MANonNegativeInt(-value)
        is MANonNegativeInt -> if (value > 0) MANegativeInt(-value) else this
    }

    data class MANonNegativeInt(override val value: Int) : MAInt(value), Parcelable {
        /**
         * A wrong sign throws IllegalArgumentException, so a built instance always holds a value
         * that fits its type.
         */
        init {
            require(value >= 0) { "Value must be non-negative for MANonNegativeInt" }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
        }

        /**
         * Reads back the one int that writeToParcel wrote; a negative value here would throw
         * through init.
         */
        companion object CREATOR : Parcelable.Creator<MANonNegativeInt> {
            override fun createFromParcel(parcel: Parcel) = MANonNegativeInt(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<MANonNegativeInt>(size)
        }
    }

    data class MANegativeInt(override val value: Int) : MAInt(value), Parcelable {
        init {
            require(value < 0) { "Value must be negative for MANegativeInt" }
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(value)
        }

        companion object CREATOR : Parcelable.Creator<MANegativeInt> {
            override fun createFromParcel(parcel: Parcel) = MANegativeInt(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<MANegativeInt>(size)
        }
    }
}
