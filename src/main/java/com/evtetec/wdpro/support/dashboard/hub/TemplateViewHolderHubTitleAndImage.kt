/*
 * Binds a hub card that has a title, a CTA row, an image with a text placeholder, and an optional
 * decorative element. bind fills these in order: title, CTA text and colors, click wiring, image,
 * and the design element last. Each part is reset before it is set, including the placeholder, the
 * image drawable, the listeners and the design elements, because holders are recycled.
 * setDesignElement matches an item string against HubDesignElement names and shows at most one
 * decoration style, the drip pair or the line, in the item's color.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.content.Context
import app.media.AccessibilityHelper
import app.media.ViewUtils
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubTitleAndImageCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder

import app.media.ImageLoader

import support.R

internal class TemplateViewHolderHubTitleAndImage(
    itemView: View,
    private val actionHandler: ActionHandler
) :
    ViewHolder<CardViewItem<HubTitleAndImageCardItem>>(itemView) {
    private val ctx: Context = itemView.context
    /**
     * The title's line height is set once when the view is looked up, because it does not depend
     * on the bound item.
     */
    private var titleVw: TextView = itemView.findViewById<TextView>(R.id.title)
        .apply {
            TextViewCompat.setLineHeight(
                this,
                itemView.resources.getDimensionPixelSize(R.dimen.hub_title_and_image_title_line_height)
            )
        }
    private var ctaVw: TextView = itemView.findViewById(R.id.cta)
    private var ctaWrapperVw: FrameLayout = itemView.findViewById(R.id.cta_wrapper)
    private var imgVw: LottieAnimationView = itemView.findViewById(R.id.image)
    private var imgPlaceHolder: TextView = itemView.findViewById(R.id.image_placeholder)
    private val dripDesignElement1: View = itemView.findViewById(R.id.drip_design_element_1)
    private val dripDesignElement2: View = itemView.findViewById(R.id.drip_design_element_2)
    private val lineDesignElement: View = itemView.findViewById(R.id.line_design_element)

    /**
     * The color is applied only when a background is a GradientDrawable. Both drip views are made
     * visible either way.
     */
    private fun configureDripDesignElement(color: Int) {
        (dripDesignElement1.background as? GradientDrawable)?.apply {
            setColor(color)
        }
        (dripDesignElement2.background as? GradientDrawable)?.apply {
            setColor(color)
        }
        dripDesignElement1.visibility = View.VISIBLE
        dripDesignElement2.visibility = View.VISIBLE
    }

    private fun configureLineDesignElement(color: Int) {
        with(lineDesignElement) {
            setBackgroundColor(color)
            visibility = View.VISIBLE
        }
    }

    private fun hideDesignElements() {
        dripDesignElement1.visibility = View.GONE
        dripDesignElement2.visibility = View.GONE
        lineDesignElement.visibility = View.GONE
    }

    /**
     * Everything is hidden first, so a null or unknown name leaves no decoration showing. The name
     * match ignores case, so "drip" and "Line" both match. The color is resolved only after a
     * match, with black as the default resource.
     */
    private fun setDesignElement(
        designElement: String?,
        designElementColorHex: String?
    ) {
        hideDesignElements()
        designElement?.apply {
            HubDesignElement.values()
                .firstOrNull { this.equals(it.name, ignoreCase = true) }
                ?.apply {
                    val color = ViewUtils.resolveColorString(ctx, designElementColorHex, R.color.black)
                    when (this) {
                        HubDesignElement.DRIP -> {
                            configureDripDesignElement(color)
                        }
                        HubDesignElement.LINE -> {
                            configureLineDesignElement(color)
                            // This return ends the method, which has the same effect as falling
                            // through, because nothing follows the when block.
                            return
                        }
                        else -> {}
                    }
                }
        }
    }

    @Suppress("LongMethod", "NestedBlockDepth")
    override fun bind(cardViewItem: CardViewItem<HubTitleAndImageCardItem>) {
        val cardItem = cardViewItem.cardItem
        val title = cardItem.title
        titleVw.text = title?.text
        AccessibilityHelper.setHeading(titleVw, title?.accessibilityText)
        titleVw.setTextColor(
            ViewUtils.resolveColorString(ctx, title?.textColorHex, R.color.black)
        )
        titleVw.setBackgroundColor(
            ViewUtils.resolveColorString(ctx, cardItem.titleBackgroundColorHex, R.color.white)
        )

        val cta = cardItem.cta
        ctaVw.text = cta?.text?.text

        // A missing CTA accessibility text becomes "" through orEmpty, so the formatted button
        // label is still built without a null.
        val accessibilityText = ctaVw.resources.getString(
            R.string.accessibility_dashboard_button,
            cta?.text?.accessibilityText.orEmpty()
        )
        AccessibilityHelper.setHeading(ctaVw, accessibilityText)

        val ctaTextColor = ViewUtils.resolveColorString(ctx, cta?.defaultColorHex, R.color.black)
        ctaVw.setTextColor(ctaTextColor)
        // mutate() gives this view its own drawable state. This keeps the SRC_IN filter, which
        // paints each icon in the CTA text color, from spreading to other views that share the
        // same drawable resource.
        ctaVw.compoundDrawablesRelative.asList()
            .forEach {
                it.mutate().colorFilter = PorterDuffColorFilter(ctaTextColor, PorterDuff.Mode.SRC_IN)
            }
        ctaWrapperVw.setBackgroundColor(
            ViewUtils.resolveColorString(ctx, cta?.defaultBackgroundColorHex, R.color.white)
        )

        // Both the whole card and the CTA text get the same action. With no CTA, both listeners
        // are cleared so a recycled row does not keep the old action.
        cardItem.cta?.apply {
            setupAction(itemView, this, actionHandler)
            setupAction(ctaVw, this, actionHandler)
        } ?: run {
            itemView.setOnClickListener(null)
            ctaVw.setOnClickListener(null)
        }

        // The placeholder and image are cleared before binding, so an item without an image shows
        // neither the previous text nor the previous picture.
        imgPlaceHolder.visibility = View.GONE
        imgPlaceHolder.text = null
        imgVw.setImageDrawable(null)
        cardItem.image?.apply image@{
            // The image load sits inside this block, so loading needs both a non-null placeholder
            // text and a non-blank imageRef.
            placeHolderPeptasia?.apply {
                imgPlaceHolder.visibility = View.VISIBLE
                imgPlaceHolder.text = this
                imgPlaceHolder.setTextColor(
                    ViewUtils.resolveColorString(ctx, this@image.placeHolderPeptasiaColorHex, R.color.black)
                )

                if (!imageRef.isNullOrBlank()) {
                    ImageLoader.loadImage(itemView.context, imgVw, this@image)
                }
            }
            // The placeholder background is set whenever an image definition exists, even if the
            // placeholder stays hidden.
            imgPlaceHolder.setBackgroundColor(
                ViewUtils.resolveColorString(ctx, this.placeHolderPeptasiaBackgroundColorHex, R.color.white)
            )
        }

        // The design element is applied last. Its setup first hides all decorations and then shows
        // the one that matches.
        cardItem.apply {
            setDesignElement(designElement, designElementColorHex)
        }
    }
}
