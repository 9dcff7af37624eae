/*
 * Renders a row of up to two feature tiles, left and right, from a pair of optional action items.
 * A present item gets a debounced click that passes it to navigationRequestListener, its icon text
 * and title, an optional message count with subtitle, and a content description. An absent item
 * leaves its tile invisible. navigationRequestListener is lateinit, so it must be assigned before
 * any tile is clicked. MoreAdapter does this for the delegates it registers. Otherwise the click
 * throws UninitializedPropertyAccessException.
 */
package com.evtetec.wdpro.park.morescreen.adapters.delegates

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon
import com.evtetec.wdpro.park.morescreen.interfaces.MoreNavigableDelegateAdapter
import com.evtetec.wdpro.park.morescreen.interfaces.NavigationRequestListener
import com.evtetec.wdpro.park.morescreen.model.TeldeRiaItem
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.views.DebouncedClickListener

class TeldeRiaItemDelegateAdapter: MoreNavigableDelegateAdapter<TeldeRiaItemDelegateAdapter.ViewHolder, TeldeRiaItem>{

    override lateinit var navigationRequestListener: NavigationRequestListener
    /**
     * Interval passed to every tile's DebouncedClickListener.
     */
    private val DEBOUNCE_INTERVAL: Long = 1000

    /**
     * Declared inner so the holder can reach the adapter's navigationRequestListener and
     * DEBOUNCE_INTERVAL. The two tile views are looked up once per holder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val leftFeatureItem: View = itemView.findViewById(R.id.leftFeatureItem)
        private val rightFeatureItem: View = itemView.findViewById(R.id.rightFeatureItem)

        fun bindFeatureRow(actionItems: Pair<ActionItemWithStringIcon?, ActionItemWithStringIcon?>) {
            bindFeatureItem(leftFeatureItem, actionItems.first)
            bindFeatureItem(rightFeatureItem, actionItems.second)
        }

        private fun bindFeatureItem(featureItem: View, featureAction: ActionItemWithStringIcon?) {
            if (featureAction != null) {
                // The tile is reset to VISIBLE because a recycled holder may still be INVISIBLE
                // from an earlier bind with a null item.
                featureItem.visibility = View.VISIBLE
                featureItem.setOnClickListener(object : DebouncedClickListener(DEBOUNCE_INTERVAL) {
                    public override fun onDebouncedClick(v: View) {
                        navigationRequestListener.onMoreDelegateNavigationRequest(featureAction)
                    }
                })
                featureItem.findViewById<TextView>(R.id.featureIcon).text = featureAction.stringIcon
                val title: TextView = featureItem.findViewById(R.id.featureTitle)
                title.text = featureAction.title
                // A null message count is treated as 0 and takes the else branch.
                val chatCount = featureAction.messages ?: 0
                if (chatCount > 0) {
                    // For example, messages = 3 sets the number text to "3 " with its trailing
                    // space. It also shows the subtitle and announces "3 " followed by the plural
                    // string chosen for a count of 3.
                    featureItem.findViewById<TextView>(R.id.featureMessagesNumber).text = "$chatCount "
                    featureItem.findViewById<TextView>(R.id.featureSubtitle).text = featureAction.subTitle
                    featureItem.findViewById<TextView>(R.id.featureMessagesNumber).visibility = View.VISIBLE
                    featureItem.findViewById<TextView>(R.id.featureSubtitle).visibility = View.VISIBLE
                    val message = String.format("%d %s", chatCount,
                        featureItem.resources.getQuantityString(R.plurals.new_chat_message, chatCount))

                    // announce in 200 ms
                    val handler = Handler()
                    // The no-argument Handler posts to the current thread's looper. The
                    // announcement runs 200 after this bind and repeats on every bind with a
                    // positive count.
                    handler.postDelayed(
                        { featureItem.announceForAccessibility(message) },
                        200
                    )
                } else {
                    // The texts are cleared, not just hidden, because the content description
                    // below reads them back from these views.
                    featureItem.findViewById<TextView>(R.id.featureMessagesNumber).text = ""
                    featureItem.findViewById<TextView>(R.id.featureMessagesNumber).visibility = View.GONE
                    featureItem.findViewById<TextView>(R.id.featureSubtitle).text = ""
                    featureItem.findViewById<TextView>(R.id.featureSubtitle).visibility = View.GONE
                }
                // The description is the accessibility text, then the message number after a
                // separator, then the subtitle. Because it is read from the views, it matches
                // whichever branch ran.
                AccessibilityUtil.addButtonSuffix(
                    featureItem,
                    ContentDescriptionBuilder(featureItem.context)
                        .append(featureAction.accessibilityText)
                        .appendWithSeparator(featureItem.findViewById<TextView>(R.id.featureMessagesNumber).text.toString())
                        .append(featureItem.findViewById<TextView>(R.id.featureSubtitle).text.toString())
                        .toString()
                )
            } else {
                // INVISIBLE, unlike GONE, keeps the tile's space in the layout, so a row with only
                // a left item still keeps the right slot.
                featureItem.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.feature_menu_row, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TeldeRiaItem) {
        // The pair's first item fills the left tile and its second fills the right tile.
        holder.bindFeatureRow(item.actionItems)
    }
}
