/*
 * Hosts content in a bottom sheet that slides up over a background container and fades the
 * activity out when the sheet is dismissed. onCreate inflates the layout and calls initViews,
 * which sizes the coordinator, builds the shaped background drawable, prepares the exit
 * AnimatorSet and obtains the BottomSheetBehavior. Back presses and taps on the background set the
 * sheet to STATE_HIDDEN. The behavior callback then starts the fade-out, and its end listener
 * notifies a resumed fragment implementing MABottomSheetDismissListener and finishes the activity.
 * Subclasses tune corners, color, dash, collapse skipping and the initial state through open
 * members.
 */
package com.evtetec.wdpro.ma.view_commons.modal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.support.core.common.DaggerOptionalBaseActivity
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.ma.view_commons.R
import com.evtetec.wdpro.ma.view_commons.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.view_commons.databinding.MaActivityBottomSheetBinding
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionToPixelTransformer
import com.evtetec.wdpro.ma.view_commons.extensions.MAActivityTransitionExtensions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/** Provides functionality for creating and  managing bottom sheet flows.
 *
 * For the expected layout check the layout file [R.layout.ma_activity_bottom_sheet].
 * */
@Suppress("TooManyFunctions")
abstract class MABottomSheetActivity : DaggerOptionalBaseActivity(), MAActivityTransitionExtensions, MAViewAccessibilityExtensions {

    /**
     * Implemented by a fragment that needs to know when the sheet has finished fading out; only
     * the first resumed fragment implementing it is told.
     */
    interface MABottomSheetDismissListener {
        fun onBottomSheetDismissed()
    }

    /**
     * Per-corner radii for the sheet background. A null corner, or one whose spec the transformer
     * cannot convert to pixels, keeps the default corner of the ShapeAppearanceModel it is applied
     * to.
     */
    data class MAModalCornerRadii(
        val topLeft: MADimensionSpec? = null,
        val topRight: MADimensionSpec? = null,
        val bottomLeft: MADimensionSpec? = null,
        val bottomRight: MADimensionSpec? = null,
    ) {
        companion object {
            /**
             * Rounds only the two top corners by 16dp; the bottom corners stay at the default.
             */
            val TOP_ROUNDED = MAModalCornerRadii(
                topLeft = MADimensionSpec.MADimensionInDp(16f),
                topRight = MADimensionSpec.MADimensionInDp(16f),
            )
        }
    }

    /**
     * Applied to the background container so assistive technologies announce it as a close control
     * with this description and class.
     */
    data class ModalCloseAccessibilityConfiguration(
        val contentDescription: String,
        val accessibiltyClassName: Class<out View>
    )

    companion object {
        /**
         * Duration in milliseconds shared by both fade-out animators.
         */
        private const val TRANSITION_DURATION = 300L
    }

    protected open var backgroundViewGroup: ViewGroup? = null
    protected open var sheetFragment: ViewGroup? = null
    protected open val skipCollapsed = true
    protected open val hasModalDash = false
    protected open val modalCornerRadii = MAModalCornerRadii.TOP_ROUNDED
    protected open var modalBackgroundColor: MAColorType = MAColorType.MAIntColor(Color.WHITE)
    @LayoutRes
    protected open var layoutId: Int = R.layout.ma_activity_bottom_sheet

    protected var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
        private set
    /**
     * Height given to the coordinator layout in initViews. Example: a 1400 px tall display gives
     * 1400 * 0.9285714 = 1299.99996, which toInt truncates to 1299 px.
     */
    protected open val maxBottomSheetHeight: Int by lazy {
        val defaultScaleFactor = 0.9285714
        (resources.displayMetrics.heightPixels * defaultScaleFactor).toInt()
    }

    private lateinit var binding: MaActivityBottomSheetBinding

    private var fadeOutExitAnimation: AnimatorSet? = null

    private val dimensionTransformer by lazy {
        MADimensionToPixelTransformer()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the fade-in enter animation applies; 0 means no exit
        // animation for the previous activity.
        overridePendingTransition(R.anim.ma_bottomsheet_fade_in, 0)
        super.onCreate(savedInstanceState)

        binding = MaActivityBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the binding assignment, since initViews reads views from it.
        initViews(this)
    }

    /**
     * Hiding the sheet starts the dismiss chain through the behavior callback. When no behavior
     * was found, the press is ignored and super is not called, so the activity stays open.
     */
    override fun onBackPressed() {
        bottomSheetBehavior?.let {
            it.state = BottomSheetBehavior.STATE_HIDDEN
        } ?: return
    }

    // should return the id of the fragment container.
    @IdRes
    protected open fun getFragmentContainerId() = R.id.fragmentContainer

    open fun fetchModalCloseAccessibilityConfiguration() = ModalCloseAccessibilityConfiguration(
        contentDescription = "Close",
        accessibiltyClassName = Button::class.java
    )

    /**
     * Builds the corners from modalCornerRadii, setting only those whose spec is non-null and
     * converts to pixels.
     */
    private fun getShapeAppearanceModel(context: Context): ShapeAppearanceModel {
        val shapeAppearanceModelBuilder = ShapeAppearanceModel()
            .toBuilder()
        modalCornerRadii.topLeft?.let { spec ->
            spec.toCornerSize(context, dimensionTransformer)?.let {
                shapeAppearanceModelBuilder.setTopLeftCornerSize(it)
            }
        }
        modalCornerRadii.topRight?.let { spec ->
            spec.toCornerSize(context, dimensionTransformer)?.let {
                shapeAppearanceModelBuilder.setTopRightCornerSize(it)
            }
        }
        modalCornerRadii.bottomLeft?.let { spec ->
            spec.toCornerSize(context, dimensionTransformer)?.let {
                shapeAppearanceModelBuilder.setBottomLeftCornerSize(it)
            }
        }
        modalCornerRadii.bottomRight?.let { spec ->
            spec.toCornerSize(context, dimensionTransformer)?.let {
                shapeAppearanceModelBuilder.setBottomRightCornerSize(it)
            }
        }

        return shapeAppearanceModelBuilder.build()
    }

