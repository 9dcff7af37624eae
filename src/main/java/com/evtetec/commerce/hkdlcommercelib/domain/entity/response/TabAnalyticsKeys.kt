/*
 * Wraps a single nullable tab name, compared by value as a data class.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class TabAnalyticsKeys(
    val tabName: String?
)
