/*
 * Adapts the shared showcase holder to hub cards. The side images are hidden once at construction,
 * and every image goes to the top image area. Each override runs the base behavior first and then
 * adds hub colors to the background, title, subtitle and CTA buttons, so the hub values are
 * applied last. Color hex strings missing from the item are resolved against color resources given
 * here, such as white, black and the dashboard placeholder colors.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import app.media.AccessibilityHelper
import app.media.ViewUtils
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubShowcaseCardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ImageOrientation
import com.evtetec.wdpro.support.dashboard.TemplateViewHolderShowcase
import com.evtetec.wdpro.support.dashboard.Text

import app.media.ImageLoader

import support.R

internal class TemplateViewHolderHubShowcase(
    itemView: View,
    actionHandler: ActionHandler
) : TemplateViewHolderShowcase<HubShowcaseCardItem>(itemView, actionHandler) {
    /**
     * Only the top image slot is used by setImage below, so the left and right image views stay
     * hidden for the life of the holder.
     */
    init {
        imgvwLeft?.visibility = View.GONE
        imgvwRight?.visibility = View.GONE
    }

    override fun bind(cardViewItem: CardViewItem<HubShowcaseCardItem>) {
        // The base bind runs first, so the background color and play button visibility set below
        // are applied after whatever it sets.
        super.bind(cardViewItem)
        val cardItem = cardViewItem.cardItem
        itemView.setBackgroundColor(
            ViewUtils.resolveColorString(itemView.context, cardItem.backgroundColorHex, R.color.white)
        )

        // Both branches are written because a recycled holder may still show the play button from
        // an earlier item.
        playButtonVw?.visibility = if (cardItem.isShowPlayButton) View.VISIBLE else View.GONE
    }

    override fun setCTAs(
        actionPrimary: CTA?,
        actionSecondary: CTA?,
        actionModule: CTA?,
        view: View
    ) {
        // The button colors are applied after the base wiring. A null CTA skips its color call, so
        // that button keeps whatever color it already had.
        super.setCTAs(actionPrimary, actionSecondary, actionModule, view)
        actionPrimary?.apply { actionsView?.setPrimaryButtonColor(this) }
        actionSecondary?.apply {
            actionsView?.setSecondaryButtonColor(this)
        }
    }

    /**
     * imageOrientation is not read here, and the top image slot is always used. The wrapper,
     * placeholder and image view are made visible before the null-definition and blank-ref checks,
     * so the placeholder still shows with empty text when imageDefinition is null.
     */
    override fun setImage(
        imageDefinition: ImageDefinition?,
        context: Context,
        imageOrientation: ImageOrientation
    ) {
        imgvwTopWrapper?.visibility = View.VISIBLE
        // clipToOutline makes the wrapper's outline clip its children.
        imgvwTopWrapper?.clipToOutline = true
        imgvwTopPlaceholder?.visibility = View.VISIBLE
        imgvwTopPlaceholder?.text = imageDefinition?.placeHolderPeptasia ?: ""

        imgvwTopPlaceholder?.setTextColor(
            ViewUtils.resolveColorString(
                itemView.context,
                imageDefinition?.placeHolderPeptasiaColorHex,
                R.color.dashboard_default_img_placeholder_text_color
            )
        )

        imgvwTopPlaceholder?.setBackgroundColor(
            ViewUtils.resolveColorString(
                itemView.context,
                imageDefinition?.placeHolderPeptasiaBackgroundColorHex,
                R.color.dashboard_default_img_placeholder_bg_color
            )
        )
        imgvwTop?.visibility = View.VISIBLE
        val src = imageDefinition?.imageRef
        // Loads only when a non-blank image reference exists. A plain image view gets the
        // picture at src through the holder's loadImage.
        if (imgvwTop != null && !src.isNullOrBlank()) {
            // A non-blank src already implies that imageDefinition is non-null. A
            // LottieAnimationView is given the whole definition through ImageLoader, not just the
            // src string.
            imageDefinition?.let {
                val top = imgvwTop
                if (top is LottieAnimationView) ImageLoader.loadImage(context, top, it) else if (top != null) loadImage(context, src, top)
            }
        }
    }

    /**
     * The base sets the subtitle first, and then its text color is taken from the item's hex with
     * black as the default resource.
     */
    override fun setSubtitle(subtitle: Text?) {
        super.setSubtitle(subtitle)
        txvwSubtitle?.setTextColor(
            ViewUtils.resolveColorString(itemView.context, subtitle?.textColorHex, R.color.black)
        )
    }

    /**
     * The title is handled the same way as the subtitle: the base sets the text, then the item's
     * color is applied with black as the default resource.
     */
    override fun setTitle(title: Text?) {
        super.setTitle(title)
        txvwTitle?.setTextColor(
            ViewUtils.resolveColorString(itemView.context, title?.textColorHex, R.color.black)
        )
    }
}
