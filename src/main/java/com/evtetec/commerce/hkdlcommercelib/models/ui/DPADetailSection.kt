/*
 * Parcelable detail section holding a title, body, optional remarks, display flags and nested
 * items; only type has no default and must always be passed.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DPADetailSection(
    val title: String,
    val content: String,
    val remarks: String? = null,
    val shouldShowInSectionDetail: Boolean = true,
    val isAlwaysExpanded: Boolean = false,
    val isTNC: Boolean = false,
    val items: List<DPADetailSectionItem> = listOf(),
    val type: DPADetailSectionType
) : Parcelable
