/*
 * Binds a card with two text buttons, each with an optional icon above its label. Click listeners
 * are set once at construction and read the item stored by the latest bind, so a recycled holder
 * always acts on its current card.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.di2.ColorIds
import app.di2.FontIds
import app.di2.ViewIds
import ui.icon.IconDrawable

class TemplateViewHolderBigTwoButton(
    itemView: View,
    private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<BigTwoButtonCardItem>>(itemView) {

    private val txtvwLeftBtn: TextView = itemView.findViewById(ViewIds.txtvw_left_btn)
    private val txtvwRightBtn: TextView = itemView.findViewById(ViewIds.txtvw_right_btn)
    private val divider: View = itemView.findViewById(ViewIds.divider)
    /**
     * Set by bind; a click before the first bind throws because this is still uninitialised.
     */
    private lateinit var item: CardViewItem<BigTwoButtonCardItem>

    init {
        txtvwLeftBtn.setOnClickListener {
            // Both CTAs must be non-null, and the listener reads them when tapped, not when it is
            // created.
            actionHandler.handleAction(item.cardItem.leftCta!!.action, item.cardItem.leftCta!!.analytics)
        }

        txtvwRightBtn.setOnClickListener {
            actionHandler.handleAction(item.cardItem.rightCta!!.action, item.cardItem.rightCta!!.analytics)
        }
    }

    private fun setTextViewDrawableColor(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun bind(cardViewItem: CardViewItem<BigTwoButtonCardItem>) {
        item = cardViewItem
        val cardItem = cardViewItem.cardItem

        // The icon is built from the first element of imageRef, which must therefore be non-empty.
        // A missing image gives null and removes any icon left from an earlier bind.
        val leftIcon = cardItem.leftImage?.imageRef?.let {
            IconDrawable(
                itemView.context,
                FontIds.peptasia,
                it[0],
                40f
            )
        }
        // The icon sits in the top slot. The tint below runs afterwards so that it reaches the new
        // drawable.
        txtvwLeftBtn.setCompoundDrawablesWithIntrinsicBounds(null, leftIcon, null, null)
        setTextViewDrawableColor(
            txtvwLeftBtn,
            ContextCompat.getColor(itemView.context, ColorIds.snowball_active_blue)
        )

        // leftCta must be non-null here, as it must be in the click listener.
        cardItem.leftCta!!.apply {
            txtvwLeftBtn.text = text.text
            txtvwLeftBtn.contentDescription = text.accessibilityText
        }

        val rightIcon = cardItem.rightImage?.imageRef?.let {
            IconDrawable(
                itemView.context,
                FontIds.peptasia,
                it[0],
                40f
            )
        }
        txtvwRightBtn.setCompoundDrawablesWithIntrinsicBounds(null, rightIcon, null, null)

        setTextViewDrawableColor(
            txtvwRightBtn,
            ContextCompat.getColor(itemView.context, ColorIds.snowball_active_blue)
        )

        // The same rule holds for the right button: a null rightCta throws.
        cardItem.rightCta!!.apply {
            txtvwRightBtn.text = text.text
            txtvwRightBtn.contentDescription = text.accessibilityText
        }
    }
}
