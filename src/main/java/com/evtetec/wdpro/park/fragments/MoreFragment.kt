/*
 * Shows a list of menu sections under a collapsing profile header and keeps both in step with a
 * view model. onAttach requires the host to navigate, onCreate gets the view model and subscribes
 * to its LiveData, and onViewCreated sets up the list and its listeners. Row taps go to the view
 * model for analytics and then to the host navigator. Each time the fragment becomes visible it
 * asks the view model to re-check authentication, and the resulting LiveData value redraws the
 * name and avatar block.
 */
package com.evtetec.wdpro.park.fragments

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.commons.navigation.NavigationExecutor
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.facility.model.TeldeRiaModule
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.morescreen.adapters.MoreAdapter
import com.evtetec.wdpro.park.morescreen.viewmodels.MoreViewModel
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.service.model.UserMinimumProfile
import com.google.android.material.appbar.AppBarLayout
import com.google.common.base.Preconditions
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_baymax_more.*
import kotlinx.android.synthetic.main.fragment_baymax_more.view.*
import javax.inject.Inject

//region baymax
class MoreFragment : BaseFragment() {
    @Inject
    lateinit var moreAdapter: MoreAdapter

    private lateinit var moreViewModel: MoreViewModel
    /**
     * Stops onResume from sending the screen analytics event more than once; later visibility
     * comes through onHiddenChanged, which sends it every time.
     */
    private var firstTime = true
    private lateinit var navigatorExecutor: NavigationExecutor
    /**
     * Kept as a field because the global layout listener asks it for completely visible positions
     * on every layout pass.
     */
    private lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here, or the lateinit read throws; observers
        // are attached right after, so the view model must exist first.
        moreViewModel = ViewModelProviders.of(this, viewModelFactory).get(MoreViewModel::class.java)
        observeLiveData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException with this message when the host does not implement
        // NavigationExecutor, so the cast below cannot fail.
        Preconditions.checkState(context is NavigationExecutor,
                "activity must implement " + NavigationExecutor::class.java.name)
        navigatorExecutor = context as NavigationExecutor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =  inflater.inflate(R.layout.fragment_baymax_more, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onResume() {
        super.onResume()
        // Hidden fragments skip the work, and the isInitialized guard avoids a lateinit exception
        // if onCreate has not assigned the view model.
        if (!isHidden && ::moreViewModel.isInitialized) {
            moreViewModel.validateAuthenticationState()
            if (firstTime) {
                moreViewModel.sendAnalyticsEvent()
                firstTime = false
            }
        }
    }

    /**
     * Called when show or hide toggles this fragment without a resume; unlike onResume, analytics
     * is sent on every unhide.
     */
    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        if (!isHidden && ::moreViewModel.isInitialized) {
            moreViewModel.validateAuthenticationState()
            moreViewModel.sendAnalyticsEvent()
        }
    }

    private fun initUI() {
        layoutManager = LinearLayoutManager(context)
        // Synthetic view access works only after inflation, which is why initUI runs from
        // onViewCreated.
        moreScreenRecyclerView.layoutManager = layoutManager
        moreScreenRecyclerView.adapter = moreAdapter
        initUIListeners()
    }

    override fun getAnalyticsPageName(): String {
        return "content/globalnavmenu"
    }

    /**
     * imageUrl stays null when signed out, when userData is null or when there is no avatar
     * banner, so the fallback drawable loads; signed-in users get a different fallback than
     * signed-out ones.
     */
    private fun refreshProfileInfo(userAuthenticated: Boolean) {
        var imageUrl: String? = null
        if (userAuthenticated) {
            userDataContainer.visibility = View.VISIBLE
            (authenticationManager.userData as UserMinimumProfile?)?.also {
                userName.text = context?.getString(R.string.profile_first_last_name, it.firstName, it.lastName)
                imageUrl = it.avatar?.imageCharacterBanner
            }
            loadAvatarImage(imageUrl, R.drawable.more_default_avatar_mickey)
        } else {
            userDataContainer.visibility = View.GONE
            loadAvatarImage(imageUrl, R.drawable.more_default_avatar_image)
        }
    }

    private fun loadAvatarImage(imageUrl: String?, defaultAvatar: Int) {
        (if (imageUrl.isNullOrEmpty()) {
            Picasso.get().load(defaultAvatar)
        } else {
            Picasso.get().load(imageUrl)
        })
                .fit()
                .noPlaceholder()
                .into(avatarImage)
    }

