/*
 * Data class for a tab entry; analyticsKeys is its only nullable field.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class OnePlatformTab(
    val productTag: String,
    val tabKey: String,
    val order: Int,
    val analyticsKeys: TabAnalyticsKeys?,
)
