/*
 * Shows a list of text pairs as bullet-point rows in a RecyclerView. Each pair's first value is
 * the visible text after a bullet character, and its second value is what screen readers announce
 * instead. Rows are plain TextViews built in code with a fixed text size, font, colour and bottom
 * padding. Assigning itemList redraws the whole list.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R

class BulletPointAdapter : RecyclerView.Adapter<BulletPointAdapter.ViewHolder>() {

    class ViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    /**
     * Only assigning a new list triggers a redraw, and every row is rebound because the change is
     * not diffed.
     */
    var itemList: List<Pair<String, String>> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_14))
            typeface = ResourcesCompat.getFont(context, R.font.twdc_font_roman)
            setTextColor(context.getColor(R.color.hyperion_color_slate_900))
        }
        return ViewHolder(textView).apply {
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = parent.context.resources.getDimensionPixelOffset(R.dimen.margin_small)
            // Padding only at the bottom spaces the rows apart without indenting the bullet text.
            this.itemView.setPadding(0, 0, 0, padding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(itemList[holder.bindingAdapterPosition]) {
            holder.view.apply {
                this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // For the pair ("Valid 30 days", "Valid for thirty days"), the row shows " • Valid
                // 30 days" and a screen reader reads "Valid for thirty days".
                this.contentDescription = this@with.second
                text = " \u2022 $first"
            }
        }
    }

    override fun getItemCount(): Int = itemList.size
}
