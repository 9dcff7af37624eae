/*
 * Parcelable holder of optional minimum and maximum length and value bounds, all private.
 */
package com.evtetec.hkdlfulfillment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class InputRange(
    private val minLength: Int?,
    private val maxLength: Int?,
    private val minValue: Int?,
    private val maxValue: Int?
): Parcelable
