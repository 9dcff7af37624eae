/*
 * Binds a hub facility card in its large layout, reusing the base holder's binding and adding an
 * image that can fill the card and an optional secondary call-to-action. initViews looks up each
 * child view into fields declared by the parent class, and the overridden setupImages and bind
 * fill them for each card. bind runs the parent's binding first and only then applies the
 * secondary CTA. The CTA's text and icon share one color state list built from the CTA's three hex
 * colors.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubFacilityCardItem
import app.di2.ColorIds
import app.di2.StringIds
import app.di2.ViewIds
import app.media.ViewUtils

class TemplateViewHolderHubFacilityLarge(
    itemView: View,
    private val actionHandler: ActionHandler
) : TemplateViewHolderHubFacility(itemView, actionHandler) {

    override fun initViews() {
        contentWrapper = itemView.findViewById(ViewIds.content_wrapper)
        imageWrapperVw = itemView.findViewById(ViewIds.image_wrapper)
        // Clipping to the outline keeps the image inside the wrapper's outline shape, such as
        // rounded corners from its background, instead of drawing past it.
        imageWrapperVw.clipToOutline = true
        imageVw = itemView.findViewById(ViewIds.image)
        imagePlaceHolderVw = itemView.findViewById(ViewIds.image_placeholder)
        entityWrapper = itemView.findViewById(ViewIds.entity_wrapper)
        entityTypeIconVw = itemView.findViewById(ViewIds.entity_type_icon)
        entityTypeVw = itemView.findViewById(ViewIds.entity_type)
        titleVw = itemView.findViewById(ViewIds.title)
        subtitleVw = itemView.findViewById(ViewIds.subtitle)
        primaryCtaVw = itemView.findViewById(ViewIds.primary_cta)
        secondaryCtaVw = itemView.findViewById(ViewIds.secondary_cta)
        secondaryCtaTextVw = itemView.findViewById(ViewIds.secondary_cta_text)
        secondaryCtaIconVw = itemView.findViewById(ViewIds.secondary_cta_icon)
        lineDesignElementVw = itemView.findViewById(ViewIds.line_design_element)
        waitTimeContainerVw = itemView.findViewById(ViewIds.wait_time_container)
        waitTimeValueWrapper = itemView.findViewById(ViewIds.wait_time_value_wrapper)
        waitTimeVw = itemView.findViewById(ViewIds.wait_time)
        waitTimeDescriptionVw = itemView.findViewById(ViewIds.wait_time_description)
        attractionStatusVw = itemView.findViewById(ViewIds.attraction_status)
    }

    override fun setupImages(cardItem: HubFacilityCardItem) {
        // The wait time container shows only when there is no full image and the wait time text
        // has content: fullImage null with wait time text "20" shows it, while any full image
        // hides it even if a wait time is present.
        waitTimeContainerVw.visibility =
            if (cardItem.fullImage != null || cardItem.waitTime?.text.isNullOrBlank())
                View.GONE
            else
                View.VISIBLE

        // A full image takes precedence over the top image; the placeholder is used only when both
        // are null.
        val imageRef = cardItem.fullImage ?: cardItem.topImage

        if (imageRef != null) {
            imageVw.visibility = View.VISIBLE
            // With no accessibility text the let yields null, which clears any description left on
            // the placeholder from an earlier bind.
            imagePlaceHolderVw.contentDescription =
                imageRef.accessibilityText?.let { imageVw.context.getString(StringIds.accessibility_hub_image, it) }
            setImageProperties(imagePlaceHolderVw, imageVw, imageRef)
        } else {
            displayImagePlaceholder()
        }
    }

    override fun bind(cardViewItem: CardViewItem<HubFacilityCardItem>) {
        super.bind(cardViewItem)

        // A null secondary CTA hides the view; a present one gets its description, colors, enabled
        // state and action from setSecondaryCtaProperties.
        cardViewItem.cardItem.secondaryCta?.let { cta ->
            setSecondaryCtaProperties(secondaryCtaVw, cta)
        } ?: run {
            secondaryCtaVw.visibility = View.GONE
        }
    }

    private fun displayImagePlaceholder() {
        imageVw.visibility = View.GONE
        // With no image, the placeholder shows a string resource in the default placeholder text
        // and background colors.
        imagePlaceHolderVw.text =
            imagePlaceHolderVw.resources.getString(StringIds.icon_view_gallery)
        imagePlaceHolderVw.setTextColor(
            ContextCompat.getColor(
                imagePlaceHolderVw.context,
                ColorIds.default_img_placeholder_text_color
            )
        )
        imagePlaceHolderVw.setBackgroundColor(
            ContextCompat.getColor(
                imagePlaceHolderVw.context,
                ColorIds.default_img_placeholder_bg_color
            )
        )
    }

    private fun setSecondaryCtaProperties(ctaVw: ConstraintLayout, cta: CTA) {
        ctaVw.contentDescription = ctaVw.resources.getString(
            StringIds.accessibility_dashboard_button,
            cta.text.accessibilityText
        )
        // Each color takes the given resource color as fallback: defaultColorHex and
        // activeColorHex fall back to black, disabledColorHex to gray.
        val disabledAndActivePressedColor =
            ViewUtils.resolveColorString(ctx, cta.defaultColorHex, ColorIds.black)
        val activePressed = ViewUtils.resolveColorString(ctx, cta.activeColorHex, ColorIds.black)
        val active =
            ViewUtils.resolveColorString(ctx, cta.disabledColorHex, ColorIds.gray)

        // ColorStateList uses the first state set that matches, so a disabled view takes the first
        // color, an enabled pressed view matches the pressed entry before the plain enabled one,
        // and an enabled unpressed view takes the last.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled)
        )

        // Colors pair with states by index: the not-enabled state gets the color from
        // disabledColorHex, pressed gets activeColorHex and enabled gets defaultColorHex.
        val colors = intArrayOf(active, activePressed, disabledAndActivePressedColor)

        secondaryCtaTextVw.text = cta.text.text
        secondaryCtaTextVw.setTextColor(ColorStateList(states, colors))
        // Text, icon and container all take the same enabled flag, so the chosen color state and
        // the container's clickability agree.
        secondaryCtaTextVw.isEnabled = cta.enabled

        secondaryCtaIconVw.setTextColor(ColorStateList(states, colors))
        secondaryCtaIconVw.isEnabled = cta.enabled

        ctaVw.isEnabled = cta.enabled

        // The click behavior comes from setupAction, given this CTA and the holder's action
        // handler.
        setupAction(ctaVw, cta, actionHandler)
    }
}
