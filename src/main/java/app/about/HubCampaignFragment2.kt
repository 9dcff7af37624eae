/*
 * Shows a campaign hub screen: a hero header, a vertical card list and a tab strip bound to a
 * pager, all fed by a view model scoped to the activity. onViewCreated hides the content, attaches
 * the observers, saves the window's status bar color and flags, then starts the loading view,
 * whose configuration callback hands the campaign id to the view model. Each LiveData observer
 * updates one part of the screen and asks the loading view to reveal the content, or shows an
 * error page instead. Campaign status bar colors are applied on resume and on each background
 * update, and the saved originals come back on pause and when the error page appears.
 */
package app.about

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import app.di4.ColorResources
import app.di4.Layouts
import app.media.orEmptyColor
import app.media.resolveIconText
import app.viewmodel2.BaseViewModelFragment
import analytics3.BrazeService
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.park.hubcampaign.HubCampaignPagerAdapter
import com.evtetec.wdpro.park.hubcampaign.HubCampaignViewModel
import com.evtetec.wdpro.park.hubcampaign.HubShadowItemDecoration
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.AnimatedImageCardItem
import com.evtetec.wdpro.support.dashboard.CardAdapter
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.dashboard.HeroImageView
import com.evtetec.wdpro.support.dashboard.TabColors
import com.evtetec.wdpro.support.dashboard.TabView
import com.evtetec.wdpro.support.flex.BackgroundColors
import com.evtetec.wdpro.support.flex.ErrorScreen
import com.evtetec.wdpro.support.views.loading.LoadingView
import com.evtetec.wdpro.support.widget.tabs.HyperionTabLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.facility4.LiveConfigurations
import databinding.HubCampaignBinding
import javax.inject.Inject

class HubCampaignFragment2 : BaseViewModelFragment<HubCampaignViewModel>(), ActionHandler, TabLayoutMediator.TabConfigurationStrategy {

