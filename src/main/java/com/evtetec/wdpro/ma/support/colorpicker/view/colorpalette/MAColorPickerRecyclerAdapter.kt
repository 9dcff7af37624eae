/*
 * Turns a list of color groups into RecyclerView items, one item per group. Each bound item's
 * container is filled with one square color cell per color in that group. Tapping a cell reports
 * the group position, the color and the cell's index to the supplied listener.
 */
package com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.ma.support.colorpicker.R
import com.evtetec.wdpro.ma.support.core.extensions.inflate

internal class MAColorPickerRecyclerAdapter(
        private val paletteColorGroups: List<MAPaletteColorGroup>,
        private val sizeOfColorCellInPixels: Int,
        private val colorCellMarginSizeInPixels: Int,
        private val clickListener: (Int, MAPaletteColor, cellIndex: Int) -> Unit) :
        RecyclerView.Adapter<MAColorPickerRecyclerAdapter.MAColorPickerItemViewHolder>() {

    private val items = mutableListOf<MAPaletteColorGroup>().apply {
        addAll(paletteColorGroups)
    }

    override fun onBindViewHolder(holder: MAColorPickerItemViewHolder, position: Int) {
        val item = paletteColorGroups[position]
        // Holders are reused, so cells from an earlier binding are cleared first; without this,
        // cells from different groups would pile up in one container.
        holder.containerView.removeAllViews()

        item.colorsGroup.forEachIndexed { index, color ->
            val mAColorCellView = MAColorCellView(holder.itemView.context, paletteColor = color, cellIndex = index)
            val layoutParams = LinearLayout.LayoutParams(sizeOfColorCellInPixels, sizeOfColorCellInPixels)
            // Only a bottom margin is set, which spaces each cell from the next one.
            layoutParams.setMargins(0, 0, 0, colorCellMarginSizeInPixels)
            mAColorCellView.layoutParams = layoutParams
            mAColorCellView.setOnClickListener { clickListener.invoke(position, color, index) }
            holder.containerView.addView(mAColorCellView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MAColorPickerItemViewHolder {
        return MAColorPickerItemViewHolder(parent.inflate(R.layout.ma_color_palette_item_view))
    }

    /**
     * The count comes from the constructor list, the same list that onBindViewHolder indexes.
     */
    override fun getItemCount(): Int {
        return paletteColorGroups.size
    }

    /**
     * Holds the container into which the color cells of one color group are added.
     *
     * @property containerView [LinearLayout]
     */
    class MAColorPickerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerView: LinearLayout = itemView.findViewById(R.id.colorVariantsContainer)
    }
}
