/*
 * Shows a row of filter buttons in a RecyclerView and picks one of three layouts for each entry
 * from its FilterButtonState type. setItems replaces the whole list and triggers a full rebind.
 * onCreateViewHolder maps the type to a holder, and onBindViewHolder passes the state at that
 * position to the holder's bind. Each holder writes the title, description and selection from the
 * state, and routes clicks through ItemClickListener to the state's own onClick. The holders are
 * inner classes because they read the adapter's items list and call setClickHandler.
 */
package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.res.DimensionResources
import app.dashboard.res.LayoutIds
import app.dashboard.res.StringResources
import app.dashboard.res.ViewIds
import app.media.AccessibilityHelper
import app.media.ViewUtils
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.evtetec.wdpro.support.widget.DrawerPillButton
import com.google.common.collect.Lists

class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds its own copy of the last list passed to setItems, so later changes to the caller's
     * list do not reach it.
     */
    private val items: MutableList<FilterButtonState> = Lists.newArrayList()

    fun setItems(items: List<FilterButtonState>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type field picks the layout: 0 gives the all button, 2 gives the reset link, and any
     * other value gives a pill.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.filter_all_item, parent, false)
                AllViewHolder(view)
            }

            2 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.filter_reset_item, parent, false)
                ResetViewHolder(view)
            }

            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.filter_pill_item, parent, false)
                // Type 3 gives a pill without the dropdown arrow, while every other pill type,
                // such as 1, shows the arrow.
                val isDropdown = viewType != 3
                PillViewHolder(view, isDropdown)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AllViewHolder) {
            holder.bind(items[position])
        } else if (holder is PillViewHolder) {
            holder.bind(items[position])
        } else if (holder is ResetViewHolder) {
            holder.bind(items[position])
        }
    }

    /**
     * A new listener replaces the earlier one each time a view is rebound, so a recycled view
     * never fires the previous item's action.
     */
    private fun setClickHandler(view: View, item: FilterButtonState) {
        view.setOnClickListener(ItemClickListener(item))
    }

    inner class AllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val filterButton: DrawerPillButton
        private val btnWidth: Float
        private val btnHeight: Float

        init {
            filterButton = itemView.findViewById(ViewIds.filterButton)
            val context: Context = itemView.getContext()
            btnWidth = context.getResources().getDimension(DimensionResources.feature_filters_btn_width)
            btnHeight = context.getResources().getDimension(DimensionResources.feature_filters_btn_height)
        }

        fun bind(item: FilterButtonState) {
            val buttonTextView =
                filterButton.findViewById<AppCompatTextView>(ViewIds.pb_text)

            // The inner text view is forced to the fixed filter button size on every bind, and the
            // float pixel sizes are truncated, so 80.7 becomes 80.
            buttonTextView.layoutParams.width = btnWidth.toInt()
            buttonTextView.layoutParams.height = btnHeight.toInt()

            filterButton.setText(
                ViewUtils.resolveTextOrIcon(
                    itemView.getContext(),
                    item.buttonTitle,
                    StringResources.icon_filter_all
                )
            )
            filterButton.setContentDescription(item.accessibilityTitle)
            // The button shows as selected only while the state's count is above zero, so a count
            // of 0 leaves it unselected.
            filterButton.setSelected(item.count > 0)
            setClickHandler(filterButton, item)
            // The row's description falls back to a generic string when accessibilityTitle is
            // empty or only whitespace, but the button itself keeps the raw title.
            var contentDescription = item.accessibilityTitle
            if (contentDescription.isBlank()) {
                contentDescription = itemView.getContext().getString(StringResources.fast_all_filters)
            }
            AccessibilityHelper.setDescription(itemView,contentDescription)
        }
    }

    inner class PillViewHolder(itemView: View, private val showArrow: Boolean) :
        RecyclerView.ViewHolder(itemView) {
        private val filterButton: DrawerPillButton
        private val rowMargin: Int

        init {
            filterButton = itemView.findViewById(ViewIds.filterButton)
            rowMargin = itemView.getResources()
                .getDimensionPixelSize(DimensionResources.margin_xsmall)
        }

        /**
         * The pill at adapter position 1 gets no start margin and the last position gets no end
         * margin; every other side gets margin_xsmall.
         */
        private val startMargin: Int
            get() = if (getBindingAdapterPosition() == 1) 0 else rowMargin

        private val endMargin: Int
            get() = if (getBindingAdapterPosition() == items.size - 1) 0 else rowMargin

        fun bind(item: FilterButtonState) {

            // Set Margins based on position
            val layoutParams: ViewGroup.MarginLayoutParams =
                itemView.getLayoutParams() as RecyclerView.LayoutParams
            // Margins are reset on every bind because recycled views keep the layout params from
            // their previous position.
            layoutParams.setMargins(startMargin, 0, endMargin, 0)
            itemView.setLayoutParams(layoutParams)

            filterButton.setText(item.buttonTitle)
            filterButton.setContentDescription(item.accessibilityTitle)
            filterButton.setSelected(item.count > 0)
            filterButton.setIconVisibility(showArrow)
            setClickHandler(filterButton, item)

            AccessibilityHelper.setDescription(itemView,item.buttonTitle)
        }
    }

    inner class ResetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val filterResetText: TextView

        init {
            filterResetText = itemView.findViewById(ViewIds.filterResetText)
        }

        fun bind(item: FilterButtonState) {
            filterResetText.setText(item.buttonTitle)
            filterResetText.setContentDescription(item.accessibilityTitle)
            setClickHandler(filterResetText, item)
            AccessibilityHelper.setDescription(itemView,item.buttonTitle)
        }
    }

    /**
     * Forwards the click to the state's onClick lambda, so the action for each button lives in its
     * FilterButtonState rather than in the adapter.
     */
    private class ItemClickListener(private val item: FilterButtonState) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            item.onClick.invoke()
        }
    }

    companion object
}
