/*
 * Pairs an option group with a single option and has no Room annotations.
 */
package com.evtetec.commerce.hkdlcommercelib.models.database

data class ParentItemOptionEntity(
    val itemOptionGroup: ItemOptionGroupEntity,
    val itemOption: ItemOptionEntity
)
