/*
 * Builds a row from an inflated layout holding a radio button, an icon view, main text and
 * optional message text, configured first from XML attributes in init and later through public
 * setters. Init reads the icon size first and then sets text, checked state and message, and it
 * stores the chosen icon asset without drawing it. The icon is drawn only once initialize
 * configures the asset view, or straight away by setIcon. The checked state lives in the inner
 * radio button, which both accessors read and write.
 */
package com.evtetec.wdpro.ma.support.hyperion.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.hyperion.R
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.applyTextConfig
import com.evtetec.wdpro.ma.view_commons.extensions.MAViewExtensions
import viewutils.pxToDp

/**
 * Generic customizable radio button with an icon.
 * For a list of possible attributes to customize see [R.styleable.MAHyperionRadioIconButton]
 */
class MAHyperionRadioIconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), MAViewExtensions {
    /**
     * Holds only an id string, which is assigned through initialize.
     */
    data class RadioIconData(val uniqueId: String)

    var radioIconData: RadioIconData? = null
        private set
    /**
     * Set from attributes so that initialize can draw it after configuring the asset view. It is
     * null when neither a local resource nor an icon string is given.
     */
    private var iconAssetType: MAAssetType? = null
    private val radioButton: MAHyperionRadioButton
    private val iconAssetView: MAAssetView
    private val displayedTextView: TextView
    private val messageTextView: TextView

    init {
        // The layout is inflated with this view as its root, so the findViewById lookups below
        // work only after this call.
        LayoutInflater.from(context).inflate(R.layout.ma_layout_hyperion_radio_icon_button, this)
        radioButton = findViewById(R.id.ma_radio_btn)
        iconAssetView = findViewById(R.id.ma_icon)
        displayedTextView = findViewById(R.id.ma_text)
        messageTextView = findViewById(R.id.ma_message_text)

        // Unlike the inner radio button, no default style is passed here, so unset attributes fall
        // back to the constants used in the helpers.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MAHyperionRadioIconButton, 0, 0)
        typedArray.runWithSafeRecycle {
            // The size is read once in pixels and used twice: for the icon's layout size, and
            // converted to dp for the asset size. If it is unset, this gives 154 px.
            val iconSizeDimenPixels = typedArray.getDimensionPixelSize(
                R.styleable.MAHyperionRadioIconButton_imageSize,
                DEFAULT_ICON_DIMEN_PIXEL_SIZE
            )
            typedArray.setContentDescription()
            typedArray.setRadioBtnCheckedState()
            typedArray.setDisplayedText()
            typedArray.setTextSize()
            typedArray.setTextColor()
            typedArray.setTypeFace()
            typedArray.setMessageText()
            typedArray.setMessageStyle()
            typedArray.setIconAttribute(iconSizeDimenPixels.toFloat())
            setIconImageSize(iconSizeDimenPixels)
        }
    }

    /**
     * Returns null when the attribute is absent, which lets setIconAttribute fall through to the
     * icon string.
     */
    private fun TypedArray.getLocalReferenceIcon(iconSize: Float): MAAssetType.MAImageAsset? {
        val resIcon = getResourceId(R.styleable.MAHyperionRadioIconButton_imageLocalResIcon, DRAWABLE_NOT_DEFINED)
        if (resIcon == DRAWABLE_NOT_DEFINED) {
            return null
        }
        return MAAssetType.MAImageAsset(MAImageAssetType.MAResourceImage(resIcon, iconSize))
    }

    /**
     * The icon is tinted with the color resource, which defaults to slate 900.
     */
    private fun TypedArray.getPeptasiaIcon(iconSize: Float): MAAssetType.MAImageAsset? {
        val peptasiaIcon = this.getString(R.styleable.MAHyperionRadioIconButton_imagePeptasiaIcon) ?: return null
        val peptasiaColorRes = this.getResourceId(
            R.styleable.MAHyperionRadioIconButton_peptasiaColorRes,
            R.color.hyperion_slate_900
        )
        return MAAssetType.MAImageAsset(
            MAImageAssetType.MAPeptasiaIcon(
                peptasiaIcon,
                iconSize,
                MAColorType.MAResourceColor(peptasiaColorRes)
            )
        )
    }

    private fun TypedArray.setContentDescription() {
        val contentDescription = this.getString(R.styleable.MAHyperionRadioIconButton_android_contentDescription)
        // When no description attribute is set, the text view's current text is used.
        this@MAHyperionRadioIconButton.contentDescription = contentDescription ?: displayedTextView.text
    }

    private fun TypedArray.setDisplayedText() {
        displayedTextView.text = this.getString(R.styleable.MAHyperionRadioIconButton_android_text) ?: ""
    }

