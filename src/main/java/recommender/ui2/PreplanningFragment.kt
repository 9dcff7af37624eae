/*
 * Runs a paged onboarding flow in a view pager and decides which page comes next, which error or
 * conflict screen to lay over it, and what name text to show above the current page. Forward moves
 * go through advancePage, which widens the page step from shared view-model state and destination
 * rules, bounds the target with findValidPage and hands it to navigateToPage. Back presses take
 * the same bounding path, searching downward. Error types arrive from the activity-scoped
 * OnboardingViewModel through observeConflictState, and conflict lists arrive through
 * onConflictsChanged; both paths put an ErrorFragment, ConflictFragment or JAMFragment into the
 * parent's problem container and keep it as conflictFragment. The view model is fetched in
 * onCreateView, before onViewCreated starts observing it, and its bus is registered and paused as
 * the fragment resumes, pauses, hides or shows.
 */
package recommender.ui2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.postDelayed
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import app.backpress.BackPressListener
import app.binding.FragmentPreplanningBinding
import app.config2.BackgroundImageType
import app.config2.FeatureFlags
import app.config2.NumericConfig
import app.detailmap.TeldeRiaType
import app.detailmap.RecommenderComponentProvider
import app.itinerary.Conflict2
import app.itinerary.ConflictType
import app.itinerary.GuestCategory
import app.itinerary.LinkedGuest
import app.lottie.StateChangeListener
import app.resources2.R
import app.ui.utils.RecommenderUtils
import app.ui.utils.fragmentViewBinding
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.service.business.DestinationCode
import com.newrelic.agent.android.instrumentation.Instrumented
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject
import recommender2.RecommenderFragment
import schedule.ScheduleProvider

/**
 * Implements the back-press, maintenance and error listener callbacks, so the overlay screens it
 * creates can report dismissal and be removed through the parent fragment manager.
 */
