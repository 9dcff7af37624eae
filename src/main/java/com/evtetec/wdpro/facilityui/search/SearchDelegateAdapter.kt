/*
 * Extends DelegateAdapter with a bind call that also receives a cell's position and the list size
 * for building accessibility text.
 */
package com.evtetec.wdpro.facilityui.search

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType

/**
 * A common interface shared between Search Delegate Adapters.
 */
interface SearchDelegateAdapter<VH : RecyclerView.ViewHolder, T : RecyclerViewType> : DelegateAdapter<VH, T> {
    fun onBindViewHolder(holder: VH, item: T, accessibilityPosition: Int, accessibilityCount: Int)
}
