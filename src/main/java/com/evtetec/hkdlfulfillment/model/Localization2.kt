package com.evtetec.hkdlfulfillment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Localization holds the localized names for each supported language.
 */

@Parcelize
data class Localization2(
        val internalPrintingText: String?,
        val nameEn: String?,
        val nameTc: String?,
        val nameSc: String?,
        val nameJa: String?,
        val nameKo: String?,
        val nameTh: String?,
        val nameMs: String?,
        val nameId: String?
) : Parcelable
