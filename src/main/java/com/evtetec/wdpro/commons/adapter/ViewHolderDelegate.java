/*
 * Contract for one kind of RecyclerView row: create its holder, then bind an item to it.
 */
package com.evtetec.wdpro.commons.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * ViewHolder Delegate which handles all operations for {@link RecyclerView.ViewHolder}.
 */
public interface ViewHolderDelegate<H extends RecyclerView.ViewHolder, T extends AdapterItem> {

    /**
     * Ignores the payloads and falls back to a full bind unless overridden.
     */
    default void onBindViewHolder(H holder, T viewType, List<Object> payloads) {
        onBindViewHolder(holder, viewType);
    }

    void onBindViewHolder(H holder, T item);

    H onCreateViewHolder(ViewGroup parent);

}
