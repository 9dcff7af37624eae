/*
 * Lays out an optional image beside optional styled text inside a ConstraintLayout, filling both
 * from an ImageStyleTextLayoutDisplayModel. bind makes the whole layout one focusable
 * accessibility element described by the model. It then sizes the image, sets its drawable and
 * forwards the text styling to the child style text view. Each part is hidden when its content is
 * absent, and the text's left margin is only non-zero when an image is shown.
 */
package com.evtetec.hkdluilib.view.imagestyletextlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.hkdluilib.databinding.ViewImageStyleTextBinding
import com.evtetec.hkdluilib.view.styletextview.StyleTextViewDisplayModel
import app.di2.DimenIds

class ImageStyleTextLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewImageStyleTextBinding =
        ViewImageStyleTextBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setImageSize(
        @DimenRes widthRes: Int,
        @DimenRes heightRes: Int
    ) {
        // A width or height resource that cannot be resolved falls back to margin_normal instead
        // of throwing.
        val frameWidth = runCatching {
            resources.getDimensionPixelSize(widthRes)
        }.getOrElse {
            resources.getDimensionPixelSize(
                DimenIds.margin_normal
            )
        }
        val frameHeight = runCatching {
            resources.getDimensionPixelSize(heightRes)
        }.getOrElse {
            resources.getDimensionPixelSize(
                DimenIds.margin_normal
            )
        }

        // Assigning the params back, rather than only mutating them, lets the view pick up the new
        // size.
        val params = (binding.image.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = frameWidth
            height = frameHeight
        }
        binding.image.layoutParams = params
    }

    fun bind(displayModel: ImageStyleTextLayoutDisplayModel) {
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
        isFocusable = true
        isFocusableInTouchMode = true

        contentDescription = displayModel.contentDescriptionValue

        setImageSize(
            displayModel.imageWidthRes,
            displayModel.imageHeightRes
        )

        // With a null image the previous drawable stays set, but it is hidden below.
        if (displayModel.image != null) {
            runCatching {
                binding.image.setImageDrawable(displayModel.image)
            }
        }

        binding.styleText.bind(
            StyleTextViewDisplayModel(
                text = displayModel.text,
                fontColorRes = displayModel.fontColorRes,
                fontStyleRes = displayModel.fontStyleRes,
                fontSizeRes = displayModel.fontSizeRes,
                gravity = displayModel.textGravity
            )
        )
        // Blank or null text hides the text view, even though it was still bound above.
        binding.styleText.visibility =
            if (displayModel.text.isNullOrBlank()) GONE else VISIBLE
        binding.image.visibility = if (displayModel.image != null) VISIBLE else GONE

        (binding.styleText.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = if (displayModel.image != null)
                resources.getDimensionPixelSize(DimenIds.margin_5)
            else 0

            binding.styleText.layoutParams = this
        }
    }
}
