package com.evtetec.wdpro.commons.adapter;

/**
 * An adapter item that carries nothing but its view type: a row whose delegate shows fixed content.
 */
public class EmptyRecyclerViewType implements RecyclerViewType {

    private final int viewType;

    public EmptyRecyclerViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
