/*
 * Wraps a row delegate so that binding runs in two steps. The wrapped delegate creates and fills
 * the view holder, then the accessibility adapter works on the same holder and item.
 */
package com.evtetec.wdpro.support.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.AccessibilityDelegateAdapter;
import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;

/**
 * A delegate adapter that binds its rows with another delegate, then lets an accessibility
 * adapter describe the bound row.
 */
public class AccessibilityDelegateDecorator<H extends RecyclerView.ViewHolder, T extends AdapterItem>
        implements DelegateAdapter<H, T> {

    private final DelegateAdapter<H, T> delegateAdapter;
    private final AccessibilityDelegateAdapter<H, T> accessibilityDelegateAdapter;

    public AccessibilityDelegateDecorator(DelegateAdapter<H, T> delegateAdapter,
            AccessibilityDelegateAdapter<H, T> accessibilityDelegateAdapter) {
        this.delegateAdapter = delegateAdapter;
        this.accessibilityDelegateAdapter = accessibilityDelegateAdapter;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent) {
        // View holder creation goes straight to the wrapped delegate; the accessibility adapter
        // takes part only in binding.
        return delegateAdapter.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(H viewHolder, T type) {
        delegateAdapter.onBindViewHolder(viewHolder, type);
        // Runs after the wrapped bind, so the accessibility adapter sees the row already filled
        // with this item.
        accessibilityDelegateAdapter.bind(viewHolder, type);
    }
}
