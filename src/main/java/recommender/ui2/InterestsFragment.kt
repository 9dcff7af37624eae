/*
 * Shows the onboarding interest options as a two-column grid grouped by category, with a tab menu
 * that follows the scroll position, and turns the user's picks into saved interest ids when
 * Continue is tapped. The selection lives in an OnboardingViewModel scoped to the activity, so
 * other screens in that activity read and write the same state. onCreate must obtain that view
 * model before onViewCreated, which builds the adapter, layout manager and scroll listeners and
 * then calls updateSelectionState, setupTabsMenu and updateContinueButton in that order. Continue
 * either starts planning for the selected park or records analytics, then shows a loading
 * animation that the retry handler can show again.
 */
package recommender.ui2

import analytics.InterestsAnalytics
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import recommender2.RecommenderFragment
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.recommender.ui.tab.TabMenuView
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import app.config2.BackgroundImageType
import app.binding.InterestsBinding
import app.ui.decoration.VerticalSpaceItemDecoration2
import app.detailmap.DetailMapProvider
import app.detailmap.TeldeRiaType
import events.MenuClickListener
import events.TabMenuGridCategoryAdapterActions
import app.guide.PlanningActions
import menu.CategoryScrollListener
import menu.MenuCategorySelector
import menu.ScrollVisibilityTracker
import menu.ThresholdCalculator
import menu.TopSnapLayoutManager
import menu.VisibilityChangeListener
import app.plan.ItinerarySummary
import app.plan.PreferenceGroup
import app.plan.PreferenceOption
import app.plan.RecommenderScreen
import app.planning.PlanningInterestsAdapter
import recommender.R
import app.tabmenu.TabMenuModel
import app.ui.utils.RecommenderTracker
import utils.fragmentViewBinding
import utils.timeOrNow
import ftue.viewmodels.OnboardingViewModel
import javax.inject.Inject

