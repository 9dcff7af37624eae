/*
 * Combines a labelled image with text, a divider and a button image inside this constraint layout,
 * set up from either XML attributes or a display model. The constructor reads the styleable
 * attributes and turns each absent resource attribute into -1. It then packs them into a model and
 * calls bind, which also serves later updates. In bind each resource id is resolved inside a try
 * with a fixed fallback, so -1, or any other id that fails to resolve, yields white or
 * margin_normal instead.
 */
package com.evtetec.hkdluilib.view.textbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.di2.ColorIds
import app.di2.DimenIds
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.databinding.ViewTextIconButtonBinding
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel

// Text icon button widget, a simply combination of the imageStyleTextLayout and the button image
class TextIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout and attaches it to this view, so the child views exist before init calls
     * bind.
     */
    private val binding =
        ViewTextIconButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextIconButton,
            0,
            0
        )
        // The finally recycles the typed array even if building or binding the model throws.
        try {
            val label = typedArray.getString(R.styleable.TextIconButton_textIconButtonLabelText) ?: ""
            // The label image width attribute goes into labelStyle and the height attribute into
            // lableContainerStyle; these become labelImageWidthRes and labelImageHeightRes.
            val labelStyle =
                typedArray.getResourceId(R.styleable.TextIconButton_textIconButtonLabelImageWidth, -1)
            val lableContainerStyle =
                typedArray.getResourceId(R.styleable.TextIconButton_textIconButtonLabelImageHeight, -1)
            val labelImage = typedArray.getDrawable(R.styleable.TextIconButton_textIconButtonLabelImage)
            val buttonImage = typedArray.getDrawable(R.styleable.TextIconButton_textIconButtonButtonImage)
            val buttonImageWidth =
                typedArray.getResourceId(R.styleable.TextIconButton_textIconButtonButtonImageWidth, -1)
            val buttonImageHeight = typedArray.getResourceId(
                R.styleable.TextIconButton_textIconButtonButtonImageHeight,
                -1
            )
            val backgroundColor =
                typedArray.getResourceId(R.styleable.TextIconButton_textIconButtonBackgroundColor, -1)
            val labelFontSize = typedArray.getResourceId(
                R.styleable.TextIconButton_textIconButtonLabelFontSize,
                -1
            )
            val labelFontStyle = typedArray.getResourceId(
                R.styleable.TextIconButton_textIconButtonLabelFontStyle,
                -1
            )
            val labelFontColor = typedArray.getResourceId(
                R.styleable.TextIconButton_textIconButtonLabelFontColor,
                -1
            )
            val dividerSize =
                typedArray.getResourceId(R.styleable.TextIconButton_textIconButtonDividerSize, -1)

            bind(
                TextIconButtonDisplayModel(
                    buttonImage = buttonImage,
                    label = label,
                    labelImageWidthRes = labelStyle,
                    labelImageHeightRes = lableContainerStyle,
                    labelImage = labelImage,
                    buttonImageWidthRes = buttonImageWidth,
                    buttonImageHeightRes = buttonImageHeight,
                    backgroundColorRes = backgroundColor,
                    labelFontSizeRes = labelFontSize,
                    labelFontStyleRes = labelFontStyle,
                    labelFontColorRes = labelFontColor,
                    dividerSizeRes = dividerSize
                )
            )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Can be called again after construction; each call resets the background, label, divider
     * width, and the button image's size and drawable.
     */
    fun bind(displayModel: TextIconButtonDisplayModel) {
        with(binding) {
            container.contentDescription = displayModel.contentDescriptionValue
            // A background color id that cannot be resolved, such as the -1 left by an absent
            // attribute, falls back to white.
            container.setBackgroundColor(
                try {
                    ContextCompat.getColor(
                        container.context,
                        displayModel.backgroundColorRes
                    )
                } catch (e: Throwable) {
                    ContextCompat.getColor(container.context, ColorIds.white)
                }
            )
            // Label gravity is fixed to start and vertically centered whatever the model holds;
            // the font and image resource ids are passed on unresolved.
            label.bind(
                ImageStyleTextLayoutDisplayModel(
                    text = displayModel.label,
                    fontSizeRes = displayModel.labelFontSizeRes,
                    fontColorRes = displayModel.labelFontColorRes,
                    fontStyleRes = displayModel.labelFontStyleRes,
                    image = displayModel.labelImage,
                    imageWidthRes = displayModel.labelImageWidthRes,
                    imageHeightRes = displayModel.labelImageHeightRes,
                    textGravity = Gravity.START or Gravity.CENTER_VERTICAL
                )
            )
            // Only the divider's width is set, from the divider size dimension or from
            // margin_normal.
            divider.updateLayoutParams {
                width = try {
                    divider.resources.getDimensionPixelSize(displayModel.dividerSizeRes)
                } catch (e: Throwable) {
                    divider.resources.getDimensionPixelSize(DimenIds.margin_normal)
                }
            }
            buttonImage.apply {
                // Width and height fall back independently: a valid width with a missing height
                // gives the given width and a margin_normal height.
                val width = try {
                    resources.getDimensionPixelSize(displayModel.buttonImageWidthRes)
                } catch (e: Throwable) {
                    resources.getDimensionPixelSize(DimenIds.margin_normal)
                }
                val height = try {
                    resources.getDimensionPixelSize(displayModel.buttonImageHeightRes)
                } catch (e: Throwable) {
                    resources.getDimensionPixelSize(DimenIds.margin_normal)
                }
                // This typed form casts the layout params, so the button image must sit directly
                // in a ConstraintLayout.
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.width = width
                    this.height = height
                }
                // A null drawable clears the image.
                setImageDrawable(displayModel.buttonImage)
            }
        }
    }
}
