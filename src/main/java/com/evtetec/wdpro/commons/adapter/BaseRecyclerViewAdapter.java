package com.evtetec.wdpro.commons.adapter;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class implements a RecyclerView.Adapter.
 *
 * <p/>
 * **** Deprecated ****
 * Use {@link GenericBaseRecyclerViewAdapter} instead.
 * ************************
 *
 */
@Deprecated
public class BaseRecyclerViewAdapter extends GenericBaseRecyclerViewAdapter<RecyclerViewType> {

    /**
     * Accessibility delegates keyed by view type. After the regular binding in
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}, the delegate registered for the
     * item's view type, if any, is called as well.
     *
     * <p/>
     * @see AccessibilityDelegateAdapter
     *
     */
    protected SparseArrayCompat<AccessibilityDelegateAdapter> accessibilityDelegateAdapters;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Regular binding runs first, so the accessibility delegate sees the holder already filled
        // and can add to it.
        super.onBindViewHolder(holder, position);
        // The map may be left null, in which case no accessibility step runs at all.
        if (accessibilityDelegateAdapters != null) {
            // Keyed by the item's view type; a type with no registered delegate yields null and is
            // skipped.
            AccessibilityDelegateAdapter accessibilityDelegateAdapter = accessibilityDelegateAdapters.get(getItemViewType(position));
            if (accessibilityDelegateAdapter != null) {
                accessibilityDelegateAdapter.bind(holder, (AdapterItem) items.get(position));
            }
        }
    }
}
