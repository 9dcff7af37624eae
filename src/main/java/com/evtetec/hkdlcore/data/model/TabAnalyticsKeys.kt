package com.evtetec.hkdlcore.data.model

/**
 * For Analytics Tracking purpose
 */
data class TabAnalyticsKeys(
    val tabName: String?,
)
