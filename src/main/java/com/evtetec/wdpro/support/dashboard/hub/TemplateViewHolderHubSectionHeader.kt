/*
 * Binds a hub section header card that shows a background color, a header text, an optional icon
 * and an optional click action. The header text, its accessibility text and its color all come
 * from the card's CTA, not from a separate title. The line height is set once when the holder is
 * built. Every bind sets the enabled state, click wiring and icon visibility again, so a recycled
 * holder does not keep values from the previous item.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import app.media.AccessibilityHelper
import app.media.ViewUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubSectionHeaderCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder


import support.R

internal class TemplateViewHolderHubSectionHeader(
    itemView: View,
    private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<HubSectionHeaderCardItem>>(itemView) {
    private val ctx: Context = itemView.context
    private val headerTxtVw: TextView = itemView.findViewById(R.id.header_txt_vw)
    private val iconVw: TextView = itemView.findViewById(R.id.icon_vw)
    private val contentWrapper: ConstraintLayout = itemView.findViewById(R.id.content_wrapper)

    /**
     * The line height does not depend on the bound item, so it is set once here and not on each
     * bind.
     */
    init {
        TextViewCompat.setLineHeight(
            headerTxtVw,
            itemView.resources.getDimensionPixelSize(R.dimen.hub_section_header_line_height)
        )
    }

    override fun bind(cardViewItem: CardViewItem<HubSectionHeaderCardItem>) {
        val cardItem = cardViewItem.cardItem

        contentWrapper.setBackgroundColor(
            ViewUtils.resolveColorString(ctx, cardItem.backgroundColorHex, android.R.color.black)
        )

        (cardItem.cta?.action as? Action.DeepLink)?.run {
            if (url.isBlank()) {
                disableCTAView()
            } else {
                // Enabled is set back to true because a previous bind of this recycled holder may
                // have disabled it.
                itemView.isEnabled = true
                setupAction(itemView, cardItem.cta, actionHandler)
            }
        } ?: disableCTAView()

        headerTxtVw.text = cardItem.cta?.text?.text
        AccessibilityHelper.setHeadingText(headerTxtVw, cardItem.cta?.text?.accessibilityText, true)

        headerTxtVw.setTextColor(
            ViewUtils.resolveColorString(ctx, cardItem.cta?.text?.textColorHex, android.R.color.white)
        )

        // The icon string is shown as the text of iconVw. Its accessibility label is built from
        // the view_all string, whatever the icon text is.
        cardItem.icon?.apply {
            val accessibilityText = itemView.context.getString(
                R.string.accessibility_dashboard_button,
                itemView.context.getString(R.string.view_all)
            )
            AccessibilityHelper.setHeading(iconVw, accessibilityText)

            iconVw.setTextColor(
                ViewUtils.resolveColorString(ctx, cardItem.iconColorHex, android.R.color.white)
            )

            iconVw.text = this
        }

        // This is set outside the apply block so that a null icon hides a view left visible by an
        // earlier bind.
        iconVw.visibility = if (cardItem.icon == null) View.GONE else View.VISIBLE
    }

    /**
     * The listener is cleared as well as disabled, so the previous item's click action cannot fire
     * on a recycled row.
     */
    private fun disableCTAView() {
        with(itemView) {
            isEnabled = false
            setOnClickListener(null)
        }
    }
}
