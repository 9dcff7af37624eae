/*
 * Binds a list of SelectionDisplayModel rows to inflated SelectionCellBinding cells in a
 * RecyclerView. Each cell gets the model's text, image, border, tick and button visibility, and
 * title style. Assigning records replaces the list and redraws it, and taps on the card or the
 * customize button pass that row's model to the matching constructor listener.
 */
package com.evtetec.hkdluilib.view.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.hkdluilib.databinding.SelectionCellBinding
import com.evtetec.hkdluilib.utils.loadImage
import com.evtetec.hkdluilib.utils.setBorder

internal typealias SelectionClickListener = (SelectionDisplayModel) -> Unit

internal class SelectionAdapter(
    private val onClickSelectButton: SelectionClickListener,
    private val onClickCustomizeButton: SelectionClickListener
) : RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder>() {

    /**
     * Any assignment, even of the same list, rebinds every row instead of sending per-item change
     * notifications.
     */
    var records = listOf<SelectionDisplayModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class SelectionViewHolder(val view: SelectionCellBinding): RecyclerView.ViewHolder(view.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionAdapter.SelectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SelectionCellBinding.inflate(inflater, parent, false)
        return SelectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectionAdapter.SelectionViewHolder, position: Int) {
        val record = records[position]
        holder.view.titleTextView.text = record.title
        // Clearing the drawable when there is no URL matters because holders are recycled, so a
        // reused cell would otherwise keep the previous row's image.
        if (record.imageUrl != null) {
            loadImage(record.imageUrl, holder.view.selectionImageView)
        } else {
            holder.view.selectionImageView.setImageDrawable(null)
        }
        holder.view.titleTextView.text = record.title
        holder.view.descTextView.text = record.description
        holder.view.selectionCardView.setBorder(record.selectionCardViewBorder, record.selectionCardViewColor)
        holder.view.tickImageView.visibility = record.tickImageViewVisibility
        // Keeps the current typeface family and applies only the model's style, which is
        // Typeface.BOLD by default.
        holder.view.titleTextView.setTypeface(holder.view.titleTextView.typeface, record.titleTextViewTypeface)
        // Listeners are set again on every bind so a recycled cell reports the record now at its
        // position.
        holder.view.cardView.setOnClickListener { onClickSelectButton(record) }
        holder.view.customizeButton.setOnClickListener { onClickCustomizeButton(record) }
        holder.view.customizeButton.visibility = record.additionalButtonVisibility
    }

    override fun getItemCount(): Int = records.size
}
