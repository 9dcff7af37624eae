/*
 * Item contract for diffing: an identity check, a content check, and the view type the adapter
 * uses to pick a delegate.
 */
package com.evtetec.wdpro.ma.support.adapter.model

import com.evtetec.wdpro.commons.adapter.AdapterItem
import g40.a_2

@a_2
interface MADiffUtilAdapterItem : AdapterItem {
    fun isTheSameAs(other: MADiffUtilAdapterItem) : Boolean
    fun compareContentTo(other: MADiffUtilAdapterItem) : Boolean
    override fun getViewType(): Int
}
