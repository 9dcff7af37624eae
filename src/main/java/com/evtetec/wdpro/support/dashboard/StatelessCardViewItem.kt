package com.evtetec.wdpro.support.dashboard

/**
 * Represents a card in the UI that contains all state as part of the [cardItem]. Cards with no
 * view state (such as toggles) should implement this view item rather than [CardViewItem].
 */
data class StatelessCardViewItem<out T : CardItem>(
    override val cardItem: T
) : CardViewItem<T>()
