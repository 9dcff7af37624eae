package com.evtetec.wdpro.commons.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * <p/>
 * Interface to demonstrate Delegate Pattern to add the features of RecyclerView.Adapter
 * </p>
 *
 */
public interface DelegateAdapter<H extends RecyclerView.ViewHolder, T extends RecyclerViewType> {

    /**
     * Create a {@link RecyclerView.ViewHolder}
     *
     * @param parent ViewGroup
     * @return ViewHolder subclass
     */
    H onCreateViewHolder(ViewGroup parent);

    /**
     * @see GenericBaseRecyclerViewAdapter#onBindViewHolder(RecyclerView.ViewHolder, int)
     *
     * <p/>
     * @param viewHolder The {@link RecyclerView.ViewHolder}
     * @param type       The relevant {@link RecyclerViewType} for this position
     */
    void onBindViewHolder(H viewHolder, T type);

    /**
     * Defaults to a full bind that ignores the payloads, so delegates that don't override this
     * still bind correctly when partial updates are requested.
     */
    @SuppressWarnings("UnusedParameters")
    default void onBindViewHolder(H viewHolder, T type, List<Object> payloads) {
        onBindViewHolder(viewHolder, type);
    }
}
