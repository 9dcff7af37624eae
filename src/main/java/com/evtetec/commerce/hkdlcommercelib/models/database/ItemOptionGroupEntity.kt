/*
 * Defines the itemOption group table, where each group belongs to a basket item and may hang under
 * an option of another group, so groups can nest.
 */
package com.evtetec.commerce.hkdlcommercelib.models.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Both keys cascade, so deleting a basket item or a parent option removes its groups, and in turn
 * their options.
 */
@Entity(
    tableName = "itemOptionGroup",
    foreignKeys = [
        ForeignKey(
            entity = BasketItemEntity::class,
            parentColumns = ["basketItemEntityId"],
            childColumns = ["basketItemEntityId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = ItemOptionEntity::class,
            parentColumns = ["itemOptionEntityId"],
            childColumns = ["parentItemOptionEntityId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ItemOptionGroupEntity(
    @PrimaryKey(autoGenerate = true) val itemOptionGroupEntityId: Long = 0,
    val basketItemEntityId: Int,
    val parentItemId: String,
    val parentItemOptionGroupId: String,
    val parentItemOptionEntityId: Long? = null,
)
