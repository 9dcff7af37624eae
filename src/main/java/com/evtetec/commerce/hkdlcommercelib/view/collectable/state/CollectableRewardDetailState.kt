/*
 * Immutable value holding an image URL, nullable title and creation time, and an achieved flag.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable.state

data class CollectableRewardDetailState(
    val imageUrl: String,
    val title: CharSequence?,
    val createdDatetime: CharSequence?,
    val isAchieved: Boolean,
)
