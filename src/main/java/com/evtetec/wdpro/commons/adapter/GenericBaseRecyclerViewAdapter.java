package com.evtetec.wdpro.commons.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are created and bound by the {@link DelegateAdapter} registered
 * under each item's view type.
 */
public class GenericBaseRecyclerViewAdapter<T extends RecyclerViewType> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected SparseArrayCompat<DelegateAdapter> delegateAdapters = new SparseArrayCompat<>();

    protected List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegateAdapters.get(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegateAdapters.get(getItemViewType(position)).onBindViewHolder(holder, items.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        delegateAdapters.get(getItemViewType(position)).onBindViewHolder(holder, items.get(position), payloads);
    }

    public void setItemsAndNotify(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void clearItemsAndNotify() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the item and notifies its position; nothing happens when the item is not listed.
     */
    public void removeViewTypeAndNotify(T item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Adds the item at the end and notifies its position, unless an item of its view type is
     * already listed.
     */
    public void addViewTypeOnceAndNotify(T item) {
        for (T listed : items) {
            if (listed.getViewType() == item.getViewType()) {
                return;
            }
        }
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }
}
