/*
 * Shows the expedited access experiences that the activity-scoped OnboardingViewModel recommends,
 * inside a pre-planning flow reached through prePlanningFragment. onCreate gets the view model,
 * and onViewCreated registers the observers and then builds the list. A recommendation emission
 * either goes to showAvailableExperiences or, when it is null, moves the flow on through
 * handleContinue. showAvailableExperiences then watches the unavailable ids and passes each
 * combination of data to the adapter. The adapter field is shared by these observers, and they
 * reach it only through safe calls.
 */
package recommender.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.facility3.ExpeditedAccessAdapter
import analytics.EaExperiencesAnalytics
import recommender2.RecommenderFragment
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import databinding.FragmentGetExpeditedAccessBinding
import app.decoration.SpacingDecoration
import app.detailmap.DetailMapProvider
import app.facility.data.WaitTimeSource
import guide.GuideListener
import app.itinerary.NextAvailEAExperience
import javax.inject.Inject
import livedata.asLiveData
import recommender.R
import schedule.ScheduleProvider
import app.config2.BackgroundImageType
import app.cards2.AnimatorUtils
import utils.LinkedGuestUtils
import app.ui.utils.fragmentViewBinding
import ftue.viewmodels.OnboardingViewModel

/** Shows the expedited access experiences that are available. */
class ExpeditedAccessFragment : RecommenderFragment(), ErrorBannerFragment.ErrorBannerListener, GuideListener {

    companion object

    private val binding by fragmentViewBinding(FragmentGetExpeditedAccessBinding::bind)

    /**
     * Stays null until onCreate runs, so every use goes through a safe call.
     */
    private var viewModel: OnboardingViewModel? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var facilityStatusRepository: WaitTimeSource

    @Inject lateinit var linkedGuestUtils: LinkedGuestUtils

    @Inject lateinit var eaExperiencesAnalytics: EaExperiencesAnalytics

    @Inject lateinit var time: DateUtils

    /**
     * Assigned in onViewCreated, after observeWaitTimes has registered its observers.
     */
    private var adapter: ExpeditedAccessAdapter? = null

