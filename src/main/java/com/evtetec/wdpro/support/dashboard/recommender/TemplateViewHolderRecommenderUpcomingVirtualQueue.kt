/*
 * Binds an upcoming virtual queue recommender card. Its gradient colours, texts, icon codes and
 * background image all come from the item. The init block looks up the child views once. Each bind
 * sets the background gradient, texts and CTA buttons, then loads the translucent background image
 * with Glide. Last, it uses one reused ConstraintSet to re-anchor the first description line,
 * depending on whether the description icon is shown, and the CTA row, depending on whether the
 * second description line is shown.
 */
package com.evtetec.wdpro.support.dashboard.recommender

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP

import app.media.ViewUtils
import app.di2.ColorIds
import app.di2.ViewIds

import com.bumptech.glide.Glide
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.RecommenderUpcomingVirtualQueueCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder

class TemplateViewHolderRecommenderUpcomingVirtualQueue(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<RecommenderUpcomingVirtualQueueCardItem>>(
        itemView
    ) {

    companion object {
        /**
         * Radix used to read the header and description icon ids as hexadecimal character codes.
         */
        const val HEXADECIMAL_RADIX = 16
    }

    private lateinit var headerIconId: TextView
    private lateinit var header: TextView
    private lateinit var title: TextView
    private lateinit var descriptionIconId: TextView
    private lateinit var firstLineDescription: TextView
    private lateinit var firstLineDescriptionBold: TextView
    private lateinit var secondLineDescription: TextView
    private lateinit var secondLineDescriptionBold: TextView
    private lateinit var actionViews: ActionsView
    private lateinit var backgroundTranslucentImage: ImageView
    /**
     * Assigned once in init and used both as the gradient background holder and as the target of
     * every ConstraintSet clone and apply.
     */
    private val constraintLayout: ConstraintLayout
    private val constraintSet: ConstraintSet = ConstraintSet()

    init {
        headerIconId = itemView.findViewById(ViewIds._headerIconId)
        header = itemView.findViewById(ViewIds._header)
        title = itemView.findViewById(ViewIds._title)
        descriptionIconId = itemView.findViewById(ViewIds._descriptionIconId)
        firstLineDescription = itemView.findViewById(ViewIds._firstLineDescription)
        firstLineDescriptionBold = itemView.findViewById(ViewIds._firstLineBoldDescription)
        secondLineDescription = itemView.findViewById(ViewIds._secondLineDescription)
        secondLineDescriptionBold = itemView.findViewById(ViewIds._secondLineBoldDescription)
        actionViews = itemView.findViewById(ViewIds.ctas_action_view)
        backgroundTranslucentImage = itemView.findViewById(ViewIds.background_translucent_star_image)
        constraintLayout = itemView.findViewById(ViewIds.parent_constraint_layout)
    }

    override fun bind(cardViewItem: CardViewItem<RecommenderUpcomingVirtualQueueCardItem>) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so both
        // item colours must be valid colour strings; the start colour is drawn at the top.
        val gradientColors = intArrayOf(
            Color.parseColor(cardViewItem.cardItem.backgroundGradientStart),
            Color.parseColor(cardViewItem.cardItem.backgroundGradientEnd)
        )

        val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
        val backgroundImageUri = Uri.parse(cardViewItem.cardItem.backgroundImageUrl)

        constraintLayout.background = gradient

        // Hex values are shown as the matching icon-font character
        headerIconId.text =
            cardViewItem.cardItem.headerIconId.toIntOrNull(HEXADECIMAL_RADIX)
                ?.toChar()?.toString()
        header.text = cardViewItem.cardItem.header
        title.text = cardViewItem.cardItem.title
        // The icon is optional; a missing or unparsable value leaves the text null, and that empty
        // text is what the visibility check below tests.
        descriptionIconId.text =
            cardViewItem.cardItem.descriptionIconId?.toIntOrNull(HEXADECIMAL_RADIX)
                ?.toChar()?.toString()
        firstLineDescription.text = cardViewItem.cardItem.firstLineDescription
        firstLineDescriptionBold.text = cardViewItem.cardItem.firstLineBoldDescription
        secondLineDescription.text = cardViewItem.cardItem.secondLineDescription
        secondLineDescriptionBold.text = cardViewItem.cardItem.secondLineDescriptionBold
        // Both buttons use white on this card, unlike the ongoing card, which uses two different
        // colours.
        actionViews.setPrimaryButtonColor(ColorIds.white)
        actionViews.setSecondaryButtonColor(ColorIds.white)
        actionViews.setActions(
            cardViewItem.cardItem.primaryCTA,
            cardViewItem.cardItem.secondaryCTA,
            actionHandler
        )
        actionViews.applySecondaryButtonStyle(cardViewItem.cardItem.secondaryButtonStyle)

        Glide.with(itemView)
            .load(
                backgroundImageUri
            )
            .into(backgroundTranslucentImage)
        // This tests the text that ended up in the view, not the item field. Without an icon, the
        // first line starts 16dp from the parent's start; with an icon, it starts 4dp after the
        // icon's end.
        if (descriptionIconId.text.isNullOrEmpty()) {
            descriptionIconId.visibility = View.GONE
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                ViewIds._firstLineDescription,
                START,
                ViewIds.parent_constraint_layout,
                START,
                ViewUtils.dpToPixelsInt(16f, itemView.context)
            )
            constraintSet.applyTo(constraintLayout)
        } else {
            descriptionIconId.visibility = View.VISIBLE
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                ViewIds._firstLineDescription,
                START,
                ViewIds._descriptionIconId,
                END,
                ViewUtils.dpToPixelsInt(4f, itemView.context)
            )
            constraintSet.applyTo(constraintLayout)
        }
        // The second line is shown only when both its regular and bold parts are non-empty. For
        // example, a regular part of "Return at" with an empty bold part hides both views, and the
        // CTA row moves to 7dp below the first line instead.
        if (!secondLineDescription.text.isNullOrEmpty() && !secondLineDescriptionBold.text.isNullOrEmpty()) {
            secondLineDescription.visibility = View.VISIBLE
            secondLineDescriptionBold.visibility = View.VISIBLE
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                ViewIds.ctas_action_view,
                TOP,
                ViewIds._secondLineDescription,
                BOTTOM,
                ViewUtils.dpToPixelsInt(7f, itemView.context)
            )
            constraintSet.applyTo(constraintLayout)
        } else {
            secondLineDescription.visibility = View.GONE
            secondLineDescriptionBold.visibility = View.GONE
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                ViewIds.ctas_action_view, TOP,
                ViewIds._firstLineDescription, BOTTOM,
                ViewUtils.dpToPixelsInt(7f, itemView.context)
            )
            constraintSet.applyTo(constraintLayout)
        }
    }
}
