/*
 * Binds a single image card. It can set a height in dp, a click action, an image or a text
 * placeholder glyph, accessibility, and a background color. When the image definition has a
 * placeholder glyph, the glyph is shown in its resolved color. The image then loads only if
 * imageRef is non-blank, and otherwise the image view is cleared. Without a glyph, the glyph is
 * hidden and the image loads with the definition's drawable placeholder. The Lottie image plays
 * when the card is attached and is cleared when the card is recycled.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.di2.ColorIds
import app.di2.ViewIds
import app.media.AccessibilityHelper
import app.media.ImageLoader
import app.media.ViewUtils

class TemplateViewHolderImage(itemView: View, private val actionHandler: ActionHandler) :
    ViewHolder<CardViewItem<ImageCardItem>>(itemView) {
    private val ctx: Context = itemView.context
    private val tmpImageBackground: ConstraintLayout =
        itemView.findViewById(ViewIds.tmp_image_background)
    private val tmpImagePlaceholderIcon: TextView =
        itemView.findViewById(ViewIds.tmp_image_placeholder_icon)
    private val tmpimageImgvw: LottieAnimationView = itemView.findViewById(ViewIds.tmpimage_imgvw)

    override fun bind(cardViewItem: CardViewItem<ImageCardItem>) {
        itemView.apply {
            val cardItem = cardViewItem.cardItem
            // The height is read as a whole number of dp and converted to pixels for the image
            // view. Without a height, the layout's height is left as it is.
            cardItem.height?.let { tmpimageImgvw.layoutParams.height = ViewUtils.dpToPixelsInt(it.toInt().toFloat(), itemView.context) }
            cardItem.moduleCta?.let { setupAction(itemView, it, actionHandler) }
            cardItem.imageDefinition?.let { imageDefinition ->
                if (imageDefinition.placeHolderPeptasia != null) {
                    tmpImagePlaceholderIcon.visibility = View.VISIBLE
                    tmpImagePlaceholderIcon.text = imageDefinition.placeHolderPeptasia
                    tmpImagePlaceholderIcon.setTextColor(
                        ViewUtils.resolveColor(
                            ctx,
                            imageDefinition.placeHolderPeptasiaColor ?: 0,
                            imageDefinition.placeHolderPeptasiaColorHex,
                            ColorIds.hub_image_placeholder
                        )
                    )
                    // A null or blank imageRef clears the drawable, so the glyph is the only thing
                    // shown.
                    if (imageDefinition.imageRef?.isNotBlank() == true) {
                        ImageLoader.loadImage(
                            itemView.context,
                            tmpimageImgvw,
                            imageDefinition
                        )
                    } else {
                        tmpimageImgvw.setImageDrawable(null)
                    }
                } else {
                    tmpImagePlaceholderIcon.visibility = View.GONE
                    ImageLoader.loadImage(
                        itemView.context,
                        tmpimageImgvw,
                        imageDefinition,
                        imageDefinition.placeHolderDrawable
                    )
                }
            }

            // These settings apply to itemView inside apply. A moduleName accessibility text makes
            // the whole card important for accessibility and gives it that description. Without
            // that text, the card is excluded from accessibility.
            cardItem.moduleName?.accessibilityText?.let { text ->
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                AccessibilityHelper.setCombinedDescription(itemView, text)
            } ?: run {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            tmpImageBackground.setBackgroundColor(
                ViewUtils.resolveColor(
                    ctx,
                    cardItem.backgroundColor ?: 0,
                    cardItem.backgroundColorHex,
                    ColorIds.white
                )
            )
        }
    }

    override fun clearLottieAnimationOnViewRecycled() {
        super.clearLottieAnimationOnViewRecycled()
        clearLottieAnimationOnViewRecycled(tmpimageImgvw)
    }

    override fun onViewAttached(cardViewItem: CardViewItem<*>) {
        // Playback is started here on attach instead of in bind, which pairs with the clearing
        // done on recycle.
        playAnimation(cardViewItem, tmpimageImgvw)
    }

}
