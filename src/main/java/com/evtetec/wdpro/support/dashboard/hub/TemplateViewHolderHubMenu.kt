/*
 * Binds a hub menu card by inflating one row per menu item into a list container, each row with an
 * icon text, a label, a divider and a click action. bind stores the card's divider color in a
 * field before building rows, because addMenuItem reads it for every divider. It also clears the
 * list first so rows from an earlier bind are not kept. Rows appear in the order of menuItems, and
 * an empty list leaves the card with only its background.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubMenuCardItem
import com.evtetec.wdpro.support.dashboard.HubMenuItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.LayoutIds
import app.di2.StringIds
import app.di2.ViewIds
import app.media.ViewUtils

class TemplateViewHolderHubMenu(
    itemView: View,
    private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<HubMenuCardItem>>(itemView) {
    private val ctx = itemView.context

    private val menuList: LinearLayout = itemView.findViewById(ViewIds.menuList)
    private var dividerColorHex: String? = null

    override fun bind(cardViewItem: CardViewItem<HubMenuCardItem>) {
        dividerColorHex = cardViewItem.cardItem.dividerColorHex
        itemView.setBackgroundColor(
            ViewUtils.resolveColorString(
                ctx,
                cardViewItem.cardItem.backgroundColorHex,
                ColorIds.window_background
            )
        )
        menuList.removeAllViews()

        for (menu in cardViewItem.cardItem.menuItems) {
            addMenuItem(menu)
        }
    }

    private fun addMenuItem(menuItem: HubMenuItem) {
        val inflater = LayoutInflater.from(itemView.context)

        // Inflating with itemView as the parent and attachToRoot false gives the row layout params
        // without attaching it; the cast requires itemView to be a ViewGroup and throws
        // ClassCastException otherwise.
        val view = inflater.inflate(
            LayoutIds.hub_menu_item_dynamic, itemView as ViewGroup,
            false
        )

        val iconVw = view.findViewById<TextView>(ViewIds.hub_menu_icon)
        TextViewCompat.setLineHeight(
            iconVw,
            itemView.resources.getDimensionPixelSize(DimenIds.dynamic_hub_menu_item_icon_line_height)
        )
        iconVw.text = menuItem.icon.imageRef
        // Icon and label colors both fall back to the hub menu text color resource when their hex
        // is null.
        iconVw.setTextColor(ViewUtils.resolveColorString(ctx, menuItem.icon.placeHolderPeptasiaColorHex, ColorIds.hub_menu_text_color))

        val contentVw = view.findViewById<TextView>(ViewIds.hub_menu_content)
        TextViewCompat.setLineHeight(
            contentVw,
            itemView.resources.getDimensionPixelSize(DimenIds.dynamic_hub_menu_item_content_line_height)
        )
        contentVw.text = menuItem.moduleCta.text.text
        contentVw.setTextColor(ViewUtils.resolveColorString(ctx, menuItem.moduleCta.text.textColorHex, ColorIds.hub_menu_text_color))
        // Screen readers get the accessibility text when present, or else the visible label,
        // wrapped in the dashboard button string.
        view.contentDescription =
            itemView.context.getString(
                StringIds.accessibility_dashboard_button,
                menuItem.moduleCta.text.accessibilityText ?: menuItem.moduleCta.text.text
            )

        // Every row's divider uses the card-wide color that bind stored before the rows were
        // built.
        val divider = view.findViewById<View>(ViewIds.divider)
        divider.setBackgroundColor(
            ViewUtils.resolveColorString(
                ctx, dividerColorHex, ColorIds.hub_menu_line_separator_color
            )
        )

        setupAction(
            view,
            menuItem.moduleCta,
            actionHandler
        )
        // Rows are appended one by one, so the list keeps the order of menuItems.
        menuList.addView(view)
    }
}
