/*
 * A closed set of toolbar modes for HKDLToolbar.setNavbarType; a null onClick falls back to the
 * Activity's back handling.
 */
package com.evtetec.hkdlcore.views.components

sealed class NavbarType {
    data class Back(
        val title: String,
        val showBackIcon: Boolean = true,
        val onClick: (() -> Unit)? = null
    ) : NavbarType()

    data class Close(
        val title: String,
        val onClick: (() -> Unit)? = null
    ) : NavbarType()

    object None : NavbarType()
}
