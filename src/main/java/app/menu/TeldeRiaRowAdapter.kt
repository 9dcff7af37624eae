/*
 * Binds rows that each hold two feature tiles side by side, taken from a TeldeRiaItem2's pair of
 * action items. FeatureRowHolder is an inner class so its tiles can reach the adapter's
 * navigationRequestListener and sizeList. bind fills the left tile from the pair's first item and
 * the right tile from the optional second. Each shown tile gets its icon, title, message badge, a
 * debounced click that passes the action item to the listener, and an accessibility description
 * built from its position and sizeList.
 */
package app.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.di4.Ids
import app.di4.Layouts
import app.di4.StringResources
import app.di4.ViewResources
import app.telderia.TeldeRiaAdapter
import app.telderia.TeldeRiaItemListener
import app.media.AccessibilityHelper
import app.menu2.TeldeRiaItem2
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import com.evtetec.wdpro.support.views.DebouncedClickListener

class TeldeRiaRowAdapter() :
    TeldeRiaAdapter<TeldeRiaRowAdapter.FeatureRowHolder, TeldeRiaItem2> {
    /**
     * This is read only when a tile is tapped, so it has to be set before the first click.
     */
    override lateinit var navigationRequestListener: TeldeRiaItemListener
    override var sizeList: Int = 0

    override fun onBindViewHolder(holder: FeatureRowHolder, item: TeldeRiaItem2) {
        holder.bind(item.actionItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup): FeatureRowHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(Layouts.feature_menu_row, parent, false)
        return FeatureRowHolder(view)
    }

    inner class FeatureRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val leftFeatureItem: ConstraintLayout =
            itemView.findViewById(ViewResources.leftFeatureItem)
        private val rightFeatureItem: ConstraintLayout =
            itemView.findViewById(ViewResources.rightFeatureItem)

        private fun bindActionItem(
            view: View,
            actionItem: ActionItemWithStringIcon?
        ) {
            // A missing item keeps its slot in the row but is not shown
            if (actionItem == null) {
                view.visibility = View.INVISIBLE
                return
            }
            // Visibility is restored on every bind because a recycled holder's right tile may have
            // been hidden by an earlier row with no second item.
            view.visibility = View.VISIBLE
            // Every visible tile forwards its tap without checking for a navigation entry.
            view.setOnClickListener(object : DebouncedClickListener(DEBOUNCE) {
                override fun onDebouncedClick(v: View?) {
                    navigationRequestListener.onActionItemSelected(actionItem)
                }
            })
            view.findViewById<TextView>(ViewResources.featureIcon).text = actionItem.stringIcon
            view.findViewById<TextView>(ViewResources.featureTitle).text = actionItem.title
            // The badge is found by id inside this tile, so each side of the row has its own
            // badge.
            val badge = view.findViewById<TextView>(ViewResources.badge_message)
            badge.visibility = when (actionItem.messages) {
                0 -> View.GONE
                else -> View.VISIBLE
            }
            // Prefer the capped label, fall back to the raw message count
            badge.text =
                (actionItem.maxMessageString.takeUnless { it.isBlank() }
                    ?: actionItem.messages.toString())
            // A null count becomes zero and takes the position-only branch. A positive count adds
            // itself and the plural new_badges text, so 4 messages at position 5 of 10 formats
            // with 5, 10, 4.
            val messages = actionItem.messages ?: 0
            when {
                messages > 0 -> {
                    val messageQuantityString: String = view.context.resources.getQuantityString(
                        Ids.new_badges, messages, messages
                    )
                    AccessibilityHelper.setCombinedDescription(
                        view,
                        actionItem.accessibilityText,
                        view.context.getString(
                            StringResources.finder_list_adapter_position_in_list_with_badges,
                            actionItem.accessibilityPosition,
                            sizeList,
                            messages,
                            messageQuantityString
                        ),
                        view.context.getString(StringResources.accessibility_button_suffix)
                    )
                }
                else -> {
                    AccessibilityHelper.setCombinedDescription(
                        view,
                        actionItem.accessibilityText,
                        view.context.getString(
                            StringResources.finder_list_adapter_position_in_list,
                            actionItem.accessibilityPosition,
                            sizeList
                        ),
                        view.context.getString(StringResources.accessibility_button_suffix)
                    )
                }
            }
        }

        /**
         * The left item is non-null by type, so only the right tile can end up invisible.
         */
        fun bind(actionItems: Pair<ActionItemWithStringIcon, ActionItemWithStringIcon?>) {
            bindActionItem(leftFeatureItem, actionItems.first)
            bindActionItem(rightFeatureItem, actionItems.second)
        }
    }

    companion object {
        /**
         * This value is passed to DebouncedClickListener for both tiles of every row.
         */
        private const val DEBOUNCE = 1000L
    }
}
