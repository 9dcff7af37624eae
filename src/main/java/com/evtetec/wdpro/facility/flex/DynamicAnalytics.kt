/*
 * Analytics values whose fields are never null and default to empty strings and an empty map.
 */
package com.evtetec.wdpro.facility.flex

import java.io.Serializable

data class DynamicAnalytics(
    val action: String = "",
    val impressionAction: String = "",
    val data: Map<String, String> = emptyMap(),
    val swipeAction: String = "",
    val state: String = ""
) : Serializable
