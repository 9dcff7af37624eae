/*
 * Shows the party's passes in a list and turns each state from MmdpPartySelectionViewModel into UI
 * changes: loader, header title, error banners, an easter-egg animation and the change-design
 * screen. Its arguments carry a flow type, by ordinal, and a back-as-close flag; onActivityCreated
 * reads the flow type before injection needs it, then sets up the header, the list and the
 * observers. Results from the change-design and Google Pay screens come back through
 * onActivityResult and go to the view model. The view model decides when to move on and calls
 * allSetNavigation to open the all-set screen.
 */
package com.evtetec.wdpro.mmdp.partyselection

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.wdpro.valdelio.NavigationAnimations
import com.airbnb.lottie.LottieCompositionFactory
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.ma.support.banner.BannerFactory
import com.evtetec.wdpro.ma.support.core.data.MAConsumeOnceEvent
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.allset.MmdpAllSetFragment
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment
import com.evtetec.wdpro.mmdp.common.adapter.GPaySaveCtaDA
import com.evtetec.wdpro.mmdp.common.analytics.model.MmdpAnalyticsPass
import com.evtetec.wdpro.mmdp.common.ext.lazySingleThread
import com.evtetec.wdpro.mmdp.common.ext.navigateToChangeDesignFromFragment
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.common.viewmodel.HeaderActions
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.ma.support.core.livedata.unObserve
import com.evtetec.wdpro.mmdp.data.model.guests.MmdpGuest
import com.evtetec.wdpro.mmdp.databinding.MmdpFragmentPartySelectionBinding
import com.evtetec.wdpro.mmdp.di.header.MmdpActivityComponentProvider
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.nfc.model.MmdpNfcDisabledDialogConfig
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialog
import com.evtetec.wdpro.mmdp.partyselection.adapter.MmdpPartySelectionAdapter
import com.evtetec.wdpro.mmdp.partyselection.di.MmdpPartySelectionFragmentModule
import com.evtetec.wdpro.mmdp.partyselection.di.MmdpPartySelectionNfcDialogModule
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import javax.inject.Inject

@Instrumented
class MmdpPartySelectionFragment : MmdpBaseFragment(), GPaySaveCtaDA.ActionListener, MmdpNavigationEventListener {
    @Inject
    internal lateinit var mmdpPartySelectionViewModelFactory: ViewModelFactory<MmdpPartySelectionViewModel>

    @Inject
    internal lateinit var headerActions: HeaderActions

    @Inject
    internal lateinit var partySelectionAdapter: MmdpPartySelectionAdapter

    @Inject
    internal lateinit var bannerFactory: BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>

    @Inject
    internal lateinit var screenNavigationHelper: ScreenNavigationHelper

