/*
 * Shows a loading indicator inside a FrameLayout: either a ProgressWheel or an MAAssetView, with
 * an optional description TextSwitcher placed above or below it. setConfiguration inflates a
 * layout chosen by loader type, but only on its first call. It then sizes and pads the loader,
 * styles the description and orders both views inside a Flow. The optional elapsed-time message is
 * only stored there; it is posted when the view attaches to a window and removed when it detaches,
 * so setConfiguration has to run before attachment for that swap to be scheduled.
 */
package com.evtetec.wdpro.ma.support.ma_loader

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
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
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.applyTextConfig
import com.evtetec.wdpro.ma.view_commons.configs.MAContainerConfig
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpecTransformer
import com.evtetec.wdpro.ma.view_commons.dimension.MAPadding
import com.evtetec.wdpro.ma.view_commons.dimension.MASize
import com.evtetec.wdpro.ma.view_commons.extensions.MAViewExtensions
import com.pnikosis.materialishprogress.ProgressWheel
import java.time.Duration

@SuppressLint("Recycle")
class MALoaderLayout @JvmOverloads constructor(context : Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr), MAViewExtensions {

    /**
     * A null descriptionTextConfig hides the TextSwitcher and skips every Flow change: separation,
     * gravity bias and ordering.
     */
    data class Config(
        val dimensionTransformer : MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
        val loaderType : LoaderType,
        val descriptionTextConfig: DescriptionConfig? = null
    ) {
        /**
         * A null separation leaves the Flow's vertical gap as inflated. loaderPosition picks the
         * order of the two Flow items.
         */
        data class DescriptionConfig(
            val textStyle : MATextStyleConfig,
            val separation : MADimensionSpec?,
            val loaderPosition : DescriptionPosition = DescriptionPosition.BELOW_LOADER,
            val elapsedMessage: ElapsedTimeMessage? = null
        )
    }

    /**
     * Only the text of elapsedTextMessage is shown. It replaces the description once,
     * elapsedTimeInSeconds after attach, and does not repeat.
     */
    data class ElapsedTimeMessage(
        val elapsedTimeInSeconds: Long,
        val elapsedTextMessage : TextWithAccessibility
    )

    /**
     * value selects the layout in layoutTypes. loaderAspectRatio is copied verbatim into the
     * loader's ConstraintLayout dimensionRatio.
     */
    sealed class LoaderType(
        val value : MALoaderType,
        open val loaderSize : MASize,
        open val gravity : LoaderGravity,
        open val padding: MAPadding,
        open val loaderAspectRatio: String?
    ) {
        /**
         * Drawn by the ProgressWheel in the classic layout.
         */
        data class Classic(
            override val loaderSize : MASize,
            override val gravity: LoaderGravity = LoaderGravity.CENTER,
            override val padding: MAPadding = MAPadding(),
            override val loaderAspectRatio: String? = null
        ) : LoaderType(MALoaderType.CLASSIC, loaderSize, gravity, padding, loaderAspectRatio)
        /**
         * Shares the asset layout with MALoaderAsset, so both are drawn by the same MAAssetView.
         */
        data class Lottie(
            val lottieAsset: MAAssetType.MALottieAsset,
            val rendererFactory : MAAssetTypeRendererFactory,
            override val loaderSize : MASize,
            override val gravity: LoaderGravity = LoaderGravity.CENTER,
            override val padding: MAPadding = MAPadding(),
            override val loaderAspectRatio: String? = null
        ) : LoaderType(MALoaderType.LOTTIE, loaderSize, gravity, padding, loaderAspectRatio)
        data class MALoaderAsset(
            val asset: MAAssetType,
            val rendererFactory : MAAssetTypeRendererFactory,
            override val loaderSize : MASize,
            override val gravity: LoaderGravity = LoaderGravity.CENTER,
            override val padding: MAPadding = MAPadding(),
            override val loaderAspectRatio: String? = null
        ) : LoaderType(MALoaderType.MA_ASSET, loaderSize, gravity, padding, loaderAspectRatio)
    }

    /**
     * Turned into a Flow vertical bias by updateVerticalBiasForGravity. That only happens when a
     * description config is present.
     */
    enum class LoaderGravity {
        TOP,
        CENTER
    }

    enum class DescriptionPosition {
        BELOW_LOADER,
        ABOVE_LOADER
    }

    /**
     * LOTTIE and MA_ASSET inflate the same layout. A type missing from this map inflates nothing,
     * and the later lookups then find no views.
     */
    private val layoutTypes : Map<MALoaderType, Int> = mapOf(
        MALoaderType.CLASSIC to R.layout.ma_layout_loader_view_classic,
        MALoaderType.LOTTIE to R.layout.ma_layout_loader_view_ma_asset,
        MALoaderType.MA_ASSET to R.layout.ma_layout_loader_view_ma_asset
    )