    /**
     * A local resource icon wins over the icon string when both are set, and both receive the size
     * in dp.
     */
    private fun TypedArray.setIconAttribute(iconPixels: Float) {
        val iconDpSize = iconPixels.pxToDp(context)
        val localResIcon = getLocalReferenceIcon(iconDpSize)
        iconAssetType = localResIcon ?: getPeptasiaIcon(iconDpSize)
    }

    /**
     * Zero means no style was given, and then the layout's own message appearance stays.
     */
    private fun TypedArray.setMessageStyle() {
        val messageTextStyleRes = this.getResourceId(
            R.styleable.MAHyperionRadioIconButton_messageTextStyle,
            0
        )
        if (messageTextStyleRes != 0) {
            messageTextView.setTextAppearance(messageTextStyleRes)
        }
    }

    private fun TypedArray.setMessageText() {
        val message = this.getString(R.styleable.MAHyperionRadioIconButton_messageText)
        // A missing or empty message hides the view with GONE, so it takes no space.
        if (message.isNullOrEmpty()) {
            messageTextView.visibility = View.GONE
        } else {
            messageTextView.visibility = View.VISIBLE
            messageTextView.text = message
        }
    }

    private fun TypedArray.setRadioBtnCheckedState() {
        this@MAHyperionRadioIconButton.radioButton.isChecked = getBoolean(
            R.styleable.MAHyperionRadioIconButton_radioBtnChecked,
            false
        )
    }

    private fun TypedArray.setTextColor() {
        val textColor = this.getColor(
            R.styleable.MAHyperionRadioIconButton_android_textColor,
            ContextCompat.getColor(context, R.color.hyperion_slate_900)
        )
        displayedTextView.setTextColor(textColor)
    }

    /**
     * The default of 44 is applied as pixels, because setTextSize is called with COMPLEX_UNIT_PX.
     */
    private fun TypedArray.setTextSize() {
        val textSize = this.getDimension(
            R.styleable.MAHyperionRadioIconButton_android_textSize,
            DEFAULT_TEXT_DIMEN_SIZE
        )
        displayedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * When no font resolves, the return skips the assignment and keeps the layout's typeface.
     */
    private fun TypedArray.setTypeFace() {
        displayedTextView.typeface = getTypeface(
            context,
            R.styleable.MAHyperionRadioIconButton_android_fontFamily
        ) ?: return
    }

    private fun showIcon(assetType: MAAssetType) {
        iconAssetView.visibility = View.VISIBLE
        iconAssetView.drawAsset(assetType)
    }

    fun isRadioBtnChecked(): Boolean = radioButton.isChecked

    fun setRadioBtnChecked(isChecked: Boolean) {
        this.radioButton.isChecked = isChecked
    }

    /**
     * The asset view is configured before drawing, so the stored icon is drawn with the given
     * config. If no icon came from attributes or setIcon, nothing is drawn here. Calling this
     * again replaces radioIconData.
     */
    fun initialize(radioIconData: RadioIconData, maAssetViewConfig: MAAssetView.MAAssetViewConfig) {
        this.radioIconData = radioIconData
        iconAssetView.configure(maAssetViewConfig)
        iconAssetType?.let {
            showIcon(it)
        }
    }

    /**
     * Also replaces the stored icon, so a later initialize redraws this asset. The pixel size is
     * used for both width and height.
     */
    fun setIcon(
        assetType: MAAssetType,
        dimensionPixelSize: Int
    ) {
        iconAssetType = assetType
        setIconImageSize(dimensionPixelSize)
        showIcon(assetType)
    }

    /**
     * The params are reassigned to the view so that the new square size takes effect.
     */
    private fun setIconImageSize(iconDimenPxSize: Int) {
        val iconParams = iconAssetView.layoutParams
        iconParams.height = iconDimenPxSize
        iconParams.width = iconDimenPxSize
        iconAssetView.layoutParams = iconParams
    }

    fun setMessageTextStyle(messageConfig: MATextStyleConfig?) {
        // A null config and a config with empty text both hide the message.
        if (messageConfig == null || messageConfig.textWithAccessibility.text.isEmpty()) {
            messageTextView.visibility = View.GONE
        } else {
            messageTextView.visibility = View.VISIBLE
            messageTextView.applyTextConfig(messageConfig)
        }
    }

    fun setTextStyle(textConfig: MATextStyleConfig) {
        displayedTextView.applyTextConfig(textConfig)
    }

    companion object {
        private const val DEFAULT_TEXT_DIMEN_SIZE = 44F
        private const val DEFAULT_ICON_DIMEN_PIXEL_SIZE = 154
        /**
         * This is returned by getResourceId when the local icon attribute holds no resource.
         */
        private const val DRAWABLE_NOT_DEFINED = -1
    }
}
