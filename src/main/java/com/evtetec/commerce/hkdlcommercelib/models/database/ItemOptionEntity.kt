/*
 * Defines the itemOption table, where each row is one option inside an option group; deleting the
 * group row also deletes its options by cascade.
 */
package com.evtetec.commerce.hkdlcommercelib.models.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "itemOption",
    foreignKeys = [
        ForeignKey(
            entity = ItemOptionGroupEntity::class,
            parentColumns = ["itemOptionGroupEntityId"],
            childColumns = ["itemOptionGroupEntityId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class ItemOptionEntity(
    @PrimaryKey(autoGenerate = true) val itemOptionEntityId: Long = 0,
    val itemOptionGroupEntityId: Long = 0,
    val itemOptionId: String,
)
