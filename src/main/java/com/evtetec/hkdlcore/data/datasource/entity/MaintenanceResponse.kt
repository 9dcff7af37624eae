/*
 * Holds one maintenance flag, which is false unless set at construction.
 */
package com.evtetec.hkdlcore.data.datasource.entity

data class MaintenanceResponse(
    val isMaintenance: Boolean = false
)
