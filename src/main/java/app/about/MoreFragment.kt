/*
 * Shows a screen with a collapsing profile header above a list of sections, all fed by a view
 * model that supplies profile data, sections, sign-in state and scroll-to-top requests. onAttach
 * takes the host activity as the navigator, onCreate gets the view model, onCreateView inflates
 * the binding, and onViewCreated subscribes the observers and then sets up the list and its
 * listeners. Item taps are tracked and passed to the navigator, the app bar offset fades the
 * header, and each layout pass decides whether the bar may be dragged. The binding exists only
 * while the view does, so every view access goes through it as nullable.
 */
package app.about

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import app.di4.DrawableResources
import app.di4.Layouts
import app.di4.StringResources
import app.sections.SectionAdapter
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.facility.model.TeldeRiaAnalytics
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.google.android.material.appbar.AppBarLayout
import com.google.common.base.Preconditions
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso
import dashboard.MoreViewModel
import databinding.FragmentBaymaxMoreBinding
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MoreFragment : BaseFragment() {

    companion object {
        fun create(): MoreFragment = MoreFragment()
    }

    @Inject lateinit var moreAdapter: SectionAdapter
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var ioDispatcher: CoroutineDispatcher

    private lateinit var moreViewModel: MoreViewModel
    /**
     * Set in onAttach from the host context, which must implement NavigationExecutor.
     */
    private lateinit var navigatorExecutor: NavigationExecutor
    /**
     * Created in initUI; the global layout listener reads it, so it must exist before
     * setupListeners runs.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentBaymaxMoreBinding? = null
    /**
     * Holds the latest value from analyticsDataLive, read by getAnalyticsPageName.
     */
    private var teldeRiaAnalytics: TeldeRiaAnalytics? = null
    /**
     * Limits the refreshFeatureItems call in onResume to the first visible resume.
     */
    private var firstTime: Boolean = true

    private fun setupListeners() {
        // Items with no navigation entry are ignored: no tracking and no navigation.
        moreAdapter.setOnNavigationRequest { actionItem ->
            actionItem.navigationEntry?.let { navigationEntry ->
                moreViewModel.trackItemClick(actionItem)
                navigatorExecutor.navigate(null, navigationEntry)
            }
        }

        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })

        // Runs after every layout pass, so the drag rule is checked again whenever the list
        // content or size changes.
        binding?.moreScreenRecyclerView?.viewTreeObserver?.addOnGlobalLayoutListener {
            updateAppBarDragging()
        }
    }

    /**
     * Header alpha follows the collapsed fraction. With a range of 200, offsets up to 80 keep
     * alpha 1, offset 120 gives fraction 0.6 and alpha 1 - 0.2/0.4 = 0.5, and past 160 it is 0. A
     * range of 0 gives 0 > 0, which is false, so alpha stays 1 and nothing is divided.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        val currentScroll = abs(verticalOffset)

        if (currentScroll > 0.4 * totalScrollRange) {
            val fraction = currentScroll.toFloat() / totalScrollRange
            if (fraction > 0.8) {
                binding?.profileHeader?.root?.alpha = 0f
            } else {
                binding?.profileHeader?.root?.alpha = (1 - (fraction - 0.4) / 0.4).toFloat()
            }
        } else {
            binding?.profileHeader?.root?.alpha = 1f
        }
    }

    // When every item fits on screen, the app bar can no longer be dragged.
    private fun updateAppBarDragging() {
        val totalItemCount = moreAdapter.itemCount
        val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        // For example, completely visible positions 0 to 7 give 8, which matches an adapter of 8
        // items and blocks dragging.
        val visibleItemCount = lastCompletelyVisible - firstCompletelyVisible + 1

        if (visibleItemCount == totalItemCount ) {
            val layoutParams = binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
            val behavior = layoutParams?.behavior
            if (behavior is AppBarLayout.Behavior) {
                // This callback refuses every drag attempt.
                behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return false
                    }
                })
            }
        } else {
            val layoutParams = binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
            (layoutParams?.behavior as? AppBarLayout.Behavior)?.setDragCallback(null)
        }
    }

    /**
     * Non-empty URLs load from the network, and anything else loads the drawable. fit scales the
     * image to the view, and noPlaceholder leaves the old image showing until the new one arrives.
     */
    private fun loadAvatarImage(url: String?, defaultResource: Int) {
        if (!url.isNullOrEmpty()) {
            Picasso.get().load(url)
        } else {
            Picasso.get().load(defaultResource)
        }.fit().noPlaceholder()
            .into(binding?.profileHeader?.avatarImage)
    }

    private fun observeViewModel() {
        // The name is only set for a non-null profile, but the avatar always loads; a null profile
        // falls back to the default drawable.
        moreViewModel.userMinimumProfileModelLive.observe(viewLifecycleOwner, Observer { userProfile ->
            userProfile?.let {
                binding?.profileHeader?.userName?.text = context?.getString(StringResources.profile_first_last_name, it.firstName, it.lastName)
            }

            loadAvatarImage(userProfile?.avatar?.imageCharacterBanner, DrawableResources.more_default_avatar_mickey)
        })

        moreViewModel.moreSectionsLive.observe(viewLifecycleOwner, Observer { moreSections ->
            moreSections?.let {
                moreAdapter.replaceSections(it)
                moreViewModel.trackNotificationsImpression(it)
            }
        })

        moreViewModel.authenticationSectionsStateLive.observe(viewLifecycleOwner, Observer { authenticated ->
            authenticated?.let {
                updateUserState(it)
            }
        })

        moreViewModel.animateScrollToTop.observe(viewLifecycleOwner, Observer {
            expandAppBarAndScrollToTop()
        })

        moreViewModel.headerTitleLive.observe(viewLifecycleOwner, Observer { welcomeText ->
            binding?.profileHeader?.welcomeText?.text = welcomeText
        })

        moreViewModel.signOutButtonTitleLive.observe(viewLifecycleOwner, Observer {
            // Redraws only the row found by this lookup after the title changes; -1 means there is
            // no such row, so nothing is redrawn.
            val signOutPosition = moreAdapter.getViewTypePosition { 1005 }
            if (signOutPosition != -1) {
                moreAdapter.notifyItemChanged(signOutPosition)
            }
        })

        moreViewModel.teldeRiaState.observe(viewLifecycleOwner, Observer {
            // Only the first entry is passed on, or null when the list is empty.
            moreViewModel.onTeldeRiaModuleChanged(it.firstOrNull())
        })

        moreViewModel.analyticsDataLive.observe(viewLifecycleOwner, Observer {
            lifecycleScope.launch {
                teldeRiaAnalytics = it
            }
        })
    }

    /**
     * Signed in shows the user area and asks for profile info, which comes back through
     * userMinimumProfileModelLive; signed out hides it and shows the default avatar.
     */
    private fun updateUserState(authenticated: Boolean) {
        if (authenticated) {
            binding?.profileHeader?.userDataContainer?.visibility = View.VISIBLE
            moreViewModel.retrieveProfileInfoAndUpdateUI()
        } else {
            binding?.profileHeader?.userDataContainer?.visibility = View.GONE
            loadAvatarImage(null, DrawableResources.more_default_avatar_image)
        }
    }

    private fun initUI() {
        layoutManager = LinearLayoutManager(context)
        binding?.moreScreenRecyclerView?.layoutManager = layoutManager
        binding?.moreScreenRecyclerView?.adapter = moreAdapter

        setupListeners()
    }

    private fun expandAppBarAndScrollToTop() {
        // Returns if the view is gone; the local copy gives the animator callbacks one fixed
        // binding.
        val binding = binding ?: return

        // Hard casts throw if the app bar's behavior is not an AppBarLayout.Behavior.
        val appBarLayoutBehavior = ((binding.appBarLayout.layoutParams) as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior

        // The list scroll and the app bar animation run at the same time.
        binding.moreScreenRecyclerView.smoothScrollToPosition(0)
        ValueAnimator.ofInt().apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener { setAppBarOffset(appBarLayoutBehavior, binding, it) }
            // Animates the offset from where it stands to fully open. From a collapsed bar with a
            // scroll range of 300, it runs from -300 to 0 over 1200 ms.
            setIntValues(appBarLayoutBehavior.topAndBottomOffset, 0)
            duration = 1200
            start()
        }
    }

    private fun setAppBarOffset(appBarLayoutBehavior: AppBarLayout.Behavior,
                                binding: FragmentBaymaxMoreBinding,
                                it: ValueAnimator) {
        appBarLayoutBehavior.setTopAndBottomOffset(it.animatedValue as Int)
        // Requests a layout so the coordinator applies the new offset.
        binding.appBarLayout.requestLayout()
    }

    override fun getAnalyticsPageName() = teldeRiaAnalytics?.loadState ?: ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException if the host does not implement NavigationExecutor.
        Preconditions.checkState(
            context is NavigationExecutor,
            "activity must implement " + NavigationExecutor::class.java.name
        )
        navigatorExecutor = context as NavigationExecutor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment and needs viewModelFactory injected before
        // this point.
        moreViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(MoreViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaymaxMoreBinding.inflate(inflater, container, false)
        return binding?.root ?: inflater.inflate(Layouts.fragment_baymax_more, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops it holding the destroyed views; later callbacks then find
        // null and skip their view updates.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The isInitialized check skips visibility changes that happen before onCreate.
        if (!hidden && ::moreViewModel.isInitialized) {
            moreViewModel.updateAuthenticationState()
            moreViewModel.refreshFeatureItems()
        }
    }

    override fun onResume() {
        super.onResume()

        // Badges are fetched on every resume, even while the fragment is hidden.
        moreViewModel.fetchPhotoPassBadge()
        moreViewModel.fetchBrazeInboxBadge()

        if (!isHidden && ::moreViewModel.isInitialized) {
            moreViewModel.updateAuthenticationState()
            // Later refreshes come from onHiddenChanged when the fragment is shown again.
            if(firstTime) {
                moreViewModel.refreshFeatureItems()
                firstTime = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again for each new view.
        observeViewModel()
        initUI()
    }

    /**
     * Called by the Otto bus for logout events and reloads all view model data.
     */
    @Subscribe
    fun onLogoutEvent(logoutDataEvent: ProfileManager.LogoutDataEvent) {
        moreViewModel.refreshAll()
    }
}
