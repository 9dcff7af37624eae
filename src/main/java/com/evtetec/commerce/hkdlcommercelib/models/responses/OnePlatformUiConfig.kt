/*
 * Screen configuration that bundles text keys, an OnePlatformProducts value and a list of
 * OnePlatformTab entries into one Parcelable object.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor properties, so adding or
 * reordering a field changes what gets written.
 */
@Parcelize
data class OnePlatformUiConfig(
    val id: String,
    val titleKey: String,
    val headingKey: String?,
    val descriptionKey: String?,
    val products: OnePlatformProducts,
    val tabs: List<OnePlatformTab>,
    val howToUseDeeplink: String?,
    val analyticsKey: String?
) : Parcelable
