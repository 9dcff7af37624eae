/*
 * Extends ViewHolderDelegate with one extra hook that binds an item into the view holder used as a
 * sticky header, typed by the same holder and item as the delegate.
 */
package app.decoration;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public interface StickyHeaderBinder<VH extends RecyclerView.ViewHolder, T extends AdapterItem>
    extends ViewHolderDelegate<VH, T> {

    void onBindStickyHeaderViewHolder(VH holder, T item);
}
