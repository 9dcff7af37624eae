/*
 * Shows the bottom tab bar and keeps it in step with a BottomBarViewModel that is scoped to the
 * host activity. Tab views are rebuilt from the items LiveData, and the selected-pair LiveData
 * moves the highlighted view. Navigation events go to a pluggable Navigator, and the badge flag
 * marks tab 4 and announces an unread-message count. The view model must be obtained in onAttach
 * before onViewCreated registers observers, and the initial selection comes from the arguments or
 * the saved state.
 */
package com.evtetec.wdpro.support.bottombar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.views.BottomBarImageView
import com.evtetec.wdpro.support.views.DebouncedClickListener
import com.google.android.material.tabs.TabLayout

class BottomNavigationFragment : BaseFragment() {

    /** The tab bar of the inflated layout. */
    private val bottomTabBar: TabLayout
        get() = requireView().findViewById(R.id.bottomTabBar)


    companion object {
        // Shared by every instance of this fragment, it is the default position for newInstance
        // and is updated by the selection observer.
        var currentTabPosition = 0

        // These arguments are read back in onViewCreated.
        fun newInstance( position: Int = currentTabPosition, animateItems: Boolean = false, suppressBadgeIfSelected: Boolean = false ): BottomNavigationFragment {
            return BottomNavigationFragment().also {
                    val args = Bundle()
                    args.putInt("TAB_POSITION", position)
                    args.putBoolean("ANIMATE_ITEMS", animateItems)
                    args.putBoolean("SUPPRESS_BADGE_IF_SELECTED", suppressBadgeIfSelected)
                    it.arguments = args
            }
        }
    }
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: BottomBarViewModel
    private var shouldAnimateItems: Boolean = false
    private var suppressBadgeIfSelected: Boolean = false
    override fun getAnalyticsPageName() = "ignore"
    interface Navigator {
        fun navigateToTab(item: Pair<Int, BottomTabBarItem>)
    }