class InterestsFragment : RecommenderFragment(), TabMenuGridCategoryAdapterActions,
    MenuCategorySelector.MenuCategoryChangeListener,
    ErrorBannerFragment.ErrorBannerListener, PlanningActions {

    /**
     * Holds binding.loaderAnimationView once onViewCreated runs; it is null before that, so every
     * use goes through safe calls.
     */
    private var loaderAnimation: LottieAnimationView? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var time: DateUtils
    @Inject
    lateinit var interestsAnalytics: InterestsAnalytics
    /**
     * Activity-scoped, and assigned in onCreate; onViewCreated relies on it being set because it
     * passes viewModel!! to the adapter.
     */
    private var viewModel: OnboardingViewModel? = null

    /**
     * Readable from outside but only assigned here, from binding.tabMenuList in onViewCreated.
     */
    var tabsMenu: TabMenuView? = null
        private set

    private val binding by fragmentViewBinding(InterestsBinding::bind)

    private var interestsAdapter: PlanningInterestsAdapter? = null
    private var mLayoutManager: GridLayoutManager? = null
    private var thresholdDetectionListener: MenuCategorySelector? = null
    private var linearSmoothScroller: TopSnapLayoutManager? = null
    private var isV1: Boolean = false


    /**
     * Puts the screen into its idle state: shows the selection group, enables Continue, and hides
     * and pauses both loaders, undoing the loading state set by onContinueClicked and
     * onErrorBannerRetry.
     */
    private fun updateSelectionState() {
        binding.selectionGroup.isVisible = true
        binding.continueButton.isEnabled = true
        binding.continueButton.alpha = 1f
        binding.spinnerAnimationView.isVisible = false
        loaderAnimation?.isVisible = false
        loaderAnimation?.pauseAnimation()
        // Falls back to an empty list when the view model or its value is null, so the restore
        // below always gets a list.
        val selectedInterests = viewModel?.selectedOnboardingInterests?.value ?: emptyList()
        val interestsGroupsList: Array<PreferenceGroup>? = viewModel?.onboardingInterests?.value
        var interestsNum = 0
        // Counts every option across all groups for the load-time event, e.g. groups of 3 and 4
        // options give numInterests 7; with no groups the count stays 0.
        interestsGroupsList?.forEach { group ->
            interestsNum += group.preferences.size
        }
        val interestsProperties = mutableMapOf<String, Any>()
        interestsProperties["numInterests"] = interestsNum
        RecommenderTracker.trackLoadTime(crashHelper, "InterestsScreen", binding.rvContent, interestsProperties)
        // Restoring the adapter before updateContinueButton lets the button style reflect the
        // restored selection.
        interestsAdapter?.restoreSavedInterests(selectedInterests.toList())
        updateContinueButton()
    }

    /**
     * Saves the adapter's selection to the view model and then branches on whether anything is
     * selected.
     */
    private fun onContinueClicked(v: View) {
        val selectedInterestIds =
            interestsAdapter?.selectedInterests?.map { the -> (the as PreferenceOption).optionId }?.toSet()
        // With no adapter nothing is saved, and selectedInterests below becomes empty, so the
        // empty-selection branch runs.
        if (selectedInterestIds != null) {
            viewModel?.saveOnboardingInterests(selectedInterestIds)
        }

        val selectedInterests: List<PreferenceOption> =
            interestsAdapter?.selectedInterests?.map { the -> the as PreferenceOption } ?: emptyList()

        val selectedInterestIdsList: List<String> = selectedInterests.map { the -> the.optionId }
        if (selectedInterests.isNotEmpty()) {

            viewModel?.let { vm ->
                val parkId = vm.selectedParkId.value
                if (parkId != null) {
                    // Only the part before the first ';' is passed on, e.g. "p1;p2" gives "p1"; a
                    // value without ';' is passed whole.
                    recommenderThemer.startPlanningActivity(parkId.split(";").get(0))
                } else {
                    val selectedInterests = mutableListOf<ItinerarySummary>()
                    val preferenceList = vm.onboardingInterests.value?.toMutableList()
                    if (preferenceList != null) {
                        // Options are flattened across all groups, so the order is the position in
                        // that combined list: with groups [A, B] and [C], selecting C gives order
                        // 2.
                        preferenceList.flatMap { the -> the.preferences }.forEachIndexed { index, preferenceOption ->
                            if (selectedInterestIdsList.contains(preferenceOption.optionId)) {
                                selectedInterests.add(ItinerarySummary.Builder()
                                    .setOrder(index)
                                    .setType(preferenceOption.displayName)
                                    .setSection(preferenceOption.categoryName)
                                    .build())
                            }
                        }
                    }

                    // Each summary contributes its toString output, joined by commas.
                    val selectedInterestNames =
                        selectedInterests.joinToString(",", transform = { sList1 -> sList1.toString() })

                    interestsAnalytics.trackInterestsSelect(
                        selectedInterestNames,
                        timeOrNow(time, vm.selectedDate.value))
                }
            }

            // Enters the loading state: Continue is made invisible and disabled while the spinner
            // and loader animation play.
            binding.continueButton.alpha = 0f
            binding.continueButton.isEnabled = false
            binding.spinnerAnimationView.isVisible = true
            loaderAnimation?.isVisible = true
            loaderAnimation?.playAnimation()
            binding.continueLoaderText.text =
                recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
        }
        else
        { // hide interests selection
            // With nothing selected the selection group is hidden and an empty selection string is
            // tracked.
            binding.selectionGroup.isVisible = false
            interestsAnalytics.trackInterestsSelect(
                "",
                timeOrNow(time, viewModel?.selectedDate?.value))
        }
    }

    /**
     * Needs interestsAdapter to exist, which is why onViewCreated calls it after creating the
     * adapter; a null adapter gives the menu an empty list. The first tab is always selected
     * initially.
     */
    private fun setupTabsMenu() {
        val tabItems = mutableListOf<TabMenuModel>()
        interestsAdapter?.tabItems?.forEach {
            tabItems.add(TabMenuModel(it.tabTitle, it.icon.url))
        }

        tabsMenu?.tabsMenuViewAdapter?.setRecommenderThemer(recommenderThemer)
        tabsMenu?.setItems(tabItems)
        tabsMenu?.updateTabSelection(0)

        // The grid width is only reset while the menu is visible.
        if (tabsMenu?.visibility == View.VISIBLE) {
            tabsMenu?.setTabGridWidth(0)
        }
    }

    /**
     * An empty selection gets the blue outline style, otherwise the gradient style with white
     * text. A null adapter makes the first check false, so it also takes the gradient branch.
     */
    private fun updateContinueButton() {
        // update button style
        if (interestsAdapter?.selectedInterests?.isEmpty() == true) {
            binding.continueButton.setBackgroundResource(R.drawable.btn_recommender_blue_selector)
            binding.continueButton.setTextColor(ResourcesCompat.getColor(resources,
                R.color.recommender_btn_blue,
                null))
        } else {
            binding.continueButton.setBackgroundResource(R.drawable.btn_gradient_selector)
            binding.continueButton.setTextColor(Color.WHITE)
            // The empty branch leaves the enabled state unchanged.
            binding.continueButton.isEnabled = true
        }
        binding.continueButton.text =
            if (interestsAdapter?.selectedInterests != null && interestsAdapter?.selectedInterests?.isNotEmpty() == true)
                recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
            else recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding delegate binds to this inflated view, so binding is only usable from
        // onViewCreated onward.
        return inflater.inflate(R.layout.fragment_interests, container, false)
    }

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)
        // The parent's injection runs first; this call then fills the @Inject fields.
        provider.contract.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using requireActivity() as the owner shares the instance with everything else scoped to
        // the same activity.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            OnboardingViewModel::class.java
        )
    }

    override fun onErrorBannerDismiss(tag: String) {
        // nothing
    }

    /**
     * Retry puts the screen back into the same loading state as Continue with a non-empty
     * selection.
     */
    override fun onErrorBannerRetry(tag: String) {
        binding.continueButton.alpha = 0f
        binding.continueButton.isEnabled = false
        binding.spinnerAnimationView.isVisible = true
        loaderAnimation?.isVisible = true
        loaderAnimation?.playAnimation()
        binding.continueLoaderText.text =
            recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume: the tab menu is hidden while keeping its layout space, and the list
        // returns to the top.
        binding.tabMenuList.visibility = View.INVISIBLE
        binding.rvContent.scrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val entryPoint = resolveEntryPoint(viewModel)
        isV1 = false

        tabsMenu = binding.tabMenuList
        tabsMenu?.setTabsMenuListener(this)
        if (tabsMenu != null) {
            // Waits for the first layout that gives the tab menu a non-zero height, then removes
            // itself so it runs once, and sizes the TopSnapLayoutManager with that height.
            tabsMenu!!.viewTreeObserver
                ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (tabsMenu!!.measuredHeight > 0) {
                            tabsMenu?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            setLinearSmoothScroller(TopSnapLayoutManager(tabsMenu!!.measuredHeight,
                                requireContext()))
                        }
                    }
                })
        }

        val context = context
        // The Preferences entry point adds 45dp of bottom margin, converted to pixels: at density
        // 2.0 that is 90px, truncated by toInt.
        if (context != null && entryPoint == TeldeRiaType.Preferences) {
            val params = binding.interestsCardview.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = (45 * context.resources.displayMetrics.density).toInt()
            binding.interestsCardview.layoutParams = params
        }

        // recycler view and adapters
        interestsAdapter = PlanningInterestsAdapter(requireContext(),
            RecommenderScreen.INTERESTS,
            this,
            recommenderThemer,
            viewModel!!,
            object : MenuClickListener {
                override fun onCategoryChange(category: String) {
                }

                override fun onMenuShow() {
                }

                override fun onMenuHide() {
                }

                override fun onCategoryClick(category: String) {
                }

                override fun onTabClicked(tabRef: Int) {
                }
            },
            this

        )

        // Two columns, vertical, not reversed.
        mLayoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        mLayoutManager?.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Items of view types 1005, 10001 and 10091 take both columns; every other item takes
            // one.
            override fun getSpanSize(position: Int): Int {
                return if (interestsAdapter?.getItemViewType(position) == 1005 ||
                    interestsAdapter?.getItemViewType(position) == 10001 ||
                    interestsAdapter?.getItemViewType(position) == 10091) 2 else 1
            }
        })
        binding.rvContent.layoutManager = mLayoutManager
        // This fragment is the MenuCategoryChangeListener, so category changes detected while
        // scrolling arrive in onCategoryChanged.
        thresholdDetectionListener = MenuCategorySelector(interestsAdapter!!, this, 2)
        binding.rvContent.addOnScrollListener(CategoryScrollListener(
            mLayoutManager!!, thresholdDetectionListener!!))

        // The threshold is the adapter's tab-menu position, or -1 with no adapter.
        // menuRevealHideListener is declared further down but is initialized with the fragment, so
        // it exists here.
        binding.rvContent.addOnScrollListener(ScrollVisibilityTracker(object : ThresholdCalculator {
            override fun getThreshold(): Int {
                return interestsAdapter?.tabsMenuAdapterPosition ?: -1
            }
        },
            menuRevealHideListener))
        binding.rvContent.adapter = interestsAdapter
        binding.rvContent.addItemDecoration(VerticalSpaceItemDecoration2(resources.getDimensionPixelSize(R.dimen.margin_small)))

        binding.spinnerAnimationView.isVisible = false
        loaderAnimation = binding.loaderAnimationView
        // The animation is loaded now but stays hidden and paused until a loading state plays it.
        loaderAnimation?.setAnimationFromUrl(
            recommenderThemer.getString(BackgroundImageType.BackgroundBackgroundImageUrl))
        loaderAnimation?.isVisible = false
        loaderAnimation?.pauseAnimation()

        binding.continueButton.setOnClickListener { v -> onContinueClicked(v) }
        val selectedInterests = ArrayList<String>()

        // Gathers the ids of options already marked selected in every group, skipping null groups,
        // and saves them as a set before updateSelectionState restores the adapter from the view
        // model.
        viewModel?.onboardingInterests?.value?.forEach { group ->
            val options = group?.preferences?.filter {
                it.selected
            }?.map { it.optionId } ?: emptyList()
            selectedInterests.addAll(options)
        }
        viewModel?.saveOnboardingInterests(selectedInterests.toSet())

        updateSelectionState()
        setupTabsMenu()
        updateContinueButton()

    }

    /**
     * Only the new position matters; the tab menu is moved to match the category now in view.
     */
    override fun onCategoryChanged(prevCategoryTabPosition: Int, newCategoryTabPosition: Int) {
        tabsMenu?.selectTab(newCategoryTabPosition)
    }

    /**
     * Both callbacks act only when there is more than one tab, so with zero or one tab the menu
     * and gradient stay as they are.
     */
    private val menuRevealHideListener: VisibilityChangeListener =
        object : VisibilityChangeListener {
            override fun onHidden() {
                if (interestsAdapter?.tabItems != null && interestsAdapter!!.tabItems.size > 1) {
                    tabsMenu?.animateTabsOut()
                    binding.tabMenuGradient.visibility = View.INVISIBLE
                }
            }

            // Resets the grid width and requests a layout before showing the gradient, so the menu
            // is measured again as it animates in.
            override fun onShown() {
                if (interestsAdapter?.tabItems != null && interestsAdapter!!.tabItems.size > 1) {
                    tabsMenu?.setTabGridWidth(0)
                    tabsMenu?.animateTabsIn()
                    tabsMenu?.requestLayout()
                    binding.tabMenuGradient.visibility = View.VISIBLE
                }
            }
        }

    fun setLinearSmoothScroller(mLinearSmoothScroller: TopSnapLayoutManager?) {
        linearSmoothScroller = mLinearSmoothScroller
    }

    companion object
}
