/*
 * Shows the party-selection step of an onboarding flow, reading and writing an OnboardingViewModel
 * shared at activity scope. Observers on the linked and ineligible guest streams wait until both
 * have fired once, then split guests into selected and unselected lists, set the continue button
 * and send load analytics. A party validation result is passed to the hosting prePlanningFragment,
 * which shows a conflict screen, priority experiences or the next step. onCreate must obtain the
 * view model before onViewCreated subscribes, or every observer call is skipped through the null
 * view model.
 */
package recommender.ui2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.cards2.CardComparator
import app.config2.BackgroundImageType
import app.detailmap.DetailMapProvider
import app.detailmap.TeldeRiaType
import app.itinerary.LinkedGuest
import app.itinerary.MissingEntitlement
import app.itinerary.V3LinkedGuest
import app.itinerary.event.ConsumableEvent
import app.itinerary.event.ValidatePartyAttempt
import app.recommender.request.CreatePartyAnalytics
import app.resources2.LayoutResources
import app.ui.utils.RecommenderTracker
import app.ui.utils.fragmentViewBinding
import app.ui.utils.timeOrNow
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.recommender.databinding.FragmentCreatePartyBinding
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import recommender2.RecommenderFragment
import schedule.RecommenderManager

class CreatePartyFragment : RecommenderFragment(), ErrorBannerFragment.ErrorBannerListener {
    @Inject
    lateinit var time: DateUtils
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val binding: FragmentCreatePartyBinding by fragmentViewBinding(FragmentCreatePartyBinding::bind)
    /**
     * onValidatePartyResponse acts only while this is true and clears it first, so each pending
     * request handles at most one result.
     */
    private var awaitingValidatePartyResponse = false
    /**
     * Read by onActivityResult to refresh the manager on RESULT_OK, and by onResume to show the
     * refreshing state.
     */
    private var needsRefresh = false
    /**
     * One-shot flag: the next onResume resets it and leaves the flow instead of refreshing.
     */
    private var hasLinkedTicketAttempt = false
    /**
     * This flag and the next let guest lists be rebuilt only after both the linked and the
     * ineligible observers have delivered once, whichever arrives first.
     */
    private var hasProcessedLinkedGuests = false
    private var hasProcessedIneligibleGuests = false
    private var viewModel: OnboardingViewModel? = null
    private var loaderAnimation: LottieAnimationView? = null

    private var selectedGuests: List<LinkedGuest> = emptyList()
    private var unselectedGuests: List<LinkedGuest> = emptyList()
    private var ineligibleGuests = listOf<V3LinkedGuest>()

