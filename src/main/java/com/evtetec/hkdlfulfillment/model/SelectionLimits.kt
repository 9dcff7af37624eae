/*
 * Parcelable minimum and maximum selection counts with an optional label, all private.
 */
package com.evtetec.hkdlfulfillment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SelectionLimits(
    private val minSelection: Int,
    private val maxSelection: Int,
    private val label: String?
): Parcelable