@Instrumented
class PreplanningFragment :
    RecommenderFragment(),
    BackPressListener,
    DownForMaintenanceFragment.Listener,
    ErrorFragment.ErrorListener {
    val binding by fragmentViewBinding(this, FragmentPreplanningBinding::bind)

    @Inject
    lateinit var time : DateUtils

    /**
     * Read only on the WDW branch of shouldSkipPage, which needs it assigned first; reading an
     * unassigned lateinit property throws.
     */
    lateinit var facilityManager: ScheduleProvider

    /**
     * Taken from the activity's ViewModelProvider in onCreateView, so it is shared with other
     * fragments of the same activity; every use is a safe call, so before then those uses do
     * nothing or fall back to defaults.
     */
    private var viewModel: OnboardingViewModel? = null

    /**
     * Set when advancing had to wait for login; onResume checks it and resumes the advance once
     * the user is authenticated.
     */
    private var continueIfAuthenticated = false
    private var _currentPage = 1

    val currentPage
        get() = _currentPage

    /**
     * Last error type shown; the errorType observer ignores a value equal to this, so the same
     * error is not shown twice in a row.
     */
    private var _prevErrorType: ErrorFragment.ErrorType? = null
    var prevErrorType: ErrorFragment.ErrorType?
        get() = _prevErrorType
        set(value) {
            _prevErrorType = value
        }

    private var _previousPage = 0
    val previousPage
        get() = _previousPage

    /**
     * Holds the most recent overlay placed in the problem container; its visibility tells
     * advancePage whether the move starts from a conflict.
     */
    private var _conflictFragment: RecommenderFragment? = null
    val conflictFragment: RecommenderFragment?
        get() = _conflictFragment

    private var _currentFragment: RecommenderFragment? = null
    val currentFragment: RecommenderFragment?
        get() = _currentFragment

    fun isCurrentFragment(fragment: RecommenderFragment) = currentFragment == fragment

    /**
     * Returns the text for the name display: the configured string for each listed onboarding
     * page, and empty for the welcome and opening pages, for null and for any other fragment.
     */
    fun getFragmentName(fragment: RecommenderFragment?): String {
        return when (fragment) {
            is WelcomeFragment -> ""
            is OpeningFragment -> ""
            is DateParkSelectorFragment -> getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            is CreatePartyFragment -> getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            is InterestFragment -> getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            is MustDoFragment -> getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            is PreferencesFragment -> getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            is SelectParkFragment -> getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            is JoinVqFragment -> getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            is LinkedGuestsFragment -> getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            is PriorityExperiencesFragment -> getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl)

            else -> ""
        }
    }


    private var _hasSeenWelcomePage = false
    val hasSeenWelcomePage
        get() = _hasSeenWelcomePage

    /**
     * Every call through this reference is a safe call, so the animation helpers below do nothing
     * while it is null.
     */
    private var uiFragment: StarAnimationsFragment? = null

    /**
     * When the view model says status updates are hidden the answer is false; otherwise the
     * feature flag decides.
     */
    private fun isStatusUpdateAllowed(): Boolean {
        if (viewModel?.hideStatusUpdates?.value != true) {
            return getConfigManager().getBoolean(FeatureFlags.DashboardAllowStatusUpdates)
        }
        return false
    }


    /**
     * Same feature flag as isStatusUpdateAllowed, but it is overridden to false when the view
     * model says VQs are skipped.
     */
    private fun isNextStepAllowed(): Boolean {
        if (viewModel?.skipVQs?.value != true) {
            return getConfigManager().getBoolean(FeatureFlags.DashboardAllowStatusUpdates)
        }
        return false
    }

    /**
     * A page index is valid when it lies in 0 until PREF_PG_NUM.
     */
    private fun isValidPage(pageIndex: Int): Boolean {
        return pageIndex >= 0 && pageIndex < PREF_PG_NUM
    }

    /**
     * Turns a requested page into one that is in range, or fails. Worked case: a back press from
     * page 0 asks for -1; on DLR the loop steps to -2, leaves the range and breaks, and the
     * fallback below returns page 0 when 0 is in range.
     */
    private fun findValidPage(
        pageValue: Int,
        isOnBackPressed: Boolean = false
    ): Int {
        var index = pageValue
        var counter = 0
        // Only DLR searches for a neighbouring page; other destinations keep pageValue as it is
        // and go straight to the validity check.
        if (destinationCode == DestinationCode.DLR) {
            // Loop to find a valid page
            while (!isValidPage(pageIndex = index) && counter < PREF_PG_NUM) {
                // Back presses search downward and forward moves search upward, one page per pass.
                index += if (isOnBackPressed) {
                    -1
                } else {
                    1
                }
                // stop once the index leaves the page range
                if (index < 0 || index >= PREF_PG_NUM) {
                    break
                }
                // Caps the search at PREF_PG_NUM steps, even if the range check above never
                // breaks.
                counter++
            }
        }


        // Check if we found a valid page
        if (!isValidPage(index)) {
            // The failure is recorded before falling back, so any out-of-range request shows up in
            // crash reports even when page 0 covers it.
            crashHelper.recordHandledException(IllegalStateException("No valid page found within iteration limit. pageValue $pageValue"))
            // check for the first page
            if (isValidPage(0)) {
                return 0 // Found a valid page
            } else {
                // first page is also not valid
                val errorMsg = IllegalStateException("Page 0 is not valid.")
                crashHelper.recordHandledException(errorMsg)
                // The exception goes up to the caller, for example onBackPressed or advancePage,
                // which do not catch it.
                throw errorMsg
            }
        }

        // Return the valid page index
        return index
    }

    /**
     * These animation helpers only pass through to uiFragment; what each one does is decided by
     * the StarAnimationsFragment method it calls.
     */
    fun showUiFragment() {
        uiFragment?.resetAnimations()
    }

    fun setUiStateChangeListener(stateChangeListener: StateChangeListener) {
        uiFragment?.stateChangeListener = stateChangeListener
    }

    /**
     * Created only in the VQ retry-limit branch of showErrorFragment; while its loader is visible,
     * setFragmentName shows empty text.
     */
    private var loaderFragment: LottieLoaderFragment? = null

    fun hideUi() {
        uiFragment?.stopAnimations()
    }

    fun refreshUiFragment() {
        uiFragment?.releaseAnimations()
    }

    fun hideUiFragment() {
        uiFragment?.startAnimations()
    }

    fun setFragmentName(text: String) {
        // if loader is showing then it will take precedence over this
        // name.
        var displayName: String? = text
        if (loaderFragment?.isLoaderVisible() == true) {
            displayName = null
        }

        // orEmpty turns the loader case into an empty string, so the display is cleared and the
        // focus request below is skipped.
        displayName = displayName.orEmpty()
        binding.fragmentNameDisplay.text = displayName
        binding.fragmentNameDisplay.contentDescription = displayName
        val accessibilityText = displayName

        if (accessibilityText.isNotBlank()) {
            // Attention to the view makes screen reader read the text.
            binding.fragmentNameDisplay.requestFocus()
        }
    }

    /**
     * The alpha is applied 150 ms after posting; runnables posted by several calls run in order,
     * so the last call's alpha is the one that stays.
     */
    fun setFragmentNameAlpha(alpha: Float) {
        binding.fragmentNameDisplay.apply {
            postDelayed(150) {
                this.alpha = alpha
            }
        }
    }

    /**
     * Works out how many pages to move forward. Worked case: on PreferencesFragment in a day-of
     * flow with skipNextPage true, pageSkip starts at 2; if the next step is not allowed and
     * shouldSkipPage is true it becomes 4, so from item 3 findValidPage is asked for 7.
     */
    private fun advancePage(
        advancingFromConflict: Boolean = false,
        skipNextPage: Boolean = false
    ) {
        var pageSkip = if (skipNextPage) 2 else 1
        when (currentFragment) {
            is PreferencesFragment -> {
                // Entry points that are not day-of take the plain step at once and skip the extra
                // skipping rules below.
                if (TeldeRiaType.Onboarding_DayOf_Onboarded != viewModel?.onboardingFlowEntryPoint?.value &&
                    TeldeRiaType.Onboarding_DayOf_NotOnboarded != viewModel?.onboardingFlowEntryPoint?.value
                ) {
                    navigateToPage(
                        findValidPage(
                            pageValue = binding.viewPager.currentItem + pageSkip
                        ), advancingFromConflict
                    )
                    return
                }
                // When the next step is blocked, one more page is always skipped, and one further
                // page when shouldSkipPage also holds.
                if (!isNextStepAllowed()) {
                    pageSkip = if (shouldSkipPage()) {
                        pageSkip + 2
                    } else {
                        pageSkip + 1
                    }
                }
            }
            is JoinVqFragment -> {
                // From the VQ join page, one extra page is skipped under the same skip rule.
                if (shouldSkipPage()) {
                    pageSkip += 1
                }
            }

            is GetGeniePlusFragment -> {
                (currentFragment as GetGeniePlusFragment).showFragmentNameDisplay()
            }

            else -> {
            }
        }

        // Every branch except the early return above ends here, with the widened step bounded by
        // findValidPage.
        navigateToPage(
            findValidPage(
                pageValue = binding.viewPager.currentItem + pageSkip
            ), advancingFromConflict
        )
    }

    /**
     * True when status updates are not allowed, or when the destination rule says the follow-up
     * page does not apply.
     */
    private fun shouldSkipPage(): Boolean {
        val skipPage = when (destinationCode) {
            DestinationCode.WDW -> {
                // At WDW the page is skipped for guests who are not resort guests when the
                // selected park operates later; a missing park id is passed as an empty string.
                viewModel?.guestType?.value != GuestCategory.RESORT_GUEST && RecommenderUtils.isOperatingLater(
                    viewModel?.selectedParkId?.value.orEmpty(),
                    mParkSchedules = facilityManager,
                    time = time
                )
            }

            else ->
                viewModel?.hasEnteredPark?.value != true
        }

        // Either condition alone is enough to skip.
        return !isStatusUpdateAllowed() || skipPage
    }

    /**
     * An empty conflict list moves forward, flagged as coming from a conflict when the conflict
     * overlay is visible; any conflict shows the overlay instead.
     */
    fun onConflictsChanged(conflicts: Array<Conflict2>) {
        if (conflicts.isEmpty()) {
            advancePage(
                conflictFragment?.isVisible == true
            )
        } else {
            showConflictFragment()
        }
    }

    private fun showConflictFragment() {
        // The four onboarding entry points get an ErrorFragment for a ticket or park-pass
        // conflict; every other entry point gets a generic ConflictFragment.
        when (resolveEntryPoint(viewModel)) {
            TeldeRiaType.Onboarding_PreArrival,
            TeldeRiaType.Onboarding_DayOf_Onboarded,
            TeldeRiaType.Onboarding_DayOf_NotOnboarded,
            TeldeRiaType.Onboarding_ParkHopper -> {


                // Only the first NO_TICKET or NO_PARK_PASS conflict is used; other conflict types
                // are not matched here.
                val conflict =
                    viewModel?.conflicts?.value?.find { candidate -> candidate.conflictType == ConflictType.NO_TICKET || candidate.conflictType == ConflictType.NO_PARK_PASS }

                // With no matching conflict nothing is replaced, but the accessibility, pager and
                // name steps after the when still run.
                conflict?.let {
                    _conflictFragment =
                        createErrorFragment(ErrorFragment.ErrorType.Conflict, conflictType = it.conflictType)
                    (conflictFragment as ErrorFragment).setErrorListener(this)
                    conflictFragment?.let { errorFragment ->
                        parentFragmentManager.commit {
                            replace(R.id.problem_fragment_container, errorFragment)
                        }
                    }
                    // Hides the loader and refreshes the page name, but only while an entry point
                    // is set.
                    updateLoadingState()
                }

            }

            else -> {
                // A new instance is stored before the transaction, so conflictFragment points to
                // it even while the commit is still pending.
                val failedFragment = ConflictFragment.newInstance()
                _conflictFragment = failedFragment

                if (!failedFragment.isVisible) {
                    parentFragmentManager.commit {
                        replace(R.id.problem_fragment_container, failedFragment)
                    }
                }

            }

        }

        // Hides the underlying page from screen readers while the overlay is up.
        currentFragment?.view?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS

        // The pager is disabled only once; the loader is hidden from screen readers in the same
        // step.
        if (binding.viewPager.isEnabled) {
            binding.viewPager.isEnabled = false
            loaderFragment?.view?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }

        // A non-error overlay shows the configured string as its name, while an ErrorFragment
        // overlay leaves the name empty.
        setFragmentName(
            if (conflictFragment !is ErrorFragment) {
                getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            } else {
                ""
            }
        )

        fadeOutFragment()

    }

    /**
     * Shows an error overlay for the given type, or switches to the non-retryable loader once VQ
     * failures reach a configured limit.
     */
    private fun showErrorFragment(type: ErrorFragment.ErrorType) {
        // A missing failure count counts as 0, so the limit branch runs only when the count
        // reaches the configured number.
        if (type == ErrorFragment.ErrorType.VQ && (viewModel?.loadVQFailureCount?.value
                ?: 0) >= getConfigManager().getInt(NumericConfig.BackgroundProgressActiveStarIdleStart)
        ) {
            // The loader replaces the overlay only when an ErrorFragment is already showing;
            // otherwise the method returns without showing anything new.
            if (conflictFragment is ErrorFragment) {
                conflictFragment?.let {
                    setFragmentName(getString(R.string.uh_oh_title))
                    (binding.loader as ViewStub).inflate()
                    loaderFragment = LottieLoaderFragment.newInstance(
                        R.string.uh_oh_title,
                        R.string.error_vq_not_retryable,
                        R.raw.yikes_msb_av_boo_anima,
                        true,
                        false
                    )
                    // commitNow runs the transaction at once, so the loader's view exists when its
                    // alpha is set on the next line.
                    loaderFragment?.let { loaderFragment ->
                        childFragmentManager.commitNow {
                            replace(R.id.loader, loaderFragment)
                        }
                    }
                    loaderFragment?.view?.alpha = 1F
                }
            }
            // The limit branch never falls through into the ordinary error path below.
            return
        }

        // We need to show Error to the user
        _conflictFragment =
            createErrorFragment(type)
        (conflictFragment as ErrorFragment).setErrorListener(this)
        conflictFragment?.let { errorFragment ->
            parentFragmentManager.commit {
                replace(R.id.problem_fragment_container, errorFragment)
            }
        }
        // The name is cleared after updateLoadingState, which overrides the page name that
        // updateLoadingState may have just set.
        updateLoadingState()

        setFragmentName("")
    }

    /**
     * Builds the ErrorFragment for a type from resource strings and the configured image string;
     * as a when expression with no else, it must name every ErrorType value, so a new type needs a
     * branch here.
     */
    private fun createErrorFragment(type: ErrorFragment.ErrorType, conflictType: ConflictType? = null): ErrorFragment {
        return when (type) {
            ErrorFragment.ErrorType.VQ -> {
                // The VQ and other park-based messages append the selected park name to the
                // resource text.
                val errorMessage =
                    "${getString(R.string.vq_failed_message)}  ${viewModel?.selectedParkName?.value}"
                ErrorFragment.newInstance(
                    getString(R.string.vq_failed_title),
                    errorMessage,
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }

            ErrorFragment.ErrorType.VQ_V3 -> {
                ErrorFragment.newInstance(
                    getString(R.string.nmq_load_th_title),
                    getString(R.string.nmq_load_th_message) + " " + viewModel?.selectedParkName?.value,
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }

            ErrorFragment.ErrorType.EA -> {
                ErrorFragment.newInstance(
                    getString(R.string.ea_load_th_title),
                    getString(R.string.ea_load_th_list) + " " + viewModel?.selectedParkName?.value,
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }

            ErrorFragment.ErrorType.EAFlex -> {
                ErrorFragment.newInstance(
                    getString(R.string.ea_load_th_title),
                    getString(R.string.error_view_description_eva_flex_ea_in_progress),
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }

            ErrorFragment.ErrorType.Itinerary -> {
                ErrorFragment.newInstance(
                    getString(R.string.itinerary_failed_title),
                    getString(R.string.itinerary_failed_desc),
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }

            ErrorFragment.ErrorType.Conflict -> {
                // A Conflict with a known conflict type gets the configured image; without one,
                // all three texts are empty, and ErrorFragment is left to build its content from
                // type and conflictType.
                if (conflictType != null) {
                    ErrorFragment.newInstance(
                        "",
                        "",
                        getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                        null,
                        type,
                        conflictType
                    )
                } else {
                    ErrorFragment.newInstance(
                        "",
                        "",
                        "",
                        null,
                        type,
                        conflictType
                    )
                }
            }

            ErrorFragment.ErrorType.DateAndPark -> {
                ErrorFragment.newInstance(
                    getString(R.string.dashboard_no_park_op_uh_oh),
                    getString(R.string.onboarding_date_and_park_invalid_preplan_selection),
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }
            // Both build failures share one title and message.
            ErrorFragment.ErrorType.BuildItinerary,
            ErrorFragment.ErrorType.BuildRecommendations -> {
                ErrorFragment.newInstance(
                    getString(R.string.itinerary_failed_title),
                    getString(R.string.rec_build_failed_desc),
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }
            ErrorFragment.ErrorType.GetLinkedGuests -> {
                ErrorFragment.newInstance(
                    getString(R.string.itinerary_failed_title),
                    getString(R.string.itinerary_failed_desc),
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }

            ErrorFragment.ErrorType.PriorityExperiences -> {
                ErrorFragment.newInstance(
                    getString(R.string.onboarding_unable_build_rec_title),
                    getString(R.string.onboarding_unable_build_rec_message),
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }

            ErrorFragment.ErrorType.PriorityExperiencesSelection -> {
                ErrorFragment.newInstance(
                    getString(R.string.priority_experiences_selection_unavailable_title),
                    getString(R.string.priority_experiences_selection_unavailable_message),
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }

            ErrorFragment.ErrorType.GeniePlus -> {
                ErrorFragment.newInstance(
                    getString(R.string.onboarding_geniess_uh_oh),
                    getString(R.string.onboarding_genies_error),
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }

            ErrorFragment.ErrorType.VQnoRetry -> {
                ErrorFragment.newInstance(
                    getString(R.string.uh_oh_title),
                    getString(R.string.error_vq_not_retryable),
                    getConfigManager().getString(BackgroundImageType.BackgroundBackgroundImageUrl),
                    null,
                    type,
                    null
                )
            }

        }
    }

    /**
     * Scrolls the pager to page unless it is already there, and lets the opening page prepare
     * before it is left.
     */
    fun navigateToPage(page: Int, advancingFromConflict: Boolean) {
        val pageCurrent = binding.viewPager.currentItem
        // if current Page equals to the page we want to go, just leave it
        if (pageCurrent != page) {
            if (currentFragment is OpeningFragment) {
                (currentFragment as OpeningFragment).onPrepare()
            }

            // True when moving forward to a higher index.
            val ltr = page > pageCurrent

            if (Math.abs(pageCurrent - page) > 0) {
                // A backward move from page 0 is not scrolled. The scroll is posted to the current
                // thread's Looper, so this must run on a thread that has one, and the move happens
                // after the current message finishes.
                if ((if (ltr) pageCurrent + 1 else pageCurrent - 1) >= 0) {
                    // scroll to the page from a posted message
                    Handler(Looper.myLooper()!!).post {
                        binding.viewPager.setCurrentItem(page, true)
                    }
                }
            }
        }
    }

    /**
     * When the feature flag is on and the user is signed out, advancing waits for login and
     * onResume resumes it; otherwise it advances now.
     */
    fun advanceToNextPage(skipNextPage: Boolean = false) {
        if (getConfigManager().getBoolean(FeatureFlags.DashboardAllowStatusUpdates) &&
            !authenticationManager.isUserAuthenticated()
        ) {
            // Set before opening login, so that the resume after login knows to continue.
            continueIfAuthenticated = true
            openLogin(this)
            return
        }

        advancePage(conflictFragment?.isVisible == true, skipNextPage)
    }

    // Did user gave answer to questionnaire?
    fun isConflictResolved(): Boolean =
        if (getConfigManager().getBoolean(FeatureFlags.DashboardAllowStatusUpdates)) {
            // Answers come from the saved questionnaire; a selectedId of 0 means a question is
            // unanswered.
            val questionValue = sharedPreferences.questionInfoSp

            // An empty question list counts as resolved, since any finds no unanswered entry.
            !questionValue.questions.any {
                it.selectedId == 0
            }

        } else {
            true
        }

    /**
     * Refreshes both the name text and its delayed full opacity for the current page.
     */
    fun updateFragmentName() {
        val fragmentName = getFragmentName(currentFragment)
        setFragmentName(fragmentName)
        setFragmentNameAlpha(1.0f)
    }

    /**
     * The entry point is cleared in the shared view model before the activity finishes.
     */
    fun exitFlow() {
        viewModel?.onboardingFlowEntryPoint?.value = null
        requireActivity().finish()
    }

    /**
     * Each fade helper runs its callback only while the fragment is added; with no callback it
     * does nothing.
     */
    fun fadeInFragment(fadeInCallback: (() -> Unit)? = null) {
        if (!isAdded) {
            return
        }
        fadeInCallback?.invoke()
    }

    fun fadeOutFragment(fadeOutCallback: (() -> Unit)? = null) {
        if (!isAdded) {
            return
        }

        fadeOutCallback?.invoke()
    }

    /**
     * Null guests or conflicts become empty collections, and the JAM screen becomes the current
     * conflict overlay.
     */
    fun showJamFragment(guests: List<LinkedGuest>?, conflicts: Array<Conflict2>?) {
        val jamFragment = JAMFragment.newInstance(guests ?: emptyList(), conflicts ?: emptyArray())
        _conflictFragment = jamFragment

        if (!jamFragment.isVisible) {
            parentFragmentManager.commit {
                replace(R.id.problem_fragment_container, jamFragment)
            }
        }

        // Clears the shared conflict list once the JAM screen has taken it.
        viewModel?.conflicts?.value = emptyArray()
    }

    fun shouldSwitchEntryPoint(
        currentFragment: RecommenderFragment,
        currentPosition: Int,
        newEntryPoint: TeldeRiaType
    ): Boolean {
        return false
    }

    /**
     * Jumps to the page stored under "merlinStep" when the arguments carry one; the default of -1
     * means no step.
     */
    fun navigateToStep(args: Bundle?) {
        if (args != null) {
            val step = args.getInt("merlinStep", -1)
            // The step goes straight to navigateToPage without passing through findValidPage.
            if (step > -1) {
                navigateToPage(step, false)
            }
        }
    }

    /**
     * Removes the maintenance screen when it reports it was dismissed.
     */
    override fun onMaintenanceDismissed(downForMaintenanceFragment: DownForMaintenanceFragment) {
        parentFragmentManager.commit {
            remove(downForMaintenanceFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (context?.applicationContext as RecommenderComponentProvider).getRecommenderComponent().inject(this)
        // Injection runs first, so injected fields are set before any view code uses them; the
        // application context must implement RecommenderComponentProvider or the cast throws.
        viewModel = ViewModelProvider(requireActivity())[OnboardingViewModel::class.java]
        return inflater.inflate(R.layout.fragment_preplanning, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The bus is registered only while visible; onHiddenChanged registers it when the fragment
        // is shown again.
        if (isHidden.not()) {
            viewModel?.registerBus()
        }
        // The flag is cleared before advancing, so a later resume does not advance a second time.
        if (continueIfAuthenticated && authenticationManager.isUserAuthenticated()) {

            continueIfAuthenticated = false
            advanceToNextPage()
        }
    }

    /**
     * The view model pauses before the superclass handles the pause.
     */
    override fun onPause() {
        viewModel?.pause()
        super.onPause()
    }

    /**
     * Pauses and registers the bus as visibility changes, matching onResume and onPause.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewModel?.pause()
        } else {
            viewModel?.registerBus()
        }
    }

    /**
     * Removes an error overlay when it reports it was dismissed.
     */
    override fun onErrorDismissed(errorFragment: ErrorFragment) {
        parentFragmentManager.commit {
            remove(errorFragment)
        }
    }

    /**
     * Nothing changes while no entry point is set, so the loader and name stay as they are.
     */
    fun updateLoadingState() {
        if (viewModel?.onboardingFlowEntryPoint?.value != null) {
            loaderFragment?.hideLoading()
            updateFragmentName()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeConflictState()

        // Deep-linked steps are honoured only when the feature flag is on.
        if (getConfigManager().getBoolean(FeatureFlags.DashboardAllowStatusUpdates)) {
            navigateToStep(arguments)
        }
    }

    /**
     * Returning false with the flag off leaves back handling to the caller; otherwise the press is
     * consumed and the pager moves back.
     */
    override fun onBackPressed(): Boolean {
        if (!getConfigManager().getBoolean(FeatureFlags.DashboardAllowStatusUpdates)) {
            return false
        }
        // The previous page is searched downward, so on DLR an invalid target moves toward lower
        // indices.
        navigateToPage(
            findValidPage(binding.viewPager.currentItem - 1, isOnBackPressed = true),
            false
        )
        return true
    }

    /**
     * Observes errors for the view's lifetime, so each new view registers its own observer.
     */
    private fun observeConflictState() {
        viewModel?.errorType?.observe(viewLifecycleOwner) { errorType ->
            if (errorType != null && errorType != prevErrorType) {
                // Stored before showing, so a repeat of the same value is ignored.
                prevErrorType = errorType
                showErrorFragment(errorType)
            }
        }
    }

    companion object
}

/**
 * Exclusive upper bound for valid page indices, and the cap on the search loop in findValidPage.
 */
private const val PREF_PG_NUM = 0
