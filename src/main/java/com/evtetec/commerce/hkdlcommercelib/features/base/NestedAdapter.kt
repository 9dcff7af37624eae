package com.evtetec.commerce.hkdlcommercelib.features.base

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter

/**
 * Pages that each hold a list of their own, such as one page per guest on the purchase record.
 * Each page is a RecyclerView set up once by [onInit] and given its own adapter by
 * [onCreateAdapter]; [onMap] turns the page's model into the rows that adapter shows, and the page
 * follows those rows for as long as it shows that model.
 */
class NestedAdapter<Model, Item>(
    private val onInit: RecyclerView.() -> Unit = {},
    private val onCreateAdapter: () -> HKDLBaseAdapter<Item>,
    private val onMap: Model.() -> LiveData<List<Item>>,
) : RecyclerView.Adapter<NestedAdapter.PageHolder<Item>>() {

    private val models = mutableListOf<Model>()

    /** Replaces the pages with one per model, in order. */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<Model>) {
        models.clear()
        models.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = models.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder<Item> {
        val page = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutManager = LinearLayoutManager(parent.context)
            isNestedScrollingEnabled = false
            onInit()
        }
        return PageHolder(page, onCreateAdapter().also { page.adapter = it })
    }

    override fun onBindViewHolder(holder: PageHolder<Item>, position: Int) {
        holder.rows?.removeObserver(holder.observer)
        holder.rows = models[position].onMap().also {
            if (holder.itemView.isAttachedToWindow) it.observeForever(holder.observer)
        }
    }

    override fun onViewRecycled(holder: PageHolder<Item>) {
        holder.rows?.removeObserver(holder.observer)
        holder.rows = null
        super.onViewRecycled(holder)
    }

    class PageHolder<Item>(page: RecyclerView, adapter: HKDLBaseAdapter<Item>) : RecyclerView.ViewHolder(page) {
        var rows: LiveData<List<Item>>? = null
        val observer = Observer<List<Item>> { adapter.submit(it) }

        init {
            page.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    rows?.observeForever(observer)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    rows?.removeObserver(observer)
                }
            })
        }
    }
}
