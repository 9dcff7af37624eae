/*
 * Feeds subscription items to delegates registered under two keys: key 1 handles toggleable
 * subscription rows, and key 2 handles a loading row. Callers fill the list with setItems, or
 * empty it with clearItems, which then adds a key-2 loading entry. updateItem only refreshes a row
 * whose item is already in the list.
 */
package selection

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.commons.adapter.ViewTypeItem
import app.notifications.model.SubscriptionViewItem
import scrollstate.ToggleDelegateAdapter

class SelectableItemsAdapter(
        toggledListener: ListAdapter.ToggledListener,
        listener: LoadingViewDelegate.Listener)
    : DelegationAdapter<AdapterItem>() {

    init {
        // Key 1 pairs a ListAdapter and a SubscriptionViewDelegate, and both get the same toggle
        // listener.
        delegateAdapters.put(1, ToggleDelegateAdapter(ListAdapter(toggledListener), SubscriptionViewDelegate(toggledListener)))
        delegateAdapters.put(2, LoadingViewDelegate(listener))
    }

    fun setItems(list: List<SubscriptionViewItem>?) {
        // A null list leaves the adapter empty instead of failing, and the whole list is then
        // redrawn.
        this.items.clear()
        if (list != null) {
            this.items.addAll(list)
        }
        this.notifyDataSetChanged()
    }

    fun clearItems() {
        this.items.clear()
        this.notifyDataSetChanged()
        // Key 2 matches the LoadingViewDelegate registration, so the emptied list shows a loading
        // row.
        addViewTypeOnceAndNotify(ViewTypeItem(2))
    }

    fun updateItem(item: SubscriptionViewItem) {
        val indexOf = this.items.indexOf(item)
        // indexOf compares with equals, so an item that is not in the list gives -1 and triggers
        // no notification.
        if (indexOf >= 0) {
            notifyItemChanged(indexOf)
        }
    }

}
