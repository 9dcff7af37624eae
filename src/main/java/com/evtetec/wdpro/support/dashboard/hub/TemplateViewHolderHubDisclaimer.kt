/*
 * Binds a hub disclaimer card to a recycled holder with a single multiline text view. The
 * constructor looks up the view, remembers its original text colors and sets a fixed line height.
 * Each bind then applies the card's text color, background color, text and accessibility
 * description.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubDisclaimerCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder

import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.ViewIds

import app.media.AccessibilityHelper
import app.media.ViewUtils

class TemplateViewHolderHubDisclaimer(itemView: View) :
        ViewHolder<CardViewItem<HubDisclaimerCardItem>>(itemView) {

    private val multilineText: TextView = itemView.findViewById(ViewIds.multiline_text)

    /**
     * These colors are captured at construction, before any bind changes them, so a recycled
     * holder can return to the layout's colors when a card has no colorHex.
     */
    private val defaultTextColors = multilineText.textColors

    private val ctx: Context = itemView.context

    init {
        TextViewCompat.setLineHeight(multilineText, itemView.getResources().getDimensionPixelSize(DimenIds.hub_disclaimer_line_height))
    }

    override fun bind(cardViewItem: CardViewItem<HubDisclaimerCardItem>) {
        val cardItem = cardViewItem.cardItem
        // With a null colorHex the text color falls back to the view's default.
        cardItem.colorHex?.let { multilineText.setTextColor(ViewUtils.resolveColorString(ctx, it,
                ColorIds.black)) } ?: multilineText.setTextColor(defaultTextColors)
        // The background falls back to white.
        multilineText.setBackgroundColor(ViewUtils
                .resolveColorString(ctx, cardItem.backgroundColorHex, ColorIds.white))
        multilineText.text = cardItem.multilineText.text
        // Screen readers get the accessibility text when it is present, and the visible text
        // otherwise.
        AccessibilityHelper.setContentDescription(multilineText,
                cardItem.multilineText.accessibilityText ?: cardItem.multilineText.text)
    }
}