    private fun initViews(activity: DaggerOptionalBaseActivity) {
        backgroundViewGroup = findViewById(R.id.backgroundContainer)

        // The last expression of this run block is the behavior found on bottomSheetView, and it
        // becomes bottomSheetBehavior; it stays null when that view is absent.
        bottomSheetBehavior = binding.coordinatorLayout.run {
            // Pins the coordinator to the bottom at maxBottomSheetHeight when its params are
            // FrameLayout params.
            layoutParams = (layoutParams as? FrameLayout.LayoutParams).also {
                it?.height = maxBottomSheetHeight
                it?.gravity = Gravity.BOTTOM
            }
            sheetFragment = this@MABottomSheetActivity.findViewById(R.id.fragmentContainer)
            binding.modalDivider.visibility = if (hasModalDash) View.VISIBLE else View.GONE

            val shapeModel: ShapeAppearanceModel = getShapeAppearanceModel(activity)

            MaterialShapeDrawable(shapeModel).run {
                // When the color cannot be resolved, the drawable keeps its default fill.
                val colorResult = modalBackgroundColor.toColorInt(applicationContext)
                if (colorResult is Result.Success) {
                    setFillColor(ColorStateList.valueOf(colorResult.data))
                }
                sheetFragment?.background = this
            }

            // Creates the exit animation.
            val backgroundView = backgroundViewGroup
            val fragmentContainer = binding.fragmentContainer
            // Without the background container, no exit animation is built and
            // fadeOutExitAnimation stays null.
            if (backgroundView != null && fragmentContainer !== null) {
                val fadeOutFragment = ObjectAnimator.ofFloat(fragmentContainer, View.ALPHA, 1f, 0f)
                val backgroundAnimation = ObjectAnimator.ofFloat(backgroundView, View.ALPHA, 1f, 0f)
                fadeOutExitAnimation = AnimatorSet().apply {
                    this.play(fadeOutFragment).with(backgroundAnimation)
                    duration = TRANSITION_DURATION
                    // The listener runs the dismiss notification and finishes the activity once
                    // both fades end.
                    this.addListener(backgroundFadeOutListener)
                }
            }

            val sheetView: ViewGroup? = this@MABottomSheetActivity.findViewById(R.id.bottomSheetView)
            // A tap on the background behaves like a back press.
            this@MABottomSheetActivity.backgroundViewGroup?.setOnDebouncedClickListener { onBackPressed() }

            sheetView?.let {
                BottomSheetBehavior.from(it)?.apply {
                    configureBottomSheetInitialState(this)
                }
            }
        }
        setModalCloseForAccessibility()
    }

    private fun setModalCloseForAccessibility() {
        fetchModalCloseAccessibilityConfiguration()?.let {
            // Marks the background as important for accessibility and labels it with the
            // description and class name from the configuration.
            backgroundViewGroup?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            backgroundViewGroup?.contentDescription = it.contentDescription
            backgroundViewGroup?.setAccessibilityClassName(it.accessibiltyClassName)
        }
    }

    /**
     * Converts the spec to pixels once and returns a CornerSize that ignores the bounds and always
     * yields that fixed value. Returns null when the transform or its px is null.
     */
    private fun MADimensionSpec.toCornerSize(context: Context, transformer: MADimensionToPixelTransformer): CornerSize? {
        return transformer.transform(context, this)?.px?.let { px ->
            CornerSize { _ -> px.toFloat() }
        }
    }

    /**
     * Starts hidden and then expands in a posted runnable, so the sheet is laid out before it
     * animates up. The hidden state is set before the callback is added, so that first hide cannot
     * start the exit fade.
     */
    protected open fun configureBottomSheetInitialState(behavior: BottomSheetBehavior<ViewGroup>) {
        behavior.isFitToContents = true
        behavior.state = STATE_HIDDEN
        // With skipCollapsed true, dragging down from expanded goes straight to hidden without
        // stopping at the collapsed state.
        behavior.skipCollapsed = skipCollapsed
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Every transition to hidden starts the exit fade, whether it comes from a back
                // press, a background tap or a drag.
                if (STATE_HIDDEN == newState) {
                    fadeOutExitAnimation?.start()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) { /* Noop */
            }
        })

        sheetFragment?.post {
            behavior.state = STATE_EXPANDED
        }
    }

    /**
     * Initialized during construction, so it already exists when initViews attaches it to the
     * AnimatorSet.
     */
    private val backgroundFadeOutListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onBottomSheetDismiss()
            this@MABottomSheetActivity.finishWithoutTransitions()
        }
    }

    protected open fun onBottomSheetDismiss() {
        // Only the first resumed fragment that implements the listener is notified; when there is
        // none, nothing is called.
        val listener = supportFragmentManager
            .fragments
            .firstOrNull { it is MABottomSheetDismissListener && it.isResumed } as? MABottomSheetDismissListener
        listener?.onBottomSheetDismissed()
    }

    // Hides the sheet and expands it again in a posted runnable.
    protected fun hideAndExpandBottomSheet() {
        // Reaching STATE_HIDDEN also fires the callback added in configureBottomSheetInitialState,
        // which starts fadeOutExitAnimation.
        bottomSheetBehavior?.state = STATE_HIDDEN
        sheetFragment?.post {
            bottomSheetBehavior?.state = STATE_EXPANDED
        }
    }
}
