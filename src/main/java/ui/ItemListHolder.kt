package ui

import app.recycler.BaseItemAdapter

class ItemListHolder : BaseItemAdapter() {
    /**
     * Builds a fresh list on every read from positions 0 until itemCount.
     */
    val items: List<Any>
        get() = (0 until itemCount).map { getItem(it) }
}