    /**
     * Rebuilds the selection lists from the latest linked guests, updates visibility and the
     * continue button, then logs analytics if the view model says linked guests were attempted.
     */
    private fun updateGuestLists(updatedGuests: List<LinkedGuest>) {
        // Only when both lists are empty is the screen shown with continue disabled and nothing
        // tracked for load time.
        if (updatedGuests.isEmpty() && ineligibleGuests.isEmpty()) {
            selectedGuests = emptyList()
            unselectedGuests = emptyList()
            ineligibleGuests = emptyList()
            binding.root.visibility = View.VISIBLE
            prePlanningFragment?.updateLoadingState()
            binding.continueButton.isEnabled = false
        } else {
            val extra = mutableMapOf<String, Any>("numGuests" to updatedGuests.size)
            RecommenderTracker.trackLoadTime(
                crashHelper,
                SCREEN_NAME,
                binding.rvContent,
                extra
            )

            // Partitions by isSelected: with 3 guests of which 2 are selected, selectedGuests has
            // 2, unselectedGuests has 1 and continue is enabled.
            selectedGuests = updatedGuests.filter { it.isSelected }
            unselectedGuests = updatedGuests.filter { !it.isSelected }
            binding.root.visibility = View.VISIBLE
            prePlanningFragment?.updateLoadingState()
            binding.continueButton.isEnabled = selectedGuests.isNotEmpty()
        }
        viewModel?.takeIf { it.isLinkedGuestsAttempted }?.let {
            val eligible = updatedGuests.size
            val disabled = ineligibleGuests.size
            // The "Eligible" figure comes from the view model's current linked list and may be
            // null, which then appears as text in the summary.
            val linkedGuestCount: Int? = it.linkedGuests?.value?.size
            // one "<entitlement>:<count>" entry per missing entitlement that occurs
            val entitlementCounts = ArrayList<String>()
            // Each missing entitlement present among ineligible guests adds "value:count"; with
            // two guests missing one entitlement and one missing another, two entries are joined
            // by a comma.
            for (missingEntitlement in MissingEntitlement.values()) {
                val msg = missingEntitlement.value + ":"
                val count = ineligibleGuests.count { guest -> guest.missingEntitlement == missingEntitlement }
                if (count > 0) {
                    entitlementCounts.add(msg + count)
                }
            }
            val joinedCounts: String = entitlementCounts.joinToString(",")
            // For 4 linked and 3 ineligible guests this starts as "Eligible:4,Ineligible:3", and
            // the entitlement entries are appended only if any exist.
            var summary = "Eligible:" + linkedGuestCount + ",Ineligible:" + ineligibleGuests.size
            if (joinedCounts.isNotBlank()) {
                summary = "$summary,$joinedCounts"
            }
            createPartyAnalytics.trackLinkedGuestLoad(
                tag = javaClass.simpleName,
                guestCount = selectedGuests.size,
                guestList = buildGuestSummary(),
                date = timeOrNow(time, viewModel?.selectedDateMillis?.value),
                eligibleCount = eligible,
                ineligibleCount = disabled,
                summary = summary
            )
        }
    }

    /**
     * Joins the display names of selected guests with the injected list formatter, in selection
     * order.
     */
    private fun buildGuestSummary(): String {
        val guestNames = selectedGuests.map { linkedGuestUtils.getGuestName(it) }
        return listFormatter.format(guestNames)
    }

    private fun observeViewModel() {
        viewModel?.run {
            conflicts?.observe(viewLifecycleOwner) {
                // hide root view when there are conflicts
                if (!it.isNullOrEmpty()) {
                    // Only hides the view; nothing in this observer shows it again.
                    binding.root.visibility = View.INVISIBLE
                }
            }

            ineligibleLinkedGuests?.observe(viewLifecycleOwner) { v3LinkedGuests ->
                if (!v3LinkedGuests.isNullOrEmpty()) {
                    ineligibleGuests = v3LinkedGuests
                }
                hasProcessedIneligibleGuests = true

                // Rebuilds from the view model's current linked value so ineligibility changes
                // reach the lists and analytics.
                if (hasProcessedIneligibleGuests && hasProcessedLinkedGuests) {
                    viewModel?.linkedGuests?.value?.let {
                        updateGuestLists(it)
                    }
                }
            }

            linkedGuests?.observe(viewLifecycleOwner) { linkedGuests ->
                hasProcessedLinkedGuests = true
                // A null value marks the stream processed yet triggers no rebuild.
                if (linkedGuests == null) {
                    return@observe
                }

                if (hasProcessedIneligibleGuests && hasProcessedLinkedGuests) {
                    updateGuestLists(linkedGuests)
                }
            }

            priorityExperiences?.observe(viewLifecycleOwner) { pass2 ->
                if (pass2 == null) {
                    binding.root.visibility = View.INVISIBLE
                }
            }

            validatePartyAttempt?.observe(viewLifecycleOwner) { pass3 ->
                if (prePlanningFragment?.isCurrentFragment(this@CreatePartyFragment) == true) this@CreatePartyFragment.onValidatePartyResponse(
                    pass3
                )
            }
        }
    }

