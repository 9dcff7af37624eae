/*
 * Holds nine nullable text fields, a printing text plus localized names, passable between Android
 * components as a Parcelable.
 */
package com.evtetec.hkdlfulfillment.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Localization(val internalPrintingText: String?, val nameEn: String?, val nameTc: String?, val nameSc: String?, val nameJa: String?, val nameKo: String?, val nameTh: String?, val nameMs: String?, val nameId: String?): Parcelable
