/*
 * Shows the onboarding welcome screen and picks which flow to run once the shared
 * OnboardingViewModel reports an entry point. The entry-point observer stores the chosen handler
 * in primaryAction, which onResume, the v3 attempt observer and startWelcomeAction later invoke.
 * The flow handlers set waitingForResponse, and whichever of the dateAndParkAttempt, linkedGuests
 * or errorType observers fires first clears it and acts on the reply. Most of that work is
 * delegated to the pre-planning fragment from getPrePlanningFragment, and every call on it is
 * null-safe.
 */
package recommender.ui2

import analytics.PartyAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.binding.FragmentWelcomeBinding
import app.config2.BackgroundImageType
import app.detailmap.DaggerApplicationComponent
import app.detailmap.TeldeRiaType
import app.guide.ActivityActions
import app.lottie.UiStateChangeListener
import app.media.AccessibilityHelper
import app.resources2.R
import app.ui.utils.delayOnLifecycle
import app.ui.utils.focusForAccessibility
import app.ui.utils.fragmentViewBinding
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry
import com.evtetec.wdpro.service.business.DestinationCode
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import recommender2.RecommenderFragment

class WelcomeFragment : RecommenderFragment(), ErrorBannerFragment.ErrorBannerListener, UiStateChangeListener {

