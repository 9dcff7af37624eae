/*
 * Binds a passes container module card: it paints the root background from the item's gradient,
 * fills the header title, its colour, accessibility text and icon, then shows the item's sub cards
 * in a nested vertical RecyclerView. bind is the only entry point. The adapter and the divider
 * decoration are created once per holder and reused on every rebind of the recycled view. When the
 * item has no sub cards, the nested list is hidden instead.
 */
package com.evtetec.wdpro.support.dashboard.multisinglepass

import android.animation.LayoutTransition
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.di2.ColorIds
import app.di2.DrawableIds
import app.di2.ViewIds
import app.media.ColorHelper
import app.ui.cta.setStringTextOrHide

import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.PassesContainerModuleItem
import com.evtetec.wdpro.support.dashboard.VerticalModuleSubCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.views.AnimatedImageView
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.squareup.picasso.Picasso

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Shows the passes of a [PassesContainerModuleItem] as a vertical list of sub cards.
 */
class VerticalPassesModuleViewHolder(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<PassesContainerModuleItem>>(itemView) {

    private var rootBackground: View = itemView.findViewById(ViewIds.vertical_sp_module_root_container)
    private val headerSection = itemView.findViewById(ViewIds.header_section) as ConstraintLayout
    private var moduleTitle: TextView = itemView.findViewById(ViewIds.vertical_sp_module_card_title) as TextView
    private var moduleIcon: AnimatedImageView =
        itemView.findViewById(ViewIds.vertical_sp_module_card_icon) as AnimatedImageView
    private val subCardRv = itemView.findViewById(ViewIds.sp_sub_cards_rv) as RecyclerView
    /**
     * Created empty with the holder; bind replaces its data for each item rather than building a
     * new adapter.
     */
    private val passesSubCardsAdapter = PassesContainerAdapter(arrayListOf(), actionHandler)
    private val divider: DividerItemDecoration = DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL)

    /**
     * A null or empty text leaves the view's current content description as it was.
     */
    private fun setAccessibilityText(view: TextView, text: String?) {
        if (text != null && text.length != 0) {
            view.contentDescription = text
        }
    }

    /**
     * Binds values to views
     * @param cardViewItem the card item at this position
     */
    override fun bind(cardViewItem: CardViewItem<PassesContainerModuleItem>) {
        val item = cardViewItem.cardItem
        // The header animates size changes of its children when they become visible or gone.
        headerSection.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        ColorHelper.applyBackground(rootBackground, item.backgroundGradient)

        moduleTitle.setStringTextOrHide(cardViewItem.cardItem.title?.text)
        // Uses the title's own colour, resolved against the context with ColorIds.black passed in;
        // with no title or no title colour it falls back to plain black.
        moduleTitle.setTextColor(
            if (item.title != null && item.title?.textColor != null) item.title?.textColor!!.getColor(
                itemView.context,
                ColorIds.black
            )
            else Color.BLACK
        )
        setAccessibilityText(
            moduleTitle,
            cardViewItem.cardItem.titleAccessibility
        )

        val iconURL = cardViewItem.cardItem.iconURL
        // A null URL skips loading, so the icon keeps whatever image it already shows.
        iconURL?.let { url -> Picasso.get().load(url).into(moduleIcon.staticImageView) }

        val subCards: List<VerticalModuleSubCardItem>? = cardViewItem.cardItem.cards
        // A null list and an empty list are handled alike and both go to the hidden branch.
        if (subCards != null && !subCards.isEmpty()) {
            passesSubCardsAdapter.setData(subCards)
            subCardRv.visibility = View.VISIBLE
            subCardRv.adapter = passesSubCardsAdapter
            subCardRv.itemAnimator = DefaultItemAnimator()
            subCardRv.isNestedScrollingEnabled = false
            subCardRv.layoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            subCardRv.setHasFixedSize(false)

            // Scroll recycler view to top
            try {
                // Removing index 0 before the divider is added again keeps a single decoration
                // across rebinds. On the first bind there is none, so the
                // IndexOutOfBoundsException is caught and logged.
                subCardRv.removeItemDecorationAt(0)
            } catch (e: IndexOutOfBoundsException) {
                LogInstrumentation.e(PassesContainerModuleItem::class.java.name, e.message.toString())
            }

            val drawable = ContextCompat.getDrawable(itemView.context, DrawableIds.divider_passes_sub_cards)
            // If the drawable cannot be loaded, no divider is added on this bind.
            drawable?.let {
                divider.setDrawable(it)
                subCardRv.addItemDecoration(divider)
            }
        } else {
            subCardRv.visibility = View.GONE
        }
    }
}
