/*
 * Combines one detail state and one info state into a single immutable value.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable.state

data class CollectableRewardState(
    val detailState: CollectableRewardDetailState,
    val infoState: CollectableRewardInfoState
)
