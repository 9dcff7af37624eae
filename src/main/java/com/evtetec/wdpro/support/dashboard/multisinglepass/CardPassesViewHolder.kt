/*
 * Binds one VerticalModuleSubCardItem into a sub-card row. Two Lottie views load the thumbnail and
 * the background, a gradient fills the outer layout, and the header, title and subtitle each get
 * their text and a color. The three texts, preferring their accessibility text, are formatted into
 * one content description. That description goes through AccessibilityHelper when a module CTA is
 * bound to the content view, or straight onto the view otherwise. The thumbnail animation plays
 * once per item, and PassesContainerAdapter calls clearLottieAnimationOnViewRecycled when the row
 * is recycled so the loaded composition is released.
 */
package com.evtetec.wdpro.support.dashboard.multisinglepass

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.VerticalModuleSubCardItem
import app.ui.cta.bindCta
import app.ui.cta.setStringTextOrHide
import app.media.AccessibilityHelper
import app.media.ColorHelper

open class CardPassesViewHolder(itemView: View, private val actionHandler: ActionHandler) : RecyclerView.ViewHolder(itemView) {
    private val tvHeader: TextView = itemView.findViewById(R.id.txt_header)
    private val tvTitle: TextView = itemView.findViewById(R.id.txt_passes_sub_card_title)
    private val tvSubtitle: TextView = itemView.findViewById(R.id.txt_passes_sub_card_subtitle)
    private val thumbnail: LottieAnimationView = itemView.findViewById(R.id.img_thumbnail)
    private val ctaActions: ActionsView = itemView.findViewById(R.id.passes_sub_card_actions)
    private val cardContent: View = itemView.findViewById(R.id.card_content)
    private val backgroundImage: LottieAnimationView = itemView.findViewById(R.id.subcard_background_image)
    private val outerCardContent: ConstraintLayout = itemView.findViewById(R.id.outer_card_content)

    private val EMPTY = ""

    /**
     * Hides the actions row when neither CTA exists. Otherwise it passes both CTAs to the view,
     * either of which may be null, and colors only the buttons whose CTA is non-null.
     */
    private fun bindCtas(cardViewItem: VerticalModuleSubCardItem) {
        if (cardViewItem.primaryCta == null && cardViewItem.secondaryCta == null) {
            ctaActions.visibility = View.GONE
            return
        }
        ctaActions.visibility = View.VISIBLE
        ctaActions.setActions(cardViewItem.primaryCta, cardViewItem.secondaryCta, actionHandler)
        if (cardViewItem.primaryCta != null) {
            ctaActions.setPrimaryButtonColor(cardViewItem.primaryCta)
        }
        if (cardViewItem.secondaryCta != null) {
            ctaActions.setSecondaryButtonColor(cardViewItem.secondaryCta)
        }
    }

    /**
     * Plays only when the item's flag is set, then clears that flag on the item itself, so binding
     * the same item again shows the final frame instead of replaying.
     */
    private fun bindPlayAnimation(cardViewItem: VerticalModuleSubCardItem) {
        if (cardViewItem.playAnimation) {
            thumbnail.playAnimation()
            cardViewItem.playAnimation = false
        } else if (!thumbnail.isAnimating) {
            thumbnail.setProgress(1f)
        }
    }

    // Stops the animation and releases the Lottie drawable's loaded content.
    private fun LottieAnimationView.clearAnimationFor() {
        cancelAnimation()
        val currentDrawable = drawable
        // Only a LottieDrawable holds a composition to clear; any other drawable is left as it is.
        if (currentDrawable != null && currentDrawable is LottieDrawable) {
            currentDrawable.clearComposition()
        }
    }

    open fun bind(cardViewItem: VerticalModuleSubCardItem) {
        // The thumbnail falls back to the card placeholder, while the background is loaded with no
        // placeholder.
        loadImage(itemView.context, thumbnail, cardViewItem.thumbnail, R.drawable.card_placeholder)
        loadImage(itemView.context, backgroundImage, cardViewItem.backgroundImage, null, 0, true)
        ColorHelper.applyBackground(outerCardContent, cardViewItem.backgroundGradient, cardViewItem.backgroundGradientDirection)

        val header = cardViewItem.header
        tvHeader.setStringTextOrHide(header?.text)
        // A missing header or color resolves to Color.BLACK, and getColor is also passed the black
        // resource.
        tvHeader.setTextColor(header?.textColor?.getColor(itemView.context, R.color.black) ?: Color.BLACK)

        val title = cardViewItem.title
        tvTitle.setStringTextOrHide(title?.text)
        tvTitle.setTextColor(title?.textColor?.getColor(itemView.context, R.color.black) ?: Color.BLACK)

        val subtitle = cardViewItem.subtitle
        tvSubtitle.setStringTextOrHide(subtitle?.text)
        tvSubtitle.setTextColor(subtitle?.textColor?.getColor(itemView.context, R.color.black) ?: Color.BLACK)

        val accessibility: String
        // Each text contributes its accessibility text when present, else its visible text. A
        // missing header, title or subtitle is passed as null into the format string.
        accessibility = itemView.context.getString(
            R.string.accessibility_dashboard_card,
            header?.let { it.accessibilityText ?: it.text },
            title?.let { it.accessibilityText ?: it.text },
            subtitle?.let { it.accessibilityText ?: it.text },
            EMPTY,
            EMPTY,
        )

        val moduleCTA = cardViewItem.moduleCTA
        // With a module CTA the content view is wired to it and AccessibilityHelper applies the
        // description. Without one, the description is set directly through
        // ContentDescriptionBuilder.
        if (moduleCTA != null) {
            cardContent.bindCta(moduleCTA, actionHandler)
            AccessibilityHelper.setDescription(cardContent, accessibility)
        } else {
            cardContent.setContentDescription(
                ContentDescriptionBuilder(itemView.context)
                    .append(accessibility)
                    .toString(),
            )
        }

        bindCtas(cardViewItem)
        bindPlayAnimation(cardViewItem)
    }

    fun clearLottieAnimationOnViewRecycled() {
        thumbnail.clearAnimationFor()
    }
}
