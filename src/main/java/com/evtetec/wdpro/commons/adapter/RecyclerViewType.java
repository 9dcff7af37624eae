package com.evtetec.wdpro.commons.adapter;

/**
 * Interface to describe {@link androidx.recyclerview.widget.RecyclerView.Adapter} item types.
 *
 */
public interface RecyclerViewType {

    /**
     * Type of item in the {@link androidx.recyclerview.widget.RecyclerView.Adapter}
     *
     * @return type of item
     */
    int getViewType();
}
