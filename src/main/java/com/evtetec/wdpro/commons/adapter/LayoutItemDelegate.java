package com.evtetec.wdpro.commons.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link ViewHolderDelegate} that creates a {@link RecyclerView.ViewHolder} with view obtained from a layoutId
 * provided.
 */
public class LayoutItemDelegate<T extends AdapterItem> implements ViewHolderDelegate<LayoutItemDelegate.LayoutViewHolder, T> {

    private int layoutId;

    private View.OnClickListener onClickListener;

    /**
     * Initializes the layoutId.
     */
    public LayoutItemDelegate(int layoutId) {
        // No click listener is attached to the item views.
        this(layoutId, null);
    }

    /**
     * Initializes the layoutId and OnClickListener.
     */
    public LayoutItemDelegate(int layoutId, View.OnClickListener onClickListener) {
        this.layoutId = layoutId;
        this.onClickListener = onClickListener;
    }

    /**
     * Creates ViewHolder {@link LayoutViewHolder}.
     *
     * @return ViewHolder
     */
    @Override
    public LayoutViewHolder onCreateViewHolder(ViewGroup parent) {
        // Every holder created by this delegate shares the same listener instance.
        return new LayoutViewHolder(parent, layoutId, onClickListener);
    }


    /**
     * Does not perform any operations as ViewHolder is already set to obtain view from a layoutId.
     */
    @Override
    public void onBindViewHolder(LayoutViewHolder holder, T item) {
        // Do nothing
    }

    public static class LayoutViewHolder extends RecyclerView.ViewHolder {

        /**
         * Initializes view obtained from a layoutId.
         */
        public LayoutViewHolder(ViewGroup parent, int layoutId, View.OnClickListener onClickListener) {
            // attachToRoot is false because the RecyclerView attaches the view itself, while the
            // parent still supplies the layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            // With a null listener the item view gets no click handler.
            if (onClickListener != null) {
                itemView.setOnClickListener(onClickListener);
            }
        }
    }
}
