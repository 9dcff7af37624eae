/*
 * Shows each TextIconButtonDisplayModel as one full-width TextIconButton row in a RecyclerView and
 * reports taps by row position to the onClick callback. Assigning textIconList swaps in the whole
 * list and rebinds every row, so there is no per-item diffing.
 */
package com.evtetec.hkdlcore.views.textIconList

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.hkdluilib.view.textbutton.TextIconButton
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel

class TextIconAdapter(
    val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<TextIconAdapter.ViewHolder>() {

    var textIconList = listOf<TextIconButtonDisplayModel>()
        @SuppressLint("NotifyDataSetChanged")
        set(newValue) {
            field = newValue
            // Runs on every assignment, even of an identical list, which redraws all rows.
            notifyDataSetChanged()
        }

    class ViewHolder(val view: TextIconButton): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        return ViewHolder(TextIconButton(context).apply {
            // Width fills the RecyclerView, and height follows the button's own content.
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        })
    }

    override fun getItemCount(): Int = textIconList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.view.bind(textIconList[position])
        // The listener is reset on each bind, so a recycled holder reports the position of its
        // latest bind.
        holder.itemView.setOnClickListener {
            onClick(position)
        }
    }
}
