/*
 * Holds optional color strings for a tab's background, bar and text, each with an active and an
 * inactive value.
 */
package com.evtetec.wdpro.support.dashboard

data class TabColors constructor(
    val backgroundColorActive: String? = null,
    val backgroundColorInactive: String? = null,
    val tabBarColorActive: String? = null,
    val tabBarColorInactive: String? = null,
    val textColorActive: String? = null,
    val textColorInactive: String? = null
)
