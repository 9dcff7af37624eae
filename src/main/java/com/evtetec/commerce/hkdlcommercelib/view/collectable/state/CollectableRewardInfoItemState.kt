/*
 * Immutable item value pairing a nullable title and description with an optional Int icon.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable.state

data class CollectableRewardInfoItemState(
    val title: CharSequence?,
    val desc: CharSequence?,
    val iconDrawable: Int?
)
