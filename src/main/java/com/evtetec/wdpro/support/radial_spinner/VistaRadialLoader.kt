package com.evtetec.wdpro.support.radial_spinner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import models.AnimationType
import models.LabelPosition
import models.LoaderModel
import models.ReportingModel
import models.SizeModel
import models.TextModel
import tracking.TimeTracker
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import support.R
import support.SupportComponentProvider

/**
 * Loader component that supports Lottie and GIF animations with customizable sizes
 * and label layouts.
 * 
 * Supports two animation types:
 * - LOTTIE: Lottie JSON animations
 * - GIF: GIF format loaded through Glide
 * 
 * Dependency injection:
 * - Injects from SupportComponentProvider
 * - Requires Application to implement SupportComponentProvider; injection failures are ignored
 * 
 */
@Suppress("TooManyFunctions")
class VistaRadialLoader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The reporting name is also the prefix of every TimeTracker tag, so start() and stop() must
     * keep building the tag the same way.
     */
    companion object {
        private const val LOTTIE_TAG_NAME = "VistaRadialLoader"
        private const val GIF_FILE_NAME = "loading_spinner.gif"
        /**
         * This tag turns reporting off. start() and stop() skip TimeTracker while the reporting
         * model still carries it.
         */
        private const val DEFAULT_TAG = "DefaultTag"
    }

    // UI Components
    private val lottieView: LottieAnimationView
    private val gifImageView: ImageView
    private val labelView: TextView

    // State
    private var model: LoaderModel = LoaderModel()
    
    // Reporting model with default values
    private var reportingModel: ReportingModel = ReportingModel(
        tag = DEFAULT_TAG,
        name = LOTTIE_TAG_NAME
    )
    
    // Coroutine scope (initialized lazily)
    private var scope: CoroutineScope? = null
    
    /**
     * This stays uninitialized if injection fails. getOrCreateScope() reads it, so start() and
     * stop() need injection to have succeeded.
     */
    @Inject
    @Named("ioDispatcher")
    lateinit var ioDispatcher: CoroutineDispatcher
    
    @Inject
    lateinit var timeTracker: TimeTracker

    /**
     * This guard makes repeated start() or stop() calls no-ops, so TimeTracker and the callbacks
     * fire once per cycle.
     */
    private var isAnimating = false

    // Tag and animation type in effect when start() ran, so stop() undoes that same start.
    private var startedTag: String = DEFAULT_TAG
    private var startedAnimationType: AnimationType = AnimationType.LOTTIE

    init {
        // Injection runs first because nothing in the constructor path below depends on it. The
        // views are bound right after inflation, before the listener and bindModel() use them.
        injectDependencies()

        LayoutInflater.from(context).inflate(R.layout.vista_radial_loader, this, true)

        lottieView = findViewById(R.id.vista_radial_loader_lottie)
        gifImageView = findViewById(R.id.vista_radial_loader_gif)
        labelView = findViewById(R.id.vista_radial_loader_label)

        setupAnimatorListener()
        // The property initializers above have already run, so this applies the default model and
        // default reporting model.
        bindModel(model, reportingModel)
    }

    private fun setupAnimatorListener() {
        lottieView.addAnimatorListener(
            object : AnimatorListenerAdapter() {
                // A cancel started outside stop() still clears the flag, so a later start() is not
                // ignored.
                override fun onAnimationCancel(animation: Animator) {
                    isAnimating = false
                }
            })
    }

    private fun getOrCreateScope(): CoroutineScope {
        val currentScope = scope
        if (currentScope != null) {
            return currentScope
        }
        // With SupervisorJob, a failing start or stop callback does not cancel the scope for the
        // callbacks that follow. The callbacks run on ioDispatcher, not the main thread.
        val newScope = CoroutineScope(ioDispatcher + SupervisorJob())
        scope = newScope
        return newScope
    }

    /**
     * Configures label position (inline or stacked).
     */
    private fun applyLabelPosition(labelPosition: LabelPosition) {

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        // The label is anchored to whichever view the current animation type shows, so model must
        // be assigned before this runs.
        val animatedViewId = when (model.animationType) {
            AnimationType.LOTTIE -> R.id.vista_radial_loader_lottie
            AnimationType.GIF -> R.id.vista_radial_loader_gif
        }

        when (labelPosition) {
            LabelPosition.STACKED -> {
                // STACKED layout: label centered horizontally and positioned vertically below animation

                // Lottie: Center horizontally
                constraintSet.clear(R.id.vista_radial_loader_lottie, ConstraintSet.START)
                constraintSet.clear(R.id.vista_radial_loader_lottie, ConstraintSet.END)
                constraintSet.connect(R.id.vista_radial_loader_lottie, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(R.id.vista_radial_loader_lottie, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                // GIF: Center horizontally
                constraintSet.clear(R.id.vista_radial_loader_gif, ConstraintSet.START)
                constraintSet.clear(R.id.vista_radial_loader_gif, ConstraintSet.END)
                constraintSet.connect(R.id.vista_radial_loader_gif, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(R.id.vista_radial_loader_gif, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

                // Label: Center horizontally and position vertically below animation
                constraintSet.clear(R.id.vista_radial_loader_label, ConstraintSet.START)
                constraintSet.clear(R.id.vista_radial_loader_label, ConstraintSet.TOP)
                constraintSet.clear(R.id.vista_radial_loader_label, ConstraintSet.END)
                constraintSet.clear(R.id.vista_radial_loader_label, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    R.id.vista_radial_loader_label, ConstraintSet.TOP, animatedViewId, ConstraintSet.BOTTOM, dpToPx(
                        8
                    )
                )
                constraintSet.connect(R.id.vista_radial_loader_label, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(R.id.vista_radial_loader_label, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }

            LabelPosition.INLINE -> {
                // INLINE layout: animation at the start, label after it with an 8dp margin
                // Position animation at the parent's start
                constraintSet.clear(R.id.vista_radial_loader_lottie, ConstraintSet.START)
                constraintSet.clear(R.id.vista_radial_loader_lottie, ConstraintSet.END)
                constraintSet.connect(R.id.vista_radial_loader_lottie, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                constraintSet.clear(R.id.vista_radial_loader_gif, ConstraintSet.START)
                constraintSet.clear(R.id.vista_radial_loader_gif, ConstraintSet.END)
                constraintSet.connect(R.id.vista_radial_loader_gif, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

                // Position label after the animation
                // Start: 8dp margin after the animation's end
                // Top and bottom: align with animation (center vertically)
                constraintSet.clear(R.id.vista_radial_loader_label, ConstraintSet.START)
                constraintSet.clear(R.id.vista_radial_loader_label, ConstraintSet.TOP)
                constraintSet.clear(R.id.vista_radial_loader_label, ConstraintSet.END)
                constraintSet.clear(R.id.vista_radial_loader_label, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    R.id.vista_radial_loader_label,
                    ConstraintSet.START,
                    animatedViewId,
                    ConstraintSet.END,
                    dpToPx(8)
                )
                constraintSet.connect(R.id.vista_radial_loader_label, ConstraintSet.TOP, animatedViewId, ConstraintSet.TOP)
                constraintSet.connect(R.id.vista_radial_loader_label, ConstraintSet.BOTTOM, animatedViewId, ConstraintSet.BOTTOM)
            }
        }

        constraintSet.applyTo(this)
    }

    private fun applySize(size: SizeModel) {
        // For example, 15 dp at density 2.625 gives 39.375, which is truncated to 39 px.
        val animationSizePx = dpToPx(size.sizeDp)
        val textSize = size.textSizeSp

        // Apply size to Lottie
        lottieView.layoutParams = lottieView.layoutParams.apply {
            width = animationSizePx
            height = animationSizePx
        }

        // Apply size to GIF
        gifImageView.layoutParams = gifImageView.layoutParams.apply {
            width = animationSizePx
            height = animationSizePx
        }

        labelView.textSize = textSize
    }

    private fun applyLabel(textModel: TextModel?) {
        if (textModel == null) {
            // A non-null label is not made visible here; start() sets the visibility. A label
            // hidden by a null model stays hidden until then.
            labelView.visibility = GONE
            return
        }

        // Always set text - TextView.setText() automatically handles text changes internally
        labelView.text = textModel.text
        
        // Always set content description for accessibility
        labelView.contentDescription = textModel.contentDescription

        // Update text color only if specified, otherwise keep current color
        textModel.textColor?.let { color ->
            labelView.setTextColor(color)
        }
    }

    private fun dpToPx(dp: Int): Int {
        // The fraction is truncated, not rounded. For example, 8 dp at density 1.5 gives 12 px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    private fun injectDependencies() {
        try {
            val koinApplication = context.applicationContext
            if (koinApplication !is SupportComponentProvider) {
                // This exception is caught below, so a missing provider only leaves the injected
                // fields unset.
                throw IllegalStateException("Application must implement SupportComponentProvider")
            }
            koinApplication.getSupportComponent().inject(this)
        } catch (exception: Exception) {

            // Dependencies stay uninjected when DI is not available

        }
    }

    /**
     * Loads a GIF from assets using Glide.
     */
    private fun loadGif(gifPath: String) {
        try {
            // Load as GIF through Glide
            com.bumptech.glide.Glide.with(context)
                .asGif()
                .load("file:///android_asset/$gifPath")
                .listener(GifLoadListener(gifPath))
                .into(gifImageView)
        } catch (exception: Exception) {
        }
    }

    /**
     * Applies the current model state to the loader views.
     */
    private fun applyModel(model: LoaderModel) {
        val currentAnimationType = model.animationType
        when (currentAnimationType) {
            AnimationType.LOTTIE -> {
                // This only loads the composition, which arrives asynchronously. The view is shown
                // and played in start().
                loadLottie(model.lottieAssetPath)
            }

            AnimationType.GIF -> {
                // The GIF is not loaded here; start() loads it each time it runs.
                lottieView.visibility = GONE
            }
        }
    }

    /**
     * Loads a Lottie animation from assets.
     */
    private fun loadLottie(lottieAssetPath: String) {
        try {
            LottieCompositionFactory.fromAsset(context, lottieAssetPath)
                // Set success callback
                .addListener { composition ->
                    lottieView.setComposition(composition)
                }
                // Set error callback
                .addFailureListener { throwable ->
                    Log.e(LOTTIE_TAG_NAME, StringBuilder().append("Failed to load Lottie animation from asset: ").append(lottieAssetPath).toString(), throwable)
                }
        } catch (exception: Exception) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // stop() runs while the scope still exists, so its TimeTracker stop and cleanup happen
        // before the scope is cancelled.
        stop() // Cancel animation

        // Cancel coroutine scope
        scope?.cancel()
        // Clearing the reference lets a later start() after reattaching build a fresh scope,
        // because a cancelled scope cannot launch.
        scope = null
    }

    /**
     * Binds a new model to the loader and updates the UI.
     * This is the only public method for configuring the loader.
     * Use a reporting model with the default tag (DEFAULT_TAG) if you don't want app reporting.
     */
    fun bindModel(loaderModel: LoaderModel?, loaderReportingModel: ReportingModel?) {
        // Use provided model or keep existing
        loaderModel?.let { model = it }
        // A null argument keeps the previous value rather than resetting to defaults. This does
        // not restart or stop a running animation.
        loaderReportingModel?.let { reportingModel = it }

        // Apply the complete model/configuration in one pass
        applySize(model.sizeModel)
        applyLabelPosition(model.labelPosition)
        applyLabel(model.textModel)
        applyModel(model)
    }

    /**
     * Starts the loading animation.
     */
    fun start() {
        if (isAnimating) return
        startedTag = reportingModel.tag
        
        // Start TimeTracker if tag is not default
        if (reportingModel.tag != DEFAULT_TAG) {
            // For example, tag "Checkout" is tracked as "VistaRadialLoader_Checkout", the same
            // string stop() builds.
            timeTracker.start(
                tag = "${LOTTIE_TAG_NAME}_${reportingModel.tag}",
                name = reportingModel.name,
                section = reportingModel.section,
                event = reportingModel.event,
                shouldReportOnlyOnce = reportingModel.detail
            )
        }

        // Capture final values to ensure consistency
        val finalModel = model
        startedAnimationType = finalModel.animationType

        // The flag is set before the callback launches, so a start() call made from that callback
        // returns early.
        isAnimating = true

        // Execute callback
        getOrCreateScope().launch {
            // This uses finalModel, the model captured at start, so a later bindModel() does not
            // change which callback runs.
            finalModel.onStartAnimation?.invoke()
        }

        // Configure animation type and start animation
        when (finalModel.animationType) {
            AnimationType.LOTTIE -> {
                lottieView.visibility = VISIBLE
                gifImageView.visibility = GONE
                lottieView.playAnimation()
            }

            AnimationType.GIF -> {
                lottieView.visibility = GONE
                gifImageView.visibility = VISIBLE
                loadGif(GIF_FILE_NAME)
            }
        }
        // This is the only place that shows a label hidden by applyLabel().
        labelView.visibility = if (finalModel.textModel == null) GONE else VISIBLE
    }

    /**
     * Stops the loading animation.
     * The loader remains visible after stopping; callers are responsible for hiding/showing
     * the component as needed (e.g., if a spinner needs to be removed from the view hierarchy).
     */
    fun stop() {
        if (!isAnimating) return
        
        // The flag is cleared before cancelAnimation(), so the cancel listener firing again
        // changes nothing.
        isAnimating = false
        
        // Stop TimeTracker if tag is not default
        if (startedTag != DEFAULT_TAG) {
            timeTracker.stop(tag = "${LOTTIE_TAG_NAME}_${startedTag}")
        }

        // Capture final models to ensure consistency
        val finalModel = model

        // Stop animations based on animation type while keeping the view visible
        when (startedAnimationType) {
            AnimationType.LOTTIE -> {
                lottieView.cancelAnimation()
            }

            AnimationType.GIF -> {
                // Clear Glide load
                com.bumptech.glide.Glide.with(context.applicationContext).clear(gifImageView)
                // The drawable is cleared so no frame stays on screen while the view remains
                // visible.
                gifImageView.setImageDrawable(null)
            }
        }

        getOrCreateScope().launch {
            finalModel.onStopAnimation?.invoke()
        }
    }
}
