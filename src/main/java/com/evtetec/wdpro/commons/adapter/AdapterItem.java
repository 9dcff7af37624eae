package com.evtetec.wdpro.commons.adapter;

/**
 * An item of a delegating RecyclerView adapter: its view type picks the
 * {@link ViewHolderDelegate} that creates and binds its row.
 */
public interface AdapterItem extends RecyclerViewType {
}
