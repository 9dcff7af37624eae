package com.evtetec.hkdlcore.views.bases

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Support view binding recycler adapter
 */
abstract class HKDLBaseAdapter<Model>(
    val isWidthMatchParent: Boolean = true,
    val data: MutableList<Model> = mutableListOf(),
    val binding: (inflater: LayoutInflater, viewType: Int) -> ViewBinding,
    val beforeBindViewHolder: (position: Int, size: Int) -> Unit = { _, _ -> },
    val bind: (holder: HKDLViewHolder, model: Model, position: Int) -> Unit,
) : RecyclerView.Adapter<HKDLViewHolder>() {

    /**
     * Add this method in order to allow developer alter their own click logic in the root (Whole view holder)
     * [model] you can use this field to get data from adapter
     * The receiver holder can be used to alter the holder UI
     */
    open fun HKDLViewHolder.onClickRoot(model: Model) {

    }

    // Called with the position and current size before binding, e.g. position 4 with size 5 marks
    // the last row.
    override fun onBindViewHolder(holder: HKDLViewHolder, position: Int) {
        beforeBindViewHolder.invoke(position, data.size)
        holder.onBindViewHolder()
        data[position].let {
            // Set on every bind so a recycled holder's click reports the model it now shows.
            holder.binding.root.setOnClickListener { _ -> holder.onClickRoot(it) }
            bind.invoke(holder, it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HKDLViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = binding.invoke(inflater, viewType).apply {
            // Replaces the inflated params: width follows isWidthMatchParent, height is always
            // wrap content.
            root.layoutParams = RecyclerView.LayoutParams(
                if (isWidthMatchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return HKDLViewHolder(viewBinding)
    }

    override fun onViewDetachedFromWindow(holder: HKDLViewHolder) {
        holder.onViewDetachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: HKDLViewHolder) {
        holder.onViewRecycled()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // Passing data itself would empty it, since clear() runs before addAll; all rows are rebound.
    fun submit(list: List<Model>) {
        data.apply {
            clear()
            addAll(list)
        }
        this.notifyDataSetChanged()
    }
}
