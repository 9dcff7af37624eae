/*
 * Hub tabs, each carrying a short string key: "tip" or "day".
 */
package com.evtetec.wdpro.ma.orion.hub

enum class OrionHubTabType(val key: String) {
    TIP_BOARD("tip"),
    DAY_VIEW("day")
}
