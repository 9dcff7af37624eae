/*
 * Binds a multiline-text dashboard card: the text view is looked up once in init, and each bind
 * copies the card's text into it and marks it as an accessibility heading.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View
import android.widget.TextView
import app.di2.ViewIds
import app.media.AccessibilityHelper

/**
 * Template card for the dashboard taking in Multiline Text.
 */
class TemplateViewHolderMultilineText(itemView: View) :
    ViewHolder<CardViewItem<MultilineTextCardItem>>(itemView) {

    private val multilineText: TextView

    init {
        multilineText = itemView.findViewById<TextView>(ViewIds.multiline_text)
    }

    override fun bind(cardViewItem: CardViewItem<MultilineTextCardItem>) {
        val cardItem = cardViewItem.cardItem

        multilineText.text = cardItem.multilineText.text
        // The heading's spoken label falls back to the visible text when the card gives no
        // accessibility text.
        AccessibilityHelper.setHeading(multilineText, cardItem.multilineText.accessibilityText
            ?: cardItem.multilineText.text)
    }
}
