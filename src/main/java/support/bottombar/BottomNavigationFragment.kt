/*
 * Shows a bottom tab bar built from an activity-scoped BottomBarViewModel, rebuilding every tab
 * whenever the item list changes and keeping the selected tab in step with the view model. Clicks
 * and the public selectTab go to the view model, and its navigateTo events are handed to a
 * Navigator. The tab at position 4 also gets a badge and a spoken notification count. That badge
 * work is ordered through the wasBadgeSet flow: the tab must finish its setup before any badge is
 * applied. The current tab index lives in the companion object, so every instance of this fragment
 * shares it.
 */
package support.bottombar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import app.glue.GlueTextLocalizer
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.support.views.BottomNavItemView
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.R
import ui.binding.BottomNavigationBinding

class BottomNavigationFragment : BaseFragment() {
    interface Navigator {
        fun navigateToTab(item: Pair<Int, BottomBarItem>)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var glueTextUtil: GlueTextLocalizer

    @Inject
    @field:Named("ioDispatcher")
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Set in onAttach, so selectTab and every observer need the fragment to be attached first; an
     * earlier call throws because the property is lateinit.
     */
    private lateinit var viewModel: BottomBarViewModel
    /**
     * Null outside the view's lifetime, so every use goes through ?. and does nothing once the
     * view is destroyed.
     */
    private var binding: BottomNavigationBinding? = null
    /**
     * Both flags are read from arguments in onViewCreated. That happens before LiveData delivers
     * the first item list, because delivery waits for the view lifecycle to start, so buildTabView
     * already sees their values.
     */
    private var shouldAnimateItems = false
    private var suppressBadgeIfSelected = false

    override fun getAnalyticsPageName() = "ignore"

    /**
     * Used for every tab except position 2; setNavigator replaces it.
     */
    private var navigator: Navigator = TabNavigator()
    /**
     * Starts false and becomes true once the tab at position 4 has its item and content
     * description. The shown code never sets it back to false, so later badge updates stop waiting
     * after the first setup.
     */
    private val wasBadgeSet = MutableStateFlow(false)

    fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
    }

