/*
 * Shows an icon and a text side by side in a horizontal row. The row's views come from an inflated
 * layout binding. configure styles the text first, setting the row's accessibility description
 * from it, then sizes the icon and draws its asset. The icon's width and height are turned into
 * pixel specs through the icon config's transformer before they are written into the icon's layout
 * params.
 */
package com.evtetec.wdpro.ma.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.ui.databinding.MaLayoutIconWithTextViewBinding
import com.evtetec.wdpro.ma.view_commons.MAAssetTypeConfig
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.applyTextConfig
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec.MADimensionInPx

class MAIconWithTextCompoundView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(
    context,
    attrs,
    defStyleAttr,
) {
    data class Config(
        val textConfig: MATextStyleConfig,
        val iconConfig: MAAssetTypeConfig,
    )

    init {
        orientation = HORIZONTAL
    }

    // This property is declared after the init block, so the orientation is already horizontal
    // when the binding inflates its views into this row, which is passed as their parent.
    private var binding = MaLayoutIconWithTextViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    @Throws(MAAssetView.MARendererFactoryNotSetException::class)
    private fun applyIconConfig(iconConfig: MAAssetTypeConfig) {
        val dimensionSpecTransformer = iconConfig.dimensionSpecTransformer
        val width =
            dimensionSpecTransformer.transform(context, iconConfig.size.width) to
                dimensionSpecTransformer.transform(context, iconConfig.size.height)

        // Both casts expect the transformer to return pixel specs for width and height. Any other
        // spec type throws ClassCastException here, before the icon is touched.
        val widthInPx = width.first as MADimensionInPx
        val heightInPx = width.second as MADimensionInPx
        binding.iconAssetView.layoutParams.width = widthInPx.px
        binding.iconAssetView.layoutParams.height = heightInPx.px
        // The asset view gets its renderer factory through configure before drawAsset runs. An
        // exception from either call propagates to the caller of configure.
        binding.iconAssetView.configure(MAAssetView.MAAssetViewConfig(iconConfig.rendererFactory))
        binding.iconAssetView.drawAsset(iconConfig.asset)
    }

    private fun applyTextConfig(textConfig: MATextStyleConfig) {
        binding.textTv.applyTextConfig(textConfig)
        // The whole row, not just the text view, carries the accessibility text as its content
        // description.
        contentDescription = textConfig.textWithAccessibility.accessibilityText
    }

    @Throws(MAAssetView.MARendererFactoryNotSetException::class)
    fun configure(config: Config) {
        // Text goes first, so if the icon step throws, the text and description are already
        // applied.
        applyTextConfig(config.textConfig)
        applyIconConfig(config.iconConfig)
    }
}
