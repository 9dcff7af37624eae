package com.evtetec.wdpro.support.dashboard

/**
 * View item for a Showcase large card.
 *
 * @param cardItem ShowcaseLargeNCardItem, used to bind the card item and card view together
 * @param selected integer used to manage which card is currently showing on the screen
 */
data class ShowcaseLargeNCardViewItem(
        override val cardItem: ShowcaseLargeNCardItem,
        var selected: Int = 0
): CardViewItem<ShowcaseLargeNCardItem>()
