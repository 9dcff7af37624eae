/*
 * Extends ViewHolderDelegate with bindItem, which also receives a row's accessibility position and
 * count so delegates can describe rows for screen readers.
 */
package search

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate

abstract interface SearchDelegateAdapter<VH : RecyclerView.ViewHolder, T : AdapterItem> : ViewHolderDelegate<VH, T> {
    public abstract fun bindItem(holder: VH, item: T, accessibilityPosition: Int, accessibilityCount: Int): Unit
}
