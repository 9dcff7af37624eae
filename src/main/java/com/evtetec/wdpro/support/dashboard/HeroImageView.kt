/*
 * Shows a hero image for an AnimatedImageCardItem, with placeholder icon text behind it or in its
 * place. setImage sizes the view from the item's dp height, or from a 16:9 screen-based default
 * when there is none. It then styles the placeholder from the image definition's colors, with the
 * resource defaults as fallbacks. When an image reference exists, it loads the image by its type
 * and hides the placeholder. With no item or no image definition, setDefaults shows only the
 * placeholder styled from resources.
 */
package com.evtetec.wdpro.support.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.media.AccessibilityHelper
import app.media.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.support.views.AnimatedImageView
import kotlin.math.roundToInt
import resources.R

class HeroImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var placeholderIcon: TextView
    private var animatedImageImgvw: AnimatedImageView

    /**
     * Property initializers skip these setters, so the placeholder stays unstyled from these
     * defaults until a setter, setImage or setDefaults runs.
     */
    var defaultTextColorResId: Int = R.color.hero_image_vw_default_text_color
        set(value) {
            field = value
            // The resource id is resolved on each assignment, so the new color applies
            // immediately.
            placeholderIcon.setTextColor(context.getColor(field))
        }

    var defaultBackgroundColorResId: Int = R.color.hero_image_vw_default_bg_color
        set(value) {
            field = value
            placeholderIcon.setBackgroundColor(context.getColor(field))
        }

    var defaultPlaceHolderIconResId: Int = R.string.icon_all_activities
        set(value) {
            field = value
            placeholderIcon.text = context.getString(field)
        }

    init {
        // Inflates into this view itself, so the findViewById calls below find its own children.
        View.inflate(context, R.layout.hero_image_view, this)

        placeholderIcon = findViewById(R.id.placeholder_icon)
        animatedImageImgvw = findViewById(R.id.animated_image_imgvw)
    }

    @JvmOverloads
    fun setImage(animatedImageCardItem: AnimatedImageCardItem?, repeatingCount: Int = -1) {
        // Shown first so that a hidden state left by an earlier call does not carry over; it is
        // hidden again only when an image reference is loaded.
        placeholderIcon.isVisible = true
        // Writes into the existing layoutParams, so this view must already have them. An item
        // height of 200 becomes 200 dp converted to pixels.
        layoutParams.height =
            animatedImageCardItem?.height?.let { ViewUtils.dpToPixelsInt(it.toFloat(), context) } ?: setDefaultHeight()

        animatedImageCardItem?.imageDefinition?.let { imageDefinition ->
            placeholderIcon.run {
                setTextColor(
                    ViewUtils.resolveColorString(
                        context,
                        imageDefinition.placeHolderPeptasiaColorHex,
                        defaultTextColorResId
                    )
                )
                setBackgroundColor(
                    ViewUtils.resolveColorString(
                        context,
                        imageDefinition.placeHolderPeptasiaBackgroundColorHex,
                        defaultBackgroundColorResId
                    )
                )
                text = imageDefinition.placeHolderPeptasia
            }

            // A null, empty or whitespace-only reference leaves only the placeholder visible.
            if (!imageDefinition.imageRef.isNullOrBlank()) {
                animatedImageImgvw.isVisible = true
                animatedImageImgvw.loadByType(
                    imageDefinition.imageRef,
                    AnimatedImageView.AnimationOptions()
                        .enableShowViewAfterAnimation()
                        .setRepeatCount(repeatingCount),
                    when (imageDefinition.imageType) {
                        ImageType.GIF -> AnimatedImageView.AnimationType.GIF
                        ImageType.VIDEO -> AnimatedImageView.AnimationType.VIDEO
                        ImageType.ANIMATION -> AnimatedImageView.AnimationType.LOTTIE
                        else -> AnimatedImageView.AnimationType.STATIC
                    }
                )
                placeholderIcon.isVisible = false

                imageDefinition.accessibilityText?.let {
                    // Sets the description on this whole view, and only when the definition
                    // supplies one.
                    AccessibilityHelper.setCombinedDescription(this, it)
                }
            } else {
                animatedImageImgvw.isVisible = false
            }
        } ?: setDefaults()
    }

    private fun setDefaultHeight(): Int {
        // Takes a dp value from ViewUtils based on the screen width and a 16/9 ratio, then
        // converts it to pixels and rounds to the nearest int.
        val heightDp = ViewUtils.getScreenWidthUnits(context, 16 / 9f)
        return ViewUtils.dpToPixels(heightDp, context).roundToInt()
    }

    /**
     * Reached when the item or its image definition is null; unlike setImage, all colors and text
     * here come from resource ids.
     */
    private fun setDefaults() {
        animatedImageImgvw.isVisible = false
        placeholderIcon.run {
            text = context.getString(defaultPlaceHolderIconResId)
            setTextColor(context.getColor(defaultTextColorResId))
            setBackgroundColor(context.getColor(defaultBackgroundColorResId))
        }
    }

    /**
     * Gives callers direct access to the inner animation and placeholder views, for example to
     * drive playback or read the text.
     */
    fun lottieAnimationView(): LottieAnimationView = animatedImageImgvw.getLottieAnimationView()

    fun placeholderTextView(): TextView = placeholderIcon
}
