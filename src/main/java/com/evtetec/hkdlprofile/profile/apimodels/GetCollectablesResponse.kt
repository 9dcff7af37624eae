package com.evtetec.hkdlprofile.profile.apimodels

/**
 * One collectable entry returned by getCollectables, with its timestamps kept as strings.
 */
data class GetCollectablesResponse(
    val collectableId: String,
    val createdDatetime: String,
    val updatedDatetime: String
)
