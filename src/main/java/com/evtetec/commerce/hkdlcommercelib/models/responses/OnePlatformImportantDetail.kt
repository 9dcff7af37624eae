/*
 * Parcelable pair of title and description keys, with parceling generated by Parcelize.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnePlatformImportantDetail(
    val titleKey: String,

    val descriptionKey: String
) : Parcelable
