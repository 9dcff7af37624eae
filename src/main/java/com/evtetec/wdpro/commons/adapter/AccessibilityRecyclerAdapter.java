/*
 * Extends DelegationAdapter so that after the usual bind, an optional per-view-type hook can
 * further adjust the bound holder.
 */
package com.evtetec.wdpro.commons.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.SparseArrayCompat;

/**
 * A {@link RecyclerView.Adapter} extension that handles accessibility delegates.
 */
@Deprecated
public class AccessibilityRecyclerAdapter extends DelegationAdapter<AdapterItem> {

    /**
     * Keyed by item view type; may stay null, in which case binding behaves exactly like the
     * parent's.
     */
    protected SparseArrayCompat<AccessibilityDelegateAdapter> accessibilityDelegateAdapters;

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs first so the hook below sees a holder that is already fully bound.
        super.onBindViewHolder(holder, position);
        if (accessibilityDelegateAdapters != null) {
            AccessibilityDelegateAdapter delegateAdapter = accessibilityDelegateAdapters.get(getItemViewType(position));
            if (delegateAdapter != null) {
                // Gets the item at the same position that the parent just bound.
                delegateAdapter.bind(holder, items.get(position));
            }
        }
    }
}
