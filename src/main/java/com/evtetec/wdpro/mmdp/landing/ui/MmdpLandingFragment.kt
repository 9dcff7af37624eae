/*
 * Shows a landing screen whose header and close button depend on launch arguments and whose
 * content follows a view model's state. The view model factory and the adapter are `lateinit`
 * injected fields, so `initDependencyInjection` has to run before `onActivityCreated` touches
 * them. `onActivityCreated` sets up the list and subscribes to `uiState` and the NFC event before
 * it starts the flow. A state update either fills the header, subtitle, feature list and Lottie
 * animation, shows an error banner, or finishes the activity. `createNavigationEntry` puts the two
 * launch flags into the arguments bundle that `onActivityCreated` reads.
 */
package com.evtetec.wdpro.mmdp.landing.ui

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieComposition
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.DelegationAdapter
import com.evtetec.wdpro.ma.support.banner.BannerFactory
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment
import com.evtetec.wdpro.mmdp.common.ext.lazySingleThread
import com.evtetec.wdpro.mmdp.common.ext.setAsVisibleOrGone
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.evtetec.wdpro.mmdp.common.ext.setTextWithContentDescriptionAsHeading
import com.evtetec.wdpro.mmdp.common.lottie.MmdpLottieAnimationCompositionOwner
import com.evtetec.wdpro.mmdp.common.lottie.cache_warmer.MmdpLottieAnimationCacheWarmer
import com.evtetec.wdpro.mmdp.common.navigation.MmdpInFragmentCloseListener
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.ma.support.core.livedata.unObserve
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.databinding.MmdpLandingFragmentBinding
import com.evtetec.wdpro.mmdp.di.header.MmdpActivityComponentProvider
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.landing.di.MmdpLandingFragmentModule
import com.newrelic.agent.android.instrumentation.Instrumented
import app.tracking.CrashHelper
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject
import javax.inject.Named

