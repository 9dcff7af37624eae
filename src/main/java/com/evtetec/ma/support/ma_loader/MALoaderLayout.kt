/*
 * Builds a loading indicator inside a FrameLayout: a spinner or an asset view, optionally with a
 * description in a TextSwitcher. setConfiguration inflates a layout picked by the loader type,
 * then sizes and pads the loader, styles the description, and orders loader and text through a
 * ConstraintLayout Flow. The elapsed-time message is stored by setConfiguration and read only in
 * onAttachedToWindow, which posts a delayed text swap that onDetachedFromWindow cancels. For the
 * timed message to be scheduled, setConfiguration must run before the view is attached.
 */
package com.evtetec.ma.support.ma_loader

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.ma_loader.R
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.applyTextConfig
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpecTransformer
import com.evtetec.wdpro.ma.view_commons.dimension.MAPadding
import com.evtetec.wdpro.ma.view_commons.dimension.MASize
import com.evtetec.wdpro.ma.view_commons.extensions.MAViewExtensions
import com.evtetec.wdpro.support.widget.ProgressWheel
import java.time.Duration

/**
 * View whose content is empty until setConfiguration inflates a layout into it, so every lookup
 * below depends on that call having run first.
 */
@SuppressLint("Recycle")
class MALoaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), MAViewExtensions {
    /**
     * Both LOTTIE and MA_ASSET inflate the same asset layout, so their branches in configureLoader
     * find the same MAAssetView under R.id.loaderView.
     */
    private val layoutTypes = mapOf(
        MALoaderType.CLASSIC to R.layout.ma_layout_loader_view_classic,
        MALoaderType.LOTTIE to R.layout.ma_layout_loader_view_ma_asset,
        MALoaderType.MA_ASSET to R.layout.ma_layout_loader_view_ma_asset,
    )

    /**
     * Guards inflation so a second setConfiguration call reuses the first layout instead of adding
     * another copy; the layout chosen by the first call's type stays in place afterwards.
     */
    private var isLoaderInflated = false

    /**
     * Applies size, padding, aspect ratio and, for asset types, the renderer and asset to the view
     * inflated under R.id.loaderView.
     */
    private fun configureLoader(
        type: LoaderType,
        transformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
    ) {
        // Width and height are resolved to pixels once through the transformer and shared by all
        // three branches.
        val loaderWidthPxSize = transformer.transform(type.loaderSize.width).px
        val loaderHeightPxSize = transformer.transform(type.loaderSize.height).px

        val parentLayout = findViewById<ConstraintLayout>(R.id.loaderContainer)

        // Padding goes on the ConstraintLayout container, not on the loader view, and is skipped
        // if the container is absent.
        parentLayout?.let { type.padding.applyPadding(transformer, it) }

        when (type) {
            is LoaderType.Classic -> {
                findViewById<ProgressWheel>(R.id.loaderView)?.apply {
                    layoutParams.width = loaderWidthPxSize
                    layoutParams.height = loaderHeightPxSize
                    // The ratio string is passed to ConstraintLayout unchanged and only takes
                    // effect when the view's params are ConstraintLayout params; otherwise the
                    // fixed width and height alone apply.
                    type.loaderAspectRatio?.let {
                        val params = layoutParams
                        if (params is ConstraintLayout.LayoutParams) {
                            params.dimensionRatio = it
                        }
                    }
                }
            }
            is LoaderType.MALoaderAsset -> {
                findViewById<MAAssetView>(R.id.loaderView)?.apply {
                    layoutParams.width = loaderWidthPxSize
                    layoutParams.height = loaderHeightPxSize
                    type.loaderAspectRatio?.let {
                        val params = layoutParams
                        if (params is ConstraintLayout.LayoutParams) {
                            params.dimensionRatio = it
                        }
                    }
                    // The renderer factory is configured before drawAsset so the asset is drawn
                    // with it.
                    configure(MAAssetView.MAAssetViewConfig(type.rendererFactory))
                    drawAsset(type.asset)
                }
            }
            is LoaderType.Lottie -> {
                findViewById<MAAssetView>(R.id.loaderView)?.apply {
                    layoutParams.width = loaderWidthPxSize
                    layoutParams.height = loaderHeightPxSize
                    type.loaderAspectRatio?.let {
                        val params = layoutParams
                        if (params is ConstraintLayout.LayoutParams) {
                            params.dimensionRatio = it
                        }
                    }
                    configure(MAAssetView.MAAssetViewConfig(type.rendererFactory))
                    drawAsset(type.lottieAsset)
                }
            }
        }
    }

