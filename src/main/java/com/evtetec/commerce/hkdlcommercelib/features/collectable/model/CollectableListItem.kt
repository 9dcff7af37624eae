/*
 * Parcelable model of a collectable section: constructor values describe how it is shown, while
 * the var fields, from collectables to index, start empty or zeroed and can be updated later.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * percentage is held as display text defaulting to "0%", and index defaults to -1 rather than 0.
 */
@Parcelize
data class CollectableListItem(
    val title: String,
    val cardImageUrl: String,
    val detailImageUrl: String,
    val description: String,
    val displayOrder: Int,
    val isVisible: Boolean,
    val isAvailable: Boolean,
    val scope: String,
    val actionLink: String,
    val requestLogin: Boolean,
    val maxNumberOfCollectablesShown: Int,
    var collectables: List<CollectableItem> = emptyList(),
    var achieved: Int = 0,
    var percentage: String = "0%",
    var isFinished: Boolean = false,
    var playButtonText: String = "",
    var index: Int = -1,
) : Parcelable
