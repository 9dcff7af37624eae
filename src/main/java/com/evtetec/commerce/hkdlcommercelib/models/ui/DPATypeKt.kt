/*
 * Adds a displayName extension that turns each DPAType into localized text through
 * context.localize with one fixed key per constant. JvmName fixes the Java class name as
 * DPATypeKt.
 */
@file:JvmName("DPATypeKt")

package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.content.Context
import com.evtetec.hkdlcore.extensions.localize

fun DPAType.displayName(context: Context): String {
    // The when has no else branch, so a new DPAType constant fails to compile until it gets its
    // own key here.
    return when(this) {
        DPAType.packaged -> context.localize("dpa_listing_page_package")
        DPAType.single -> context.localize("dpa_listing_page_single")
    }
}
