/*
 * A FrameLayout that shows one asset at a time by choosing an image, Lottie or video child view
 * and handing the drawing to a renderer from the configured factory. The layout inflated in init
 * supplies a placeholder image view, and a placeholder drawable can come from the XML attribute or
 * from configure. configure must run before drawAsset, which throws while no renderer factory is
 * set. Each drawAsset hides the direct children, reuses the child tagged for the asset's kind or
 * builds it after removing the other kinds' children, then asks the factory for a new renderer.
 * The last Lottie and video renderers are kept so their state can be cleared on detach.
 */
package com.evtetec.wdpro.ma.support.assets.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.R
import com.evtetec.wdpro.ma.support.assets.databinding.ViewMaAssetViewBinding
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.assets.view.renderer.MAImageAssetRenderer
import com.evtetec.wdpro.ma.support.assets.view.renderer.MALottieAssetRenderer
import com.evtetec.wdpro.ma.support.assets.view.renderer.MAVideoAssetRenderer
import com.evtetec.wdpro.ma.support.assets.view.video.MASimpleVideoView
import com.evtetec.wdpro.ma.support.images.MADrawable
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactoryProvider

/**
 * View that can choose an appropriate asset renderer to draw the supplied [MAAssetType]
 */
class MAAssetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view; its placeholderImageView gets the configured placeholder and is
     * passed to the Lottie and video renderers.
     */
    private var binding: ViewMaAssetViewBinding
    /**
     * Null until configure is called; drawAsset throws while it is null.
     */
    private var rendererFactory: MAAssetTypeRendererFactory? = null
    /**
     * These three hold the renderer from the latest draw of each kind; only the Lottie and video
     * ones are cleared in onDetachedFromWindow.
     */
    private var imageRenderer: MAImageAssetRenderer? = null
    private var lottieAssetRenderer: MALottieAssetRenderer? = null
    private var videoAssetRenderer: MAVideoAssetRenderer? = null
    /**
     * Set from the XML attribute in init, then replaced by configure even when the config's
     * placeholder is null.
     */
    private var placeholderAsset: MADrawable? = null

    /**
     * drawableFactoryProvider is read only when placeholder is a spec wrapper; without it such a
     * placeholder yields no drawable.
     */
    data class MAAssetViewConfig(
            val rendererFactory: MAAssetTypeRendererFactory,
            val placeholder: MADrawable? = null,
            val drawableFactoryProvider: MADrawableFactoryProvider? = null
    )

    init {
        binding = ViewMaAssetViewBinding.inflate(LayoutInflater.from(context), this)
        /**
         * defStyleAttr is passed as both the default style attribute and the default style
         * resource.
         */
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MAAssetView,
                defStyleAttr,
                defStyleAttr)
        try {
            // A missing attribute returns the -1 sentinel, which leaves the placeholder null.
            val placeholderResId = a.getResourceId(R.styleable.MAAssetView_placeholderAsset, PLACEHOLDER_NOT_DEFINED)
            this.placeholderAsset = if (placeholderResId != PLACEHOLDER_NOT_DEFINED) MADrawable.MADrawableRes(placeholderResId) else null
        } finally {
            // Recycled in finally so the TypedArray is released even if reading it throws.
            a.recycle()
        }
    }

    class MARendererFactoryNotSetException : Exception("Renderer factory be initialized before attempting to draw with this view")

    /**
     * Each kind of asset child is found again by its tag, so at most one child per kind is kept.
     */
    private enum class AssetViewTag(val tag: String) {
        IMAGE_VIEW(IMAGEVIEW_TAG),
        LOTTIE_VIEW(LOTTIEVIEW_TAG),
        VIDEO_VIEW(VIDEOVIEW_TAG)
    }

    /**
     * New asset children start GONE and fill the parent; showing them is left to whatever draws
     * into them.
     */
    private fun <T> addCommonLayoutParams(view: T, tag: String) where T : View {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        view.layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        view.visibility = View.GONE
        view.tag = tag
    }

    /**
     * Returns the child already tagged for this kind; otherwise removes the other kinds' children,
     * so switching from image to video drops the image view, then builds, tags and adds the new
     * one.
     */
    private inline fun <reified V : View> addViewForTagAndPruneOthers(
            assetViewTag: AssetViewTag,
            construction: () -> V): V {
        val previousView = findViewWithTag<View>(assetViewTag.tag)
        if (previousView != null) {
            return previousView as V
        } else {
            AssetViewTag.values()
                    .filter { tag -> tag.name != assetViewTag.name }
                    .forEach { tag -> removeView(findViewWithTag(tag.tag)) }
            val globalDefintion = construction()
            addCommonLayoutParams(globalDefintion, assetViewTag.tag)
            addView(globalDefintion)
            return globalDefintion
        }
    }

    /**
     * Configure AssetView before drawing
     *
     * @param configuration [MAAssetViewConfig]
     */
    fun configure(configuration: MAAssetViewConfig) {
        this.rendererFactory = configuration.rendererFactory
        this.placeholderAsset = configuration.placeholder
        // A resource placeholder is loaded through ContextCompat; a spec placeholder goes through
        // the provider.
        val placeholder: Drawable? = when (configuration.placeholder) {
            is MADrawable.MADrawableRes -> {
                ContextCompat.getDrawable(context, (configuration.placeholder as MADrawable.MADrawableRes).resourceId)
            }
            is MADrawable.MADrawableSpecWrapper -> {
                configuration.drawableFactoryProvider?.create((configuration.placeholder as MADrawable.MADrawableSpecWrapper).drawableSpec)
            }
            else -> null
        }
        // When no drawable results, the placeholder image view keeps whatever it showed before.
        placeholder?.let { binding.placeholderImageView.setImageDrawable(it) }
    }

    /**
     * Hides every direct child so views from an earlier draw stay hidden unless the new draw shows
     * them.
     */
    private fun prepareForDrawing() {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = View.GONE
        }
    }

    /**
     * Draw the supplied asset with the renderer that matches its type.
     *
     * @throws MARendererFactoryNotSetException if [configure] has not been called before
     */
    @Throws(MARendererFactoryNotSetException::class)
    fun drawAsset(assetType: MAAssetType) {
        prepareForDrawing()
        // Checked after hiding the children, so a failed call still leaves the view blank.
        rendererFactory ?: throw MARendererFactoryNotSetException()
        if (assetType is MAAssetType.MAImageAsset) {
            val tag = AssetViewTag.IMAGE_VIEW
            val imageview = findViewWithTag<View>(tag.tag)
                    ?: addViewForTagAndPruneOthers(tag) { ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER } as View }
            val imageView = (imageview as ImageView)
            // Reapplied because a reused view skips the construction block.
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER

            // Each draw asks the factory for a new renderer and keeps it in the field.
            rendererFactory!!.createImageRenderer().also { imageRenderer = it }

            // Passes the stored placeholder, or null when none is set.
            placeholderAsset?.let {
                imageRenderer!!.drawImage(assetType, imageView, it)
            } ?: imageRenderer!!.drawImage(assetType, imageView, null)
        } else if (assetType is MAAssetType.MALottieAsset) {

            val tag = AssetViewTag.LOTTIE_VIEW
            val lottieAnimationView = findViewWithTag<View>(tag.tag)
                    ?: addViewForTagAndPruneOthers(tag) { LottieAnimationView(context) as View }
            val lottieImageView = (lottieAnimationView as LottieAnimationView)

            // The Lottie view is reused across draws, so listeners from earlier draws are removed
            // before this asset's listener is added.
            lottieImageView.removeAllAnimatorListeners()
            assetType.animatorListener?.let {
                lottieImageView.addAnimatorListener(it)
            }

            // The placeholder view is made visible before the renderer starts, and the renderer
            // receives it with the Lottie view.
            binding.placeholderImageView.visibility = View.VISIBLE

            rendererFactory!!.createLottieRenderer().also { lottieAssetRenderer = it }
            lottieAssetRenderer!!.drawAsset(assetType, lottieImageView, binding.placeholderImageView)

        } else if (assetType is MAAssetType.MAVideoAsset) {

            val tag = AssetViewTag.VIDEO_VIEW
            val videoView = findViewWithTag<View>(tag.tag)
                    ?: addViewForTagAndPruneOthers(tag) { MASimpleVideoView(context) as View }
            val videoVideoView = videoView as MASimpleVideoView

            // As with Lottie, the placeholder is shown and handed to the video renderer with the
            // video view.
            binding.placeholderImageView.visibility = View.VISIBLE

            rendererFactory!!.createVideoRenderer().also { videoAssetRenderer = it }
            videoAssetRenderer!!.drawAsset(assetType, videoVideoView, binding.placeholderImageView)

        }
    }

    /**
     * Only renderers from earlier draws exist here; a view that never drew Lottie or video skips
     * both calls.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoAssetRenderer?.clearState()
        lottieAssetRenderer?.clearState()
    }

    companion object {
        /**
         * Sentinel returned when the placeholderAsset attribute is absent.
         */
        const val PLACEHOLDER_NOT_DEFINED = -1
        private const val IMAGEVIEW_TAG = "MA_ASSETVIEW_IMAGE_TAG"
        private const val LOTTIEVIEW_TAG = "MA_ASSETVIEW_LOTTIE_TAG"
        private const val VIDEOVIEW_TAG = "MA_ASSETVIEW_VIDEO_TAG"
    }
}