    /**
     * Read only once a view exists: in onViewCreated, in onStart and in the delayed callback from
     * onStart.
     */
    private val binding: FragmentWelcomeBinding by fragmentViewBinding(FragmentWelcomeBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var createPartyAnalytics: PartyAnalytics

    /**
     * Set to one of three handlers by the entry-point observer; hideAndSetAction points it at
     * handleDayOfFlow, so the next call goes straight to the day-of flow.
     */
    lateinit var primaryAction: () -> Unit
    private var isPaused = false
    /**
     * Stays null if there was no activity in onCreate; every use is null-safe, so observers and
     * reloads are then skipped.
     */
    private var viewModel: OnboardingViewModel? = null
    /**
     * One-shot gate: only the first reply after a flow starts is acted on, and later or
     * redelivered emissions are ignored.
     */
    private var waitingForResponse: Boolean = false
    /**
     * Set before opening sign-in so a later delayed resume check can continue once the user is
     * authenticated.
     */
    private var continueIfAuthenticated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            // Scoped to the activity, so this fragment shares the view model instance with other
            // fragments of the same activity.
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(OnboardingViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they are registered again each time the view is
        // recreated.
        observeViewModel()

        binding.welcomeHeader.run {
            theme.applyTo(this, BackgroundImageType.BackgroundBackgroundImageUrl)
        }
    }

    override fun onStart() {
        if (AccessibilityHelper.getInstance(requireContext()).isAccessibilityEnabled()) {
            // Only when accessibility is enabled: after 300 ms, accessibility focus moves to the
            // lamp image.
            binding.root.postDelayed({ playGenieLampAnimation() }, 300)
        }

        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Fast path: an active session with a signed-in user runs the chosen action at once.
        if (isSessionActive() && authenticationManager.isUserAuthenticated) {
            primaryAction()
        } else {
            // Otherwise waits 750 ms, tied to the view's lifecycle. Example: session active and
            // signed out, so the flag is set and sign-in opens. On a later resume where the
            // session is no longer active but the user is signed in, the block at the bottom
            // clears the flag and restarts the welcome flow.
            view?.delayOnLifecycle(750) {
                if (isSessionActive()) {
                    if (!authenticationManager.isUserAuthenticated) {
                        // Resume the flow once the user comes back signed in
                        continueIfAuthenticated = true
                        (activity as ActivityActions).valdelioConfig.navigate(LightBoxNavigationEntry.getBuilderForSignIn(this@WelcomeFragment).build())
                    } else
                        primaryAction()
                }
                if (continueIfAuthenticated && authenticationManager.isUserAuthenticated) {
                    continueIfAuthenticated = false
                    if (isSessionActive())
                        primaryAction()
                    else
                        startWelcomeAction()
                }
            }
        }
    }

    override fun onErrorBannerDismiss(tag: String) {
        // Dismissing the error banner closes the whole activity, not just this screen.
        requireActivity().finish()
    }

    override fun onErrorBannerRetry(tag: String) {
        // Retry hides this view first, then runs the welcome sequence again.
        view?.let { it.visibility = View.GONE }
        startWelcomeAction()
    }

    override fun onPrepare() {
        // Called as the UI state listener registered in startWelcomeAction; removes this fragment
        // through the pre-planning fragment's parent manager, but only while it is not hidden.
        if (!isHidden) {
            getPrePlanningFragment()?.parentFragmentManager?.commit {
                remove(this@WelcomeFragment)
            }
        }
    }

    override fun injectComponent(provider: DaggerApplicationComponent) {
        super.injectComponent(provider)
        provider.getRecommenderComponent().inject(this)
    }

    private fun hideAndSetAction() {
        // The view is hidden only for an active session, but the itinerary reload is requested
        // either way.
        if (isSessionActive())
            view?.visibility = View.GONE
        primaryAction = { handleDayOfFlow() }
        viewModel?.reloadItinerary()
    }

    /**
     * False when there is no pre-planning fragment.
     */
    private fun isSessionActive(): Boolean = getPrePlanningFragment()?.hasSeenWelcomePage ?: false

    private fun startPreArrivalPath() {
        // Set before the branch so a reply observer will act on the next emission.
        waitingForResponse = true
        // With a pre-planning fragment present, only the theme is applied here, and the flag stays
        // set until a reply observer fires.
        if (getPrePlanningFragment() != null) {
            theme.applyTo(this, BackgroundImageType.BackgroundBackgroundImageUrl)
        } else {
            viewModel?.refreshPartyData()
        }
    }

    private fun startOnboardedPath() {
        waitingForResponse = true
        if (getPrePlanningFragment() != null) {
            theme.applyTo(this, BackgroundImageType.BackgroundBackgroundImageUrl)
        } else {
            createPartyAnalytics.startScrollingService(javaClass.simpleName)
        }
    }

    private fun startWelcomeAction() {
        // Does nothing once conflicts are resolved.
        getPrePlanningFragment()?.takeIf { it.isConflictResolved }?.run { return }
        // After the fade-out, runs primaryAction if isPaused is set; otherwise registers this
        // fragment so onPrepare can remove it.
        getPrePlanningFragment()?.fadeOutFragment {
            if (isPaused) {
                primaryAction()
                return@fadeOutFragment
            }
            getPrePlanningFragment()?.setUiStateChangeListener(this)
        }
    }

    private fun playGenieLampAnimation() {
        focusForAccessibility(binding.welcomeGenieLamp)
    }

    private fun observeViewModel() {
        viewModel?.onboardingFlowEntryPoint?.observe(
            viewLifecycleOwner,
            {
                // Both day-of types map to hideAndSetAction, Onboarding_PreArrival maps to
                // handleDayOfFlow, and any other value maps to handleNotOnboardedFlow.
                primaryAction = when (it) {
                    TeldeRiaType.Onboarding_DayOf_NotOnboarded,
                    TeldeRiaType.Onboarding_DayOf_Onboarded -> this::hideAndSetAction
                    TeldeRiaType.Onboarding_PreArrival -> this::handleDayOfFlow
                    else -> this::handleNotOnboardedFlow
                }
            }
        )

        viewModel?.onboardingFlowV3Attempt?.observe(
            viewLifecycleOwner,
            {
                // Acts only while this is the pre-planning fragment's current fragment, and runs
                // the action only when the attempt's error is null or empty.
                if (getPrePlanningFragment()?.isCurrentFragment(this) == true) {
                    it.content.run {
                        if (error.isNullOrEmpty())
                            primaryAction()
                    }
                }
            }
        )

        viewModel?.dateAndParkAttempt?.observe(
            viewLifecycleOwner,
            { event ->
                if (waitingForResponse) {
                    waitingForResponse = false
                    val initialAttempt = event.content
                    // Non-empty conflicts hide this view and pass the list to the pre-planning
                    // fragment.
                    if (!initialAttempt.conflicts.value.isNullOrEmpty()) {
                        if (initialAttempt.conflicts.value != null) {
                            view?.visibility = View.GONE
                            getPrePlanningFragment()?.onConflictsChanged(initialAttempt.conflicts.value!!)
                        } else {
                            view?.visibility = View.VISIBLE
                            getPrePlanningFragment()?.resetUi()
                            getPrePlanningFragment()?.updateLoadingState()
                            getPrePlanningFragment()?.refreshUiFragment()
                            getPrePlanningFragment()?.showUiFragment()
                        }
                    } else {
                        // With no conflicts, a visible conflict fragment is told to prepare before
                        // the flow continues.
                        getPrePlanningFragment()?.updateLoadingState()
                        getPrePlanningFragment()?.let {
                            if (it.conflictFragment?.isVisible == true) {
                                getPrePlanningFragment()?.conflictFragment?.onPrepare()
                            }
                        }
                        getPrePlanningFragment()?.continueFlow()
                    }
                }
            }
        )

        viewModel?.linkedGuests?.observe(
            viewLifecycleOwner,
            { attempt ->
                if (waitingForResponse) {
                    waitingForResponse = false
                    // Example: an empty list for DestinationCode.DLR continues the flow. An empty
                    // list for any other destination, or null, shows the welcome UI again.
                    if (attempt == null || (attempt.isEmpty() && destinationCode != DestinationCode.DLR)) {
                        view?.visibility = View.VISIBLE
                        getPrePlanningFragment()?.resetUi()
                        getPrePlanningFragment()?.updateLoadingState()
                        getPrePlanningFragment()?.refreshUiFragment()
                        getPrePlanningFragment()?.showUiFragment()
                        theme.applyTo(this, BackgroundImageType.BackgroundBackgroundImageUrl)
                    } else {
                        getPrePlanningFragment()?.updateLoadingState()
                        getPrePlanningFragment()?.continueFlow()
                    }
                }
            }
        )

        viewModel?.errorType?.observe(
            viewLifecycleOwner,
            {
                // An error clears the pending flag and hides this view.
                if (waitingForResponse) {
                    waitingForResponse = false
                    view?.visibility = View.GONE
                }
            }
        )
    }

    private fun handleNotOnboardedFlow() {
        if (isSessionActive()) {
            view?.visibility = View.GONE
        }
        getPrePlanningFragment()?.hideUiFragment()
        getPrePlanningFragment()?.hideUi()
        // Hides the pre-planning UI, then starts the onboarded path.
        startOnboardedPath()
    }

    private fun handleDayOfFlow() {
        if (isSessionActive()) {
            view?.visibility = View.GONE
        }
        // Once conflicts are resolved, returns after the visibility step and skips hiding the
        // pre-planning UI and starting the pre-arrival path.
        getPrePlanningFragment()?.takeIf { it.isConflictResolved }?.run { return }
        getPrePlanningFragment()?.hideUiFragment()
        getPrePlanningFragment()?.hideUi()

        startPreArrivalPath()
    }

    companion object
}
