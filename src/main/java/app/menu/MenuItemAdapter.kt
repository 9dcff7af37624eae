/*
 * Binds one menu entry per row, using each MoreMenuItem's action item for the icon text, title,
 * message badge and navigation target. onBindViewHolder sets every visual state on each call,
 * hides the divider and switches the bottom margin dimension on the last row, and attaches a
 * debounced click that forwards to navigationRequestListener. It then builds the accessibility
 * description from the item's position and sizeList. The listener must be assigned before the
 * first click and sizeList before binding, since both are read from the adapter's own properties.
 */
package app.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.hkdl.R
import app.di4.Ids
import app.di4.Layouts
import app.di4.StringResources
import app.di4.ViewResources
import app.telderia.TeldeRiaItemListener
import app.media.AccessibilityHelper
import app.menu2.MoreMenuItem
import com.evtetec.wdpro.support.views.DebouncedClickListener

class MenuItemAdapter() : app.telderia.TeldeRiaAdapter<MenuItemAdapter.MenuItemHolder, MoreMenuItem> {

    /**
     * This is read only inside the click callback, so an unassigned listener fails at the first
     * click and not at bind time.
     */
    override lateinit var navigationRequestListener: TeldeRiaItemListener
    /**
     * This is the total row count announced in the accessibility text, and it stays 0 unless the
     * owner sets it.
     */
    override var sizeList: Int = 0

    override fun onBindViewHolder(holder: MenuItemHolder, row: MoreMenuItem) {
        val icon = row.actionItem
        holder.content.text = icon.title
        holder.icon.text = icon.stringIcon
        // Both branches are set on every bind, so a recycled holder never keeps the previous row's
        // divider state.
        holder.divider.visibility = when (row.isLastItem) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        holder.badgeMessage.visibility = when (icon.messages) {
            0 -> View.GONE
            else -> View.VISIBLE
        }
        // Prefer the capped label, fall back to the raw message count
        holder.badgeMessage.text = icon.maxMessageString.takeUnless { it.isBlank() }
            ?: icon.messages.toString()

        // The params are reassigned after the margin changes so the view applies the new value.
        // The last row uses more_menu_item_bottom_margin and the others use
        // more_menu_divider_margin.
        val contentParam = holder.content.layoutParams as ViewGroup.MarginLayoutParams
        contentParam.bottomMargin = holder.itemView.resources.getDimensionPixelSize(
            if (row.isLastItem) R.dimen.more_menu_item_bottom_margin
            else R.dimen.more_menu_divider_margin
        )
        holder.content.layoutParams = contentParam

        holder.itemView.setOnClickListener(object : DebouncedClickListener(DEBOUNCE) {
            override fun onDebouncedClick(v: View?) {
                // Items without a navigationEntry ignore the tap, and no other case is handled.
                when {
                    icon.navigationEntry != null -> navigationRequestListener.onActionItemSelected(
                        icon
                    )
                }
            }
        })
        bindAccessibility(holder, row, icon.accessibilityPosition, sizeList)
    }

    private fun bindAccessibility(
        holder: MenuItemHolder,
        row: MoreMenuItem,
        accessibilityPosition: Int,
        listSize: Int
    ) {
        // A null count is treated as zero, which picks the position-only description. For example,
        // position 3 of 8 with 2 messages formats the badge variant with 3, 8, 2 and the plural
        // new_badges text for 2.
        val messages = row.actionItem.messages ?: 0
        when {
            messages > 0 -> {
                val badge: String = holder.itemView.context.resources.getQuantityString(
                    Ids.new_badges, messages, messages
                )
                val accessibilityItemText = holder.itemView.context.getString(
                    StringResources.finder_list_adapter_position_in_list_with_badges,
                    accessibilityPosition,
                    listSize,
                    messages,
                    badge
                )

                AccessibilityHelper.setCombinedDescription(
                    holder.itemView,
                    row.actionItem.accessibilityText,
                    accessibilityItemText,
                    holder.itemView.context.getString(StringResources.accessibility_button_suffix)
                )
            }
            else -> {
                val accessibilityItemText = holder.itemView.context.getString(
                    StringResources.finder_list_adapter_position_in_list,
                    accessibilityPosition,
                    listSize
                )
                AccessibilityHelper.setCombinedDescription(
                    holder.itemView,
                    row.actionItem.accessibilityText,
                    accessibilityItemText,
                    holder.itemView.context.getString(StringResources.accessibility_button_suffix)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): MenuItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(Layouts.more_menu_item, parent, false)
        return MenuItemHolder(view)
    }

    class MenuItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: TextView = itemView.findViewById(ViewResources.content)
        val icon: TextView = itemView.findViewById(ViewResources.icon)
        val divider: View = itemView.findViewById(ViewResources.divider)
        val badgeMessage: TextView = itemView.findViewById(ViewResources.badge_message)
    }

    companion object {
        private const val DEBOUNCE = 1000L
    }
}
