/*
 * Binds a home-screen banner card onto a prebuilt layout of container, background image, icon,
 * three text views and an action row. bind is the only entry point. It picks a background routine
 * by the card's background subtype, fills the texts, and colors and wires the two buttons. It then
 * makes the whole card clickable when a module CTA exists, loads the icon and finally builds the
 * accessibility description. The background, icon and module-CTA routines each also have a branch
 * that clears what they would set, so a card without those parts leaves none of an earlier card's
 * values on these views.
 */
package com.evtetec.wdpro.support.dashboard.viewholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di2.ViewIds
import app.media.AccessibilityHelper
import app.media.ColorHelper
import app.media.ImageLoader
import app.ui.cta.isSameDeepLink
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HomeScreenBannerCardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.views.TopCenteredImageView

class TemplateViewHolderHomeScreenBanner(
    itemView: View,
    private val actionHandler: ActionHandler,
) : ViewHolder<CardViewItem<HomeScreenBannerCardItem>>(itemView) {

    /**
     * Receives the gradient or solid color drawable, while the image goes to tmpBannerBackground,
     * so one card can show both.
     */
    private val tmpBannerContainer: ConstraintLayout = itemView.findViewById(ViewIds.tmp_banner_container)
    private val tmpBannerBackground: TopCenteredImageView = itemView.findViewById(ViewIds.tmp_banner_background)
    private val tmpHomeScreenIcon: ImageView = itemView.findViewById(ViewIds.tmp_home_screen_icon)
    private val tmpBannerTitle: TextView = itemView.findViewById(ViewIds.tmp_banner_title)
    private val tmpBannerSubtitle: TextView = itemView.findViewById(ViewIds.tmp_banner_subtitle)
    private val tmpBannerTime: TextView = itemView.findViewById(ViewIds.tmp_banner_time)
    private val tmpBannerActions: ActionsView = itemView.findViewById(ViewIds.tmp_banner_actions)
    private fun parseColor(hexColor: String?): Int? {
        return try {
            // Accepts hex with or without a leading '#': "FF8800" becomes "#FF8800" and "#FF8800"
            // is kept as is. A null input turns into "#null", which Color.parseColor rejects with
            // IllegalArgumentException, so it maps to null like any other unparsable value.
            val validHexColor = hexColor?.takeIf { it.startsWith("#") } ?: "#$hexColor"
            Color.parseColor(validHexColor)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * With hideWhenNull, a null Text hides the view (GONE). Otherwise the view is made visible
     * again, so a view hidden by an earlier bind reappears once text is present.
     */
    private fun setTextView(view: TextView, text: Text?, hideWhenNull: Boolean = false) {
        view.text = text?.text
        view.setTextColor(ColorHelper.parseColor(text?.textColor?.color()))
        view.visibility = if (hideWhenNull && text == null) View.GONE else View.VISIBLE
    }

    private fun setUpA11y(cardItem: HomeScreenBannerCardItem) {
        // When title, subtitle and image text are all blank or missing, the card leaves the
        // accessibility tree and stops taking focus.
        if (cardItem.title?.text.isNullOrBlank() &&
            cardItem.subtitle?.text.isNullOrBlank() &&
            cardItem.background?.backgroundImage?.accessibilityText.isNullOrBlank()
        ) {
            itemView.isFocusable = false
            itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            return
        }

        // Non-blank title and subtitle get a trailing period, and the three parts are joined with
        // single spaces even when empty. For example, title "Parks", no subtitle and image text
        // "Castle" give "Parks.  Castle".
        val title = cardItem.title?.text?.takeIf { it.isNotBlank() }?.let { "${cardItem.title?.text}." } ?: ""
        val subtitle = cardItem.subtitle?.text?.takeIf { it.isNotBlank() }?.let { "${cardItem.subtitle?.text}." } ?: ""
        val image = cardItem.background?.backgroundImage?.accessibilityText ?: ""
        val contentDescription = "$title $subtitle $image"

        // With a module CTA the description goes through AccessibilityHelper, and the method
        // returns before the focus and importance settings below.
        cardItem.moduleCta?.let {
            AccessibilityHelper.setDescription(itemView, contentDescription)
            return
        }

        with(itemView) {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            isFocusable = true
            this.contentDescription = contentDescription
        }
    }

    private fun setUpBackgroundImage(
        background: HomeScreenBannerCardItem.Background,
    ) {
        // An image whose imageRef is null is loaded with an empty string; a missing image clears
        // the drawable instead.
        background.backgroundImage?.let { backgroundImage ->
            ImageLoader.loadImageUrl(itemView.context, backgroundImage.imageRef ?: "", tmpBannerBackground)
        } ?: tmpBannerBackground.setImageDrawable(null)
    }
    /**
     * The background color is set first and the image step always follows, whatever the gradient
     * outcome.
     */
    private fun setUpGradientBg(
        background: HomeScreenBannerCardItem.Background,
    ) {
        (background as? HomeScreenBannerCardItem.Background.GradientBackground)?.apply {
            val startColor = parseColor(backgroundGradientStart)
            val endColor = parseColor(backgroundGradientEnd)
            // The gradient is applied only when both ends parse. Otherwise the container background
            // is cleared.
            if (startColor != null && endColor != null) {
                // TOP_BOTTOM puts startColor at the top edge and endColor at the bottom, so
                // "FF0000" to "0000FF" fades red into blue downward.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor),
                )
                tmpBannerContainer.background = gradientDrawable
            } else {
                tmpBannerContainer.background = null
            }
        } ?: run {
            tmpBannerContainer.background = null
        }
        setUpBackgroundImage(background)
    }

    private fun setUpIcon(iconImageDefinition: ImageDefinition?) {
        iconImageDefinition?.let {
            ImageLoader.loadImageUrl(itemView.context, iconImageDefinition.imageRef ?: "", tmpHomeScreenIcon)
        } ?: tmpHomeScreenIcon.setImageDrawable(null)
    }

    /**
     * A module CTA makes the whole item view a tap target through setupAction; without one,
     * isClickable is reset to false.
     */
    private fun setUpModuleCta(moduleCta: CTA?) {
        moduleCta?.let {
            itemView.isClickable = true
            setupAction(itemView, moduleCta, actionHandler)
        } ?: run {
            itemView.isClickable = false
        }
    }

    private fun setUpSolidBg(
        background: HomeScreenBannerCardItem.Background,
    ) {
        // Yields a color only for a SolidBackground whose backgroundColor parses; every other case
        // clears the container below.
        val backgroundColor = (background as? HomeScreenBannerCardItem.Background.SolidBackground)?.backgroundColor?.let { parseColor(it) }

        backgroundColor?.let {
            // A GradientDrawable given one setColor call acts as a plain solid fill.
            val solidDrawable = GradientDrawable().apply { setColor(it) }
            tmpBannerContainer.background = solidDrawable
        } ?: run {
            tmpBannerContainer.background = null
        }
        setUpBackgroundImage(background)
    }

    override fun bind(cardViewItem: CardViewItem<HomeScreenBannerCardItem>) {
        val cardItem = cardViewItem.cardItem
        // Each background subtype is routed to its own setup routine; a null background clears
        // both the container drawable and the image.
        cardItem.background?.let { background ->
            when (background) {
                is HomeScreenBannerCardItem.Background.GradientBackground -> setUpGradientBg(background)
                is HomeScreenBannerCardItem.Background.SolidBackground -> setUpSolidBg(background)
                is HomeScreenBannerCardItem.Background.ImageBackground -> setUpBackgroundImage(background)
            }
        } ?: run {
            tmpBannerContainer.background = null
            tmpBannerBackground.setImageDrawable(null)
        }

        setTextView(tmpBannerTitle, cardItem.title, hideWhenNull = true)
        // The subtitle is always left visible, with empty text when null.
        setTextView(tmpBannerSubtitle, cardItem.subtitle)
        setTextView(tmpBannerTime, cardItem.time, hideWhenNull = true)

        // The per-button colors from the CTAs are applied only when checkSetCtaColors returns
        // false.
        if (!tmpBannerActions.checkSetCtaColors(cardItem.primaryCta, cardItem.secondaryCta)) {
            cardItem.primaryCta?.let(tmpBannerActions::setPrimaryButtonColor)
            cardItem.secondaryCta?.let(tmpBannerActions::setSecondaryButtonColor)
        }

        // The last two arguments are isSameDeepLink results comparing each button's CTA with the
        // module CTA.
        tmpBannerActions.setActions(
            cardItem.primaryCta,
            cardItem.secondaryCta,
            actionHandler,
            cardItem.primaryCta.isSameDeepLink(cardItem.moduleCta),
            cardItem.secondaryCta.isSameDeepLink(cardItem.moduleCta),
        )

        setUpModuleCta(cardItem.moduleCta)
        setUpIcon(cardItem.iconImageDefinition)
        setUpA11y(cardItem)
    }
}
