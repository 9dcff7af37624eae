/*
 * Describes a POI location by identity, type, sales configuration, deletion flag and audit fields,
 * all nullable and defaulting to null.
 */
package com.evtetec.hkdlcore.data.model

data class PoiLocationConfig(
    val id: String? = null,
    val poiCode: String? = null,
    val poiType: String? = null,
    val name: String? = null,
    val description: String? = null,
    val facilityId: String? = null,
    val salesConfig: SalesConfig? = null,
    val markDeleted: Boolean? = null,
    val createdBy: String? = null,
    val createdDatetime: String? = null,
    val modifiedBy: String? = null,
    val modifiedDatetime: String? = null
)
