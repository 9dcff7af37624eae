/*
 * Shows LabelContentDisplayModel rows in a RecyclerView, building each row in code as a
 * full-width, content-height LabelContentView. Setting itemList swaps the data and redraws every
 * row. Each bind passes the view a copy of the model whose click handler reports that row's
 * position to onClickItem.
 */
package com.evtetec.hkdluilib.view.labelcontent

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LabelContentAdapter(
    private val onClickItem: ((Int) -> Unit)? = null,
) :
    RecyclerView.Adapter<LabelContentAdapter.LabelContentViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    var itemList: List<LabelContentDisplayModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelContentViewHolder {
        val itemView = LabelContentView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return LabelContentViewHolder(itemView)
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * The copy overrides any onClickContainer already on the stored model, and when onClickItem is
     * null a click does nothing.
     */
    override fun onBindViewHolder(holder: LabelContentViewHolder, position: Int) {
        // Each item's click is forwarded to the adapter callback with its position
        val model = itemList[position].copy(
            onClickContainer = { onClickItem?.invoke(position) },
        )

        holder.labelContentView.bind(model)
    }

    class LabelContentViewHolder(val labelContentView: LabelContentView) :
        RecyclerView.ViewHolder(labelContentView)
}
