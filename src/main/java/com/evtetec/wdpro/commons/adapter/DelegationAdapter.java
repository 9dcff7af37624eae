package com.evtetec.wdpro.commons.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter whose rows are created and bound by the {@link ViewHolderDelegate}
 * registered under each item's view type.
 */
public class DelegationAdapter<T extends RecyclerViewType> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected SparseArrayCompat<ViewHolderDelegate> delegateAdapters = new SparseArrayCompat<>();

    protected List<T> items = new ArrayList<>();

    public DelegationAdapter() {
        this(Collections.emptyMap());
    }

    public DelegationAdapter(Map<Integer, ViewHolderDelegate<?, ?>> delegates) {
        for (Map.Entry<Integer, ViewHolderDelegate<?, ?>> entry : delegates.entrySet()) {
            delegateAdapters.put(entry.getKey(), entry.getValue());
        }
    }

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
        delegateAdapters.get(getItemViewType(position)).onBindViewHolder(holder, (AdapterItem) items.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        delegateAdapters.get(getItemViewType(position)).onBindViewHolder(holder, (AdapterItem) items.get(position), payloads);
    }

    public void setItems(List<? extends T> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    public void setItemsAndNotify(List<? extends T> newItems) {
        setItems(newItems);
        notifyDataSetChanged();
    }

    public void clearItemsAndNotify() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Position of the item itself, else of the first item with its view type; -1 when neither
     * is listed.
     */
    public int getViewTypePosition(RecyclerViewType item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            return position;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getViewType() == item.getViewType()) {
                return i;
            }
        }
        return -1;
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
