/*
 * Binds a hub main-copy card, made of a header, copy text, up to two calls to action, bottom
 * padding and a background color. The init block looks up every child view once and fixes the line
 * heights. Each bind then fills the header and copy, hiding each one whose text is blank, and
 * calls setCTAs to show, hide and lay out the buttons. Only after that does it pick the bottom
 * padding from whether the button row ended up visible. The secondary button is styled here with a
 * state-dependent color list; the primary one is passed to setHyperionButtonProperties.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubMainCopyCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.views.HyperionButton

import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.StringIds
import app.di2.ViewIds

import app.media.AccessibilityHelper
import app.media.HtmlTextHelper
import app.media.ViewUtils

/**
 * actionHandler is handed to the setup of both buttons.
 */
class TemplateHubCopy(
        itemView: View,
        private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<HubMainCopyCardItem>>(itemView) {

    /**
     * These views are found once in init and kept, because the holder is reused for many cards.
     */
    private val contentWrapper: ConstraintLayout
    private val hubMainCopyTitleView: TextView
    private val hubMainCopyTextView: TextView
    private val ctasWrapper: ConstraintLayout
    private val primaryCta: HyperionButton
    private val secondaryCta: ConstraintLayout
    private val secondaryCtaText: TextView
    private val secondaryCtaIcon: TextView

    init {
        contentWrapper = itemView.findViewById(ViewIds.content_wrapper)
        hubMainCopyTitleView = itemView.findViewById(ViewIds.hub_main_copy_title_view)
        hubMainCopyTextView = itemView.findViewById(ViewIds.hub_main_copy_text_view)
        ctasWrapper = itemView.findViewById(ViewIds.ctas_wrapper)
        primaryCta = itemView.findViewById(ViewIds.primary_cta)
        secondaryCta = itemView.findViewById(ViewIds.secondary_cta)
        secondaryCtaText = itemView.findViewById(ViewIds.secondary_cta_text)
        secondaryCtaIcon = itemView.findViewById(ViewIds.secondary_cta_icon)
        // Line heights come from fixed dimension resources, so they are set once here rather than
        // on every bind.
        TextViewCompat.setLineHeight(hubMainCopyTitleView, itemView.getResources().getDimensionPixelSize(DimenIds.hub_title_line_height))
        TextViewCompat.setLineHeight(hubMainCopyTextView, itemView.getResources().getDimensionPixelSize(DimenIds.hub_copy_line_height))
    }

    private fun setCTAs(hubMainCopyCardItem: HubMainCopyCardItem) {
        // The whole button row is hidden when the card has neither call to action, and the rest of
        // the method is then skipped.
        ctasWrapper.setVisibility(if (hubMainCopyCardItem.primaryCta == null && hubMainCopyCardItem.secondaryCta == null) View.GONE else View.VISIBLE)
        if (ctasWrapper.getVisibility() == View.VISIBLE) {
            // also returns the CTA itself, so the button is visible exactly when primaryCta is
            // non-null, after its properties have been applied.
            primaryCta.setVisibility(if (hubMainCopyCardItem.primaryCta?.also { setHyperionButtonProperties(primaryCta, it, actionHandler) } != null) View.VISIBLE else View.GONE)
            // let yields Unit here, which is non-null whenever secondaryCta is, so the secondary
            // button shows only when that CTA exists.
            secondaryCta.setVisibility(if (hubMainCopyCardItem.secondaryCta?.let {
                        setSecondaryCtaProperties(secondaryCta, it) } != null) View.VISIBLE else View.GONE)
            // Each branch resets the same constraints that the other branches change, because a
            // recycled holder keeps the layout params from its previous bind.
            if (hubMainCopyCardItem.primaryCta != null && hubMainCopyCardItem.secondaryCta != null) {
                // Both buttons: primary wraps its content, secondary aligns to the end
                val primaryParams = primaryCta.getLayoutParams() as ConstraintLayout.LayoutParams
                primaryParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                primaryParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                primaryCta.setLayoutParams(primaryParams)
                val secondaryParams = secondaryCta.getLayoutParams() as ConstraintLayout.LayoutParams
                secondaryParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                secondaryParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                secondaryCta.setLayoutParams(secondaryParams)
            } else if (hubMainCopyCardItem.primaryCta != null) {
                // Primary only: the button spans the full row width.
                val primaryParams = primaryCta.getLayoutParams() as ConstraintLayout.LayoutParams
                primaryParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                primaryParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                primaryCta.setLayoutParams(primaryParams)
            } else if (hubMainCopyCardItem.secondaryCta != null) {
                // Secondary only: the button is pinned to the start edge instead of the end.
                val secondaryParams = secondaryCta.getLayoutParams() as ConstraintLayout.LayoutParams
                secondaryParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                secondaryParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                secondaryCta.setLayoutParams(secondaryParams)
            }
            ctasWrapper.requestLayout()
        }
    }

    private fun setSecondaryCtaProperties(ctaVw: ConstraintLayout, cta: CTA) {
        val context = itemView.context
        // The description is built from the string resource with the CTA's accessibility text as
        // its argument.
        ctaVw.contentDescription = ctaVw.resources.getString(
                StringIds
                        .accessibility_dashboard_button, cta.text.accessibilityText)
        // ColorStateList uses the first state set that matches. A disabled view therefore gets the
        // disabled color even while pressed, and an enabled, pressed view gets the active color
        // ahead of the plain enabled entry.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled))
        // Each hex is resolved with a fallback resource: black for default and active, gray for
        // disabled.
        val defaultColor = ViewUtils.resolveColorString(context, cta.defaultColorHex,
                ColorIds.black)
        val activeColor = ViewUtils.resolveColorString(context, cta.activeColorHex,
                ColorIds.black)
        val disabledColor = ViewUtils.resolveColorString(context, cta.disabledColorHex,
                ColorIds.gray)
        // The colors must be listed in the same order as states: disabled, pressed, enabled.
        val thirdLevelColors = intArrayOf(disabledColor, activeColor, defaultColor)
        val colors = ColorStateList(states, thirdLevelColors)
        secondaryCtaText.setText(cta.text.text)
        secondaryCtaText.setTextColor(colors)
        // Text, icon and container all take cta.enabled, so the disabled color appears on both
        // text and icon.
        secondaryCtaText.isEnabled = cta.enabled
        secondaryCtaIcon.setTextColor(colors)
        secondaryCtaIcon.isEnabled = cta.enabled
        ctaVw.isEnabled = cta.enabled
        setupAction(ctaVw, cta, actionHandler)
    }

    override fun bind(cardViewItem: CardViewItem<HubMainCopyCardItem>) {
        cardViewItem.cardItem.let {
            val context = itemView.context
            // A null header becomes empty text, and its color falls back to black.
            HtmlTextHelper.setText(hubMainCopyTitleView, it
                    .header?.text ?: "",
                    ViewUtils.resolveColorString(context,
                            it.header?.textColorHex,
                            android.R.color.black))
            AccessibilityHelper.setContentDescription(hubMainCopyTitleView,
                    HtmlTextHelper.fromHtml(it.header?.accessibilityText))
            // The header view is hidden when its text is null, empty or whitespace.
            hubMainCopyTitleView.visibility = if (it.header?.text.isNullOrBlank()) View.GONE else View.VISIBLE
            HtmlTextHelper.setText(hubMainCopyTextView, it.copy?.text ?: "",
                    ViewUtils.resolveColorString(context,
                            it.copy?.textColorHex,
                            android.R.color.black))
            AccessibilityHelper.setContentDescription(hubMainCopyTextView,
                    HtmlTextHelper.fromHtml(it.copy?.accessibilityText))
            hubMainCopyTextView.visibility = if (it.copy?.text.isNullOrBlank()) View.GONE else View.VISIBLE
            // This must run before the padding step below, which reads the ctasWrapper visibility
            // that setCTAs sets.
            setCTAs(it)
            // For example, a card with no CTAs hides the row, so hub_copy_bottom_margin is used;
            // with either CTA, hub_copy_bottom_margin_buttons is used. The other three paddings
            // are kept.
            itemView.getResources().getDimensionPixelSize(
                    if (ctasWrapper.getVisibility() != View.VISIBLE) DimenIds
                            .hub_copy_bottom_margin else DimenIds.hub_copy_bottom_margin_buttons).let { bottomPadding ->
                contentWrapper.setPadding(contentWrapper.getPaddingLeft(),
                        contentWrapper.getPaddingTop(),
                        contentWrapper.getPaddingRight(), bottomPadding)
            }
            // The background falls back to white.
            contentWrapper.setBackgroundColor(ViewUtils.resolveColorString(context,
                    it.backgroundColor,
                    android.R.color.white))
        }
    }
}