    /**
     * Set before inflating and never reset, so the first config's layout is kept for the life of
     * the view.
     */
    private var isLoaderInflated = false

    /**
     * Copied from the latest config. It is read only in onAttachedToWindow.
     */
    private var elapsedTimeMessage : ElapsedTimeMessage? = null

    /**
     * Kept so that onDetachedFromWindow can remove the exact runnable that was posted.
     */
    private var elapsedTextRunnable : Runnable? = null


    /**
     * Converts the loader size to pixels and writes it into the loader view's existing layout
     * params. Asset variants also hand the view its renderer factory and the asset to draw.
     */
    private fun configureLoader(
        loaderType: LoaderType,
        dimensionTransformer : MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>
    ) {
        // Each side is converted separately. A dimensionRatio only takes effect when one side is a
        // match-constraint (0) size, in which case ConstraintLayout derives that side from the
        // other.
        val loaderWidth = dimensionTransformer.transform(context, loaderType.loaderSize.width).px
        val loaderHeight = dimensionTransformer.transform(context, loaderType.loaderSize.height).px

        val loaderContainer = findViewById<ConstraintLayout>(R.id.loaderContainer)
        // Padding goes on the container, not on the loader view. If the container is absent, this
        // step is skipped.
        loaderContainer?.let {
            loaderType.padding.applyPadding(dimensionTransformer, it)
        }

        when(loaderType){
            is LoaderType.Classic -> {
                val loaderView = findViewById<ProgressWheel>(R.id.loaderView)
                loaderView?.apply {
                    layoutParams.width = loaderWidth
                    layoutParams.height = loaderHeight
                    loaderType.loaderAspectRatio?.let {
                        val params = layoutParams as? ConstraintLayout.LayoutParams
                        params?.dimensionRatio = it
                    }
                }
            }
            is LoaderType.Lottie -> {
                val loaderView = findViewById<MAAssetView>(R.id.loaderView)
                loaderView?.apply {
                    layoutParams.width = loaderWidth
                    layoutParams.height = loaderHeight
                    loaderType.loaderAspectRatio?.let {
                        val params = layoutParams as? ConstraintLayout.LayoutParams
                        params?.dimensionRatio = it
                    }
                    // The view gets its renderer factory from configure, and only after that is it
                    // asked to draw the lottieAsset.
                    this.configure(MAAssetView.MAAssetViewConfig(loaderType.rendererFactory))
                    this.drawAsset(loaderType.lottieAsset)
                }
            }
            is LoaderType.MALoaderAsset -> {
                val loaderView = findViewById<MAAssetView>(R.id.loaderView)
                loaderView?.apply {
                    layoutParams.width = loaderWidth
                    layoutParams.height = loaderHeight
                    loaderType.loaderAspectRatio?.let {
                        val params = layoutParams as? ConstraintLayout.LayoutParams
                        params?.dimensionRatio = it
                    }
                    this.configure(MAAssetView.MAAssetViewConfig(loaderType.rendererFactory))
                    this.drawAsset(loaderType.asset)
                }
            }
        }
    }

    /**
     * Shows and styles the description when a config is given, otherwise sets it to GONE. Flow
     * placement is then left to configureLoaderPosition.
     */
    private fun configureLoaderDescription(
        loaderGravity: LoaderGravity,
        descriptionTextConfig: Config.DescriptionConfig?,
        dimensionTransformer : MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>
    ) {
        val loaderContainer = findViewById<ConstraintLayout>(R.id.loaderContainer)
        val loaderTextSwitcher = findViewById<TextSwitcher>(R.id.loaderTextSwitcher)

        descriptionTextConfig?.let { maDescriptionConfig ->
            loaderTextSwitcher.visibility = View.VISIBLE
            // Apply the text styling to the TextSwitcher. This will apply the same styling to every child in this object.
            val textViews = (0 until loaderTextSwitcher.childCount).map { loaderTextSwitcher.getChildAt(it) as? TextView }
            textViews.forEach { textView -> textView?.applyTextConfig(maDescriptionConfig.textStyle) }
            // The first time this runs, the switcher has no in/out animations yet, so the text
            // appears instantly. On later calls, the animations set below make the change
            // cross-fade.
            loaderTextSwitcher.setText(maDescriptionConfig.textStyle.textWithAccessibility.text)

            // The fade-in waits 500 ms, which is exactly the fade-out duration. For example, the
            // old text fades over 0–500 ms and the new text starts fading in at 500 ms.
            val fadeIn = AnimationUtils.loadAnimation(loaderTextSwitcher.context, android.R.anim.fade_in).apply {
                startOffset = 500
            }
            val fadeOut = AnimationUtils.loadAnimation(loaderTextSwitcher.context, android.R.anim.fade_out).apply {
                duration = 500
            }
            loaderTextSwitcher.inAnimation = fadeIn
            loaderTextSwitcher.outAnimation = fadeOut

            // Only reached with a description, so gravity and item order are never applied to a
            // loader without text.
            configureLoaderPosition(
                loaderContainer,
                loaderGravity,
                maDescriptionConfig,
                dimensionTransformer
            )
        } ?: run {
            loaderTextSwitcher.visibility = View.GONE
        }
    }

