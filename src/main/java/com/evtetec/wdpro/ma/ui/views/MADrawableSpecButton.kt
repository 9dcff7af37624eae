/*
 * A FrameLayout-based button set up through configure. It builds a background selector with
 * pressed and enabled states from drawable specs, and sets the label, accessibility text and role.
 * It then either lays out and draws an icon or hides it. Config bundles these inputs, and
 * IconConfig holds the icon's asset, size, optional gap, renderer and dimension transformer. The
 * last configured icon is kept for getIcon, and padding is applied to the inner container.
 */
package com.evtetec.wdpro.ma.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactoryProvider
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableSpec
import com.evtetec.wdpro.ma.ui.R
import com.evtetec.wdpro.ma.ui.databinding.MaLayoutDrawableSpecButtonBinding
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpecTransformer
import com.evtetec.wdpro.ma.view_commons.dimension.MASize

class MADrawableSpecButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MAViewAccessibilityExtensions {

    /**
     * Inflating with attachToParent set to true adds the layout as this frame's child during
     * construction, before the init block runs.
     */
    private val binding = MaLayoutDrawableSpecButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var iconAssetType: MAAssetType? = null

    /**
     * StateListDrawable uses the first state set that matches, in insertion order. The pressed
     * entry must therefore come before the enabled one, or a pressed enabled button would keep the
     * normal drawable. A disabled, unpressed button matches neither entry.
     */
    private fun makeSelector(
        drawableFactoryProvider: MADrawableFactoryProvider,
        drawableSpec: MADrawableSpec,
        drawableSpecPressed: MADrawableSpec
    ): StateListDrawable {
        val drawable = StateListDrawable()
        drawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            drawableFactoryProvider.create(drawableSpecPressed)
        )
        drawable.addState(
            intArrayOf(android.R.attr.state_enabled),
            drawableFactoryProvider.create(drawableSpec)
        )
        return drawable
    }

    private fun setButtonBackgroundDrawable(drawable: Drawable) {

        binding.widgetsContainerCl.background = drawable

    }

    private fun setIcon(assetType: MAAssetType) {
        iconAssetType = assetType
        showBtnIcon(assetType)
    }

    private fun setTextStyle(textConfig: MATextStyleConfig) {
        contentDescription = textConfig.textWithAccessibility.accessibilityText
        binding.buttonText.text = textConfig.textWithAccessibility.text
        // textStyle is turned into an Int style resource. When it is null, the current text
        // appearance is left unchanged.
        textConfig.textStyle?.toInt()?.let { binding.buttonText.setTextAppearance(it) }
    }

    private fun setUpIcon(iconConfig: Config.IconConfig) {
        val dimensionSpecTransformer = iconConfig.dimensionSpecTransformer
        val size = iconConfig.size

        // Both sides are converted to pixels through the transformer. Because layoutParams is
        // accessed null-safely, nothing is resized if the icon has no layout params.
        binding.buttonIcon.layoutParams?.height =
            dimensionSpecTransformer.transform(context, size.height).px
        binding.buttonIcon.layoutParams?.width =
            dimensionSpecTransformer.transform(context, size.width).px

        // The gap between icon and text is set only when a separation is given; otherwise the flow
        // helper keeps its current gap.
        iconConfig.iconTextSeparation?.let { iconTextSeparation ->
            binding.flowHelper.setHorizontalGap(
                dimensionSpecTransformer.transform(
                    context,
                    iconTextSeparation
                ).px
            )
        }

        binding.buttonIcon.configure(MAAssetView.MAAssetViewConfig(iconConfig.rendererFactory))
        setIcon(iconConfig.asset)
    }

    private fun showBtnIcon(assetType: MAAssetType) {
        binding.buttonIcon.visibility = View.VISIBLE
        binding.buttonIcon.drawAsset(assetType)
    }

    fun configure(
        drawableFactoryProvider: MADrawableFactoryProvider,
        config: Config
    ) {
        setButtonBackgroundDrawable(
            makeSelector(
                drawableFactoryProvider,
                config.backgroundDrawableSpec,
                config.backgroundDrawableSpecPressed
            )
        )
        setTextStyle(config.textStyle)

        // Sets the accessibility role description from a string resource, alongside the content
        // description set in setTextStyle.
        setRoleDescription(this, resources.getString(R.string.ma_button_accessibility_role))

        val iconConfig = config.iconConfig

        // Without an icon config, the icon is set to GONE so it takes no space. The stored asset
        // is cleared so getIcon returns null.
        if (iconConfig != null) {
            setUpIcon(iconConfig)
        } else {
            binding.buttonIcon.visibility = View.GONE
            iconAssetType = null
        }
    }

    data class Config(
        val textStyle: MATextStyleConfig,
        val backgroundDrawableSpec: MADrawableSpec,
        val backgroundDrawableSpecPressed: MADrawableSpec,
        val iconConfig: IconConfig? = null
    ) {

        data class IconConfig(
            val asset: MAAssetType,
            val size: MASize,
            val iconTextSeparation: MADimensionSpec? = null,
            val rendererFactory: MAAssetTypeRendererFactory,
            val dimensionSpecTransformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
        )
    }

    fun getIcon() = iconAssetType

    fun getText() = binding.buttonText.text.toString()

    /**
     * Padding goes to the inner container that carries the background, not to this frame, because
     * super is never called.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.widgetsContainerCl.setPadding(left, top, right, bottom)
    }

    /**
     * Children may draw outside the frame's bounds and padding. The frame is clickable and
     * focusable, so it takes touches and focus as a single button.
     */
    init {
        this.clipChildren = false
        this.clipToPadding = false
        this.isClickable = true
        this.isFocusable = true
    }
}