    /**
     * Clears the highlight on the other tabs, highlights the tab at position, then tells the view
     * model; false is the same second argument used for the initial selection, while clicks pass
     * true.
     */
    fun selectTab(position: Int) {
        resetTabSelection()
        binding?.bottomTabBar?.getTabAt(position)?.customView?.isSelected = true
        viewModel.selectTab(position, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(BottomBarViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomNavigationBinding.inflate(inflater, container, false)
        return binding?.root ?: inflater.inflate(R.layout.bottom_navigation_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Stores the view model's own bundle, which onViewCreated hands back to restoreState on
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(BOTTOM_BAR_VIEW_MODEL_STATE, viewModel.saveState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            manage(viewModel.items).observe(viewLifecycleOwner, Observer {
                // The selected index is read before the tabs are removed so the same index is
                // selected again when re-added. For example, if tab 3 was selected and five items
                // arrive, tab 3 is re-added as selected; a shorter list leaves nothing selected.
                val selectedTabIndex = bottomTabBar.selectedTabPosition
                bottomTabBar.removeAllTabs()
                it?.forEachIndexed { index, tab ->
                    bottomTabBar.addTab(bottomTabBar.newTab(), selectedTabIndex == index)
                    bottomTabBar.getTabAt(index)?.setCustomView(createTab(index, tab, it.size))
                    // The visibility and width change is posted so it runs after this loop has
                    // added and set up the tab.
                    bottomTabBar.getTabAt(index)?.view?.let { tabView ->
                        tabView.post { applyBadgeVisibility(tabView, tab, view) }
                    }
                }

                // Called on every rebuild because the custom views it badges are new each time.
                observeBadgeUpdates()
            })

            manage(viewModel.selectedTabBarItem).observe(viewLifecycleOwner, Observer {
                // Clears the old tab, stores the new index in the shared companion field, then
                // marks the new tab.
                bottomTabBar.getTabAt(currentTabPosition)?.customView?.isSelected = false
                currentTabPosition = it.first
                bottomTabBar.getTabAt(currentTabPosition)?.customView?.isSelected = true
            })
        }

        manage(viewModel.navigateTo).observe(viewLifecycleOwner, Observer {
            when (it.first) {
                // Tab 2 always goes through the default navigator
                2 -> {
                    val newNavigator: Navigator = TabNavigator()
                    newNavigator.navigateToTab(it)
                }
                else -> navigator.navigateToTab(it)
            }
        })

        shouldAnimateItems = arguments?.getBoolean(KEY_ANIMATE_ITEMS, false) ?: false
        suppressBadgeIfSelected = arguments?.getBoolean(KEY_SUPPRESS_BADGE_IF_SELECTED, false) ?: false

        // On a first start the tab comes from the arguments, falling back to the shared
        // currentTabPosition when there are no arguments. After recreation the view model restores
        // its own saved state instead.
        if (savedInstanceState == null) {
            viewModel.selectTab(arguments?.getInt(KEY_TAB_POSITION, 0) ?: currentTabPosition, false)
        } else {
            savedInstanceState.getBundle(BOTTOM_BAR_VIEW_MODEL_STATE)?.let {
                viewModel.restoreState(it)
            }
        }
    }

    private fun observeBadgeUpdates() {
        // Earlier observers are removed first so that repeated rebuilds do not stack duplicate
        // badge observers.
        viewModel.badgeInBottomBar.removeObservers(viewLifecycleOwner)
        manage(viewModel.badgeInBottomBar).observe(viewLifecycleOwner, Observer<Boolean?> {
            // The safe cast gives null for an animated tab, and
            // then no badge is applied.
            val item: BottomNavItemView? = binding?.bottomTabBar?.getTabAt(TAB_CONTACT_POSITION)?.customView as? BottomNavItemView
            val shouldBadge = it == true
            item?.apply {
                // Runs on ioDispatcher only to wait for wasBadgeSet, then switches back to the
                // fragment's lifecycle context to touch the view.
                viewLifecycleOwner.lifecycleScope.launch(ioDispatcher) {
                    // Badge only once the tab item has been set up
                    wasBadgeSet.first { it }.let { wasBadgeSet ->
                        if (wasBadgeSet) {
                            launch(lifecycleScope.coroutineContext) {
                                // Announcing and tracking happen only when a badge is shown on a
                                // tab the user is not on; the badged flag is set either way.
                                if (shouldBadge && !isSelected) {
                                    val message = getBadgeMessageForAccessibility()
                                    item.announceForAccessibility(message)
                                    viewModel.trackNotificationBadgeImpression()
                                }
                                badged = shouldBadge
                            }
                        }
                    }
                }
            }
        })
    }

    private suspend fun getBadgeMessageForAccessibility(): String {
        // Each source contributes the first value of its flow, or 0 if the flow ends empty. For
        // example, counts of 2, 0 and 1 give 3, which fills both the format string and the plural.
        // A total of 0 returns an empty string.
        val notificationAsynCount = viewModel.getMessages("BADGE_IN_ASYNC_MESSAGES_LIVE_PERSON").firstOrNull() ?: 0
        val vpwCount = viewModel.getMessages("BADGE_IN_VPW").firstOrNull() ?: 0
        val notificationCenterCount = viewModel.getMessages("BADGE_IN_NOTIFICATION_CENTER").firstOrNull() ?: 0
        val totalNotifications = notificationAsynCount + vpwCount + notificationCenterCount

        return if (totalNotifications > 0) {
            String.format(
                getResources().getString(R.string.badge_accessibility_text),
                totalNotifications,
                resources.getQuantityString(R.plurals.new_notification, totalNotifications)
            )
        } else {
            ""
        }
    }

    /**
     * Wraps the built view in a click listener that ignores repeat taps within 700 ms; a tap stops
     * any running Lottie animation and selects the tab with true.
     */
    private fun createTab(
        index: Int,
        item: BottomBarItem,
        itemCount: Int
    ): View {
        val context = requireContext()
        val view = buildTabView(item, context, index, itemCount)

        view.setOnClickListener(
            object : DebouncedClickListener(DEBOUNCE_INTERVAL) {
                override fun onDebouncedClick(view: View) {
                    if (item.animationAsset?.isNotEmpty() == true && view is LottieAnimationView) {
                        view.cancelAnimation()
                    }
                    viewModel.selectTab(index, true)
                }
            }
        )

        return view
    }

    @SuppressLint("InflateParams")
    private fun buildTabView(
        item: BottomBarItem,
        context: Context,
        index: Int,
        itemCount: Int
    ): View {
        // A non-empty animationAsset selects the Lottie layout; a null or empty one falls back to
        // BottomNavItemView.
        return if (item.animationAsset?.isNotEmpty() == true) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.tab_animated_item_bottom, null)

            val tabAnimationIcon = view.findViewById<LottieAnimationView>(R.id.tab_animated_icon).apply {
                setAnimation(item.animationAsset)
                scaleType = ImageView.ScaleType.FIT_CENTER
                if (shouldAnimateItems) {
                    // Playback waits item.animationDelay milliseconds and only happens when the
                    // animate flag was passed in the arguments.
                    postDelayed({ playTabAnimation(this) }, item.animationDelay)
                }
            }

            // Position is one-based, so index 0 of five tabs reads as 1 and 5 in the format.
            val baseContentDescription = String.format(
                view.context.getString(R.string.accessibility_bottombar_format),
                glueTextUtil.getText(view.context.getString(item.getTextResId())),
                view.context.getString(R.string.accessibility_tab_suffix),
                index + 1,
                view.context.getString(R.string.accessibility_of_suffix),
                itemCount)

            // An accessibilityHint of -1 means no hint, so only the base description is used;
            // otherwise the hint string is appended after a comma.
            view.contentDescription = if (item.accessibilityHint != -1) {
                "$baseContentDescription, ${view.context.getString(item.accessibilityHint)}"
            } else {
                baseContentDescription
            }

            view.visibility = if (item.isTabVisible) View.VISIBLE else View.GONE

            view
        } else {
            val tabItemView = BottomNavItemView(context)
            tabItemView.suppressBadgeIfSelected = suppressBadgeIfSelected
            tabItemView.id = R.id.tab_icon
            tabItemView.setImageResource(item.icon)
            tabItemView.visibility = if (item.isTabVisible) View.VISIBLE else View.GONE

            // The contact tab's description includes the notification total, which needs suspend
            // calls. Its setItem therefore runs later on the lifecycle context, and only then is
            // wasBadgeSet raised to let badge updates through.
            if (index == TAB_CONTACT_POSITION) {
                lifecycleScope.launch(ioDispatcher) {
                    val contentDescription = getBadgeMessageForAccessibility()
                    withContext(lifecycleScope.coroutineContext) {
                        tabItemView.setItem(index, item, itemCount, contentDescription)
                        wasBadgeSet.value = true
                    }
                }
            } else {
                tabItemView.setItem(index, item, itemCount)
            }
            tabItemView
        }
    }

    private fun playTabAnimation(view: LottieAnimationView) {
        view.playAnimation()
    }

    /**
     * Clears the highlight on tabs 0, 1, 3 and 4; tab 2 is left as it is.
     */
    private fun resetTabSelection() {
        for (i in 0..1) {
            binding?.bottomTabBar?.getTabAt(i)?.customView?.isSelected = false
        }
        for (i in 3..4) {
            binding?.bottomTabBar?.getTabAt(i)?.customView?.isSelected = false
        }
    }

    /**
     * Hidden tabs are set to GONE and given zero width so they take no room in the bar; visible
     * tabs get the default icon width.
     */
    private fun applyBadgeVisibility(
        tabLayoutTab: TabLayout.TabView,
        tab: BottomBarItem,
        view: View
    ) {
        tabLayoutTab.visibility = if (tab.isTabVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val layoutParams: ViewGroup.LayoutParams = tabLayoutTab.layoutParams
        layoutParams.width = if (tab.isTabVisible) {
            view.context.resources.getDimensionPixelSize(R.dimen.default_tab_icon_size)
        } else {
            0
        }
        tabLayoutTab.layoutParams = layoutParams
    }

    companion object {
        /**
         * Shared by all instances; written by the selection observer and used as the default
         * position in newInstance and onViewCreated.
         */
        var currentTabPosition = 0
        private const val KEY_TAB_POSITION = "TAB_POSITION"
        private const val KEY_ANIMATE_ITEMS = "ANIMATE_ITEMS"
        private const val KEY_SUPPRESS_BADGE_IF_SELECTED = "SUPPRESS_BADGE_IF_SELECTED"
        private const val DEBOUNCE_INTERVAL = 700L
        private const val TAB_CONTACT_POSITION = 4
        // key identifier within bundle for view model
        private const val BOTTOM_BAR_VIEW_MODEL_STATE = "BottomBarViewModelState"

        /**
         * The position default is read from currentTabPosition at the moment of the call.
         */
        fun newInstance(
            position: Int = currentTabPosition,
            animateItems: Boolean = false,
            suppressBadgeIfSelected: Boolean = false
        ): BottomNavigationFragment {
            val fragment = BottomNavigationFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TAB_POSITION, position)
            bundle.putBoolean(KEY_ANIMATE_ITEMS, animateItems)
            bundle.putBoolean(KEY_SUPPRESS_BADGE_IF_SELECTED, suppressBadgeIfSelected)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inner so it can reach the fragment's activity. It adds the tab position as an extra when the
     * entry carries an Intent, and does nothing if the activity is not a NavigationExecutor.
     */
    inner class TabNavigator : Navigator {
        override fun navigateToTab(item: Pair<Int, BottomBarItem>) {
            val intValue = item.first
            val valdelioItem = item.second.createValdelioItem()

            if (valdelioItem is IntentNavigationEntry) {
                (valdelioItem.target as Intent).putExtra(KEY_TAB_POSITION, intValue)
            }

            (activity as? NavigationExecutor)?.navigate(null, valdelioItem)
        }
    }
}
