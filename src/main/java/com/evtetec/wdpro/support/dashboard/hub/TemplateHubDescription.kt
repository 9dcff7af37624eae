/*
 * Binds a main copy card item to a single text view. The item's text, text color, background color
 * and accessibility text are applied on every bind. The line height depends on no item, so it is
 * set once when the holder is built. Both colors go through computeEffectiveColor, paired with a
 * platform default color resource.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubMainCopyCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.util.AccessibilityUtil

class TemplateHubDescription(itemView: View) :
    ViewHolder<CardViewItem<HubMainCopyCardItem>>(itemView) {

    /**
     * This runs once per holder, and bind never changes the line height, so recycled rows keep it.
     */
    init {
        TextViewCompat.setLineHeight(
            itemView.findViewById<TextView>(R.id.hub_main_copy_text_view),
            itemView.resources.getDimensionPixelSize(R.dimen.hub_description_line_height)
        )
    }

    override fun bind(
        cardViewItem: CardViewItem<HubMainCopyCardItem>
    ) {
        // Each later step reads from this one item.
        val cardItem = cardViewItem.cardItem

        itemView.findViewById<TextView>(R.id.hub_main_copy_text_view).text = cardItem.text

        // The first parameter keeps its default value
        itemView.findViewById<TextView>(R.id.hub_main_copy_text_view).setTextColor(
            computeEffectiveColor(
                color = cardItem.color,
                defaultColor = android.R.color.black
            )
        )

        // Same pattern as the text color, but paired with the platform white resource for the
        // background.
        itemView.findViewById<TextView>(R.id.hub_main_copy_text_view).setBackgroundColor(
            computeEffectiveColor(
                color = cardItem.backgroundColor,
                defaultColor = android.R.color.white
            )
        )

        // Applied last, after text and colors, from the item's own accessibilityText and not from
        // the displayed text.
        AccessibilityUtil.setTextViewContentDescription(itemView.findViewById<TextView>(R.id.hub_main_copy_text_view), cardItem.accessibilityText)
    }
}
