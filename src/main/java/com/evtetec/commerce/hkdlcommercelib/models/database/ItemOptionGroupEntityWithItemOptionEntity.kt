/*
 * Room query result that embeds one option group row and loads every itemOption row whose
 * itemOptionGroupEntityId matches the group's key.
 */
package com.evtetec.commerce.hkdlcommercelib.models.database

import androidx.room.Embedded
import androidx.room.Relation

data class ItemOptionGroupEntityWithItemOptionEntity(
    @Embedded val itemOptionGroup: ItemOptionGroupEntity,
    @Relation(
        parentColumn = "itemOptionGroupEntityId",
        entityColumn = "itemOptionGroupEntityId"
    )
    val itemOptions: List<ItemOptionEntity>
)
