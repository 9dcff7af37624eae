/*
 * Groups optional accessibility descriptions for a navigation bar, its title and icons, all null
 * by default.
 */
package com.evtetec.hkdlcore.models.ui

data class HKDLNavigationBarAccessibility(
    val navBarContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val leftIconContentDescription: String? = null,
    val rightIconContentDescription: String? = null,
)
