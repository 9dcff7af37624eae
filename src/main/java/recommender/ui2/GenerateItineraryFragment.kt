/*
 * Decides whether to build an itinerary or recommendations through an activity-scoped
 * OnboardingViewModel, then reacts to the outcome. loadItinerary picks a build lambda from the
 * onboarding entry point and the selected date, and runs it. observeViewModel listens to three
 * build-attempt streams that share one rule: a non-blank error hides the view, otherwise
 * showItinerary reveals it, records timing for some entry points and finishes the activity with a
 * result. The error banner callbacks either close the activity or hide the view and run
 * loadItinerary again. onCreate must obtain the view model before onViewCreated subscribes to it.
 */
package recommender.ui2

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.transaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.config2.BackgroundImageType
import app.detailmap.DetailMapProvider
import app.detailmap.TeldeRiaType
import app.itinerary.ItemContainer
import app.itinerary.event.BuildItineraryAttempt
import app.itinerary.event.BuildItineraryV3Attempt
import app.itinerary.event.BuildRecommendationsV3Attempt
import app.itinerary.event.ConsumableEvent
import app.resources2.LayoutResources
import app.ui.utils.DefaultDateHelper
import app.ui.utils.RecommenderTracker
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import recommender2.RecommenderFragment

class GenerateItineraryFragment : RecommenderFragment(), ErrorBannerFragment.ErrorBannerListener {

    companion object

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var dateTimeUtils: DefaultDateHelper
    @Inject
    lateinit var time: DateUtils
    /**
     * Holds the lambda chosen by loadItinerary, which invokes it right after assignment.
     */
    private var itineraryAction: (()->Unit)? = null
    /**
     * Null until onCreate runs; every use is a safe call, so earlier calls do nothing.
     */
    private var viewModel: OnboardingViewModel? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun loadItinerary() {
        val prePlanning = prePlanningFragment
        if (prePlanning != null) {
            val theme = recommenderThemer
            val backgroundType = BackgroundImageType.BackgroundBackgroundImageUrl
            throw NullPointerException()
        } else {
            viewModel?.resetIgnoreGenerateItineraryAttempt()
            // Example: ParkHopper with tomorrow selected makes compareDates return a positive
            // value and picks buildRecommendations, while today picks buildItinerary. A null or
            // unlisted entry point falls to the else branch and builds an itinerary.
            itineraryAction = when (viewModel?.getOnboardingFlowEntryPoint()?.value) {
                TeldeRiaType.Onboarding_ParkHopper -> {
                    val buildItinerary: () -> Unit = {
                        resetMustDosFlag()
                        viewModel?.buildItinerary()
                    }
                    val buildRecommendations: () -> Unit = { viewModel?.buildRecommendations() }
                    try {
                        // A selected date after the current date gets recommendations, otherwise an itinerary
                        val isFutureDate = dateTimeUtils.compareDates(time.dateFromMillis(viewModel?.getSelectedDate()?.value!!), dateTimeUtils.getCurrentDate()) > 0
                        if (isFutureDate) {
                            buildRecommendations
                        } else {
                            buildItinerary
                        }
                    } catch (exception: Exception) {
                        buildItinerary
                    }
                }
                // Pre-arrival always asks for recommendations and leaves the must-dos preference
                // untouched.
                TeldeRiaType.Onboarding_PreArrival -> {
                    val buildRecommendations: () -> Unit = { viewModel?.buildRecommendations() }
                    buildRecommendations
                }
                else -> {
                    val buildItinerary: () -> Unit = {
                        resetMustDosFlag()
                        viewModel?.buildItinerary()
                    }
                    buildItinerary
                }
            }
            itineraryAction?.invoke()
        }
    }

