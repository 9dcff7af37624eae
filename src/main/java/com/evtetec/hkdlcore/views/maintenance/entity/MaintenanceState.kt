/*
 * Holds an optional title, description and image resource id, each defaulting to null.
 */
package com.evtetec.hkdlcore.views.maintenance.entity

data class MaintenanceState(
    val title: String? = null,
    val desc: String? = null,
    val imageResourceId: Int? = null
)
