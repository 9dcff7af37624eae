/*
 * Binds a MultiSinglePassBannerCardItem into a banner card. A title image and a background image
 * are loaded with Picasso over an optional top-to-bottom gradient, and the description is shown or
 * hidden. The action buttons use the item's CTA colors or fall back to fixed blue resources, and
 * each button is told whether its deep link matches the module CTA. The whole card is clickable
 * only when a module CTA exists. The accessibility setup runs last because it chooses its branch
 * by that same CTA.
 */
package com.evtetec.wdpro.support.dashboard.multisinglepass

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.MultiSinglePassBannerCardItem
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.views.TopCenteredImageView
import app.ui.cta.isSameDeepLink
import app.media.AccessibilityHelper
import app.media.ColorHelper
import app.media.ImageLoader

class TemplateViewHolderShowcaseLargeVariant1(
    itemView: View,
    private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<MultiSinglePassBannerCardItem>>(itemView) {

    private val tmpBannerBackground: TopCenteredImageView =
        itemView.findViewById(R.id.tmp_banner_background)
    private val tmpBannerTitle: ImageView = itemView.findViewById(R.id.tmp_banner_title)
    private val tmpBannerDescription: TextView = itemView.findViewById(R.id.tmp_banner_description)
    private val tmpBannerActions: ActionsView = itemView.findViewById(R.id.tmp_banner_actions)

    /**
     * Scales the bitmap by screen density and shifts it right by the screen width minus the scaled
     * width, so its right edge meets the screen's right edge and its top stays at 0. For example,
     * density 3, a 300 px bitmap and a 1080 px screen give a 900 px image translated by 180 px.
     */
    private fun scaleAndAlignImageToTopRight(bitmap: Bitmap) {
        tmpBannerBackground.apply {
            val matrix = Matrix()
            val scale = tmpBannerTitle.resources.displayMetrics.density
            matrix.setScale(scale, scale)
            matrix.postTranslate(
                (tmpBannerBackground.resources.displayMetrics.widthPixels -
                        bitmap.width * scale),
                0.0f
            )
            imageMatrix = matrix
            setImageBitmap(bitmap)
        }
    }

    /**
     * Hides the view only when hideWhenNull is set and text is null. A present Text whose text is
     * null or empty still leaves the view visible.
     */
    private fun setTextView(view: TextView, text: Text?, hideWhenNull: Boolean = false) {
        view.text = text?.text
        val textColor = text?.textColor?.color("000000")
        view.setTextColor(ColorHelper.parseColor(textColor))
        view.visibility = if (hideWhenNull && text == null) View.GONE else View.VISIBLE
    }

    private fun setUpA11y(cardItem: MultiSinglePassBannerCardItem) {
        // The card leaves accessibility focus only when the module accessibility text, the
        // description text and the background image's accessibility text are all null or blank.
        val shouldNotBeA11yFocused = ((cardItem.accessibilityModule?.isNullOrBlank() ?: true) && cardItem.description?.text.isNullOrBlank() &&
                cardItem.backgroundImageURL?.accessibilityText.isNullOrBlank())

        if (shouldNotBeA11yFocused) {
            itemView.isFocusable = false
            itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            return
        }

        // The title part prefers accessibilityModule, then the description text. For example, a
        // blank module text, the description "Park tickets" and the image text "Castle" give "Park
        // tickets. Castle".
        val altTextTitle = cardItem.accessibilityModule.takeIf { !it.isNullOrBlank() } ?: cardItem.description?.text.takeIf { !it.isNullOrBlank() } ?: ""
        val altTextImage = cardItem.backgroundImageURL?.accessibilityText ?: ""
        val a11yContentDescription = "$altTextTitle. $altTextImage"

        // Without a module CTA the card is made focusable with a plain content description. With a
        // module CTA, AccessibilityHelper applies the description to the view that setUpModuleCta
        // has already wired.
        if (cardItem.moduleCta == null) {
            itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            itemView.isFocusable = true
            itemView.contentDescription = a11yContentDescription
        } else {
            AccessibilityHelper.setDescription(itemView, a11yContentDescription)
        }
    }

    private fun setUpModuleCta(moduleCta: CTA?) {
        // Clickability is set in both branches so a recycled view does not keep the click state of
        // its previous item.
        if (moduleCta == null) {
            itemView.isClickable = false
        } else {
            itemView.isClickable = true

            setupAction(itemView, moduleCta, actionHandler)
        }
    }

    override fun bind(cardViewItem: CardViewItem<MultiSinglePassBannerCardItem>) {
        val blueColor = R.color.disney_blue
        val blueActionableColor = R.color.disney_actionable_blue
        val whiteColor = R.color.white
        ContextCompat.getColor(itemView.context, whiteColor)

        val cardItem = cardViewItem.cardItem

        cardItem.imageTitleUrl?.let {
            ImageLoader.loadPicassoImage(itemView.context, it.imageRef ?: "", tmpBannerTitle)
        }

        // The background is assigned even when there is no gradient, which clears a gradient left
        // over from a previously bound item.
        tmpBannerBackground.background = cardItem.backgroundGradient?.let {
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                it.getColorArray(itemView.context)
            )
        }

        cardItem.backgroundImageURL?.let {
            ImageLoader.loadPicassoImage(itemView.context, it.imageRef ?: "", tmpBannerBackground)
        }

        setTextView(tmpBannerDescription, cardItem.description, true)

        // Uses the blue fallback colors only when checkSetCtaColors returns false for this pair of
        // CTAs.
        if (!tmpBannerActions.checkSetCtaColors(cardItem.primaryCta, cardItem.secondaryCta)) {
            tmpBannerActions.setPrimaryButtonColor(blueColor, blueActionableColor)
            tmpBannerActions.setSecondaryButtonColor(blueColor)
        }
        // The last two arguments tell each button whether its CTA has the same deep link as the
        // module CTA.
        tmpBannerActions.setActions(
            cardItem.primaryCta,
            cardItem.secondaryCta,
            actionHandler,
            cardItem.primaryCta.isSameDeepLink(cardItem.moduleCta),
            cardItem.secondaryCta.isSameDeepLink(cardItem.moduleCta)
        )

        // Runs before setUpA11y, whose AccessibilityHelper branch expects the click action to be
        // in place already.
        setUpModuleCta(cardItem.moduleCta)
        setUpA11y(cardItem)
    }
}
