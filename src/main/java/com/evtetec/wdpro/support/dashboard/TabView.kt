/*
 * Holds one dashboard tab: its title, optional analytics values and its cards.
 */
package com.evtetec.wdpro.support.dashboard

data class TabView(
    val title: Text,
    val analytics: Map<String, String>? = null,
    val cards: List<CardViewItem<*>>
)
