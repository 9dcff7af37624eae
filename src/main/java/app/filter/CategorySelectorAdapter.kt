/*
 * Shows a row of category choices in a RecyclerView, with at most one chosen by click.
 * replaceItems copies the caller's items into the adapter's own list and redraws every row. Each
 * holder styles its row from the item's isSelected flag. A click clears every flag, marks the
 * clicked item, redraws all rows and then calls the optional listener with that item and its
 * position. The flags are changed on the same item objects the caller passed in, so the caller
 * sees the new selection too.
 */
package app.filter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.ColorResources
import app.dashboard.res.DimensionResources
import app.dashboard.res.FontResources
import app.dashboard.res.LayoutIds
import app.dashboard.res.ViewIds
import app.media.AccessibilityHelper
import com.google.common.collect.Lists

class CategorySelectorAdapter(
    private val itemClickListener: ((CategorySelectorItem, Int) -> Unit)?
) : RecyclerView.Adapter<CategorySelectorAdapter.CategoryViewHolder>() {

    /**
     * Only the list is owned here; replaceItems copies references, so the caller can change its
     * own list without affecting the adapter.
     */
    private val items: MutableList<CategorySelectorItem> = Lists.newArrayList()

    /**
     * Set by clicks and reset by replaceItems; rows marked selected in supplied items leave this at
     * NO_POSITION.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // Passing parent with attachToRoot false lets RecyclerView attach the row itself, and
        // gives it RecyclerView.LayoutParams, which bind casts to.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.row_category_selector, parent, false)
        return CategoryViewHolder(view)
    }

    /**
     * A full refresh is used because the new list may differ in both size and content; the click
     * position is reset since old indexes mean nothing for it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<CategorySelectorItem>) {
        this.items.clear()
        this.items.addAll(items)
        selectedPosition = RecyclerView.NO_POSITION

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Returns the first flagged index, so [false, true, true] gives 1; with no flag set, or an
     * empty list, it returns 0, so callers cannot tell "none" from the first row.
     */
    fun indexOfSelected(): Int {
        return items.indexOfFirst { it.isSelected }.takeIf { it != -1 } ?: 0
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val selectedItem: ImageView = itemView.findViewById(ViewIds.iv_category_selector_icon_selected)
        private val categoryIcon: TextView = itemView.findViewById(ViewIds.tv_category_selector_icon)
        private val categoryName: TextView = itemView.findViewById(ViewIds.tv_category_selector_name)

        /**
         * Sizes, colours and fonts are read once per holder, not on every bind; a missing font
         * falls back to Typeface.DEFAULT.
         */
        private val rowMargin = itemView.resources.getDimensionPixelSize(DimensionResources.margin_xsmall)
        private val selectedIconSize = itemView.resources.getDimension(DimensionResources.category_selector_icon_textsize_selected)
        private val unSelectedIconSize = itemView.resources.getDimension(DimensionResources.category_selector_icon_textsize_unselected)

        private val selectedColor = ContextCompat.getColor(itemView.context, ColorResources.disney_actionable_blue)
        private val unSelectedColor = ContextCompat.getColor(itemView.context, ColorResources.hyperion_slate_900)

        private val selectedFont: Typeface = ResourcesCompat.getFont(itemView.context, FontResources.twdc_font_black_900)
            ?: Typeface.DEFAULT
        private val unSelectedFont: Typeface = ResourcesCompat.getFont(itemView.context, FontResources.twdc_font_roman)
            ?: Typeface.DEFAULT

        init {
            itemView.setOnClickListener {
                // Can be NO_POSITION while the row is being removed or before the layout is
                // updated, which the check below ignores.
                val newPosition = bindingAdapterPosition

                // Clicking the row already recorded as selected does nothing, and the listener is
                // not called.
                if (newPosition != RecyclerView.NO_POSITION && selectedPosition != newPosition) {
                    items.forEach { it.isSelected = false }
                    items[newPosition].isSelected = true

                    selectedPosition = newPosition
                    // The whole range is redrawn because the previously flagged row may be
                    // anywhere, and supplied items may have flagged more than one.
                    notifyItemRangeChanged(0, items.size)

                    // Runs after the flags are updated, so the listener sees the clicked item
                    // already marked selected.
                    itemClickListener?.invoke(items[newPosition], newPosition)
                }
            }
        }

        /**
         * The outer edges get no margin. With three items the start/end pairs are (0, m), (m, m)
         * and (m, 0); a single item gets (0, 0).
         */
        private fun getStartMargin(): Int {
            val startMargin = if (bindingAdapterPosition == 0) {
                0
            } else {
                rowMargin
            }
            return startMargin
        }

        private fun getEndMargin(): Int {
            val endMargin = if (bindingAdapterPosition == items.size - 1) {
                0
            } else {
                rowMargin
            }
            return endMargin
        }

        /**
         * The indicator uses INVISIBLE rather than GONE, so the row keeps its size when the
         * selection moves.
         */
        private fun updateSelectionStyle(holder: CategoryViewHolder, selected: Boolean) {
            val selectedVisibility = if (selected) View.VISIBLE else View.INVISIBLE
            val iconSize = if (selected) selectedIconSize else unSelectedIconSize
            val textColor = if (selected) selectedColor else unSelectedColor
            val textTypeface = if (selected) selectedFont else unSelectedFont

            holder.selectedItem.visibility = selectedVisibility
            // The size is in pixels because getDimension already converts to pixels; the default
            // sp unit would scale it a second time.
            holder.categoryIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)
            holder.categoryIcon.setTextColor(textColor)
            holder.categoryName.setTextColor(textColor)
            holder.categoryName.typeface = textTypeface
        }

        fun bind(item: CategorySelectorItem) {
            updateSelectionStyle(this, item.isSelected)

            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.setMargins(getStartMargin(), 0, getEndMargin(), 0)
            itemView.layoutParams = layoutParams

            // Copies the flag into the view's selected state, alongside the explicit styling
            // above.
            itemView.isSelected = item.isSelected
            categoryIcon.text = item.categoryIcon
            categoryName.text = item.categoryName
            AccessibilityHelper.setDescription(itemView, item.categoryName)
        }
    }
}
