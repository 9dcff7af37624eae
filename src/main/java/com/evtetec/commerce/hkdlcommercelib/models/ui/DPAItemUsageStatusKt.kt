/*
 * Extensions mapping a usage status to a localized label and an EmptyStatus; exhaustive when
 * expressions stop compiling if a constant goes unhandled.
 */
@file:JvmName("DPAItemUsageStatusKt")

package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.content.Context

import com.evtetec.hkdlcore.extensions.localize

fun DPAItemUsageStatus.displayName(context: Context): String {
    return when (this) {
        DPAItemUsageStatus.available -> context.localize("my_purchases_available")
    }
}

fun DPAItemUsageStatus.emptyStatus(): EmptyStatus {
    return when (this) {
        // Returns the shared enum constant, so title changes made on it reach every caller.
        DPAItemUsageStatus.available -> EmptyStatus.MyPurchaseEmpty
    }
}
