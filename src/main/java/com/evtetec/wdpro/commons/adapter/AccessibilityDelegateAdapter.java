/*
 * Contract for an extra bind step that receives a holder and its item.
 */
package com.evtetec.wdpro.commons.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface AccessibilityDelegateAdapter<H extends RecyclerView.ViewHolder, T extends AdapterItem> {
    void bind(H holder, T item);
}
