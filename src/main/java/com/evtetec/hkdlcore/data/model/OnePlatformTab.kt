/*
 * One tab record; nothing here sorts tabs by order or checks uniqueness.
 */
package com.evtetec.hkdlcore.data.model

data class OnePlatformTab(
    val productTag: String,
    val tabKey: String,
    val order: Int,
    val analyticsKeys: TabAnalyticsKeys?
)
