/*
 * Immutable data holder; permissionType is private yet still counts in equals and hashCode.
 */
package com.evtetec.wdpro.park.tutorial

data class PermissionsItem(
    private val permissionType: String,
    val title: String,
    val subtitle: String,
    val primaryCTATitle: String,
    val secondaryCTATitle: String?,
    val backgroundImage: Int?
)
