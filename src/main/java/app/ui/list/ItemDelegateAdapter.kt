package app.ui.list

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem

/**
 * RecyclerView adapter whose rows are made and bound by the [ItemDelegate] registered under each
 * item's view type. A row's place (currentItemIndex of totalItems) counts every row, or in map
 * list mode only the rows of its own view type, so that the list's headers are not counted.
 * Rows stay clickable unless setItemsClickable(false).
 */
open class ItemDelegateAdapter<T : AdapterItem>(adapterMap: Map<Int, ItemDelegate<RecyclerView.ViewHolder, T>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val delegateAdapters = SparseArrayCompat<ItemDelegate<RecyclerView.ViewHolder, T>>()

    val items: MutableList<T> = ArrayList()

    private var mapListMode = false

    private var itemsClickable = true

    init {
        adapterMap.forEach { (viewType, delegate) -> delegateAdapters.put(viewType, delegate) }
    }

    fun setMapListMode(mapListMode: Boolean) {
        this.mapListMode = mapListMode
    }

    fun setItemsClickable(itemsClickable: Boolean) {
        this.itemsClickable = itemsClickable
    }

    fun setItemsAndNotify(newItems: List<T>?) {
        items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateAdapters.get(viewType)!!.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position]
        val rows = if (mapListMode) items.filter { it.viewType == item.viewType } else items
        delegateAdapters.get(item.viewType)!!
            .bindViewHolderWithPayloads(holder, item, payloads, rows.size, rows.indexOf(item))
        if (!itemsClickable) {
            holder.itemView.isClickable = false
        }
    }
}
