/*
 * Hosts a content list with a category tab menu, reports category tab changes to analytics and
 * shows a continue spinner when an error banner is retried. onCreate fetches the activity-scoped
 * OnboardingViewModel, onViewCreated starts observing its guest lists and keeps the tab menu, and
 * the category listener callbacks move the tab selection and report each new category. Each report
 * takes the party guests and plan date from the view model and the park name from the theme. The
 * last reported category is kept so that repeats are not reported.
 */
package recommender.ui2

import analytics.ExperiencesAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.cards2.CardComparator
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.recommender.ui.tab.TabMenuView
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.squareup.otto.Subscribe
import app.binding.RecommenderBinding
import app.detailmap.DetailMapProvider
import events2.PlanListStateSubject
import app.itinerary.LinkedGuest
import app.itinerary.V3LinkedGuest
import javax.inject.Inject
import menu.MenuCategorySelector
import menu.VisibilityChangeListener
import recommender2.RecommenderFragment
import app.resources2.LayoutResources
import events.TabMenuGridCategoryAdapterActions
import app.config2.RecommenderThemer
import ui.ItemListHolder
import utils.fragmentViewBinding
import utils.timeOrNow
import ftue.viewmodels.OnboardingViewModel

class MustDosFragment : RecommenderFragment(), TabMenuGridCategoryAdapterActions,
    MenuCategorySelector.MenuCategoryChangeListener, MenuCategorySelector.MenuValidCategoryListener,
    ErrorBannerFragment.ErrorBannerListener {

    private val binding: RecommenderBinding by fragmentViewBinding(RecommenderBinding::bind)

    var tabsMenu: TabMenuView? = null
        private set

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var time: DateUtils

    @Inject
    lateinit var linkedGuestUtils: CardComparator

    private var viewModel: OnboardingViewModel? = null

    private var isFirstAdded = true

    private var selectedGuests: List<LinkedGuest> = emptyList()
    private var unselectedGuests: List<LinkedGuest> = emptyList()
    private var ineligibleGuests: List<V3LinkedGuest> = emptyList()

    private var parkId: String = ""
    private fun RecommenderThemer.resolveParkName(): String {
        // Only the first of several ";"-separated park ids is used
        val firstParkId = effectiveParkId.split(";").first()
        // A theme parkName wins; otherwise "P1;P2" gives "P1", and an empty id gives an empty
        // name.
        return parkName ?: firstParkId
    }

    /**
     * A non-blank parkId takes precedence over the view model's selected park id; when neither is
     * available the result is empty.
     */
    private val effectiveParkId: String
        get() = parkId.takeIf { it.isNotBlank() } ?: viewModel?.selectedParkId?.value ?: ""

    @Subscribe
    fun onPriorityExperiencesSelectionV3Event(event: PlanListStateSubject) {
        // Runs for each PlanListStateSubject event this fragment receives through Otto, and does
        // nothing while viewModel is null.
        viewModel?.saveForlaterExperiences()
    }

    /**
     * Last category name sent to analytics, compared in trackCategoryChange to skip repeated
     * reports.
     */
    private var currentAnalyticsCategoryName: String? = null

    private val menuRevealHideListener = object : VisibilityChangeListener {
        override fun onShown() {
            state
        }

        override fun onHidden() {
            state
        }
    }

    private var loaderAnimation: LottieAnimationView? = null

    private val state: ItemListHolder?
        get() = null

    @Inject
    lateinit var experiencesAnalytics: ExperiencesAnalytics

    private fun getCategoryNameAt(selectedTabPosition: Int): String? {
        // Returns null when the menu, adapter or items are missing or the position is out of
        // range, such as -1; line breaks in the name become spaces.
        return tabsMenu?.tabsMenuViewAdapter?.items?.let {
            it.takeIf { selectedTabPosition in 0..it.lastIndex }?.get(selectedTabPosition)?.name?.replace(
                "\n",
                " "
            )
        }
    }

    private fun observeGuests() {
        // Null or empty emissions are ignored, so the fields keep the last non-empty lists instead
        // of being cleared.
        viewModel?.ineligibleLinkedGuests?.observe(viewLifecycleOwner) { ineligibleGuests ->
            ineligibleGuests?.takeIf { it.isNotEmpty() }?.let {
                this@MustDosFragment.ineligibleGuests = it
            }
        }
        viewModel?.linkedGuests?.observe(viewLifecycleOwner) { linkedGuests ->
            linkedGuests?.takeIf { it.isNotEmpty() }?.apply {
                // Each non-empty emission splits the guests by isSelected, so every guest lands in
                // exactly one of the two lists.
                selectedGuests = linkedGuests.filter { it.isSelected }
                unselectedGuests = linkedGuests.filter { !it.isSelected }
            }
        }
    }

    private fun trackCategoryChange(categoryName: String) {
        // Selecting the same category again sends no second report; a new name is recorded before
        // the report is sent.
        if (categoryName != currentAnalyticsCategoryName) {
            currentAnalyticsCategoryName = categoryName
            viewModel?.let { viewModel ->
                val guests = viewModel.guestsInParty.value?.let { linkedGuests ->
                    linkedGuests.map { linkedGuestUtils.createFor(it) }
                } ?: emptyList()
                experiencesAnalytics.reportCategoryTab(
                    categoryName,
                    recommenderThemer.resolveParkName(),
                    timeOrNow(time, viewModel.planDate.value),
                    guests
                )
            }
        }
    }

    override fun injectComponent(provider: DetailMapProvider) {
        super.injectComponent(provider)

        provider.contract
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        observeGuests()
        tabsMenu = binding.tabMenuList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so fragments of the same activity share this view model and its
        // guest data.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(OnboardingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutResources.fragment_must_dos, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Each resume hides the tab menu while keeping its layout space, and scrolls the content
        // list back to the top.
        binding.tabMenuList.visibility = View.INVISIBLE
        binding.rvContent.smoothScrollToPosition(0)
    }

    override fun onErrorBannerRetry(tag: String?) {
        // Retrying only shows the spinner; dismissing the banner does nothing.
        showSpinner()
    }

    override fun onErrorBannerDismiss(tag: String?) {
    }

    override fun onCategoryChanged(prevCategoryTabPosition: Int, newCategoryTabPosition: Int) {
        // The tab follows the new position first; no report is sent when no category name exists
        // at that position.
        tabsMenu?.selectTab(newCategoryTabPosition)
        getCategoryNameAt(newCategoryTabPosition)
                ?.let(::trackCategoryChange)
    }

    override fun onValidCategoryFound(categoryTabPosition: Int) {
        tabsMenu?.selectTab(categoryTabPosition)
    }

    override fun onValidCategoryLost() {
        tabsMenu?.updateTabSelection(-1)
    }

    fun showSpinner() {
        // Zero alpha keeps the continue button in the layout while the spinner and loader text are
        // shown, and the loaderAnimation calls are skipped while it is null.
        binding.continueButton.alpha = 0.0f
        binding.spinnerAnimationView.visibility = View.VISIBLE
        loaderAnimation?.visibility = View.VISIBLE
        loaderAnimation?.playAnimation()
        val continueLoaderText = binding.continueLoaderText
        continueLoaderText.visibility = View.VISIBLE
    }

    companion object
}
