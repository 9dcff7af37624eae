/*
 * Shows expedited access experiences in a vertical list during an onboarding flow, or advances
 * past this page when there is nothing to show. The experiences, unavailable facility IDs, party,
 * date and park all come from an OnboardingViewModel shared through the activity. onViewCreated
 * registers the observers, then builds the RecyclerView and its adapter. When experiences arrive
 * and the parent flow reports this page as current, a nested observer on the unavailable
 * facilities chooses one of three actions: skip ahead, show the list and send analytics, or
 * advance when the experiences value is null.
 */
package recommender.ui2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ExperiencesAnalytics
import app.binding.ExpeditedAccessBinding
import app.cards2.AnimatorUtils
import app.cards2.CardComparator
import app.config2.BackgroundImageType
import app.decoration.SpacingDecoration
import app.di.RecommenderGraph
import app.facility.data.WaitTimeSource
import app.facility3.ExpeditedAccessAdapter
import app.guide.GuideFragmentCallbacks
import app.itinerary.FacilityHolder
import app.itinerary.V3EAExperience
import app.map4.asLiveData
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import recommender2.RecommenderFragment
import schedule.ScheduleProvider

class GetExpeditedAccessFragment : RecommenderFragment(), ErrorBannerFragment.ErrorBannerListener,
    GuideFragmentCallbacks {
    
    private val binding by fragmentViewBinding(ExpeditedAccessBinding::bind)

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate and read only through safe calls.
     */
    private var viewModel: OnboardingViewModel? = null

    @Inject lateinit var facilityStatusRepository: WaitTimeSource

    @Inject lateinit var time: DateUtils

    /**
     * Null until onViewCreated runs; every observer reaches it through safe calls, so an update
     * before then redraws nothing.
     */
    private var adapter: ExpeditedAccessAdapter? = null

    @Inject lateinit var facilityManager: ScheduleProvider

    @Inject lateinit var linkedGuestUtils: CardComparator

    @Inject lateinit var eaExperiencesAnalytics: ExperiencesAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment gets the same instance as other fragments of
        // that activity using the same factory and class.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            OnboardingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.fragment_get_expedited_access, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the adapter is built; this is safe because each one
        // reaches the adapter through a null-safe call.
        observeViewModel()

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val itemAnimator = AnimatorUtils.createItemAnimator(resources)
        val expeditedAccessAdapter = ExpeditedAccessAdapter(requireActivity(), this)
        adapter = expeditedAccessAdapter
        // The decoration receives the same adapter instance that the list uses.
        val decoration = SpacingDecoration(expeditedAccessAdapter)
        binding.rvContent.itemAnimator = itemAnimator
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(decoration)

        binding.continueButton.setBackgroundColor(
            recommenderThemer
                .getSecondaryColor(BackgroundImageType.BackgroundBackgroundImageUrl))
    }

    /**
     * Both banner callbacks are empty, so dismissing or retrying a banner has no effect on this
     * page.
     */
    override fun onErrorBannerDismiss(tag: String?) {}

    override fun onErrorBannerRetry(tag: String?) {}

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // Any emission of cached wait times redraws the whole list, because the callback ignores
        // the emitted value.
        facilityStatusRepository.getCachedWaitTimesForDestination().asLiveData().observe(viewLifecycleOwner) { adapter?.notifyDataSetChanged() }
        viewModel?.availableEAExperiences?.observe(viewLifecycleOwner) {
            // Emissions are ignored unless the parent flow reports this fragment as current; an
            // ignored value is not replayed until the LiveData emits again.
            if (prePlanningFragment?.isCurrentFragment(this@GetExpeditedAccessFragment) == true) {
                // The emitted argument is unused; the branch reads the current value instead. A
                // null value skips the page through handleContinue, with no analytics.
                if (viewModel?.availableEAExperiences?.value != null) {
                    viewModel?.availableEAExperiences?.value?.let { eAExperiences ->
                        viewModel?.killedFacilities?.removeObservers(viewLifecycleOwner)
                        viewModel?.killedFacilities?.observe(viewLifecycleOwner) {
                            if (viewModel?.killedFacilities?.value != null) {
                                viewModel?.killedFacilities?.value?.let { killedFacilityIds ->
                                    var killedExperiences: List<FacilityHolder> = killedFacilityIds.map {
                                        V3EAExperience(it)
                                    }
                                    // Keep only the experiences the facility manager knows about
                                    killedExperiences = killedExperiences.filter {
                                        // For example, IDs [a, b] where only a resolves leave one
                                        // unavailable experience.
                                        facilityManager.getFacility(it.facilityId) != null
                                    }.toList()
                                    // The page is skipped only when both lists are empty; zero
                                    // available and two unavailable experiences still show the
                                    // page.
                                    if (eAExperiences.isEmpty() && killedExperiences.isEmpty()) {
                                        proceedToNextStep()
                                        return@let
                                    }
                                    // The loading state is updated, the group is made visible and
                                    // analytics are sent before the adapter receives the data.
                                    prePlanningFragment?.updateLoadingState()
                                    binding.getExpeditedAccessGroup.visibility = View.VISIBLE
                                    trackExperienceSelection(eAExperiences, killedExperiences.toTypedArray())
                                    adapter?.setExpeditedAccessExperiences(eAExperiences, killedExperiences.toTypedArray())
                                }
                            } else {
                                // With no unavailable-facility value, only the available list
                                // decides whether to skip, and null is passed as the unavailable
                                // list.
                                if (eAExperiences.isEmpty()) {
                                    proceedToNextStep()
                                    return@observe
                                }
                                prePlanningFragment?.updateLoadingState()
                                binding.getExpeditedAccessGroup.visibility = View.VISIBLE
                                trackExperienceSelection(eAExperiences, null)
                                adapter?.setExpeditedAccessExperiences(eAExperiences, null)
                            }
                        }
                    }
                } else {
                    handleContinue()
                }
            }
        }
    }

    /**
     * Both steps go through safe calls, so without a parent flow nothing happens.
     */
    private fun handleContinue() {
        prePlanningFragment?.updateLoadingState()
        prePlanningFragment?.advancePage()
    }

    override fun injectComponent(provider: RecommenderGraph) {
        super.injectComponent(provider)
        provider.component.inject(this)
    }

    private fun proceedToNextStep() {
        // The "unavailable" state is tracked only when there is no parent flow; handleContinue
        // runs in both cases.
        if (prePlanningFragment != null) {
            recommenderThemer.getSecondaryColor(BackgroundImageType.BackgroundBackgroundImageUrl)
        } else {
            eaExperiencesAnalytics.trackState(
                isRecommender = false,
                fragmentTag = "tools/experience/buildmyday/selectexpaccess/unavailable",
                simpleName = javaClass.simpleName
            )
        }
        handleContinue()
    }

    private fun trackExperienceSelection(eaExperiences: Array<FacilityHolder>, uEAExperiences: Array<FacilityHolder>?) {
        // Each guest is mapped to a token and the tokens are joined into one value; the result is
        // null when guestsInParty has no value.
        val linkedGuestTokens = viewModel?.guestsInParty?.value?.map {
            linkedGuestUtils.getGuestToken(it)
        }?.let { getAnalyticsUtils().joinGuestTokens(it) }
        // Falls back to the start of today in milliseconds when no date is selected.
        val selectedDate = viewModel?.selectedDate?.value ?: time.startOfToday.time
        // Keeps the text before the first ";", so "a;b" gives "a"; an ID without ";" is kept
        // whole.
        val selectedParkId = viewModel?.selectedPark?.value?.ancestorThemeParkId?.substringBefore(";")
        val parkAnalyticsName = selectedParkId?.let { recommenderThemer.getParkAnalyticsName(it) }
        val parkName = viewModel?.selectedPark?.value?.ancestorThemePark ?: ""
        // The preferences value only gates the call: recommendations come from buildGuestList and
        // are null when guestPreferences is null.
        val recommendations = viewModel?.guestPreferences?.let {
            getAnalyticsUtils().getRecommendations(viewModel?.buildGuestList())
        }
        // Calling toString on a nullable chain yields the text "null" if any link in the chain is
        // missing.
        val page = prePlanningFragment?.binding?.fragmentNameDisplay?.text.toString()
        // The milestone likewise becomes "null" when no park analytics name was found;
        // productCount and the section are always sent as 0 and empty.
        eaExperiencesAnalytics.trackExperienceSelection(
            fragmentTag = "tools/experience/buildmyday/selectexpaccess",
            simpleName = javaClass.simpleName,
            eaExperiences = eaExperiences,
            linkedGuestTokens = linkedGuestTokens,
            killedExperiences = uEAExperiences,
            recommendations = recommendations,
            productCount = 0,
            eaExperiencesSection = "",
            selectedDateMillis = selectedDate,
            selectedParkName = parkName,
            flowSelection = "Onboarding",
            pageName = page,
            milestone = parkAnalyticsName.toString()
        )
    }

    companion object
}
