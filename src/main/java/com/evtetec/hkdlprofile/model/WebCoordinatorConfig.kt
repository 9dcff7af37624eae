/*
 * Defaults to id "quick-start" with empty plugin and entry-point lists.
 */
package com.evtetec.hkdlprofile.model

data class WebCoordinatorConfig(
    val id: String = "quick-start",
    val plugins: List<WebCoordinatorPlugin> = listOf(),
    val entryPoints: List<WebCoordinatorEntryPoint> = listOf()
)
