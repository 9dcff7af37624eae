/*
 * Contract that a sticky-header host uses to create and bind header view holders, to ask which
 * positions are headers and of what type, and to read an offset for the next header.
 */
package com.evtetec.wdpro.support.sticky_header;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeadersAdapter<VH extends RecyclerView.ViewHolder>{

    VH onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();

    boolean isHeader(int position);

    void onBindStickyHeaderViewHolder(VH holder, int position);

    int getHeaderType(int position);

    int getNextHeaderOffset();
}
