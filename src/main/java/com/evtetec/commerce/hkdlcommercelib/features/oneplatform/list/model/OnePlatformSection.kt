/*
 * Holds one section's tag, title, position and optional analytics keys; isSelected is mutable and
 * starts false.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.TabAnalyticsKeys

data class OnePlatformSection(
    val productTag: String,
    val title: String,
    val sectionIndex: Int,
    val analyticsKeys: TabAnalyticsKeys?,
    var isSelected: Boolean = false
)
