/*
 * Builds a button from an inflated layout holding a card, a text view and an icon view, and styles
 * it from XML attributes or from calls made later. While inflating, the constructor reads the
 * buttonType attribute: values 0 to 3 pick a preset Style, and 4 reads custom text appearance,
 * stroke and background attributes instead. Each preset is applied by resolving a
 * ButtonStyleResourceHolder's resource ids against the theme and setting them on the card and
 * text. configure() applies a Style, text and an optional icon in one call, and the stored
 * iconAssetType backs the read-only icon property.
 */
package com.evtetec.wdpro.ma.support.hyperion.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.hyperion.R
import com.evtetec.wdpro.ma.support.hyperion.databinding.MaLayoutHyperionButtonBinding
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpecTransformer
import com.evtetec.wdpro.ma.view_commons.dimension.MASize
import app.tracking.ActivityTracking

/**
 * MAHyperionButton is a reusable button component whose content is shown inside a card view.
 *
 * It supports setting different [Style]s which are determined by the value set for the [R.attr.buttonType] attribute.
 *
 * Example:
 *      <com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionButton
 *      android:id="@+id/sampleActionButton"
 *      android:layout_width="match_parent"
 *      android:layout_height="wrap_content"
 *      android:layout_marginStart="@dimen/ma_spacing_low"
 *      android:layout_marginTop="@dimen/ma_spacing_high"
 *      app:buttonType="secondary" />
 */
class MAHyperionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MAViewAccessibilityExtensions {

    /**
     * View binding for the inflated layout; every method reaches the card, text, icon and flow
     * helper through it.
     */
    private val binding: MaLayoutHyperionButtonBinding
    /**
     * Last asset passed to setIcon; configure resets it to null when no icon is configured.
     */
    private var iconAssetType: MAAssetType? = null

    init {
        // Attaches the layout directly to this FrameLayout, so the card becomes its child.
        binding = MaLayoutHyperionButtonBinding.inflate(LayoutInflater.from(context), this, true)
        clipChildren = false
        clipToPadding = false
        isClickable = true
        isFocusable = true

        // Uses R.attr.buttonType as the default style attribute and DefaultMAHyperionButtonStyle
        // as the fallback style resource.
        val attributesArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MAHyperionButton,
            R.attr.buttonType,
            R.style.DefaultMAHyperionButtonStyle
        )

