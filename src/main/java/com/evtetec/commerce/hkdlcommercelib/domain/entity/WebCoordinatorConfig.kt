/*
 * Immutable setup that groups plugins and entry points; id defaults to "quick-start" when not
 * given.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class WebCoordinatorConfig (
    val id: String = "quick-start",
    val plugins: List<WebCoordinatorPlugin>,
    val entryPoints: List<WebCoordinatorEntryPoint>
)