    /**
     * Built on first access. The injected factory must be set by then, or the lateinit read
     * throws.
     */
    private val partySelectionViewModel: MmdpPartySelectionViewModel by lazySingleThread {
        ViewModelProviders.of(
            this,
            mmdpPartySelectionViewModelFactory
        ).get(MmdpPartySelectionViewModel::class.java)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so
     * code that runs while no view exists does nothing.
     */
    private var binding: MmdpFragmentPartySelectionBinding? = null

    private lateinit var flowType: FlowType

    override fun layoutId(): Int = R.layout.mmdp_fragment_party_selection

    /**
     * Handed to the view model as a callback. If the helper has no navigator, the all-set screen
     * is silently not opened.
     */
    private val allSetNavigation: (List<MmdpAnalyticsPass>) -> Unit = { passList ->
        screenNavigationHelper.navigator?.navigate(
                MmdpAllSetFragment.createNavigationEntry(passList)
        )
    }

    /**
     * The host activity must implement MmdpActivityComponentProvider or the cast throws. Reading
     * flowType here requires it to be assigned first, or the lateinit access throws.
     */
    override fun initDependencyInjection() {
        (activity as MmdpActivityComponentProvider)
            .activitySubComponent
            .partySelectionFragmentComponent()
            .partySelectionModule(MmdpPartySelectionFragmentModule(this, flowType))
            .nfcDisabledDialogModule(MmdpPartySelectionNfcDialogModule(flowType))
            .build()
            .inject(this)
    }

    /**
     * Save taps from the GPaySaveCtaDA list item go straight to the view model.
     */
    override fun onClickSaveCta() {
        partySelectionViewModel.onSaveCtaClicked()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The flow type is assigned before super.onActivityCreated. Only null arguments reach the
        // throw, because getInt returns 0 for a missing key. The ordinal indexes
        // FlowType.values(): an ENROLLMENT ordinal written by createNavigationEntry reads back as
        // ENROLLMENT, while an out-of-range number throws.
        arguments?.getInt("FLOW_TYPE_KEY")?.apply {
            FlowType.values()[this]?.apply {
                flowType = this
            }
        } ?: throw IllegalStateException("Flow type must be specified")
        super.onActivityCreated(savedInstanceState)

        // Both a missing key and null arguments give false, so the standard navigation icon is
        // kept.
        initHeader(arguments?.getBoolean(SHOULD_DISPLAY_BACK_AS_CLOSE_KEY) ?: false)
        initGuestList()
        initViewModel()
    }

    /**
     * Logs every destroy under the tag "***".
     */
    override fun onDestroy() {
        LogInstrumentation.d("***", "App did pass through on destroy")
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning to this screen can move the flow forward without a
        // result being delivered.
        partySelectionViewModel.navigateToNextStepIfNeeded(allSetNavigation)
    }

    /**
     * Cancelled results and unknown request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 500 is the request code of the change design screen
        if (requestCode == 500 &&
            resultCode == Activity.RESULT_OK
        ) {
            // A missing extra or null data passes null to the view model.
            val newDesignId = data?.getStringExtra("DESIGN_ID_SELECTED")
            partySelectionViewModel.newThemeSelected(newDesignId)
        } else if (requestCode == LAUNCH_GOOGLE_PAY_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK) {
            // A successful Google Pay result runs the same next-step check as onResume.
            partySelectionViewModel.navigateToNextStepIfNeeded(allSetNavigation)
        }
    }

    private fun initHeader(shouldDisplayBackAsClose: Boolean) {
        headerActions.showTitle(true)
        if (shouldDisplayBackAsClose) {
            headerActions.showCloseNavigationIcon(true)
        }
    }

    /**
     * Runs after onCreateView, so the binding is present here.
     */
    private fun initGuestList() {
        binding?.guestListRecycler?.apply {
            layoutManager = LinearLayoutManager(this@MmdpPartySelectionFragment.context)
            adapter = partySelectionAdapter
        }
    }

    private fun initViewModel() {
        // initView runs before the observers are attached, so its first state is seen by them.
        partySelectionViewModel.initView(flowType)
        val partySelectionStateModel = partySelectionViewModel.partySelectionStateModel
        // Existing observers are removed before a new one is added. Without this, running
        // onActivityCreated again would deliver each state to duplicate observers.
        unObserve(partySelectionStateModel)
        partySelectionStateModel.observe(this, Observer {
            onGuestStateChanged(it)
        })
        // When the view model has no NFC event source, no observer is set up.
        partySelectionViewModel.getNfcDisabledEventLiveData()?.let { nfcDisabledEventLiveData ->
            unObserve(nfcDisabledEventLiveData)
            nfcDisabledEventLiveData.observe(this, Observer {
                handleNfcDisableEvent(it)
            })
        }
    }

    /**
     * A null event or a null payload shows nothing, so an event is not shown again once its
     * payload has been taken.
     */
    private fun handleNfcDisableEvent(nfcDisabledEvent: MAConsumeOnceEvent<MmdpNfcDisabledDialogConfig>?) {
        nfcDisabledEvent?.getPayloadIfNotHandled()?.let {
            MmdpNfcDisabledDialog(requireActivity()).showDialog(it)
        }
    }

    private fun onGuestStateChanged(state: MmdpPartySelectionViewModel.PartySelectionStates?) {
        binding?.apply {
            // The loader is hidden for every state. Only ScreenContentRetrieved shows it again,
            // and a null state leaves everything else as it is.
            allScreenLoader.visibility = View.GONE
            when (state) {
                is MmdpPartySelectionViewModel.PartySelectionStates.ScreenContentRetrieved -> {
                    allScreenLoader.visibility = View.VISIBLE
                    headerActions.updateTitle(state.headerTitle)
                    headerActions.updateTitleContentDescription(state.headerTitleAccessibility)
                }
                is MmdpPartySelectionViewModel.PartySelectionStates.PresentPassList -> {
                    presentPassList(state.viewList)
                }
                is MmdpPartySelectionViewModel.PartySelectionStates.SomePassesWithErrorsState -> {
                    presentPassList(state.viewList)
                    // A partial error still shows the list, with a banner on top.
                    bannerFactory.showBannerForMessageType(
                        state.errorType,
                        null,
                        null
                    )
                }
                is MmdpPartySelectionViewModel.PartySelectionStates.PresentEaster -> {
                    // The overlay and the list are shown before the animation loads, so the guests
                    // are visible even if loading fails.
                    easterLottie.visibility = View.VISIBLE
                    guestListRecycler.visibility = View.VISIBLE
                    partySelectionAdapter.submitList(state.guestList)
                    // Hides the overlay once playback finishes. The listener is added each time
                    // this state arrives.
                    easterLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            easterLottie.visibility = View.GONE
                        }
                    })
                    // Loads the animation from a URL. A failure is only logged, and success sets
                    // the composition and starts playback.
                    LottieCompositionFactory.fromUrl(context, state.easterEggLottieUrl)
                        .addFailureListener {
                            LogInstrumentation.d(
                                "Lottie",
                                it?.message ?: "No exception message"
                            )
                        }
                        .addListener {
                            LogInstrumentation.d("Lottie", it.getPerformanceTracker().toString())
                            it.setPerformanceTrackingEnabled(true)
                            easterLottie.setComposition(it)
                            easterLottie.playAnimation()
                        }
                }
                is MmdpPartySelectionViewModel.PartySelectionStates.WaitForThemeChangeState -> {
                    // Opens the change-design screen. Its result is expected back in
                    // onActivityResult under request code 500.
                    popChangeDesign(state.currentDesignId, state.currentGuest)
                }
                is MmdpPartySelectionViewModel.PartySelectionStates.ReadyForGoogleState -> {
                    // Only hides the loader. Nothing else on screen changes for this state.
                    dismissFullScreenLoader()
                }
                is MmdpPartySelectionViewModel.PartySelectionStates.LoadingState -> {
                    showFullScreenLoader()
                }
                is MmdpPartySelectionViewModel.PartySelectionStates.ErrorState -> {
                    dismissFullScreenLoader()
                    // Unlike the partial-error case, this banner gets the listener the state
                    // supplies.
                    bannerFactory.showBannerForMessageType(
                        state.errorType,
                        state.bannerActionListener
                    )
                }
                null -> Unit
            }
        }
    }

    /**
     * Nothing happens if the fragment has no context or the helper has no navigator. The flow
     * passed on is always ENROLLMENT, whatever flowType holds.
     */
    private fun popChangeDesign(currentDesignId: String, currentGuest: MmdpGuest) {
        context?.let { context ->
            screenNavigationHelper.navigator?.let { navigator ->
                navigator.navigateToChangeDesignFromFragment(context, this, currentDesignId, currentGuest, FlowType.ENROLLMENT)
            }
        }
    }

    private fun presentPassList(models: List<MADiffUtilAdapterItem>) {
        // The list is made visible before the new items are submitted.
        binding?.guestListRecycler?.visibility = View.VISIBLE
        partySelectionAdapter.submitList(models)
    }

    companion object {
        /**
         * Matched against the request code in onActivityResult to recognise a Google Pay result.
         */
        private const val LAUNCH_GOOGLE_PAY_REQUEST_CODE = 2000
        private const val SHOULD_DISPLAY_BACK_AS_CLOSE_KEY = "SHOULD_DISPLAY_BACK_AS_CLOSE"
        private const val TAG = "TAG_PARTY_SELECTION_FRAGMENT"

        /**
         * presentAsPush drives two things: it sets the back-as-close flag and chooses the
         * animation. For example, true gives a close icon and no animation, while false gives the
         * standard icon and NavigationAnimations.
         */
        fun createNavigationEntry(
            presentAsPush: Boolean,
            flowType: FlowType = FlowType.ENROLLMENT
        ): FragmentNavigationEntry {
            val fragment = MmdpPartySelectionFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(SHOULD_DISPLAY_BACK_AS_CLOSE_KEY, presentAsPush)
                // Stored as an ordinal, which onActivityCreated turns back into a FlowType through
                // values().
                putInt("FLOW_TYPE_KEY", flowType.ordinal)
            }

            // Every entry carries the same tag, so it marks this screen rather than one instance
            // of it.
            return FragmentNavigationEntry
                .Builder(fragment)
                .withTag(TAG)
                .apply {
                    if (presentAsPush) {
                        noAnimation()
                    } else {
                        withAnimations(NavigationAnimations())
                    }
                }
                .build()
        }
    }

    override fun onNavigationEvent(event: MmdpNavigationEventListener.NavigationEvent): Boolean {
            // Every navigation event is passed to the view model, and the method returns false
            // whatever the view model does with it.
            partySelectionViewModel.onBackPressed(event)
            return false
        }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the returned root view is attached by the caller.
        binding = MmdpFragmentPartySelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so later state updates skip their view work until a
        // new view is inflated.
        binding = null
    }
}
