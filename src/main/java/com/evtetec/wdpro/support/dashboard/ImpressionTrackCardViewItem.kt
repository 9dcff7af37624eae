/*
 * Wraps a card item with a mutable viewed flag, and the out variance lets a wrapper of a subtype
 * stand where a supertype wrapper is expected.
 */
package com.evtetec.wdpro.support.dashboard

data class ImpressionTrackCardViewItem<out T : CardItem>(
        override val cardItem: T,
        var viewed: Boolean = false
) : CardViewItem<T>() {
    override fun toString(): String {
        return "ImpressionTrackCardViewItem(cardItem=$cardItem, viewed=$viewed)"
    }
}
