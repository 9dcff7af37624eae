/*
 * Parcelable model of one collectable, whose only mutable field, isAchieved, defaults to false and
 * can be set after construction.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectableItem(
    val collectableId: String,
    val imageUrl: String,
    val displayOrder: Int,
    val isVisible: Boolean,
    val isAvailable: Boolean,
    val scope: String,
    val createdDateTime: String?,
    var isAchieved: Boolean = false,
) : Parcelable
