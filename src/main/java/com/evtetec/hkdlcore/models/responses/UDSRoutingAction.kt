/*
 * Describes a named routing action: a default title and path, plus optional hk and cn variants
 * that may be null.
 */
package com.evtetec.hkdlcore.models.responses

data class UDSRoutingAction(
    val name: String,
    val title: String,
    val title_hk: String?,
    val title_cn: String?,
    val path: String,
    val path_hk: String?,
    val path_cn: String?
)
