/*
 * Switches a ConstraintLayout between a collapsed state showing only a button and an expanded
 * state showing a palette picker, a title, the current color name and usage text. Pixel sizes for
 * cells, cell margins and slider offset start from dp defaults. XML attributes can then override
 * them, and initView arguments override them last. The sizes current when an Expanded state is
 * applied are the ones handed to the picker. The view registers itself as the picker's color
 * listener, updates the shown color name and forwards each choice, so initView must run before any
 * color change or button click.
 */
package com.evtetec.wdpro.ma.support.colorpicker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.ViewUtils
import com.evtetec.wdpro.ma.support.colorpicker.R
import com.evtetec.wdpro.ma.support.colorpicker.databinding.MaColorCustomizeViewBinding
import com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette.MAPaletteColor
import com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette.MAPaletteColorCollection
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

class MAColorCustomizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MAColorPickerView.OnColorPickerColorChangedListener {
    sealed class ColorPickerState {
        data class Collapsed(
            val buttonTitle: TextWithAccessibility
        ) : ColorPickerState()

        data class Expanded(
            val colors: MAPaletteColorCollection,
            val selectedColor: MAPaletteColor,
            val colorTitle: String,
            val paletteUsageDescription: TextWithAccessibility,
            val doneButtonTitle: TextWithAccessibility
        ) : ColorPickerState()
    }

    interface Listener {
        fun onButtonClicked(isExpanded: Boolean)

        fun onColorSelected(color: MAPaletteColor)
    }

    /**
     * Set by setState and read when the button is clicked, so the caller learns which state the
     * button was pressed in.
     */
    private var isExpanded: Boolean = false

    // Dimensions
    private var colorCellSizeInPixel = ViewUtils.dpToPixelsInt(COLOR_CELL_SIZE_IN_DP, context)
    /**
     * These defaults are initialised before the init block runs, so they act as the fallbacks when
     * XML attributes are absent.
     */
    private var itemDecoratorMarginInPixel =
        ViewUtils.dpToPixelsInt(ITEM_DECORATOR_MARGIN_IN_DP, context)
    private var sliderOffsetInPixel = ViewUtils.dpToPixelsInt(SLIDER_OFFSET_IN_DP, context)

    private val binding = MaColorCustomizeViewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * Assigned only in initView; a color change or click before that would throw because the
     * property is uninitialised.
     */
    private lateinit var listener: Listener

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.MAColorCustomizeView, defStyleAttr, defStyleAttr
            )

        try {
            // getDimensionPixelSize returns pixels even though the attribute names mention dp, and
            // it keeps the computed default when the attribute is not set.
            sliderOffsetInPixel = typedArray.getDimensionPixelSize(R.styleable.MAColorCustomizeView_colorSliderOffsetInDp, sliderOffsetInPixel)
            itemDecoratorMarginInPixel = typedArray.getDimensionPixelSize(
                R.styleable.MAColorCustomizeView_colorPickerColorCellMarginInDp,
                itemDecoratorMarginInPixel
            )
            colorCellSizeInPixel =
                typedArray.getDimensionPixelSize(
                    R.styleable.MAColorCustomizeView_colorPickerCellSizeInDp, colorCellSizeInPixel
                )
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
    }

    private fun setState(state: ColorPickerState) {
        when (state) {
            is ColorPickerState.Collapsed -> {
                isExpanded = false
                // Collapsing hides the whole expanded group and only relabels the button; the
                // picker keeps whatever it last showed.
                binding.expandedViewsGroup.visibility = View.GONE

                with(binding.customizeDoneButton) {
                    text = state.buttonTitle.text
                    contentDescription = state.buttonTitle.accessibilityText
                }
            }

            is ColorPickerState.Expanded -> {
                isExpanded = true
                binding.expandedViewsGroup.visibility = View.VISIBLE
                // The picker receives the sizes held at this moment, so later size changes apply
                // only when the next Expanded state is set.
                with(binding.colorPickerView) {
                    setUpView(
                        state.colors,
                        state.selectedColor,
                        colorCellSizeInPixel,
                        itemDecoratorMarginInPixel,
                        sliderOffsetInPixel,
                        listener = this@MAColorCustomizeView
                    )
                }

                with(binding.colorTitle) {
                    text = state.colorTitle
                }

                with(binding.colorValue) {
                    // Initial label comes from the selected color, and onColorChanged replaces it
                    // as the user picks.
                    text = state.selectedColor.colorName
                }

                with(binding.colorPickerUsageDescriptionView) {
                    text = state.paletteUsageDescription.text
                    contentDescription = state.paletteUsageDescription.accessibilityText
                }

                with(binding.customizeDoneButton) {
                    text = state.doneButtonTitle.text
                    contentDescription = state.doneButtonTitle.accessibilityText
                }
            }
        }
    }

    fun initView(
        state: ColorPickerState,
        listener: Listener,
        cellSizeInDp: Float? = null,
        itemDecoratorMarginInDp: Float? = null,
        sliderOffsetInDp: Float? = null
    ) {
        this.listener = listener
        // For example, a cellSizeInDp of 32f replaces the default or XML cell size with its pixel
        // equivalent, while null keeps the earlier value.
        cellSizeInDp?.let { colorCellSizeInPixel = ViewUtils.dpToPixelsInt(it, context) }
        itemDecoratorMarginInDp?.let {
            itemDecoratorMarginInPixel = ViewUtils.dpToPixelsInt(it, context)
        }
        sliderOffsetInDp?.let { sliderOffsetInPixel = ViewUtils.dpToPixelsInt(it, context) }

        // Sizes are applied before setState so an Expanded state uses them.
        setState(state)
        // Each call replaces the previous click handler, and isExpanded is read at click time
        // rather than captured now.
        binding.customizeDoneButton.setOnClickListener {
            listener.onButtonClicked(isExpanded)
        }
    }

    override fun onColorChanged(paletteColor: MAPaletteColor) {
        // The label is updated before forwarding so the shown name matches the color reported to
        // the listener.
        binding.colorValue.text = paletteColor.colorName
        listener.onColorSelected(paletteColor)
    }

    companion object {
        /**
         * Used only when neither XML nor initView supplies a value; a zero slider offset means no
         * offset is applied.
         */
        private const val COLOR_CELL_SIZE_IN_DP = 24.0f
        private const val ITEM_DECORATOR_MARGIN_IN_DP = 1f
        private const val SLIDER_OFFSET_IN_DP = 0.0f
    }
}