        try {
            // A missing android:text becomes an empty string, so the text view is never given
            // null.
            val buttonText = attributesArray.getString(R.styleable.MAHyperionButton_android_text) ?: ""
            // Without an explicit content description, the visible text is read out instead.
            val contentDescription = attributesArray.getString(R.styleable.MAHyperionButton_android_contentDescription)
                ?: buttonText

            binding.buttonText.text = buttonText
            this.contentDescription = contentDescription
            this.setRoleDescription(BUTTON_ROLE)

            val styleArray = Style.values()
            // The value doubles as an ordinal. With no attribute set, 0 selects PRIMARY.
            val buttonTypeIndex = attributesArray.getInt(R.styleable.MAHyperionButton_buttonType, DEFAULT_BUTTON_STYLE)
            // 4 sits one past the last Style ordinal, so it cannot clash with a preset.
            if (buttonTypeIndex == CUSTOM_STYLE_INDEX) {
                setCustomStyle(attributesArray)
            } else {
                setButtonStyle(styleArray[buttonTypeIndex])
            }
        } finally {
            // Runs even when styling throws, so the TypedArray is always released.
            attributesArray.recycle()
        }
    }

    val text: String
        get() = binding.buttonText.text.toString()

    /**
     * Padding goes to the inner container, not to this FrameLayout, so it spaces the content
     * inside the card.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.widgetsContainerCl.setPadding(left, top, right, bottom)
    }

    @ActivityTracking
    fun setTextStyle(textConfig: MATextStyleConfig) {
        val textStyle = textConfig.textStyle
        val textWithAccessibility = textConfig.textWithAccessibility
        val text = textWithAccessibility.text
        val accessibilityText = textWithAccessibility.accessibilityText

        // An empty accessibility text falls back to the visible text. For example, text "Buy" with
        // accessibility text "" gives a content description of "Buy".
        this.contentDescription = if (accessibilityText.isEmpty()) text else accessibilityText
        binding.buttonText.text = text

        // A null textStyle keeps the current text appearance, such as the one set by the last
        // button style.
        textStyle?.let { style ->
            binding.buttonText.setTextAppearance(style.toInt())
        }
    }

    @ActivityTracking
    fun setButtonStyle(style: Style) {
        when (style) {
            Style.PRIMARY -> applyStyle(ButtonStyleResourceHolder.PrimaryStyle)
            Style.SECONDARY -> applyStyle(ButtonStyleResourceHolder.SecondaryStyle)
            Style.TERTIARY -> applyStyle(ButtonStyleResourceHolder.TertiaryStyle)
            Style.TRANSACTIONAL -> applyStyle(ButtonStyleResourceHolder.TransactionalStyle)
        }
    }

    /**
     * Records the asset before drawing it, so the icon getter reports what is shown.
     */
    fun setIcon(assetType: MAAssetType) {
        iconAssetType = assetType
        showBtnIcon(assetType)
    }

    val icon: MAAssetType?
        get() = iconAssetType

    /**
     * These color setters replace the card colors directly, and the next setButtonStyle call
     * overwrites them.
     */
    fun setButtonBackgroundColor(colorStateList: ColorStateList) {
        binding.buttonContainerCard.setCardBackgroundColor(colorStateList)
    }

    fun setButtonStrokeColor(colorStateList: ColorStateList) {
        binding.buttonContainerCard.setStrokeColor(colorStateList)
    }

    fun setButtonBackgroundColor(color: Int) {
        binding.buttonContainerCard.setCardBackgroundColor(color)
    }

    fun setButtonStrokeColor(color: Int) {
        binding.buttonContainerCard.setStrokeColor(color)
    }

    /**
     * The style is applied before the text style, so a non-null textStyle in the config wins over
     * the preset's text appearance.
     */
    fun configure(config: Config) {
        setButtonStyle(config.buttonStyle)
        setTextStyle(config.textStyle)

        // Without an icon config, the icon view is hidden and the stored asset is cleared, so icon
        // then returns null.
        if (config.iconConfig == null) {
            binding.buttonIcon.visibility = View.GONE
            iconAssetType = null
        } else {
            setUpIcon(config.iconConfig)
        }
    }

    private fun applyStyle(buttonStyle: ButtonStyleResourceHolder) {
        binding.buttonText.setTextAppearance(buttonStyle.textAppearance)

        // Color state lists are resolved against the view's current theme, so themed colors follow
        // the context the button was inflated with.
        val backgroundColor = resources.getColorStateList(buttonStyle.backgroundColor, context.theme)
        binding.buttonContainerCard.setCardBackgroundColor(backgroundColor)

        val strokeColor = resources.getColorStateList(buttonStyle.strokeColor, context.theme)
        binding.buttonContainerCard.setStrokeColor(strokeColor)
    }

    /**
     * Makes the icon visible before drawing, which undoes an earlier GONE set by configure.
     */
    private fun showBtnIcon(assetType: MAAssetType) {
        binding.buttonIcon.visibility = View.VISIBLE
        binding.buttonIcon.drawAsset(assetType)
    }

    /**
     * Applies the styling used when buttonType is 4, reading each value from the constructor's
     * TypedArray before it is recycled.
     */
    private fun setCustomStyle(typedArray: TypedArray) {
        // Falls back to the default button text style when buttonTextStyle is not set.
        val textAppearance = typedArray.getResourceId(
            R.styleable.MAHyperionButton_buttonTextStyle, R.style.MADefaultHyperionButtonTextStyle
        )
        binding.buttonText.setTextAppearance(textAppearance)

        binding.buttonContainerCard.setStrokeColor(typedArray.getColorStateList(R.styleable.MAHyperionButton_buttonStrokeColor))
        binding.buttonContainerCard.setCardBackgroundColor(typedArray.getColorStateList(R.styleable.MAHyperionButton_buttonBackgroundColor))
    }

    /**
     * Groups a text appearance style id with background and stroke color-selector ids for one
     * preset.
     */
    private sealed class ButtonStyleResourceHolder(val textAppearance: Int, val backgroundColor: Int, val strokeColor: Int) {
        object PrimaryStyle : ButtonStyleResourceHolder(
            R.style.MADefaultHyperionButtonTextStyle,
            R.color.ma_bg_selector_hyperion_btn_primary,
            R.color.ma_stroke_selector_hyperion_btn_primary
        )

        object SecondaryStyle : ButtonStyleResourceHolder(
            R.style.MAHyperionButtonSecondaryTextStyle,
            R.color.ma_bg_selector_hyperion_btn_secondary,
            R.color.ma_stroke_selector_hyperion_btn_secondary
        )

        object TertiaryStyle : ButtonStyleResourceHolder(
            R.style.MAHyperionButtonTertiaryTextStyle,
            R.color.ma_bg_selector_hyperion_btn_tertiary,
            R.color.ma_stroke_selector_hyperion_btn_tertiary
        )

        /**
         * Shares its text style with PrimaryStyle and differs only in its colors.
         */
        object TransactionalStyle : ButtonStyleResourceHolder(
            R.style.MADefaultHyperionButtonTextStyle,
            R.color.ma_bg_selector_hyperion_btn_transactional,
            R.color.ma_stroke_selector_hyperion_btn_transactional
        )
    }

    /**
     * Turns each dimension spec into pixels with the transformer from the config, and writes them
     * into the icon's existing layout params if it has any.
     */
    private fun setUpIcon(iconConfig: Config.IconConfig) {
        val dimensionSpecTransformer = iconConfig.dimensionSpecTransformer
        val size = iconConfig.size
        binding.buttonIcon.layoutParams?.height = dimensionSpecTransformer.transform(context, size.height).px
        binding.buttonIcon.layoutParams?.width = dimensionSpecTransformer.transform(context, size.width).px
        // The gap between icon and text on the flow helper changes only when a separation is
        // given, and otherwise keeps its current value.
        iconConfig.iconTextSeparation?.let {
            binding.flowHelper.setHorizontalGap(dimensionSpecTransformer.transform(context, it).px)
        }

        // The renderer factory is handed to the icon view first, so setIcon below draws the asset
        // with it.
        binding.buttonIcon.configure(
            MAAssetView.MAAssetViewConfig(
                iconConfig.rendererFactory
            )
        )
        setIcon(iconConfig.asset)
    }

    /**
     * Data class representing the configuration of a button.
     *
     * @param buttonStyle Defines the button's style, from [Style].
     * @param textStyle The [MATextStyleConfig] used to style the button's text.
     * @param iconConfig Optional icon configuration for the button; null if no icon is used.
     */
    data class Config(
        val buttonStyle: Style,
        val textStyle: MATextStyleConfig,
        val iconConfig: IconConfig? = null
    ) {
        /**
         * Data class representing the icon configuration for a button.
         *
         * @param asset The [MAAssetType] representing the icon's asset.
         * @param size The [MASize] defining the dimensions of the icon.
         * @param iconTextSeparation Optional [MADimensionSpec] specifying the gap between icon and text.
         * @param rendererFactory The factory [MAAssetTypeRendererFactory] for rendering the icon.
         * @param dimensionSpecTransformer A [MADimensionSpecTransformer] that converts dimension specs to pixels.
         */
        data class IconConfig(
            val asset: MAAssetType,
            val size: MASize,
            val iconTextSeparation: MADimensionSpec? = null,
            val rendererFactory: MAAssetTypeRendererFactory,
            val dimensionSpecTransformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>
        )
    }

    // do not change values; the buttonType attribute selects a style by its ordinal
    enum class Style {
        /**
         * PRIMARY has ordinal 0, the value DEFAULT_BUTTON_STYLE falls back to.
         */
        PRIMARY,
        SECONDARY,
        TERTIARY,
        TRANSACTIONAL
    }

    companion object {
        /**
         * Ordinal used when buttonType is missing from the attributes.
         */
        private const val DEFAULT_BUTTON_STYLE = 0

        /**
         * Passed to setRoleDescription in the constructor, so accessibility services can announce
         * the view as a button.
         */
        private const val BUTTON_ROLE = "Button"

        /**
         * Equals the number of Style entries, so it marks the custom-attribute path rather than a
         * preset.
         */
        private const val CUSTOM_STYLE_INDEX = 4
    }
}
