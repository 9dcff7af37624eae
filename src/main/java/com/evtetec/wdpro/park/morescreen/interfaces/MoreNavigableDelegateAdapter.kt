/*
 * Extends DelegateAdapter with a mutable NavigationRequestListener, so code holding a delegate can
 * choose where its navigation requests go.
 */
package com.evtetec.wdpro.park.morescreen.interfaces

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.DelegateAdapter
import com.evtetec.wdpro.commons.adapter.RecyclerViewType

interface MoreNavigableDelegateAdapter<VH : RecyclerView.ViewHolder, T : RecyclerViewType> : DelegateAdapter<VH, T> {
    var navigationRequestListener: NavigationRequestListener
}
