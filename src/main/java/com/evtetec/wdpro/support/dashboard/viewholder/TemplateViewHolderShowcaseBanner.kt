/*
 * Binds a showcase banner card: title, subtitle, two action buttons, a background image and an
 * optional module CTA. bind reads the card's darkMode flag, treating null as false, and derives
 * every fallback color from it: text, button, button-active and default background. Those colors
 * are resolved to ints before any view is filled, because the text views take the text color as
 * their default and the image loader uses the background color as its placeholder. A button whose
 * CTA has its own colors keeps them, and the rest get the mode colors.
 */
package com.evtetec.wdpro.support.dashboard.viewholder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.di2.ColorIds
import app.di2.ViewIds
import app.media.AccessibilityHelper
import app.media.ColorHelper
import app.media.ImageLoader
import app.ui.cta.isSameDeepLink
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.ShowcaseBannerCardItem
import com.evtetec.wdpro.support.dashboard.Text
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.views.TopCenteredImageView

class TemplateViewHolderShowcaseBanner(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<ShowcaseBannerCardItem>>(itemView) {

    /**
     * White is the text and CTA color in dark mode, and the CTA active color and default
     * background in light mode.
     */
    @ColorRes
    private val lightColorRes = ColorIds.white

    @ColorRes
    private val darkTextColorRes = ColorIds.text_dark_blue

    /**
     * Used only as the dark-mode background when the card's own color is missing or does not
     * parse.
     */
    @ColorRes
    private val defaultDarkBackgroundRes = ColorIds.disney_teal

    /**
     * Light-mode CTA color, and also the dark-mode CTA active color.
     */
    @ColorRes
    private val darkCtaColorRes = ColorIds.disney_blue

    private val tmpBannerBackground: TopCenteredImageView =
        itemView.findViewById(ViewIds.tmp_banner_background)
    private val tmpBannerTitle: TextView = itemView.findViewById(ViewIds.tmp_banner_title)
    private val tmpBannerSubtitle: TextView = itemView.findViewById(ViewIds.tmp_banner_subtitle)
    private val tmpBannerActions: ActionsView = itemView.findViewById(ViewIds.tmp_banner_actions)

    @ColorRes
    private fun getTextColorResId(darkMode: Boolean) =
        if (darkMode) lightColorRes else darkTextColorRes

    @ColorRes
    private fun getCtaColorResId(darkMode: Boolean) =
        if (darkMode) lightColorRes else darkCtaColorRes

    /**
     * The opposite pairing of getCtaColorResId: dark mode gives disney_blue and light mode gives
     * white.
     */
    @ColorRes
    private fun getCtaActiveColorResId(darkMode: Boolean) = if (darkMode) darkCtaColorRes else lightColorRes

    @ColorRes
    private fun getDefaultBackgroundColorResId(darkMode: Boolean) =
        if (darkMode) defaultDarkBackgroundRes else lightColorRes

    private fun parseColor(hexColor: String?): Int? {
        return try {
            // '#' is always prefixed, so input must be bare hex. "1A2B3C" parses, while "#1A2B3C"
            // becomes "##1A2B3C" and, like null ("#null"), throws and yields null, so bind falls
            // back to the default background.
            Color.parseColor("#$hexColor")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun setTextView(view: TextView, text: Text?, @ColorInt colorDefault: Int) {
        view.text = text?.text
        // The card's own text color and colorDefault both go to ColorHelper. Unlike the
        // home-screen banner, these views are never hidden.
        view.setTextColor(ColorHelper.parseColor(text?.textColor?.color(), colorDefault))
    }

    /**
     * Same rule as the home-screen banner, with the background image definition supplying the
     * image text.
     */
    private fun setUpA11y(cardItem: ShowcaseBannerCardItem) {
        if (cardItem.title?.text.isNullOrBlank() &&
            cardItem.subtitle?.text.isNullOrBlank() &&
            cardItem.backgroundImageDefinition?.accessibilityText.isNullOrBlank()
        ) {
            itemView.isFocusable = false
            itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            return
        }

        val title = cardItem.title?.text?.takeIf { it.isNotBlank() }?.let { "${cardItem.title?.text}." } ?: ""
        val subtitle = cardItem.subtitle?.text?.takeIf { it.isNotBlank() }?.let { "${cardItem.subtitle?.text}." } ?: ""
        val image = cardItem.backgroundImageDefinition?.accessibilityText ?: ""
        val contentDescription = "$title $subtitle $image"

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

    private fun setUpImage(
        backgroundImageDefinition: ImageDefinition?,
        backgroundColorInt: Int
    ) {
        // The background color is shown as the placeholder drawable, and a missing definition or
        // imageRef still calls the loader with an empty string.
        ImageLoader.loadImageUrl(
            itemView.context,
            backgroundImageDefinition?.imageRef ?: "",
            tmpBannerBackground,
            drawablePlaceHolder = ColorDrawable(backgroundColorInt)
        )
    }

    private fun setUpModuleCta(moduleCta: CTA?) {
        moduleCta?.let {
            itemView.isClickable = true
            setupAction(itemView, moduleCta, actionHandler)
        } ?: run {
            itemView.isClickable = false
        }
    }

    override fun bind(cardViewItem: CardViewItem<ShowcaseBannerCardItem>) {
        val cardItem = cardViewItem.cardItem

        val textColorResId = getTextColorResId(cardItem.darkMode == true)
        val ctaColorResId = getCtaColorResId(cardItem.darkMode == true)
        val ctaActiveColorResId = getCtaActiveColorResId(cardItem.darkMode == true)
        val defaultBackgroundColorResId = getDefaultBackgroundColorResId(cardItem.darkMode == true)

        val textColorInt = ContextCompat.getColor(itemView.context, textColorResId)
        // The card's color comes first and the mode default second; darkMode true with a null
        // backgroundColor gives disney_teal.
        val backgroundColorInt =
            parseColor(cardItem.backgroundColor) ?: ContextCompat.getColor(
                itemView.context,
                defaultBackgroundColorResId
            )

        setTextView(tmpBannerTitle, cardItem.title, textColorInt)
        setTextView(tmpBannerSubtitle, cardItem.subtitle, textColorInt)
        // Each button is checked on its own, so one may keep user colors while the other takes
        // mode colors. Only the primary button is given an active color.
        if (tmpBannerActions.hasUserColors(cardItem.primaryCta)) {
            cardItem.primaryCta?.let(tmpBannerActions::setPrimaryButtonColor)
        } else {
            tmpBannerActions.setPrimaryButtonColor(ctaColorResId, ctaActiveColorResId)
        }
        if (tmpBannerActions.hasUserColors(cardItem.secondaryCta)) {
            cardItem.secondaryCta?.let(tmpBannerActions::setSecondaryButtonColor)
        } else {
            tmpBannerActions.setSecondaryButtonColor(ctaColorResId)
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

        // Without a module CTA the item view is set not clickable.
        setUpModuleCta(cardItem.moduleCta)
        setUpImage(cardItem.backgroundImageDefinition, backgroundColorInt)
        setUpA11y(cardItem)
    }
}
