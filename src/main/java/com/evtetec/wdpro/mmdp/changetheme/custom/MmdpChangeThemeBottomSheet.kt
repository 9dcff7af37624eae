/*
 * A full-screen panel that slides up over the screen, shows a list of design choices fed by a view
 * model, and reports submissions and visibility changes to two listener properties. The caller
 * must call initWithGuestData before the view is attached, because onAttachedToWindow reads the
 * lateinit guest and flow type to build the injected graph and start the view model. On attach,
 * dependencies are injected, the view model is started, the list and selection handler are wired,
 * and the view model's live data is observed. DataRetrieved states refresh the title, button and
 * list, and submission states go to onSubmitObserver. The visibilityState field is shared by
 * onMeasure and both slide animations, and every assignment to it is passed on to
 * onStateChangedObserver.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.changetheme.adapter.ChangeThemeAdapter
import com.evtetec.wdpro.mmdp.changetheme.custom.scroll.HeaderShadowBehavior
import com.evtetec.wdpro.mmdp.changetheme.custom.selection.DesignChoiceChangeHandler
import com.evtetec.wdpro.mmdp.changetheme.di.MmdpChangeDesignModule
import com.evtetec.wdpro.mmdp.changetheme.model.ChangeDesignScreenModel
import com.evtetec.wdpro.mmdp.common.ext.removeObserverAndObserveAgain
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.evtetec.wdpro.mmdp.common.ext.setTextWithButtonContentDescription
import com.evtetec.wdpro.mmdp.common.ext.setTextWithContentDescriptionAsHeading
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.di.noheader.NoHeaderActivityComponentProvider
import com.evtetec.wdpro.mmdp.errors.ComponentProviderNotFoundException
import com.evtetec.wdpro.mmdp.errors.LifeCycleOwnerNotFoundException
import javax.inject.Inject

/**
 * Full-screen component meant to act as a bottom sheet for the Change Design flow. It internally
 * handles populating the screens components list from the data model and controlling scroll behavior.
 *
 * Requires the [initWithGuestData] function to be called before it is attached to the window, to pass
 * initialization data.
 */

class MmdpChangeThemeBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Animation lengths in milliseconds; sliding in (500) takes longer than sliding out (300).
     */
    companion object {
        const val SLIDE_UP_DURATION = 500L
        const val SLIDE_DOWN_DURATION = 300L

    }

    /**
     * The injected fields are filled only by initDependencyInjection on attach, so reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var recyclerViewAdapter: ChangeThemeAdapter

    @Inject
    internal lateinit var recyclerLayoutManager: LinearLayoutManager

    @Inject
    internal lateinit var bottomSheetModel: MmdpChangeThemeViewModel

    @Inject
    internal lateinit var selectionHandler: DesignChoiceChangeHandler

    @Inject
    internal lateinit var headerShadowTogglingHandler: HeaderShadowBehavior

    /**
     * Both nullable ids are passed unchanged to the view model, while selectedGuest and flowType
     * stay unset until initWithGuestData runs.
     */
    private var startingDesignId: String? = null
    private lateinit var selectedGuest: MmdpGuest
    private lateinit var flowType: FlowType
    private var passId: String? = null

    /**
     * The child views are found once in init and are null if the layout lacks the id; every use is
     * null-safe, so a missing view is simply skipped.
     */
    private var designCategoryListRecycler: RecyclerView? = null
    private var submitChangesButton: TextView? = null
    private var headerContainer: FrameLayout? = null
    private var selectThemeTitle: TextView? = null

    /**
     * The setter has no equality check, so assigning the same state again notifies the observer
     * again. The assignment made in init reaches no listener, because the property holding
     * onStateChangedObserver is declared below and has not been initialised yet.
     */
    private var visibilityState: VisibilityState? = null
        set(value) {
            field = value
            value?.let {
                onStateChangedObserver?.onSateChanged(it)
            }
        }

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MmdpChangeThemeBottomSheet, defStyleAttr, 0)
        // Any attribute value other than Hidden's 0 gives Expanded; for example, initialState 2 or
        // 3 also starts expanded. A missing attribute falls back to Hidden.
        this.visibilityState =
            if (typedArray.getInt(R.styleable.MmdpChangeThemeBottomSheet_initialState, VisibilityState.Hidden.value) != VisibilityState.Hidden.value) {
                VisibilityState.Expanded
            } else {
                VisibilityState.Hidden
            }
        typedArray.recycle()

        // The view is inflated with attachToRoot true, so the layout's children become children of
        // this FrameLayout, and bindViews must run after this call.
        LayoutInflater.from(context).inflate(R.layout.mmdp_change_design_bottom_sheet, this, true)
        bindViews()
    }

    /**
     * Notified when the guest's design choice has been submitted.
     */
    var onSubmitObserver: OnSubmitObserver? = null
    /**
     * Each listener is a single nullable property, so assigning a new one replaces the previous
     * listener.
     */
    var onStateChangedObserver: OnStateChangedObserver? = null

    /**
     * Function that must be called to provide this component any initialization data that is depending
     * on the application's guest data for the UI to display properly.
     */
    fun initWithGuestData(
        startingDesignId: String?,
        selectedGuest: MmdpGuest,
        flowType: FlowType,
        passId: String?
    ) {
        // The values are only stored here and are read on the next attach; calling this after
        // attach does not reach the view model already started.
        this.startingDesignId = startingDesignId
        this.passId = passId
        this.selectedGuest = selectedGuest
        this.flowType = flowType
    }

    private fun bindViews() {
        designCategoryListRecycler = findViewById(R.id.designCategoryListRecycler)
        submitChangesButton = findViewById(R.id.submitChangesButton)
        headerContainer = findViewById(R.id.headerContainer)
        selectThemeTitle = findViewById(R.id.selectThemeTitle)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Injection must run first because the following steps use injected fields, and it reads
        // flowType. Each attach builds a new graph, which replaces the previous field values.
        initDependencyInjection()
        initViewModel()
        initChildViews()
        subscribeToData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching clears the selection handler's observers; initChildViews adds the view model
        // again on the next attach.
        selectionHandler.clearObservers()
    }

    /**
     * When Hidden, the sheet is pushed down by its full measured height. For example, a measured
     * height of 1200 px gives translationY 1200. Sliding states leave the translation alone, so a
     * re-measure does not disturb a running animation.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        visibilityState?.let {
            when(it) {
                VisibilityState.Hidden -> {
                    // We hide the bottom sheet by moving it below the screen
                    translationY = measuredHeight.toFloat()
                }
                VisibilityState.Expanded -> {
                    translationY = 0f
                }
                VisibilityState.SlidingIn -> {}
                VisibilityState.SlidingOut -> {}
            }
        }
    }

    /**
     * Animate the sheet in and out
     */
    fun slideIn() {
        // Starting from the current translationY lets the slide begin wherever the sheet is.
        // Android calls onAnimationEnd after a cancel as well, so the state still ends as
        // Expanded.
        visibilityState = VisibilityState.SlidingIn
        val activateView = ObjectAnimator.ofFloat(this, TRANSLATION_Y, translationY, 0f)
        activateView.duration = SLIDE_UP_DURATION
        activateView.interpolator = DecelerateInterpolator(2f)
        activateView.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) {
                visibilityState = VisibilityState.Expanded
            }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationStart(animation: Animator) { }
        })
        activateView.start()
    }

    fun slideOut() {
        visibilityState = VisibilityState.SlidingOut
        // Unlike slideIn, this always starts from 0 and ends at the current laid-out height rather
        // than measuredHeight.
        val inActivateView = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, height.toFloat())
        inActivateView.duration = SLIDE_DOWN_DURATION
        inActivateView.interpolator = AccelerateInterpolator()
        inActivateView.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) {
                visibilityState = VisibilityState.Hidden
            }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationStart(animation: Animator) { }
        })
        inActivateView.start()
    }

    /**
     * The view's context itself must implement NoHeaderActivityComponentProvider, or an exception
     * is thrown. The module receives this view and the flow type given in initWithGuestData.
     */
    private fun initDependencyInjection() {
        val modelProvider = context
        if (modelProvider is NoHeaderActivityComponentProvider) {
            modelProvider.noHeaderActivitySubComponent.changeDesignComponent()
                .changeThemeModule(MmdpChangeDesignModule(this, flowType))
                .build().inject(this)
        } else {
            throw ComponentProviderNotFoundException()
        }
    }

    private fun initViewModel() {
        // The stored initialization data is forwarded here; startingDesignId and passId may be
        // null.
        bottomSheetModel.initViewModel(startingDesignId, selectedGuest, passId)
    }

    private fun subscribeToData() {
        // The context must also be a LifecycleOwner, otherwise LifeCycleOwnerNotFoundException is
        // thrown. The same observer instance, held in a field, is passed on each attach.
        val lifecycleOwner = context as? LifecycleOwner
        lifecycleOwner?.let {
            bottomSheetModel.changeDesignStateLiveData.removeObserverAndObserveAgain(
                it,
                screensStateObserver
            )
        } ?: run {
            throw LifeCycleOwnerNotFoundException()
        }
    }

    /**
     * The view model's states are mapped to UI updates or submission callbacks; a DesignChanged
     * result carries the submitted design id.
     */
    private val screensStateObserver = Observer<MmdpChangeThemeViewModel.ChangeDesignDataState> { viewModelState ->
        when (viewModelState) {
            is MmdpChangeThemeViewModel.ChangeDesignDataState.DataRetrieved -> {
                handleModelUpdates(viewModelState.designScreenModel)
            }
            is MmdpChangeThemeViewModel.ChangeDesignDataState.SubmittedAndNoDesignChanged -> {
                onSubmitObserver?.onSubmit(DesignSubmission.DesignNotChanged)
            }
            is MmdpChangeThemeViewModel.ChangeDesignDataState.SubmittedAndDesignChanged -> {
                onSubmitObserver?.onSubmit(
                    DesignSubmission.DesignChanged(
                        viewModelState.submittedDesignId
                    )
                )
            }
            else -> { } // Nothing to do for the remaining states
        }

    }

    /**
     * A null title or save label keeps the previous text, while the list items are always
     * replaced.
     */
    private fun handleModelUpdates(screenModel: ChangeDesignScreenModel) {
        screenModel.listTitle?.let { listTitle ->
            selectThemeTitle?.setTextWithContentDescriptionAsHeading(listTitle)
        }
        screenModel.saveCtaLabel?.let { saveButtonLabel ->
            submitChangesButton?.setTextWithButtonContentDescription(saveButtonLabel)
        }
        recyclerViewAdapter.setItemsAndNotify(screenModel.screenListComponents)
    }

    private val headerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            headerContainer?.let {
                // The cast holds because initChildViews sets the injected LinearLayoutManager on
                // this recycler.
                headerShadowTogglingHandler.onRecyclerScrolled(recyclerView.layoutManager as LinearLayoutManager, it)
            }
        }
    }

    private fun initChildViews() {
        // The wiring runs in order: the handler receives the recycler, layout manager and adapter;
        // the adapter reports selections to the handler, and the handler reports them to the view
        // model.
        designCategoryListRecycler?.let { recycler ->
            selectionHandler.initDesignChoiceHandler(recycler, recyclerLayoutManager, recyclerViewAdapter)
        }
        recyclerViewAdapter.selectionInformationObserver = selectionHandler
        selectionHandler.addSelectionObserver(bottomSheetModel)
        designCategoryListRecycler?.adapter = recyclerViewAdapter
        designCategoryListRecycler?.layoutManager = recyclerLayoutManager
        // Removing the listener before adding it keeps repeated attaches from registering the same
        // listener more than once.
        designCategoryListRecycler?.removeOnScrollListener(headerScrollListener)
        designCategoryListRecycler?.addOnScrollListener(headerScrollListener)
        // The click is debounced before the view model is asked to submit.
        submitChangesButton?.setOnDebouncedClickListener {
            bottomSheetModel.submitClicked()
        }
    }

    /**
     * The integer values correspond to the initialState attribute, though init compares only
     * against Hidden's 0.
     */
    sealed class VisibilityState (val value: Int) {
        object Hidden : VisibilityState(0)
        object Expanded : VisibilityState(1)
        object SlidingIn : VisibilityState(2)
        object SlidingOut : VisibilityState(3)
    }

    /**
     * Interface which must be assigned to [onSubmitObserver] to receive notification of when
     * the user's changes have been submitted.
     */
    interface OnSubmitObserver {
        fun onSubmit(designSubmission: DesignSubmission)
    }

    /**
     * Interface which must be assigned to [onStateChangedObserver] to receive notification of when
     * the component's visibility state changes
     */
    interface OnStateChangedObserver {
        /**
         * Called from the visibilityState setter on every non-null assignment, including from the
         * animators' end callbacks.
         */
        fun onSateChanged(visibilityState: VisibilityState)
    }

    /**
     * DesignChanged carries the id reported by the view model's SubmittedAndDesignChanged state;
     * DesignNotChanged carries nothing.
     */
    sealed class DesignSubmission {
        object DesignNotChanged : DesignSubmission()
        class DesignChanged(val designId: String) : DesignSubmission()
    }
}
