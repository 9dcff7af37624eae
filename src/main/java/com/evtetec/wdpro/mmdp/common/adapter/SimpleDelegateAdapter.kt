/*
 * Declares a list row that shows a fixed layout with no data, with the layout ID handed to
 * LayoutItemDelegate at construction.
 */
package com.evtetec.wdpro.mmdp.common.adapter

import com.evtetec.wdpro.commons.adapter.LayoutItemDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import javax.inject.Inject

class SimpleDelegateAdapter @Inject constructor(layout: Int) : LayoutItemDelegate<SimpleDelegateAdapter.Model>(layout) {
    /**
     * The inner AdapterItem, model data class for this adapter delegate
     */
    class Model : MADiffUtilAdapterItem {

        override fun getViewType(): Int = VIEW_TYPE
        /**
         * Model has no fields, so any two Model instances count as the same item with equal
         * content.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is Model
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = other is Model
    }

    companion object {
        /**
         * The view type
         */
        const val VIEW_TYPE = 901
    }
}