    /**
     * Acts only when no pre-planning fragment exists or this is its current fragment, and only
     * when the itinerary has a value. A null LiveData or an empty value leaves the view as it was.
     */
    private fun showItinerary(itinerary: LiveData<ItemContainer>?) {
        val prePlanning = prePlanningFragment
        if (prePlanning == null || prePlanning.isCurrentFragment(this)) {
            if (itinerary?.value != null) {
                view?.visibility = View.VISIBLE
                // Day-of and pre-arrival entry points share one timing metric and rope drop uses
                // its own; every other entry point skips tracking.
                when (viewModel?.getOnboardingFlowEntryPoint()?.value) {
                    TeldeRiaType.Onboarding_PreArrival,
                    TeldeRiaType.Onboarding_DayOf_NotOnboarded, TeldeRiaType.Onboarding_DayOf_Onboarded -> RecommenderTracker.trackPerformance(
                        crashHelper,
                        "RecommenderOnboardingTime",
                        viewModel?.getOnboardingStartTime()?.value,
                        viewModel?.getOnboardingBatteryStart()?.value,
                        requireActivity().intent
                    )
                    TeldeRiaType.Onboarding_RopeDrop -> RecommenderTracker.trackPerformance(
                        crashHelper,
                        "RecommenderRopeDropTime",
                        viewModel?.getRopeDropStartTime()?.value,
                        viewModel?.getRopeDropBatteryStart()?.value,
                        requireActivity().intent
                    )
                    else -> {}
                }
                // Sets result code 10 before finishing, so the calling activity receives it.
                requireActivity().setResult(10)
                requireActivity().finish()
                val theme = recommenderThemer
                val backgroundType = BackgroundImageType.BackgroundBackgroundImageUrl
                throw NullPointerException()
            }
        }
    }

    // Clears the shown-all-must-dos flag when the selected date is today
    private fun resetMustDosFlag() {
        viewModel?.let {
            val selectedDate = it.resolveSelectedDate()
            // A null resolved date changes nothing; apply() writes the preference asynchronously.
            if (selectedDate != null && time.isToday(selectedDate.time)) {
                sharedPreferences.edit().putBoolean("recommenderHasShownAllMustDos", false).apply()
            }
        }
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
     * This is why the method is called from onViewCreated and not from onCreate.
     */
    private fun observeViewModel() {
        viewModel?.let {
            it.getBuildRecommendationsV3Attempt()?.observe(viewLifecycleOwner,
                Observer { event: ConsumableEvent<BuildRecommendationsV3Attempt> ->
                    event.content.let {
                        // An empty or whitespace-only error counts as success and goes on to
                        // showItinerary.
                        if (!it.error.isNullOrBlank()) {
                            view?.visibility = View.INVISIBLE
                        } else {
                            showItinerary(it.itinerary)
                        }
                    }
                }
            )
        }
        viewModel?.let {
            it.getBuildItineraryAttempt()?.observe(viewLifecycleOwner,
                Observer { event: ConsumableEvent<BuildItineraryAttempt> ->
                    event.content.let {
                        if (!it.error.isNullOrBlank()) {
                            view?.visibility = View.INVISIBLE
                        } else {
                            showItinerary(it.itinerary)
                        }
                    }
                }
            )
        }
        viewModel?.let {
            it.getBuildItineraryV3Attempt()?.observe(viewLifecycleOwner,
                Observer { event: ConsumableEvent<BuildItineraryV3Attempt> ->
                    event.content.let {
                        if (!it.error.isNullOrBlank()) {
                            view?.visibility = View.INVISIBLE
                        } else {
                            showItinerary(it.itinerary)
                        }
                    }
                }
            )
        }
    }

    override fun onPrepare() {
        // A hidden fragment does nothing here. Otherwise, when a pre-planning fragment exists,
        // this fragment is removed through that fragment's parent manager.
        if (isHidden) {
            return
        } else {
            prePlanningFragment
                ?.let { it.parentFragmentManager?.transaction { remove(this@GenerateItineraryFragment) } }
        }
    }

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)
        provider.getContract()
        throw NullPointerException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity means fragments of the same activity get the same
        // OnboardingViewModel instance, along with its entry point and selected date.
        val viewModelProvider = ViewModelProviders.of(requireActivity(), viewModelFactory)
        viewModel = viewModelProvider.get(OnboardingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(LayoutResources.fragment_generate_itinerary, container, false)
    }

    /**
     * Dismissing the error banner ends the whole activity instead of leaving the fragment with a
     * hidden view.
     */
    override fun onErrorBannerDismiss(tag: String?) {
        requireActivity().finish()
    }

    override fun onErrorBannerRetry(tag: String?) {
        // Hidden first so nothing stale shows while loading. A successful build makes it visible
        // again through showItinerary.
        view?.visibility = View.GONE
        loadItinerary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
