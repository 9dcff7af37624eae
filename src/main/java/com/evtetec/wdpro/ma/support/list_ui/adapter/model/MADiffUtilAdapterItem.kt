package com.evtetec.wdpro.ma.support.list_ui.adapter.model

import com.evtetec.wdpro.commons.adapter.AdapterItem

/**
 * Adapter item that can compare its identity and its content with an item of a new data set,
 * so that the difference between the old and the new data set can be established.
 */
interface MADiffUtilAdapterItem : AdapterItem {

    /**
     * Redeclared from AdapterItem, so every diffable item has to supply its own view type.
     */
    override fun getViewType(): Int

    /**
     * Asks this item to compare itself (identity) with another from new data set (swapped).
     * @param other new item (swapped)
     * @return true if same item
     */
    fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean

    /**
     * Asks this item to compare itself (data content) with another from new data set (swapped).
     * @param other new item (swapped)
     * @return true if same content
     */
    fun compareContentTo(other: MADiffUtilAdapterItem): Boolean
}
