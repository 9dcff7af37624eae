/*
 * Delegate contract for Compose-backed rows. Implementers create and bind an MAComposeViewHolder,
 * and recycling disposes that holder's composition.
 */
package com.evtetec.wdpro.ma.jetpack.compose.transition.recyclerview

import android.view.ViewGroup

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate

interface MAComposeDelegateAdapter<H : MAComposeViewHolder, T : AdapterItem> : ViewHolderDelegate<H, T> {

    override fun onCreateViewHolder(parent: ViewGroup): H

    override fun onBindViewHolder(holder: H, item: T)

    /**
     * The payload is ignored, so a partial-change bind redraws the whole row through the
     * two-argument bind.
     */
    override fun onBindViewHolder(holder: H, item: T, payload: List<Any?>) {
        onBindViewHolder(holder, item)
    }

    fun onViewRecycled(holder: H) {
        holder.dispose()
    }
}
