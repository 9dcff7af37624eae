/*
 * Groups one basket item with its option groups and their options.
 */
package com.evtetec.commerce.hkdlcommercelib.models.database

data class BasketItemWithItemOptionGroupEntity(
    val basketItem: BasketItemEntity,
    val itemOptionGroups: List<ItemOptionGroupEntityWithItemOptionEntity>
)
