/*
 * Text and optional image for one permission screen; permissionType is private, so callers can't
 * read it, though equality and toString use it.
 */
package app.permissions3

import com.evtetec.wdpro.support.dashboard.ImageDefinition

data class PermissionsItem(
    private val permissionType: String,
    val title: String,
    val subtitle: String,
    val primaryCTATitle: String,
    val secondaryCTATitle: String?,
    val backgroundImage: ImageDefinition?
)