    /**
     * Unwraps the attempt and either shows conflicts, or stores the selection and moves the host
     * to priority experiences or past them.
     */
    private fun onValidatePartyResponse(event: ConsumableEvent<ValidatePartyAttempt>) {
        if (this.awaitingValidatePartyResponse) {
            this.awaitingValidatePartyResponse = false
            val attempt = event.getContent()
            if (!attempt.getConflicts().getValue().isNullOrEmpty()) {
                binding.root.visibility = View.INVISIBLE
                // Hands the party guests and conflicts to the host and stops, leaving this view
                // hidden.
                prePlanningFragment?.showJamFragment(this.viewModel?.partyGuests?.value, attempt.getConflicts().getValue())
                return
            } else {
                binding.root.visibility = View.VISIBLE
                // The selection is stored in the shared view model before navigation so later
                // steps can read it.
                viewModel?.selectedGuests = selectedGuests

                viewModel?.linkedGuests?.value?.let { linkedGuests ->
                    if (linkedGuests.isNotEmpty()) {
                        // Unselected guests are recomputed by equality membership against the
                        // current selection.
                        unselectedGuests = linkedGuests.filter { linkedGuest ->
                            linkedGuest !in selectedGuests
                        }
                        binding.continueButton.isEnabled = selectedGuests.isNotEmpty()
                    }
                }
                viewModel?.ineligibleLinkedGuests?.value
                // A non-null priority experience list sends the host to that screen.
                if (attempt.getPriorityExperiences().getValue() != null) {
                    prePlanningFragment?.updateLoadingState()
                    if (viewModel?.onboardingFlowEntryPoint?.value == TeldeRiaType.Onboarding_ParkHopper) {
                        prePlanningFragment?.showPriorityExperiences()
                        return
                    } else {
                        prePlanningFragment?.showPriorityExperiences()
                        return
                    }
                } else if (attempt.getConflicts().getValue().isNullOrEmpty()) {
                    prePlanningFragment?.updateLoadingState()
                    prePlanningFragment?.continueWithoutPriorityExperiences()
                    recommenderThemer.pufferManager.setBackgroundImageType(BackgroundImageType.BackgroundBackgroundImageUrl);
                    return
                }
            }
        }
    }

    @Inject
    lateinit var createPartyAnalytics: CreatePartyAnalytics

    @Inject
    lateinit var linkedGuestUtils: CardComparator

    @Inject
    lateinit var recommenderManager: RecommenderManager

    /**
     * Parent injection runs first, then the provider's contract injects this fragment's own
     * fields.
     */
    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)
        provider.contract.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && needsRefresh) {
            recommenderManager.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity so every fragment in the flow sees the same guest and validation
        // state.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            OnboardingViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutResources.fragment_create_party, container, false)
    }

    override fun onErrorBannerDismiss(tag: String?) {
    }

    /**
     * Retrying hides and disables continue and shows the spinner while the request repeats.
     */
    override fun onErrorBannerRetry(tag: String?) {
        binding.continueButton.alpha = 0f
        binding.continueButton.isEnabled = false
        binding.spinnerAnimationView.visibility = View.VISIBLE
        loaderAnimation?.visibility = View.VISIBLE
        loaderAnimation?.playAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (hasLinkedTicketAttempt) {
            hasLinkedTicketAttempt = false
            prePlanningFragment?.exitFlow()
        } else if (needsRefresh) {
            binding.root.visibility = View.INVISIBLE
            prePlanningFragment?.showRefreshing()
            // With a host present this returns early, so the screen-load event is tracked only
            // when no host exists.
            if (prePlanningFragment != null) {
                recommenderThemer.pufferManager.setBackgroundImageType(BackgroundImageType.BackgroundBackgroundImageUrl);
                return
            }
            createPartyAnalytics.trackOnboardingScreenLoad(javaClass.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner and touch the binding, so they are registered
        // only once the view exists.
        observeViewModel()
        recommenderThemer.pufferManager.setBackgroundImageType(BackgroundImageType.BackgroundBackgroundImageUrl);
    }

    companion object {
        private const val SCREEN_NAME = "ChoosePartyScreen"
    }
}