@Instrumented
class MmdpLandingFragment :
    MmdpBaseFragment(),
    MmdpNavigationEventListener {

    /**
     * Built on first access from the injected factory. If it is read before injection, the
     * `lateinit` factory throws.
     */
    private val landingViewModel: MmdpLandingViewModel by lazySingleThread {
        ViewModelProvider(
            this,
            mmdpLandingViewModelFactory
        )[MmdpLandingViewModel::class.java]
    }

    /**
     * Non-null only between `onCreateView` and `onDestroyView`, which is why view code reaches it
     * through safe calls.
     */
    private var binding: MmdpLandingFragmentBinding? = null

    @Inject
    internal lateinit var lottieAnimationCompositionOwner: MmdpLottieAnimationCompositionOwner

    @Inject
    internal lateinit var bannerFactory: BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>

    @Inject
    internal lateinit var lottieAnimationCacheWarmer: MmdpLottieAnimationCacheWarmer

    @Inject
    internal lateinit var mmdpLandingViewModelFactory: ViewModelFactory<MmdpLandingViewModel>

    /**
     * The `Named` qualifier picks which `DelegationAdapter` binding is injected here.
     */
    @Inject
    @field:Named("LANDING_FRAGMENT_FEATURE_ADAPTER")
    internal lateinit var featureListAdapter: DelegationAdapter<AdapterItem>

    @Inject
    internal lateinit var crashHelper: CrashHelper

    override fun shouldAddTaltaToTopPadding(): Boolean = false

    override fun layoutId(): Int {
        return R.layout.mmdp_landing_fragment
    }

    /**
     * Casts the host activity to `MmdpActivityComponentProvider`. Any other activity makes this
     * throw `ClassCastException`. The module is handed this fragment instance.
     */
    override fun initDependencyInjection() {
        (activity as MmdpActivityComponentProvider)
            .activitySubComponent
            .landingFragmentComponent()
            .landingFragmentModule(MmdpLandingFragmentModule(this))
            .build()
            .inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null only when there are no arguments at all. Then the header is left alone and the view
        // model flag is not set. A bundle without the key yields false.
        val startedAsStackFlow = arguments?.getBoolean(ARG_STARTED_AS_STACK_FLOW)
        // Defaults to true only when arguments are null. A bundle lacking the key gives false,
        // because `getBoolean` returns false.
        val runFlowGatingValidations = arguments?.getBoolean(ARG_RUN_FLOW_GATING_VALIDATIONS) ?: true

        binding?.apply {

            startedAsStackFlow?.let { _startedAsStackFlow ->
                landingViewModel.startedAsStackFlow = _startedAsStackFlow
                if (_startedAsStackFlow) {
                    baseHeaderActions.showTitle(false)
                    mmdpLandingCancelImg.setAsVisibleOrGone(true)
                    // The transparent background is posted to the view's queue, so it runs after
                    // the current work instead of immediately.
                    mmdpLandingCancelImg.post { mmdpLandingCancelImg.setBackgroundColor(Color.TRANSPARENT) }
                    this@MmdpLandingFragment.binding?.apply {
                        // The click reaches the activity only if it implements
                        // `MmdpInFragmentCloseListener`. Otherwise the tap does nothing.
                        mmdpLandingCancelImg.setOnDebouncedClickListener {
                            (activity as? MmdpInFragmentCloseListener)?.onInFragmentCloseClicked()
                        }
                    }
                } else {
                    baseHeaderActions.showTitle(true)
                    baseHeaderActions.updateTitle(getString(R.string.mmdp_landing_foundation_header_title))
                    mmdpLandingCancelImg.setAsVisibleOrGone(false)
                }
            }

            featureListRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                // The list is kept unfocusable so the `requestFocus` call on the scroll container
                // below gives focus to the container.
                isFocusable = false
                adapter = featureListAdapter
            }

            scrollViewContainer.requestFocus()
        }

        // Observers are attached before `startFlow`, so states the flow produces have a
        // subscriber.
        subscribeToLiveData()
        landingViewModel.startFlow(runFlowGatingValidations = runFlowGatingValidations)

        // The Lottie cache warm-up is skipped when the fragment has no context.
        context?.let {
            lottieAnimationCacheWarmer.preLoadAssetsIntoLottieCache(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MmdpLandingFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Warm-up tasks are stopped in `onDestroy`, not `onDestroyView`, so they survive a view
        // being recreated.
        lottieAnimationCacheWarmer.stopAllTasks()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onNavigationEvent(event: MmdpNavigationEventListener.NavigationEvent): Boolean {
        landingViewModel.onBackNavigationEvent(event)
        // Forwards the event to the view model and returns false, so the event is not reported as
        // consumed.
        return false
    }

    /**
     * The close button first tells the view model the dialog was dismissed, then closes it.
     */
    private fun createNoNfcDialog(data: MmdpLandingViewModel.NfcNotSupportedDialog) {
        AlertDialog.Builder(requireContext())
            .setMessage(data.message)
            .setPositiveButton(data.closeCta) { di, _ ->
                landingViewModel.onNoNfcDismissed()
                di.dismiss()
            }
            .show()
    }

    /**
     * Plays the loaded Lottie composition, or records the failure to load or play it.
     */
    private fun onCompositionResult(result: Result<LottieComposition>) {
        when (result) {
            is Result.Success -> {
                val lottieAnimationView = binding?.landingLottieAnimationView
                Log.d("Animation", "Playing Animation")
                try {
                    // With no binding the view is null, and nothing is set or played. Any
                    // throwable is wrapped in an `Exception` before it is recorded.
                    lottieAnimationView?.setComposition(result.data)
                    lottieAnimationView?.playAnimation()
                } catch (error: Throwable) {
                    crashHelper.recordHandledException(java.lang.Exception(error))
                }
            }
            is Result.Failure -> {
                val exception = result.exception
                Log.e("Animation", "Failure", exception)
                crashHelper.recordHandledException(exception)
            }
        }
    }

    private fun subscribeToLiveData() {
        // Each subscription is preceded by `unObserve` on the same LiveData.
        unObserve(landingViewModel.uiState)
        // The owner is the fragment, not its view lifecycle, so states can arrive while `binding`
        // is null. Every view access is therefore null-safe.
        landingViewModel.uiState.observe(
            this,
            Observer { uiState ->
                when (uiState) {
                    is MmdpLandingViewModel.UiState.ScreenInfoRetrieved -> {
                        updateHeader(uiState.title)
                        binding?.landingTitleTv?.run {
                            setTextWithContentDescriptionAsHeading(uiState.subTitle)
                        }
                        binding?.run {
                            // An empty subtitle text hides the title view. For example, "" sets it
                            // to GONE.
                            if (uiState.subTitle.text.isNotEmpty()) {
                                landingTitleTv.visibility = View.VISIBLE
                                landingTitleTv.run {
                                    setTextWithContentDescriptionAsHeading(uiState.subTitle)
                                }
                            } else {
                                landingTitleTv.visibility = View.GONE
                            }
                        }
                        // The raw animation is loaded again on every `ScreenInfoRetrieved` state.
                        // Its result goes to `onCompositionResult`.
                        lottieAnimationCompositionOwner.loadCompositionRawRes(
                            context = requireContext(),
                            res = R.raw.mm_landing,
                            onCompositionResult = this::onCompositionResult
                        )
                        // Replaces the adapter's items with the state's view types.
                        featureListAdapter.setItemsAndNotify(uiState.viewTypes)
                    }
                    is MmdpLandingViewModel.UiState.ErrorRetrievingCMS -> bannerFactory.showBannerForMessageType(
                        errorType = uiState.errorType,
                        actionListener = uiState.dismissListener
                    )
                    is MmdpLandingViewModel.UiState.DigitalPassDisabled -> {
                        // Closes the whole host activity, not just this fragment.
                        activity?.finish()
                    }
                    else -> {
                    }
                }
            }
        )

        unObserve(landingViewModel.nfcNotSupportedEvent)
        landingViewModel.nfcNotSupportedEvent.observe(
            this
        ) { event ->
            event?.getPayloadIfNotHandled()?.let { data ->
                createNoNfcDialog(data)
            }
        }
    }

    private fun updateHeader(header: MmdpAccessibilityText) {
        with(header) {
            // Sets both the visible title and its accessibility description from the same header.
            baseHeaderActions.updateTitle(text)
            baseHeaderActions.updateTitleContentDescription(accessibilityText)
        }
    }

    companion object {

        private const val TAG = "TAG_LANDING_FRAGMENT"
        private const val ARG_STARTED_AS_STACK_FLOW = "STARTED_AS_STACK_FLOW"
        private const val ARG_RUN_FLOW_GATING_VALIDATIONS = "RUN_FLOW_GATING_VALIDATIONS"

        /**
         * `runFlowGatingValidations` defaults to true. The entry is built with `noPush` and tagged
         * with `TAG`.
         */
        fun createNavigationEntry(startedAsStackFlow: Boolean, runFlowGatingValidations: Boolean = true) =
            FragmentNavigationEntry.Builder(
                MmdpLandingFragment().also {
                    it.arguments = Bundle().apply {
                        putBoolean(ARG_STARTED_AS_STACK_FLOW, startedAsStackFlow)
                        putBoolean(ARG_RUN_FLOW_GATING_VALIDATIONS, runFlowGatingValidations)
                    }
                }
            ).withTag(TAG).noPush().build()
    }
}