    companion object {
        /**
         * campaignId must be non-null because observeViewModel reads it with !!; a null tabId
         * means no tab is preselected.
         */
        fun newInstance(campaignId: String, tabId: String?): HubCampaignFragment2 {
            val fragment = HubCampaignFragment2()
            val args = Bundle()
            args.putString("campaignId", campaignId)
            args.putString("tabId", tabId)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
     * nothing while the view is gone.
     */
    private var binding: HubCampaignBinding? = null
    private lateinit var campaignId: String
    private var tabID: String? = null
    /**
     * The first value is the status bar color and the second is the systemUiVisibility flags. It
     * stays null until onViewCreated, and until then restoreStatusBarColor does nothing.
     */
    private var originalStatusBarColors: Pair<Int, Int>? = null
    /**
     * Holds the last background received outside the error state. onResume reapplies it because
     * onPause has put the original colors back.
     */
    private var hubStatusBarColors: BackgroundColors? = null

    @Inject
    lateinit var liveConfigurations: LiveConfigurations

    @Inject
    lateinit var brazeHelper: BrazeService

    private lateinit var hubCampaignTabsAdapter: HubCampaignPagerAdapter

    private lateinit var moduleAdapter: CardAdapter

    private lateinit var hubItemDecoration: HubShadowItemDecoration

    /**
     * Holds the header, module list, tabs and pager. initViews fills it, and that must happen
     * before any observer passes it to revealViewsAfterLoading.
     */
    private lateinit var contentViews: Array<out View>

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): HubCampaignViewModel {
        // The provider comes from the activity, so the view model and its LiveData outlive this
        // fragment's view.
        return ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            HubCampaignViewModel::class.java
        )
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = HubCampaignBinding.inflate(inflater, container, false)
        return binding?.root
            ?: inflater.inflate(Layouts.fragment_hub_campaign, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // The originals are restored before super, so the campaign colors never stay on the window
        // after this screen leaves the foreground.
        restoreStatusBarColor()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        applyBackgroundColors(hubStatusBarColors)
        // Hub state is tracked only once a campaign exists, using the pager's page or 0 without a
        // view. The viewed event is logged on every resume.
        if (viewModel.hasCampaign) {
            val currentPosition: Int = binding?.tabContentPagerVw?.currentItem ?: 0
            viewModel.trackHubState(currentPosition)
        }
        trackCampaignViewed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        val window: Window = requireActivity().window
        // LiveData observers tied to viewLifecycleOwner deliver only once the view reaches
        // STARTED, after onViewCreated returns. So this still records the colors before any
        // campaign background is applied.
        originalStatusBarColors = Pair(window.statusBarColor, window.decorView.systemUiVisibility)

        // TabLayoutMediator.attach needs the ViewPager2 to have an adapter already, so the adapter
        // is set first.
        hubCampaignTabsAdapter = HubCampaignPagerAdapter(this)
        binding?.tabContentPagerVw?.adapter = hubCampaignTabsAdapter

        binding?.run {
            tabsVw?.let { tabs: TabLayout ->
                tabContentPagerVw?.let { viewpager ->
                    TabLayoutMediator(
                        tabs, viewpager, this@HubCampaignFragment2
                    ).attach()
                }
                tabs.addOnTabSelectedListener(TabSelectionListener())
            }
        }

        binding?.run {
            // The campaign id reaches the view model only after the loading view has its
            // configurations; reload starts that process.
            loadingVw.loadConfiguration(this@HubCampaignFragment2, liveConfigurations) {
                viewModel.setCampaignId(campaignId)
            }
            loadingVw.reload()
        }
    }

    override fun handleAction(action: Action, analytics: Map<String, String>?) {
        viewModel.performAction(action, analytics)
    }

    private fun initViews() {
        binding?.run {
            val headerVw: HeroImageView = headerVw
            val moduleList: RecyclerView = moduleListvw
            val tabs: HyperionTabLayout = tabsVw
            val viewpager: ViewPager2 = tabContentPagerVw
            contentViews = arrayOf<View>(headerVw, moduleList, tabs, viewpager)
            // All content starts hidden and stays so until revealViewsAfterLoading or the loading
            // view shows it.
            loadingVw.hideHeader()
            loadingVw.visibility = View.GONE
            for (vw in contentViews) {
                vw.visibility = View.GONE
            }
            setupModuleList()
            errorPage.visibility = View.GONE
        }
    }

    /**
     * Acts on the loading view's state. In LOADED the content is already showing, so only the
     * callback runs. In LOADING the given views are revealed and the callback runs afterwards. In
     * ERROR or any other state nothing happens and the callback is dropped. For example, if the
     * header arrives first, all four views are revealed, and a later tabs update only reaches the
     * LOADED branch.
     */
    private fun revealViewsAfterLoading(views: Array<out View>, onDataDisplayedAction: (() -> Unit)?) {
        when (binding?.loadingVw?.contentState) {
            LoadingView.ContentState.LOADED -> {
                onDataDisplayedAction?.invoke()
            }

            LoadingView.ContentState.ERROR -> {
            }

            LoadingView.ContentState.LOADING -> {
                binding?.loadingVw?.revealContentViews(arrayOf(*views)) {
                    onDataDisplayedAction?.invoke()
                }
            }
            else -> {}
        }
    }

    private fun setupModuleList() {
        binding?.moduleListvw?.let { moduleListView ->
            moduleListView.setHasFixedSize(true)
            moduleListView.itemAnimator = DefaultItemAnimator()
            moduleListView.setLayoutManager(
                LinearLayoutManager(
                    this@HubCampaignFragment2.requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
            )
            hubItemDecoration = HubShadowItemDecoration(moduleListView.context)
            moduleListView.addItemDecoration(hubItemDecoration)
        }
        // With change animations off, an item that is updated in place is redrawn without a
        // cross-fade.
        val itemAnimator: SimpleItemAnimator? =
            binding?.moduleListvw?.itemAnimator as? SimpleItemAnimator
        itemAnimator?.supportsChangeAnimations = false

        // The fragment is passed as the ActionHandler, so card actions go through handleAction to
        // the view model.
        moduleAdapter = CardAdapter(this)
        binding?.moduleListvw?.adapter = moduleAdapter
    }

    /**
     * Fills the icon, title, subtitle and gradient background from the content. Missing text
     * colors go through orEmptyColor and fall back to black. Returns null without a view, so the
     * caller skips the reveal.
     */
    private fun renderErrorPage(content: ErrorScreen): View? {
        binding?.let { binding ->
            val errorPage: View = binding.errorPage
            binding.errorPageIcon.text = content.icon.hexCharacter.resolveIconText(requireContext(), -1) ?: ""
            binding.errorPageIcon.setTextColor(
                content.icon.iconColor.getColor(
                    requireContext(), ColorResources.black
                )
            )
            binding.errorPageIcon.alpha = 0.6f
            binding.errorPageTitle.text = content.title.text
            binding.errorPageTitle.setTextColor(
                content.title.textColor.orEmptyColor().getColor(
                    requireContext(), ColorResources.black
                )
            )
            binding.errorPageSubtitle.text = content.subtitle.text
            binding.errorPageSubtitle.setTextColor(
                content.subtitle.textColor.orEmptyColor().getColor(
                    requireContext(), ColorResources.black
                )
            )
            errorPage.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                content.backgroundColor.getColorArray(requireContext())
            )
        }
        return binding?.errorPage
    }

    private fun restoreStatusBarColor() {
        val window: Window = this.requireActivity().window
        originalStatusBarColors?.run {
            window.statusBarColor = first
            window.decorView.systemUiVisibility = second
        }
    }

    private fun trackCampaignViewed() {
        // The event name is the campaign id appended to a fixed prefix, so each campaign logs its
        // own event.
        val eventName = "VIEWED_LUISA_${campaignId}"
        brazeHelper.logCustomEvent(eventName, null)
    }

    private fun applyBackgroundColors(colors: BackgroundColors?) {
        colors?.run {
            val window: Window = requireActivity().window
            window.statusBarColor = statusBarColor.getColor(requireContext())
            // "dark" sets the light-status-bar flag (dark icons), "light" clears the flags, and
            // any other value, null included, falls back to dark icons. The assignment replaces
            // every other visibility flag.
            window.decorView.systemUiVisibility = when (statusBarTextStyle) {
                "dark" -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                "light" -> 0
                else -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    private fun observeViewModel() {
        // Both arguments are read here; onResume and the loading callback use campaignId and run
        // after this.
        campaignId = requireArguments().getString("campaignId")!!
        tabID = requireArguments().getString("tabId")
        viewModel.getBackground().observe(viewLifecycleOwner, Observer { background: BackgroundColors? ->
            val isErrorPage = binding?.loadingVw?.contentState == LoadingView.ContentState.ERROR
            if (!isErrorPage) {
                hubItemDecoration.setShadowColor(
                    background?.shadowColor
                        ?.let { shadowColor -> shadowColor.getColor(requireContext(), ColorResources.black) }
                        ?: ContextCompat.getColor(requireContext(), ColorResources.black)
                )
                binding?.moduleListvw?.invalidateItemDecorations()
                // Saved only when applied, so onResume never brings back colors that arrived
                // during an error.
                hubStatusBarColors = background
                applyBackgroundColors(background)
            }
        })

        viewModel.getUnauthorizedUserContent().observe(viewLifecycleOwner, Observer { errorScreen: ErrorScreen ->
            renderErrorPage(errorScreen)?.let {
                val views = arrayOf(it)
                // Once the error page is revealed, the original status bar colors replace any
                // campaign colors.
                revealViewsAfterLoading(views) {
                    restoreStatusBarColor()
                }
            }
        })

        viewModel.header.observe(viewLifecycleOwner, Observer { data: AnimatedImageCardItem? ->
            binding?.headerVw?.setImage(data)
            // The first header or tabs update reveals all four content views together.
            revealViewsAfterLoading(contentViews, null)
        })

        viewModel.getTabColors().observe(viewLifecycleOwner, Observer { tabColors: TabColors? ->
            tabColors?.let { applyTabColorsToLayout(it) }
        })

        viewModel.getTabs().observe(viewLifecycleOwner, Observer { data: List<TabView> ->
            hubCampaignTabsAdapter.setSize(data.size)
            hubCampaignTabsAdapter.notifyDataSetChanged()
            revealViewsAfterLoading(contentViews, null)
            // The strip shows only with two or more tabs; a single page is shown without it.
            binding?.tabsVw?.visibility = if (data.isNotEmpty() && data.size > 1) View.VISIBLE else View.GONE
            // Moves to the requested tab. The position observer clears tabID afterwards, so later
            // tab refreshes do not jump back.
            viewModel.goToTabBy(tabID)
        })

        viewModel.getModules().observe(viewLifecycleOwner, Observer { data: List<CardViewItem<*>?> ->
            binding?.moduleListvw?.invalidateItemDecorations()
            // Null entries are dropped before submission, but visibility follows the unfiltered
            // list, so a list of only nulls still leaves the view visible.
            moduleAdapter.submitList(data.filterNotNull())
            binding?.moduleListvw?.run {
                this.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
                this.postDelayed(
                    { this.requestLayout() },
                    300 // Re-layout once the submitted list has been applied
                )
            }
        })

        viewModel.getTabPosition().observe(viewLifecycleOwner, Observer { data: Int ->
            binding?.tabContentPagerVw?.setCurrentItem(data, true)
            binding?.tabContentPagerVw?.post {
                viewModel.triggerScrollToTop(data, true);
            }
            tabID = null
        })

        viewModel.getNavigateWithDeepLink().observe(viewLifecycleOwner, Observer { destiny: String ->
            if (Patterns.WEB_URL.matcher(destiny).matches()) {
                childNavigator.to(Uri.parse(destiny)).asWebRequest().navigate()
            } else {
                childNavigator.to(
                    toDeepLinkUri(
                        requireContext(),
                        destiny
                    )
                ).navigate()
            }
        })
    }

    private fun applyTabColorsToLayout(tabColors: TabColors) {
        binding?.tabsVw?.let {
            it.applyTabColors(
                requireContext(),
                tabColors.textColorActive, tabColors.textColorInactive,
                tabColors.backgroundColorActive, tabColors.backgroundColorInactive,
                tabColors.tabBarColorActive, tabColors.tabBarColorInactive
            )
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // getOrNull leaves a tab without text when its position is past the view model's tab list
        // or the list is null.
        val tabView: TabView? = viewModel.getTabViews()?.getOrNull(position)
        tabView?.run {
            binding?.run {
                tabsVw?.setTabText(tab, title.text)
            }
        }
    }

    /**
     * A selection tracks analytics and hub state. An unselected tab is scrolled to top with false
     * and a reselected one with true, matching the flag the position observer passes.
     */
    private inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewModel.trackTabClickAnalytics(tab.position)
            viewModel.trackHubState(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            viewModel.triggerScrollToTop(tab.position, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            viewModel.triggerScrollToTop(tab.position, true)
        }
    }
}
