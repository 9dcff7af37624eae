/*
 * Binds a featured hub card: a background drawn from a hex color or a gradient, an optional
 * background image pinned to the top right, a title, subtitle, description, a button and a note.
 * The constructor looks up all views once and fixes the note's line height. Each bind then sets
 * text, color and visibility for every text view, hiding any whose text is null or blank. The
 * background image arrives asynchronously through a Picasso target, whose callback scales the
 * bitmap by screen density and aligns it before setting it on the view.
 */
package com.evtetec.wdpro.support.dashboard.hub

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HubFeaturedCardItem
import com.evtetec.wdpro.support.dashboard.ViewHolder
import com.evtetec.wdpro.support.views.HyperionButton
import com.squareup.picasso.Picasso
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.ViewIds
import app.media.AccessibilityHelper
import app.media.EmptyPicassoCallback
import app.media.ImageLoader
import app.media.ViewUtils

class TemplateViewHolderHubFeatured(
    itemView: View,
    private val actionHandler: ActionHandler
) : ViewHolder<CardViewItem<HubFeaturedCardItem>>(itemView) {

    private val ctx = itemView.context
    // items
    private var backgroundVw: ConstraintLayout
    private var backgroundImageVw: ImageView
    private var titleVw: TextView
    private var subtitleVw: TextView
    private var descriptionVw: TextView
    private var ctaVw: HyperionButton
    private var noteVw: TextView

    init {
        backgroundVw = itemView.findViewById(ViewIds.hub_featured_item_bg)
        backgroundImageVw = itemView.findViewById(ViewIds.background_image)
        titleVw = itemView.findViewById(ViewIds.title)
        subtitleVw = itemView.findViewById(ViewIds.subtitle)
        descriptionVw = itemView.findViewById(ViewIds.description)
        ctaVw = itemView.findViewById(ViewIds.cta)
        noteVw = itemView.findViewById(ViewIds.note)
        // The note's line height comes from a dimension resource and is set once here because it
        // does not depend on the bound item.
        TextViewCompat.setLineHeight(
            noteVw,
            itemView.resources.getDimensionPixelSize(DimenIds.hub_featured_note_line_height)
        )
    }

    override fun bind(cardViewItem: CardViewItem<HubFeaturedCardItem>) {
        // When both the hex path and backgroundColor give null, the chain below yields null and
        // removes any background left from an earlier bind; the gradient fallback runs top-left to
        // bottom-right over the colors backgroundColor supplies.
        val item: HubFeaturedCardItem = cardViewItem.cardItem

        // Falls back to the ColorUI gradient when no hex color is set or no background could be computed from it
        backgroundVw.background = item.backgroundColorHex?.let { backgroundColorHex ->
            computeBackground(
                item.backgroundGradientColor1Hex,
                item.backgroundGradientColor2Hex,
                backgroundColorHex
            )
        } ?: item.backgroundColor?.let { backgroundColor ->
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                backgroundColor.getColorArray(itemView.context)
            )
        }

        // The bitmap reaches the view through this target's callback, which sets the matrix before
        // the bitmap; a null bitmap is ignored.
        item.backgroundImage?.let {
            ImageLoader.loadPicassoTarget(
                itemView.context,
                it,
                backgroundImageVw,
                target = object : EmptyPicassoCallback() {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        bitmap?.let { b ->
                            scaleAndAlignImageToTopRight(b)
                        }
                    }
                }
            )
        }

        backgroundImageVw.visibility =
            if (item.backgroundImage.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        val title = item.title
        titleVw.text = title?.text
        AccessibilityHelper.setHeadingText(titleVw, title?.accessibilityText, true)
        // Text color prefers the item's color object, resolved with black as default, and falls
        // back to the hex string, also defaulting to black, only when that object is null;
        // subtitle and description follow the same order.
        titleVw.setTextColor(
            title?.textColor?.getColor(ctx, ColorIds.black)
                ?: ViewUtils.resolveColorString(ctx, title?.textColorHex, ColorIds.black)
        )
        titleVw.visibility =
            if (title?.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        val subtitle = item.subtitle
        subtitleVw.text = subtitle?.text
        AccessibilityHelper.setHeadingText(subtitleVw, subtitle?.accessibilityText, true)
        subtitleVw.setTextColor(
            subtitle?.textColor?.getColor(ctx, ColorIds.black)
                ?: ViewUtils.resolveColorString(ctx, subtitle?.textColorHex, ColorIds.black)
        )
        subtitleVw.visibility =
            if (subtitle?.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        val description = item.description
        descriptionVw.text = description?.text
        AccessibilityHelper.setHeading(descriptionVw, description?.accessibilityText)
        descriptionVw.setTextColor(
            description?.textColor?.getColor(ctx, ColorIds.black)
                ?: ViewUtils.resolveColorString(ctx, description?.textColorHex, ColorIds.black)
        )
        descriptionVw.visibility =
            if (description?.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // The button is hidden when the item has no CTA; otherwise its properties and action come
        // from setHyperionButtonProperties with this holder's handler.
        ctaVw.visibility =
            if (item.cta == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        item.cta?.let { cta ->
                setHyperionButtonProperties(ctaVw, cta, actionHandler)
            }

        val note = item.note
        noteVw.text = note?.text
        // Unlike the other texts, the note color comes only from its hex string, with black as
        // fallback, and its background from noteBackgroundColorHex, with white as fallback.
        noteVw.setTextColor(ViewUtils.resolveColorString(ctx, note?.textColorHex, ColorIds.black))
        AccessibilityHelper.setHeading(noteVw, note?.accessibilityText)
        noteVw.visibility =
            if (note?.text.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        noteVw.setBackgroundColor(
            ViewUtils.resolveColorString(ctx, item.noteBackgroundColorHex, ColorIds.white)
        )
    }

    /**
     * Scales the bitmap by screen density and shifts it so its right edge meets the display's
     * right edge; translating after scaling keeps the offset in screen pixels. For density 3, a
     * 200 px wide bitmap becomes 600 px wide, and on a 1080 px wide screen translateX is 1080 −
     * 600 = 480.
     */
    private fun scaleAndAlignImageToTopRight(bitmap: Bitmap) {
        val matrix = Matrix()
        val density = backgroundImageVw.resources.displayMetrics.density
        matrix.setScale(density, density)

        // The offset uses the display width, not the view's width, so the image lines up with the
        // view's right edge only when the view spans the full screen width.
        val translateX = backgroundImageVw.resources.displayMetrics.widthPixels -
            (bitmap.width * density)
        // The top edge stays at zero, keeping the image pinned to the top.
        val translateY = 0f

        matrix.postTranslate(translateX, translateY)

        // ImageView applies imageMatrix only with the MATRIX scale type, so the view's scale type
        // decides whether this alignment takes effect.
        backgroundImageVw.imageMatrix = matrix
        backgroundImageVw.setImageBitmap(bitmap)
    }
}