    /**
     * Lottie tab icons are drawn at half size in both axes.
     */
    private val ANIMATION_SCALE: Float = 0.5f
    /**
     * Replaceable through setNavigator. Tab 2 ignores it.
     */
    private var navigator: Navigator = DefaultNavigator()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application must implement CommonsComponentProvider, or this cast throws.
        viewModelFactory = (context.applicationContext as CommonsComponentProvider).commonsComponent.viewModelFactory
        // Scoping to the activity lets fragments in the same activity share one view model and its
        // selection.
        viewModel = viewModelFactory.let { ViewModelProviders.of(activity!!, it).get(BottomBarViewModel::class.java) }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        return inflater.inflate(R.layout.bottom_navigation_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.items().observe(viewLifecycleOwner, Observer { items ->
            val previousTabPosition = bottomTabBar.selectedTabPosition
            bottomTabBar.removeAllTabs()
            items?.forEachIndexed { index, bottomTabBarItem ->
                bottomTabBar.addTab(bottomTabBar.newTab(), previousTabPosition == index)
                bottomTabBar.getTabAt(index)?.customView = getTabView(index, bottomTabBarItem, items.size)
            }
        })

        viewModel.tabBarItemSelected().observe(viewLifecycleOwner, Observer { pair ->
            bottomTabBar.getTabAt(currentTabPosition)?.customView?.isSelected = false
            currentTabPosition = pair.first
            bottomTabBar.getTabAt(currentTabPosition)?.customView?.isSelected = true
        })

        viewModel.navigateToSelectedItem().observe(viewLifecycleOwner, Observer { pair ->
            // Tab 2 always goes through the default navigator.
            if (pair.first == 2) {
                DefaultNavigator().navigateToTab(pair)
            } else {
                // Positions other than 2 use the navigator from setNavigator, or the default one.
                navigator.navigateToTab(pair)
            }
        })

        viewModel.badgeInBottomBar().observe(viewLifecycleOwner, Observer {
            // Only tab 4 shows the badge, and only when its view is a BottomBarImageView; animated
            // Lottie tabs are skipped.
            bottomTabBar.getTabAt(4)?.customView.apply {
                val isBadged = it == true
                if(this is BottomBarImageView) {
                    this.setBadged(isBadged)
                    if (isBadged && !this.isSelected) {
                        val tabView = this
                        // The message count is fetched off the main thread, and post returns to
                        // the view's thread for the accessibility announcement.
                        Thread {
                            val messages = viewModel.getMessages("BADGE_IN_ASYNC_MESSAGES")
                            tabView.post {
                                // With 3 messages the text is "3 " followed by the plural string
                                // chosen for quantity 3.
                                val description = String.format("%d %s", messages, view.resources.getQuantityString(R.plurals.new_chat_message, messages))
                                tabView.announceForAccessibility(description)
                            }
                        }.start()
                    }
                }
            }
        })

        // LiveData delivers to the observers above only once the view lifecycle is started, so
        // these flags are set before the first tab views are built.
        shouldAnimateItems = arguments?.getBoolean("ANIMATE_ITEMS", false) == true
        suppressBadgeIfSelected = arguments?.getBoolean("SUPPRESS_BADGE_IF_SELECTED", false) == true

        if (savedInstanceState == null) {
            // The currentTabPosition fallback applies only when there are no arguments. Navigation
            // is off so that restoring the bar does not open a screen.
            viewModel.setSelectedTabPosition(arguments?.getInt("TAB_POSITION", 0) ?: currentTabPosition, false)
        } else {
            // This reads the nested bundle written by onSaveInstanceState below.
            savedInstanceState.getBundle("BottomBarViewModelState")?.let {
                viewModel.restoreState(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle("BottomBarViewModelState", viewModel.saveState())
    }

    private fun getTabView(index: Int, item: BottomTabBarItem, itemCount: Int): View {
        val context = context!!
        return getView(item, context, index, itemCount).apply {
            // Taps within 700 ms of the previous one are dropped.
            setOnClickListener(object : DebouncedClickListener(700) {
                override fun onDebouncedClick(v: View) {
                    (if (!item.animationAsset.isNullOrEmpty() && v is LottieAnimationView) {
                        v.cancelAnimation()
                    } else {
                        null
                    }).also {
                        viewModel.setSelectedTabPosition(index, true)
                    }
                }
            })
        }
    }

    private fun getView(item: BottomTabBarItem, context: Context, index: Int, itemCount: Int): View {
        return if (!item.animationAsset.isNullOrEmpty()) {
            LayoutInflater.from(context).inflate(R.layout.tab_animated_item_bottom, null).apply {
                findViewById<LottieAnimationView>(R.id.tab_animated_icon).apply {
                    setAnimation(item.animationAsset)
                    scaleX = ANIMATION_SCALE
                    scaleY = ANIMATION_SCALE
                    if (shouldAnimateItems) {
                        // Each item waits for its own animationDelay, so several tabs can start
                        // their animations at different times.
                        postDelayed({ this.playAnimation() }, item.animationDelay)
                    }
                }

                // The spoken position is 1-based, so index 0 of 5 items is read with the numbers 1
                // and 5.
                val tabDescription = String.format(this.context.getString(R.string.accessibility_bottombar_format),
                        this.context.getString(item.textResource()),
                        this.context.getString(R.string.accessibility_tab_suffix),
                        index + 1,
                        this.context.getString(R.string.accessibility_of_suffix),
                        itemCount)
                // The accessibility hint is appended after a comma unless it is View.NO_ID.
                contentDescription = if (item.accessibilityHint == View.NO_ID) tabDescription else "$tabDescription, ${this.context.getString(item.accessibilityHint)}"
            }
        } else {
            BottomBarImageView(context).apply {
                // Each image tab copies the fragment's flag when it is created.
                suppressBadgeIfSelected = this@BottomNavigationFragment.suppressBadgeIfSelected
                id = R.id.tab_icon
                setImageResource(item.icon)
                setContentDescription(index, item, itemCount)
            }
        }
    }

    /**
     * Tells the target screen which tab opened it, then hands the entry to the activity. If the
     * activity is not a NavigationExecutor, nothing happens.
     */
    inner class DefaultNavigator : Navigator {
        override fun navigateToTab(item: Pair<Int, BottomTabBarItem>) {
            val position = item.first
            val navigationEntry = item.second.navigationEntry
            if (navigationEntry is IntentNavigationEntry) {
                // Throws if an IntentNavigationEntry's target is not an Intent.
                val intent = navigationEntry.target as Intent
                intent.putExtra("TAB_POSITION", position)
            }

            val executor = activity as? NavigationExecutor
            executor?.navigate(null, navigationEntry)
        }
    }

    fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
    }

    /**
     * Highlights the view immediately, then records the selection in the view model without
     * navigating.
     */
    fun setSelected(position: Int) {
        resetTabStates()
        bottomTabBar.getTabAt(position)?.customView?.isSelected = true
        viewModel.setSelectedTabPosition(position, false)
    }

    // Clears the selected state of every tab except tab 2.
    private fun resetTabStates() {
        (0..1).forEach {
            // getTabAt returns null for indexes past the last tab, so with fewer tabs those
            // positions are skipped.
            bottomTabBar.getTabAt(it)?.customView?.isSelected = false
        }
        (3..4).forEach {
            bottomTabBar.getTabAt(it)?.customView?.isSelected = false
        }
    }
}