    private fun initUIListeners() {
        moreAdapter.setOnNavigationRequest {
            // Rows without a navigationEntry do nothing: no analytics and no navigation.
            it.navigationEntry?.also { navigation ->
                moreViewModel.moreItemAnalytics(it)
                navigatorExecutor.navigate(null, navigation)
            }
        }

        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, scrollOffset ->
            val progressThreshold = 0.8
            val offsetChangeAppBarPercentage = 0.4

            val distanceToScroll = appBarLayout.totalScrollRange
            // The offset is zero or negative while collapsing, so its absolute value is the
            // distance scrolled.
            val currentScrollPosition = Math.abs(scrollOffset)

            // The header fades linearly between 40% and 80% of the scroll range. Example: range
            // 500, offset -300 gives 300 > 200, progress 0.6, alpha 1 - (0.2 / 0.4) = 0.5. A range
            // of 0 never passes this test, so the division below never divides by zero.
            if (currentScrollPosition > distanceToScroll * offsetChangeAppBarPercentage) {
                val progress: Double = currentScrollPosition.toFloat().div(distanceToScroll).toDouble()
                if (progress > progressThreshold) {
                    profileHeader.alpha = 0F
                } else {
                    profileHeader.alpha = (1 - ((progress - offsetChangeAppBarPercentage) / offsetChangeAppBarPercentage)).toFloat()
                }
            } else {
                profileHeader.alpha = 1F
            }
        })

        // Runs on every layout pass. While all rows fit, the drag callback stops dragging; once
        // they no longer fit, it is removed again.
        moreScreenRecyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            val totalItemCount = moreAdapter.itemCount
            val firstItemVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            // Example: positions 0 through 5 fully visible gives 6; with six adapter items this
            // equals itemCount and dragging is turned off.
            val visibleItemCount = lastItemVisible - firstItemVisible + 1
            // When every item fits on screen, the app bar must not be draggable
            if (visibleItemCount == totalItemCount) {
                val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior: AppBarLayout.Behavior = params.behavior as AppBarLayout.Behavior
                // A new callback is made on each layout pass where all rows fit; returning false
                // blocks touch drags of the app bar itself.
                val nonDragableBehavior = object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return false
                    }
                }
                behavior.setDragCallback(nonDragableBehavior)
            } else {
                ((appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior)?.setDragCallback(null)
            }
        }
    }

    private fun observeLiveData() {
    with (moreViewModel) {
        // Null sections and null auth values are ignored, so the adapter and profile block keep
        // their previous state.
        moreSections().observe(this@MoreFragment, Observer { sections ->
            sections?.also {
                moreAdapter.initWithSections(sections)
            }
        })
        authenticationSectionsState().observe(this@MoreFragment, Observer { isAuthenticated ->
            isAuthenticated?.also {
                refreshProfileInfo(it)
            }
        })
        animateScrollToTop().observe(this@MoreFragment, Observer {
            scrollToTopAnimation()
        })
        headerTitleLiveData.observe(this@MoreFragment, Observer { headerTitle ->
            profileHeader.welcome_text.text = headerTitle
        })
        signOutButtonLiveData.observe(this@MoreFragment, Observer { signOutText ->
            requireView().findViewById<Button>(R.id.signOutButton)?.also {
                signOutButton.text = signOutText
            }
        })
        teldeRiaModuleLiveData.observe(this@MoreFragment, Observer<Result<TeldeRiaModule>> { dashResult ->
            updateTheModuleDataAndUi(dashResult.firstOrNull())
        })
    }
    }

    @Subscribe
    fun onLogoutEvent(logoutDataEvent: ProfileManager.LogoutDataEvent) {
        // Otto delivers the posted LogoutDataEvent here; the view model handles the logout.
        moreViewModel.onLogoutEvent()
    }

    /**
     * Scrolls the list to its first row and, at the same time, animates the app bar back to fully
     * expanded.
     */
    private fun scrollToTopAnimation() {
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior: AppBarLayout.Behavior = params.behavior as AppBarLayout.Behavior

        moreScreenRecyclerView.smoothScrollToPosition(0)

        // Created with no values; the start and end values are set below before start().
        val animator = ValueAnimator.ofInt()
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            behavior.setTopAndBottomOffset(valueAnimator.animatedValue as Int)
            appBarLayout.requestLayout()
        }
        // Starts from the current offset and ends fully expanded at 0.
        animator.setIntValues(behavior.topAndBottomOffset, 0)
        // 1200 ms with a decelerating curve, so the header moves fast at first and settles slowly.
        animator.duration = 1200
        animator.start()
    }

    companion object {
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }
}
//endregion