    private fun configureLoaderPosition(
        loaderContainer: ConstraintLayout?,
        gravity: LoaderGravity,
        descriptionTextConfig: Config.DescriptionConfig,
        dimensionTransformer : MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>
    ) {
        // A snapshot of the container's constraints is cloned here and applied back after the Flow
        // is edited, then a layout pass is requested.
        val constraintSet = ConstraintSet()
        constraintSet.clone(loaderContainer)
        val loaderFlow = loaderContainer?.findViewById<Flow>(R.id.loaderFlow)

        descriptionTextConfig.separation?.let {
            // The separation is converted to pixels and becomes the vertical gap between the
            // loader and the text in the Flow.
            loaderFlow?.setVerticalGap(dimensionTransformer.transform(context, it).px)
        }

        loaderFlow?.let { updateVerticalBiasForGravity(it, gravity) }

        // The Flow lays out referencedIds top to bottom, so the first id listed sits on top.
        when (descriptionTextConfig.loaderPosition) {
            DescriptionPosition.BELOW_LOADER -> {
                loaderFlow?.referencedIds = intArrayOf(R.id.loaderView, R.id.loaderTextSwitcher)
            }
            DescriptionPosition.ABOVE_LOADER -> {
                loaderFlow?.referencedIds = intArrayOf(R.id.loaderTextSwitcher, R.id.loaderView)
            }
        }

        constraintSet.applyTo(loaderContainer)
        loaderContainer?.requestLayout()
    }

    private fun updateVerticalBiasForGravity(
        loaderFlow:Flow,
        gravity: LoaderGravity
    ){
        // A bias of 0 pins the Flow chain to the top of the container, and 0.5 centers it
        // vertically.
        val biasValue = when (gravity) {
            LoaderGravity.TOP -> 0f
            LoaderGravity.CENTER -> 0.5f
        }
        loaderFlow.setVerticalBias(biasValue)
    }

    /**
     * Safe to call more than once for restyling, but inflation happens only on the first call. A
     * new elapsed message is posted on the next attach, not immediately.
     */
    fun setConfiguration(config: Config) {
        if(!isLoaderInflated){
            isLoaderInflated = true
            layoutTypes[config.loaderType.value]?.let {
                // attachToRoot is true, so the inflated views become children of this FrameLayout
                // and can be found with findViewById.
                LayoutInflater.from(context).inflate(it, this, true)
            }
        }

        configureLoader(config.loaderType, config.dimensionTransformer)

        configureLoaderDescription(
            loaderGravity = config.loaderType.gravity,
            descriptionTextConfig = config.descriptionTextConfig,
            dimensionTransformer = config.dimensionTransformer
        )

        // Stored here rather than posted, because the view's handler is only used once the view is
        // attached.
        elapsedTimeMessage = config.descriptionTextConfig?.elapsedMessage

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach posts a fresh runnable, so the delay restarts each time the view is
        // reattached.
        elapsedTimeMessage?.let { elapsedTime ->
            val loaderTextSwitcher = findViewById<TextSwitcher>(R.id.loaderTextSwitcher)
            loaderTextSwitcher?.let {
                val runnable = Runnable {
                    // setText goes through the switcher's fade animations set in
                    // configureLoaderDescription. The new text therefore cross-fades in.
                    it.setText(elapsedTime.elapsedTextMessage.text)
                }
                elapsedTextRunnable = runnable
                // The delay is converted from seconds to milliseconds. For example, 15 seconds
                // gives a 15000 ms delay.
                handler.postDelayed(runnable, java.time.Duration.ofSeconds(elapsedTime.elapsedTimeInSeconds).toMillis())
            }
        }
    }

    /**
     * The pending text swap is cleared so it cannot run against a detached view.
     */
    override fun onDetachedFromWindow() {
        elapsedTextRunnable?.let { handler.removeCallbacks(it) }
        // Clearing the reference means a later attach stores its own runnable and does not keep
        // the removed one.
        elapsedTextRunnable = null
        super.onDetachedFromWindow()
    }
}
