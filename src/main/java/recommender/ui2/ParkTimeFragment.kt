/*
 * Onboarding screen that shows the park-time view and reports analytics as shared view-model state
 * changes. It reads an activity-scoped onboarding view model, shared with other screens of the
 * same activity, and its own fragment-scoped park-time view model. Observers registered in
 * onViewCreated drive the root view's visibility, the continue button's enabled state and the
 * analytics calls. The injected fields are lateinit, so they must be set through injectComponent
 * before onCreate or the first use of parkTimeViewModel, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package recommender.ui2

import analytics.ExperiencesAnalytics
import analytics.SelectParkAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.binding.ParkTimeBinding
import app.config2.BackgroundImageType
import app.detailmap.DetailMapProvider
import app.detailmap.TeldeRiaType
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding
import app.ui.utils.timeOrNow
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.ma.support.core.vm.MAViewModelFactory
import com.evtetec.wdpro.service.business.DestinationCode
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.squareup.otto.Subscribe
import events2.DialogEventSubject
import ftue.viewmodels.OnboardingViewModel
import parktime.ParkTimeEvent
import parktime.ParkTimeInfo
import parktime.ParkTimeViewModel
import recommender2.RecommenderFragment
import java.util.Date
import javax.inject.Inject

@Suppress("TooManyFunctions")
class ParkTimeFragment : RecommenderFragment(), ErrorBannerFragment.ErrorBannerListener {

    @Inject
    lateinit var parkTimeViewModelFactory: MAViewModelFactory<ParkTimeViewModel>

    /**
     * Created lazily on first access, so parkTimeViewModelFactory is only read then and must
     * already be injected.
     */
    private val parkTimeViewModel by viewModels<ParkTimeViewModel> { parkTimeViewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var time: DateUtils

    /**
     * Null until onCreate runs, which is why every use goes through safe calls.
     */
    private var viewModel: OnboardingViewModel? = null

    /**
     * Gates the linkedGuests observer, whose body runs only while this is true and clears it
     * first, so later emissions are ignored until it is set again.
     */
    private var waitingForResponse = false
    private var hasOnboarded = false
    /**
     * Feeds timeOrNow in trackOnboardingView, which receives null millis while this is null.
     */
    private var operationalDate: Date? = null
    private var showParkHopToggle = true

    /**
     * bind needs the fragment's inflated view, so use binding only while that view exists.
     */
    private val binding by fragmentViewBinding(ParkTimeBinding::bind)

    @Inject
    lateinit var experiencesAnalytics: ExperiencesAnalytics

    @Inject
    lateinit var selectParkAnalytics: SelectParkAnalytics

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)
        provider.detailMapContractScopeComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity rather than the fragment, so every fragment using the same
        // factory and activity gets the same instance; requireActivity throws if the fragment is
        // detached.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[
            OnboardingViewModel::class.java,
        ]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(
        LayoutResources.fragment_park_time,
        container,
        false,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        binding.continueButton.background = theme.getBackgroundDrawable(
            BackgroundImageType.BackgroundBackgroundImageUrl,
        )
    }

    override fun onErrorBannerRetry(tag: String?) {
        // Hides the whole screen until a later Success event or a park-hopper onboarding view
        // makes it visible again.
        view?.visibility = View.GONE
        loadParks()
    }

    override fun onErrorBannerDismiss(tag: String?) {
    }

    @Subscribe
    fun onGetParkExperiencesComplete(event: DialogEventSubject) {
        navigationListener?.updateLoadingState()
    }

    private fun loadParks() {
        val linkedGuests = viewModel?.linkedGuests?.value
        val selectedGuestId = linkedGuests?.firstOrNull { it.isSelected == true }?.guestId
        // With no linked-guest value nothing is tracked; otherwise park-hopper entry uses its own
        // event, and any other entry reports the guest count, for example 3 for three linked
        // guests.
        if (linkedGuests != null) {
            if (viewModel?.onboardingFlowEntryPoint?.value == TeldeRiaType.Onboarding_ParkHopper) {
                selectParkAnalytics.trackParkHopperLoadStart(javaClass.simpleName)
            } else {
                selectParkAnalytics.trackLoadStart(javaClass.simpleName, linkedGuests.size)
            }
        }
    }

    private fun observeViewModel() {
        parkTimeViewModel.state.observe(viewLifecycleOwner) {
            // Success reveals the screen and refreshes loading before updating onboarding state;
            // any other event only updates onboarding state.
            if (it is ParkTimeEvent.Success) {
                binding.root.visibility = View.VISIBLE

                navigationListener?.updateLoadingState()
                updateOnboardingState()

                return@observe
            }
            updateOnboardingState()
        }

        viewModel?.hasOnboarded?.observe(viewLifecycleOwner) {
            // Reads the live value rather than the emitted one; null counts as false.
            hasOnboarded = viewModel?.hasOnboarded?.value == true
            val parkName: String? = parkTimeState?.parkName
            updateContinueButton(parkName)
        }

        viewModel?.linkedGuests?.observe(viewLifecycleOwner) { guests ->
            if (waitingForResponse) {
                waitingForResponse = false

                // A null list, or an empty one outside DLR, stops without tracking; an empty list
                // at DLR still reaches trackOnboardingView.
                if (guests == null || (guests.isEmpty() && destinationCode != DestinationCode.DLR)) {
                    theme.getBackgroundDrawable(BackgroundImageType.BackgroundBackgroundImageUrl)
                    return@observe
                }

                trackOnboardingView(binding.root)
            }
        }

        viewModel?.validatePartyAttempt?.observe(viewLifecycleOwner) { consumableEvent ->
            val event = consumableEvent.getContent()
            // Events arriving while another fragment is current are dropped after getContent has
            // been called.
            if (navigationListener?.isCurrentFragment(this@ParkTimeFragment) == false) {
                return@observe
            }
            // Branch order matters: conflicts win first, then missing preferences, then
            // park-hopper entry, and only otherwise is the party tracked, with size 0 when the
            // party is unknown.
            if (!event.conflicts.value.isNullOrEmpty()) {
                navigationListener?.showJamFragment(viewModel?.guestsInParty?.value, event.conflicts.value)
            } else if (event.priorityExperiences.value?.preferences.isNullOrEmpty()) {
                navigationListener?.updateLoadingState()
                if (!event.conflicts.value.isNullOrEmpty()) {
                    return@observe
                }
                navigationListener?.hideUiFragment()
                theme.getBackgroundDrawable(BackgroundImageType.BackgroundBackgroundImageUrl)
            } else if (viewModel?.onboardingFlowEntryPoint?.value == TeldeRiaType.Onboarding_ParkHopper) {
                navigationListener?.updateLoadingState()
                navigationListener?.fadeOutFragment()
            } else {
                experiencesAnalytics.trackSelectPartyEventComplete(
                    javaClass.name,
                    viewModel?.guestsInParty?.value?.size ?: 0,
                )
            }
        }

        viewModel?.showParkHopToggle?.observe(viewLifecycleOwner) {
            showParkHopToggle = it
        }
    }

    private fun updateOnboardingState() {
        // Both must hold: park-hopper entry and this fragment type being the navigator's current
        // one.
        if (viewModel?.onboardingFlowEntryPoint?.value == TeldeRiaType.Onboarding_ParkHopper &&
            navigationListener?.currentFragment is ParkTimeFragment
        ) {
            trackOnboardingView(binding.root)
        }
    }

    private fun trackOnboardingView(view: View) {
        // Only the park-hopper path tracks the view and makes the passed view visible; other entry
        // points leave visibility unchanged.
        if (viewModel?.onboardingFlowEntryPoint?.value == TeldeRiaType.Onboarding_ParkHopper) {
            selectParkAnalytics.trackSelectParkViewed(
                javaClass.simpleName,
                viewModel?.selectedFacility?.value?.name ?: "",
                timeOrNow(time, operationalDate?.time),
            )
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Enabled only for a non-blank argument, so null or a string of spaces disables the button and
     * "Park A" enables it.
     */
    private fun updateContinueButton(parkId: String?) {
        val lastParkEndTime = viewModel?.lastOnboardedEndDateTime?.value
        binding.continueButton.isEnabled = !parkId.isNullOrBlank()
    }

    /**
     * Always yields null, so the hasOnboarded observer passes null on and the continue button ends
     * up disabled.
     */
    private val parkTimeState: ParkTimeInfo?
        get() = null

    companion object
}
