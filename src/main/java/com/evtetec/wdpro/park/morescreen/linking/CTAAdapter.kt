/*
 * Shows a list of CTA entries as single-TextView rows and reports each tap to the onClick lambda
 * with the entry and its adapter position. setItems replaces the whole list and calls
 * notifyDataSetChanged, so every visible row is rebound. Each holder copies the CTA's text and
 * accessibility text onto its TextView and sets the click listener on that same view.
 */
package com.evtetec.wdpro.park.morescreen.linking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.support.dashboard.CTA

internal class CTAAdapter(val onClick: (CTA, Int) -> Unit) : RecyclerView.Adapter<CTAAdapter.CTAViewHolder>() {

    init {
        // Stable ids are not used, as getItemId is not overridden here.
        setHasStableIds(false)
    }

    private var items: List<CTA> = emptyList()

    /**
     * There is no diffing: the list reference is swapped and all rows redraw, even if only one
     * entry changed.
     */
    fun setItems(value: List<CTA>) {
        items = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CTAViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.more_linking_list_item, parent, false)
        return CTAViewHolder(view)
    }

    override fun onBindViewHolder(holder: CTAViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class CTAViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text)

        fun bind(cta: CTA) {
            text.apply {
                this.text = cta.text.text
                this.contentDescription = cta.text.accessibilityText
                setOnClickListener {
                    // adapterPosition is read when the click happens, not when the row is bound,
                    // so it reflects later moves; it is RecyclerView.NO_POSITION (-1) if the
                    // holder has already left the adapter.
                    onClick.invoke(cta, adapterPosition)
                }
            }
        }
    }
}
