/*
 * Shows text on a tinted background inside a LinearLayout, with the text sized from dimension
 * resources. Construction inflates the layout. When the XML sets a text attribute, it also builds
 * a TextCardDisplayModel from the attributes and passes it to bind, which code can also call
 * directly. bind swallows resource lookup failures: a bad size falls back to a default dimension,
 * and a bad color leaves the background's tint unchanged.
 */
package com.evtetec.hkdluilib.view.imagecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewTextCardBinding

class TextCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTextCardBinding =
        ViewTextCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextCardView,
            0,
            0
        ).apply {
            try {
                // Without a text attribute nothing is bound here, so the card stays as inflated
                // until bind is called.
                getString(R.styleable.TextCardView_text)?.let { text ->
                    val textWidth =
                        getResourceId(
                            R.styleable.TextCardView_textWidth,
                            -1
                        )
                    val textHeight =
                        getResourceId(
                            R.styleable.TextCardView_textHeight,
                            -1
                        )
                    val backgroundColor =
                        getResourceId(
                            R.styleable.TextCardView_textCardBackgroundColor,
                            -1
                        )
                    // Missing size or color attributes arrive as -1, and bind's runCatching blocks
                    // turn those into the fallback size and an unchanged tint.
                    this@TextCardView.bind(
                        TextCardDisplayModel(
                            text = text,
                            backgroundColorRes = backgroundColor,
                            textWidth = textWidth,
                            textHeight = textHeight
                        )
                    )
                }
            } finally {
                // Runs even if bind throws, so the TypedArray is returned in every case.
                recycle()
            }
        }
    }

    fun bind(displayModel: TextCardDisplayModel) {
        contentDescription = displayModel.contentDescriptionValue
        // getDimensionPixelSize throws for an id that is not a dimension, such as -1, and
        // getOrElse then uses text_card_default_size.
        val width = runCatching {
            resources.getDimensionPixelSize(displayModel.textWidth)
        }.getOrElse { resources.getDimensionPixelSize(R.dimen.text_card_default_size) }

        val height = runCatching {
            resources.getDimensionPixelSize(displayModel.textHeight)
        }.getOrElse { resources.getDimensionPixelSize(R.dimen.text_card_default_size) }

        val params = LinearLayout.LayoutParams(
            width,
            height
        )

        binding.text.layoutParams = params
        binding.text.text = displayModel.text

        runCatching {
            binding.text.background.setTint(
                ResourcesCompat.getColor(
                    this@TextCardView.resources,
                    displayModel.backgroundColorRes,
                    null
                )
            )
        }
    }
}