    /**
     * A null description config hides the switcher and returns without touching the Flow, so
     * gravity and ordering are then left as the layout defines them.
     */
    private fun configureLoaderDescription(
        gravity: LoaderGravity,
        config: Config.DescriptionConfig?,
        transformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
    ) {
        val parentLayout = findViewById<ConstraintLayout>(R.id.loaderContainer)

        findViewById<TextSwitcher>(R.id.loaderTextSwitcher).apply {
            if (config == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                (0..childCount).map { getChildAt(it) as? TextView }.forEach {
                    it?.applyTextConfig(config.textStyle)
                }
                // Text is set before the animations are assigned, so the first text appears
                // without the fades below.
                setText(config.textStyle.textWithAccessibility.text)
                val inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in).apply {
                    // The fade-in starts 500 ms late and the fade-out lasts 500 ms, so a later
                    // text swap fades the old text out before the new one fades in.
                    startOffset = 500
                }
                val outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out).apply {
                    duration = 500
                }
                setInAnimation(inAnimation)
                setOutAnimation(outAnimation)

                configureLoaderPosition(parentLayout, gravity, config, transformer)
            }
        }
    }

    /**
     * Reorders and spaces the loader and description inside the Flow, using the container's
     * current constraints as the base.
     */
    private fun configureLoaderPosition(
        parentLayout: ConstraintLayout?,
        gravity: LoaderGravity,
        config: Config.DescriptionConfig,
        transformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
    ) {
        val constraintSet = ConstraintSet()
        // Constraints are captured from the container before the Flow is changed and reapplied
        // afterwards.
        constraintSet.clone(parentLayout)

        val loaderFlow = parentLayout?.findViewById<Flow>(R.id.loaderFlow)
        // A null separation keeps the Flow's existing vertical gap; otherwise, for example, a spec
        // the transformer resolves to 24 px gives a 24 px gap.
        config.separation?.let { loaderFlow?.verticalGap = transformer.transform(it).px }
        loaderFlow?.let { updateVerticalBiasForGravity(it, gravity) }

        when (config.loaderPosition) {
            DescriptionPosition.BELOW_LOADER -> {
                // Flow lays out referenced views in array order, so listing the loader first puts
                // the description underneath it.
                loaderFlow?.referencedIds = intArrayOf(R.id.loaderView, R.id.loaderTextSwitcher)
            }
            DescriptionPosition.ABOVE_LOADER -> {
                loaderFlow?.referencedIds = intArrayOf(R.id.loaderTextSwitcher, R.id.loaderView)
            }
        }
        constraintSet.applyTo(parentLayout)
        parentLayout?.requestLayout()
    }

    /**
     * TOP pins the Flow's content to the top (bias 0) and CENTER centres it vertically (bias 0.5).
     */
    private fun updateVerticalBiasForGravity(loaderFlow: Flow, gravity: LoaderGravity) {
        val bias = when (gravity) {
            LoaderGravity.TOP -> 0f
            LoaderGravity.CENTER -> 0.5f
        }
        loaderFlow.verticalBias = bias
    }

    /**
     * Set by setConfiguration and read only on attach, so a value set while already attached waits
     * until the next attach.
     */
    private var elapsedTimeMessage: ElapsedTimeMessage? = null

    /**
     * Kept so detach can remove exactly the callback that attach posted.
     */
    private var elapsedTextRunnable: Runnable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without an elapsed message nothing is posted and the description keeps its first text.
        elapsedTimeMessage?.let { config ->
            val textSwitcher = findViewById<TextSwitcher>(R.id.loaderTextSwitcher) ?: return
            // Swap in the elapsed-time text once the configured delay has passed.
            val runnable = Runnable {
                textSwitcher.setText(config.elapsedTextMessage.text)
            }
            elapsedTextRunnable = runnable
            // The delay is in whole seconds, converted to milliseconds; for example, 10 seconds
            // posts the swap 10000 ms after attach.
            handler.postDelayed(runnable, Duration.ofSeconds(config.elapsedTimeInSeconds).toMillis())
        }
    }

    /**
     * The pending text swap is cleared before detaching, so the delayed text swap never runs against
     * a detached view.
     */
    override fun onDetachedFromWindow() {
        elapsedTextRunnable?.let { handler.removeCallbacks(it) }
        elapsedTextRunnable = null
        super.onDetachedFromWindow()
    }

    /**
     * Inflation must come first, since configureLoader and configureLoaderDescription look up
     * views that exist only in the inflated layout.
     */
    fun setConfiguration(config: Config) {
        if (!isLoaderInflated) {
            isLoaderInflated = true
            // A type with no entry in layoutTypes inflates nothing, while the flag is still set.
            layoutTypes[config.loaderType.value]?.let {
                LayoutInflater.from(context).inflate(it, this, true)
            }
        }

        configureLoader(config.loaderType, config.dimensionTransformer)
        configureLoaderDescription(
            config.loaderType.gravity,
            config.descriptionTextConfig,
            config.dimensionTransformer,
        )
        elapsedTimeMessage = config.descriptionTextConfig?.elapsedMessage
    }

    /**
     * Text to show once the loader has been attached for elapsedTimeInSeconds.
     */
    data class ElapsedTimeMessage(
        val elapsedTimeInSeconds: Long,
        val elapsedTextMessage: TextWithAccessibility,
    )

    data class Config(
        val dimensionTransformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
        val loaderType: LoaderType,
        val descriptionTextConfig: DescriptionConfig? = null
    ) {
        /**
         * Style and text of the description, an optional gap to the loader, the loader's side of
         * the text, and an optional delayed replacement text.
         */
        data class DescriptionConfig(
            val textStyle: MATextStyleConfig,
            val separation: MADimensionSpec?,
            val loaderPosition: DescriptionPosition = DescriptionPosition.BELOW_LOADER,
            val elapsedMessage: ElapsedTimeMessage? = null
        )
    }

    /**
     * value selects the layout to inflate; the other properties are read by configureLoader and,
     * for gravity, by configureLoaderPosition.
     */
    sealed class LoaderType(
        val value: MALoaderType,
        open val loaderSize: MASize,
        open val gravity: LoaderGravity,
        open val padding: MAPadding,
        open val loaderAspectRatio: String?
    ) {
        /**
         * Still maps to the same layout and MAAssetView handling as MALoaderAsset, drawing its
         * Lottie asset through the given renderer factory.
         */
        @Deprecated("Use MALoaderAsset")
        data class Lottie(
            val lottieAsset: MAAssetType.MALottieAsset,
            val rendererFactory: MAAssetTypeRendererFactory,
            override val loaderSize: MASize,
            override val gravity: LoaderGravity = LoaderGravity.CENTER,
            override val padding: MAPadding = MAPadding(),
            override val loaderAspectRatio: String? = null
        ) : LoaderType(MALoaderType.LOTTIE, loaderSize, gravity, padding, loaderAspectRatio)
        data class MALoaderAsset(
            val asset: MAAssetType,
            val rendererFactory: MAAssetTypeRendererFactory,
            override val loaderSize: MASize,
            override val gravity: LoaderGravity = LoaderGravity.CENTER,
            override val padding: MAPadding = MAPadding(),
            override val loaderAspectRatio: String? = null
        ) : LoaderType(MALoaderType.MA_ASSET, loaderSize, gravity, padding, loaderAspectRatio)
        data class Classic(
            override val loaderSize: MASize,
            override val gravity: LoaderGravity = LoaderGravity.CENTER,
            override val padding: MAPadding = MAPadding(),
            override val loaderAspectRatio: String? = null,
        ) : LoaderType(MALoaderType.CLASSIC, loaderSize, gravity, padding, loaderAspectRatio)
    }

    enum class LoaderGravity {
        TOP,
        CENTER
    }

    enum class DescriptionPosition {
        BELOW_LOADER, ABOVE_LOADER
    }
}
