/*
 * Wraps a list of item states in order; nothing prevents the list from being empty.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable.state

data class CollectableRewardInfoState(
    val itemStates: List<CollectableRewardInfoItemState>
)