    @Inject
    lateinit var facilityManager: ScheduleProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the host activity, so other fragments of that activity share
        // this instance and its state. viewModelFactory must already be injected at this point, or
        // the lateinit read throws.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(OnboardingViewModel::class.java)
    }

    /** Creates the View hierarchy described by the `fragment_get_genie_plus_expedited_access.xml`. */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_get_genie_plus_expedited_access,
            container,
            false
        )
    }

    /** Sets up the list of experiences and the continue button. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are registered before the adapter exists. A callback that runs while
        // adapter is still null does nothing to the list.
        observeWaitTimes()

        val layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        val animator = AnimatorUtils.createItemAnimator(resources)
        val requiredContext = requireActivity()
        val expeditedAccessAdapter = ExpeditedAccessAdapter(requiredContext, this)
        adapter = expeditedAccessAdapter
        val spacingDecoration = SpacingDecoration(expeditedAccessAdapter)

        binding.rvContent.apply {
            setItemAnimator(animator)
            setLayoutManager(layoutManager)
            // This reads the field that was just assigned, so the list and the spacing decoration
            // use the same adapter instance.
            setAdapter(this@ExpeditedAccessFragment.adapter)
            addItemDecoration(spacingDecoration)
        }

        val continueButton = binding.continueButton
        recommenderThemer.applyBackgroundImage(continueButton, BackgroundImageType.BackgroundBackgroundImageUrl)
    }

	/**
	 * Injects the component for [ExpeditedAccessFragment].
	 */
	override fun injectComponent(provider: DetailMapProvider) {
		super.injectComponent(provider)
		// The superclass is injected first. This call then fills the lateinit @Inject fields of
		// this fragment, which throw if they are read before it runs.
		provider.getRecommenderComponent().inject(this)
	}

    /**
     * Hides the loading state and moves on to the next screen.
     */
    private fun handleContinue() {
        // The loading state is updated before navigating, so the next screen does not inherit it.
        prePlanningFragment?.updateLoadingState()
        prePlanningFragment?.goToNextScreen()
    }

    /**
     * Shows the given available experiences, or reports that none are available.
     */
    private fun showAvailableExperiences(availableExperiences: Array<NextAvailEAExperience>){
        prePlanningFragment?.updateLoadingState()
        /** expedited access group is visible */
        binding.getExpeditedAccessGroup.setVisibility(View.VISIBLE)

        /** observe the ids of the unavailable experiences */
        viewModel?.flexUnavailableExperienceIds?.removeObservers(viewLifecycleOwner)
        // Removing the old observers first means repeated calls do not stack them. Each emission
        // reprocesses the experiences and refreshes the adapter with the array captured here.
        viewModel?.flexUnavailableExperienceIds?.observe(
            viewLifecycleOwner, Observer { unavailableExperiences ->
                processExperiencesFor(availableExperiences, null)
                updateAdapterExperiences(availableExperiences, unavailableExperiences)
            })
        // With an empty array the root visibility is left unchanged and only the sold-out
        // analytics event is sent.
        if (availableExperiences.isNotEmpty()) {
            binding.root.setVisibility(View.VISIBLE)
        } else {
            /** No experiences are available */
            if (prePlanningFragment != null) {
                val backgroundImageUrl = recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            }
            eaExperiencesAnalytics.onNoIntelligentRecommendationSoldOut(javaClass.simpleName)
        }
    }

    /**
     * This method will do some more processing like linked guests for the availableExperiences
     */
    private fun processExperiencesFor(availableExperiences: Array<NextAvailEAExperience>, uAvailableExperiences: Array<NextAvailEAExperience>?){
        // Each party guest is mapped to its linked guest and the list is cached. When the guest
        // list is null, the cache is left untouched.
        viewModel?.guestsInParty?.value?.let { guests ->
            val linkedGuests = guests.map { linkedGuestUtils.getLinkedGuestFor(it) }
            recommenderCache.setLinkedGuests(linkedGuests)
        }

        val startDate = viewModel?.elapsedTime?.value ?: time.startOfToday.time

        val ancestorPark = viewModel?.selectedPark?.value?.ancestorThemeParkId
        // substringBefore keeps the text before the first ";", or the whole id when there is none:
        // "p1;x" gives "p1".
        val parkEntitlementId = ancestorPark?.substringBefore(";")
        val parkName = parkEntitlementId?.let { recommenderThemer.getParkName(it) }

        val themePark = viewModel?.selectedPark?.value?.ancestorThemePark
        val selectedEGPGuest = viewModel?.buildGuestList()
        // The guest selection is cached only when buildGuestList returns non-null, and the cached
        // value is the result of refresh().
        if (selectedEGPGuest != null) {
            recommenderCache.setGuestSelection(viewModel?.refresh())
        }

        /** sends analytics for the displayed experiences */
        eaExperiencesAnalytics.onDisplayedIntelligentEAESelection(
            javaClass.simpleName,
            viewModel?.itineraryAnalyticsEntitlements,
            prePlanningFragment?.conflictBinding?.fragmentNameDisplay?.text.toString()
        )
    }

    /**
     * This method will update the ExpeditedAccessAdapter accordingly with the flexExperiences
     */
    private fun updateAdapterExperiences(availableExperiences: Array<NextAvailEAExperience>, unavailableExperiences: Array<String>?){
        // Only ids whose facility exists and is sold out are kept. For example, ["a","b"] where
        // only "b" is sold out gives ["b"]. Ids with no facility are dropped, and a null input
        // passes null to the adapter.
        val unavailableIds = if (unavailableExperiences != null) {
            unavailableExperiences.filter {
                facilityManager.getFacilityById(it)?.isSoldOut == true
            }.toTypedArray()
        } else {
            null
        }

        adapter?.setFlexExperiences(availableExperiences, unavailableIds)
    }

    /**
     * Listens for wait time updates and for the recommended experiences.
     */
    private fun observeWaitTimes() {
        // Every cached wait-time emission redraws all rows, because it has no per-item change
        // information.
        facilityStatusRepository.getCachedWaitTimesForDestination().asLiveData().observe(
            viewLifecycleOwner,
            Observer {
                /** Refresh the displayed experiences */
                adapter?.notifyDataSetChanged()
            }
        )
        /**
         * Shows the recommended experiences while this fragment is the current one
         */
        viewModel?.recommendedExperiences?.observe(
            viewLifecycleOwner, Observer {availableExperiences ->
                if (prePlanningFragment?.isCurrentFragment(this@ExpeditedAccessFragment) == true) {
                    // If hideUiFragment is not an ExperienceSelectionFragment, the cast yields
                    // null. The mode check then compares null with EAFlex and passes, so only
                    // EAFlex mode is skipped.
                    val currentFragment = prePlanningFragment?.hideUiFragment as? ExperienceSelectionFragment
                    if (currentFragment?.mode != ExperienceSelectionFragment.Mode.EAFlex) {
                        /** if we have recommended experiences */
                        if (availableExperiences != null) {
                            showAvailableExperiences(availableExperiences)
                        } else {
                            handleContinue()
                        }
                    }
                }
            }
        )
    }

    /**
     * Both banner callbacks are no-ops, so dismissing or retrying a banner has no effect on this
     * screen.
     */
    override fun onErrorBannerDismiss(tag: String?) {}

    override fun onErrorBannerRetry(tag: String?) {}
}
