/*
 * Identifies a plugin by id alone, as listed in WebCoordinatorConfig.plugins.
 */
package com.evtetec.hkdlprofile.model

data class WebCoordinatorPlugin(
    val id: String
)
