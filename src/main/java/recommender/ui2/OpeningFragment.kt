/*
 * Shows a placeholder screen while onboarding state is checked. On each resume it hides its view,
 * saves the current user id to shared preferences and, for some entry points, logs an analytics
 * event. It reads the activity-scoped OnboardingViewModel, which is fetched in onCreate and
 * observed once the view exists. When priority experiences arrive, it asks the schedule manager
 * for facility access; when they are null, it tells the parent prePlanningFragment to finish the
 * opening and shows conflicts if there are any. An error-banner retry runs the check again, and a
 * dismiss finishes the activity.
 */
package recommender.ui2

import analytics.ExperiencesAnalytics
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.config2.BackgroundImageType
import app.detailmap.DetailMapProvider
import app.detailmap.TeldeRiaType
import app.resources2.LayoutResources
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.squareup.otto.Subscribe
import events2.DialogEventSubject
import events2.ProgressEventSubject
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import recommender2.RecommenderFragment
import schedule.ScheduleManager

class OpeningFragment : RecommenderFragment(), ErrorBannerFragment.ErrorBannerListener {
    @Inject
    lateinit var experiencesAnalytics: ExperiencesAnalytics
    @Inject
    lateinit var facilityManager: ScheduleManager
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays null until onCreate runs, so every use goes through safe calls.
     */
    private var viewModel: OnboardingViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)
        // Throws if mapContract is null, because of the non-null assertion.
        provider.mapContract!!.inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one view model instance with other fragments in the same
        // activity. viewModelFactory must already be injected here.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(OnboardingViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // The view is hidden on every resume, not only the first.
        view?.visibility = View.GONE
        checkOnboardingState()
    }

    private fun checkOnboardingState() {
        saveLastUserId()
        if (prePlanningFragment != null) {
            recommenderThemer.loadImage(BackgroundImageType.BackgroundBackgroundImageUrl)
        }
        // Any other entry point returns without logging. The reported count falls back to 0 when
        // experiences are not loaded.
        when (resolveEntryPoint(viewModel)) {
            TeldeRiaType.Onboarding_DayOf_NotOnboarded, TeldeRiaType.Onboarding_DayOf_Onboarded,
            TeldeRiaType.Preferences, TeldeRiaType.Onboarding_PreArrival -> {
                experiencesAnalytics.entryPointSwipeDayOfDine(
                    javaClass.simpleName,
                    viewModel?.experiences?.value?.size ?: 0
                )
            }
            else -> return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(LayoutResources.fragment_opening, container, false)
        return inflate
    }

    override fun onErrorBannerRetry(tag: String?) {
        view?.visibility = View.GONE
        checkOnboardingState()
    }
    override fun onErrorBannerDismiss(tag: String?) {
        requireActivity().finish()
    }

    override fun onPrepare() {
        if (!isHidden && prePlanningFragment != null) {
            // Uses the parent fragment's manager, and only while this fragment is visible and the
            // parent exists.
            prePlanningFragment!!.parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    private fun observeViewModel() {
        viewModel?.priorityExperiences?.observe(viewLifecycleOwner) {
            if (viewModel?.priorityExperiences?.value != null) {
                viewModel?.priorityExperiences?.value?.let { priorityExperiences ->
                    val selectedParkId = priorityExperiences.preferences.map { it.facilityId!! }
                    if (selectedParkId.isNotEmpty()) {
                        facilityManager.getCheckFacilityAccess(viewModel?.selectedParkId?.value)
                    }
                }
            } else {
                // This is 0 when the view model or its conflicts value is null.
                val conflictCount =
                    if (viewModel != null && viewModel!!.conflicts.value != null) viewModel!!.conflicts.value!!.size else 0

                // finishOpening runs in both branches, with showConflicts added only when the
                // count is above zero.
                if (conflictCount > 0) {
                    prePlanningFragment?.finishOpening()
                    prePlanningFragment?.showConflicts()
                } else {
                    prePlanningFragment?.finishOpening()
                }
            }
        }
    }

    @Subscribe
    fun onGetPriorityExperiencesEvent(event: ProgressEventSubject) {
    }

    @Subscribe
    fun onGetParkExperiencesComplete(event: DialogEventSubject) {
    }

    private fun saveLastUserId() {
        // Overwrites any earlier stored id, and apply writes it asynchronously.
        sharedPreferences.edit().putString(
            RECOMMENDER_LAST_USER_ID,
            authenticationManager.userSwid
        ).apply()
    }

    companion object {
        private const val RECOMMENDER_LAST_USER_ID = "recommenderLastUserId"
    }
}
