package com.evtetec.wdpro.profile_ui.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.adapters.AvatarMainAdapter
import com.evtetec.wdpro.profile_ui.adapters.SelectableAvatarDelegateAdapter
import com.evtetec.wdpro.profile_ui.model.AvatarSorter
import com.evtetec.wdpro.profile_ui.model.SimplifiedChineseAvatarSorter
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.support.activities.SlidingPanelControl
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import javax.inject.Inject

abstract class BaseAvatarSelectorFragment : ProfileBaseFragment() {

    /**
     * Object that determines the position of all avatars in the grid
     */
    @Inject
    lateinit var avatarSorter: AvatarSorter

    /**
     * Monitors the reachability changes
     */
    @Inject
    lateinit var reachabilityMonitor: NetworkMonitor

    /**
     * Adapter of the main RecyclerView with avatars shown to user after avatars fetched
     */
    protected lateinit var avatarMainAdapter: AvatarMainAdapter

    /**
     * List that will contain avatars that will be shown to user
     */
    protected var sortedAvatars: List<UiAvatar>? = null

    /**
     * Control object that enables or disables touching under certain conditions, implemented by activity
     */
    private lateinit var touchSlidingPanelConfig: SlidingPanelControl

    /**
     * RecyclerViews of this screen
     */
    private lateinit var gridRecyclerView: RecyclerView

    /**
     * Represents current avatar ID, isn't null if a current avatar ID received
     */
    protected var currentAvatarId: String? = null

    /**
     * Avatar ID that was current before the latest tap
     */
    private var previousAvatarId: String? = null

    /**
     * Flag that indicates whether UI is updating currently or not
     */
    protected var updating: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectAndExtractArgs()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SlidingPanelControl) {
            touchSlidingPanelConfig = context
        } else {
            // The hosting activity must implement SlidingPanelControl; any other host fails at
            // attach time.
            throw ClassCastException("$context must implement TouchSlidingPanelConfig")
        }

    }

    /**
     * Injects class members that were annotated with [@Inject] annotation and extracts
     * arguments.
     */
    protected abstract fun injectAndExtractArgs()

    protected abstract fun updateAvatar(selectedAvatar: UiAvatar)

    protected abstract fun setCurrentAvatarInformation()

    /**
     * Sends data for analytics if user changes his/her avatar
     */
    protected abstract fun trackUpdateAvatarAnalytics(selectedAvatar: UiAvatar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_avatar_selector, container, false)

        // The adapter is rebuilt each time the view is created, so it must not be used before
        // onCreateView.
        avatarMainAdapter = AvatarMainAdapter(requireActivity(), createOnAvatarClick())
        // Displays the list of avatars in RecyclerView
        val gridAvatars = view.findViewById<RecyclerView>(R.id.grid_avatars)
        gridAvatars.setHasFixedSize(true)
        gridAvatars.adapter = avatarMainAdapter
        gridRecyclerView = gridAvatars
        return view
    }

    /**
     * Creates on avatar click event handler
     */
    private fun createOnAvatarClick(): SelectableAvatarDelegateAdapter.OnAvatarClickListener {
        return object : SelectableAvatarDelegateAdapter.OnAvatarClickListener {
            override fun onAvatarClick(view: View, position: Int) {
                if (reachabilityMonitor.networkEvent.hasConnection()) {
                    // Only one update may be in flight. Later taps are ignored until
                    // onFailedUpdateAvatar clears the flag; on success the activity finishes
                    // instead.
                    if (!updating) {
                        updating = true
                        val uiAvatar: UiAvatar
                        avatarMainAdapter.enableAvatarSpinner(true)
                        // disable the check of the previous avatar
                        if (currentAvatarId != null) {
                            val idx = avatarMainAdapter.getAvatarPosition(currentAvatarId!!)
                            avatarMainAdapter.setAvatarChecked(idx, false)
                        }
                        // set checked state of selected avatar
                        avatarMainAdapter.setAvatarChecked(position, true)
                        uiAvatar = avatarMainAdapter.getAvatar(position)
                        // The id now points at the newly tapped avatar, so a failed update
                        // unchecks this avatar.
                        previousAvatarId = currentAvatarId
                        currentAvatarId = uiAvatar.id
                        updateAvatar(uiAvatar)
                        trackUpdateAvatarAnalytics(uiAvatar)

                        // Sliding the panel is blocked while the update runs, and re-enabled in
                        // onFailedUpdateAvatar.
                        touchSlidingPanelConfig.disableTouchSlidingUpPanel(updating)
                    }
                } else {
                    // shows network weak banner error
                    Banner.Builder(getString(R.string.banner_weak_connection), javaClass.simpleName,
                            activity).networkError().show()
                }
            }
        }
    }

    override fun getHeaderTitle(): Int {
        return R.string.select_avatar
    }

    /**
     * Returns the analytics page name for this screen
     */
    override fun getAnalyticsPageName(): String {
        return "tools/account/profile/changecharacter"
    }

    /**
     * Called when fetchAllAvatars API returns data
     */
    fun onFetchAllAvatars(eventSuccess: Boolean, payload: List<UiAvatar>) {
        // An empty list is treated as a failed fetch and shows the empty screen with a retry
        // banner.
        if (eventSuccess && payload.isNotEmpty()) {
            displayAvatarData(payload)
        } else {
            // The result may arrive after the fragment has detached, when getString and the banner
            // cannot be used.
            if (activity != null) {
                avatarMainAdapter.showEmptyScreen()
                Banner.from(getString(R.string.banner_change_avatar_network_error),
                        "FETCHING_AVATARS_FAILED", activity)
                        .networkError().withRetry()
                        .withListener(object : ErrorBannerFragment.ErrorBannerListener {
                            // Dismissing the error closes the whole screen; retry shows the loader
                            // and fetches again.
                            override fun onErrorBannerDismiss(tag: String) {
                                activity?.finish()
                            }

                            override fun onErrorBannerRetry(tag: String) {
                                fetchAvatarData()
                            }
                        }).show()
            }
        }
    }

    /**
     * Called when updateAvatar API returns data
     */
    fun onUpdateAvatar(eventSuccess: Boolean) {
        if (eventSuccess) {
            // Closing the screen on success means updating is never reset on this path.
            activity?.finish()
        } else {
            onFailedUpdateAvatar()
        }
    }

    /**
     * Called when updateAvatar API was not successful, unchecks the selected avatar and shows an error banner
     */
    protected fun onFailedUpdateAvatar() {
        updating = false
        touchSlidingPanelConfig.disableTouchSlidingUpPanel(updating)
        if (activity != null) {
            avatarMainAdapter.enableAvatarSpinner(false)
            val idx = avatarMainAdapter.getAvatarPosition(currentAvatarId!!)
            if (idx != -1) {
                // uncheck the avatar whose update failed
                avatarMainAdapter.setAvatarChecked(idx, false)
            }
            // check the previous avatar again
            previousAvatarId?.let {
                val previousIdx = avatarMainAdapter.getAvatarPosition(it)
                if (previousIdx != -1) {
                    avatarMainAdapter.setAvatarChecked(previousIdx, true)
                }
            }
            Banner.from(getString(R.string.update_avatar_error), "UPDATING_AVATAR_FAILED", activity).serviceError().show()
        }
        currentAvatarId = previousAvatarId
    }

    /**
     * Setups avatars toward the rendering of the UI
     *
     * @param avatarData list of all avatars
     */
    private fun displayAvatarData(avatarData: List<UiAvatar>) {
        gridRecyclerView.layoutManager = GridLayoutManager(context, GRID_COLUMN_NUMBER)
        gridRecyclerView.isEnabled = true
        // Focus is turned back on only after the delayed scroll below succeeds.
        gridRecyclerView.isFocusable = false

        // NOTE: the default avatar is identified differently for the Simplified Chinese sorter, the order
        // is decided by the sorter
        sortedAvatars = avatarSorter.sort(avatarData.filterNot { uiAvatar -> isDefaultAvatar(uiAvatar) })

        // Must run before the check below, which relies on currentAvatarId.
        setCurrentAvatarInformation()
        // set check to current item on avatar list
        if (currentAvatarId != null && sortedAvatars != null) {
            // Only the first avatar with a matching id is marked checked.
            sortedAvatars!!.firstOrNull { avatar -> avatar.id == currentAvatarId }?.isChecked = true
        }

        avatarMainAdapter.showAvatars(sortedAvatars)
        // scroll to the current avatar
        currentAvatarId?.let {
            smoothScrollToSelectedAvatar(avatarMainAdapter.getAvatarPosition(it))
        }
    }

    /**
     * Determines avatar is default or not
     *
     * @param uiAvatar avatar to check
     * @return true - if is was default, false - otherwise
     */
    protected fun isDefaultAvatar(uiAvatar: UiAvatar): Boolean {
        // With the Simplified Chinese sorter the default is matched by a case-sensitive id prefix.
        // Otherwise the lowercased name must equal the constant exactly.
        return if (avatarSorter is SimplifiedChineseAvatarSorter) {
            uiAvatar.id.startsWith(DEFAULT_AVATAR_ID_SC, false)
        } else {
            uiAvatar.name.lowercase() == DEFAULT_AVATAR_ID
        }
    }

    /**
     * Calls API to fetch all avatar available for the user + shows progress of loading avatar until
     * data returned
     */
    protected fun fetchAvatarData() {
        displayLoaderAvatars()
        profileManager.fetchAllAvatars()
    }

    /**
     * Displays loader of avatar inside of main avatar list (RecyclerView) until we load avatar data
     */
    private fun displayLoaderAvatars() {
        // The loading screen uses a single-column list; displayAvatarData switches back to the
        // grid.
        gridRecyclerView.layoutManager = LinearLayoutManager(context)
        avatarMainAdapter.showLoadingScreen()
        // Input stays disabled while loading and is re-enabled in displayAvatarData.
        gridRecyclerView.isEnabled = false
    }

    /**
     * Scrolls to desired position with smooth animation
     *
     * @param desiredPosition position to scroll to
     */
    private fun smoothScrollToSelectedAvatar(desiredPosition: Int) {
        // Scroll after a delay, then make the grid focusable again
        gridRecyclerView.postDelayed({
            // The runnable runs 1000 ms after posting. If no child is laid out by then, or the
            // fragment is detached, nothing scrolls and the grid stays non-focusable.
            val calculateScrollPosition = gridRecyclerView.getChildAt(0)
            if (activity != null && calculateScrollPosition != null) {
                if (gridRecyclerView.layoutManager is GridLayoutManager) {
                    // Rows are counted from two positions before the target so the chosen avatar
                    // does not land flush at the top. For example, position 10 with 4 columns
                    // gives row 2, scrolling by two child heights. Positions 0 and 1, and a
                    // missing avatar (-1), give row 0 because integer division truncates toward
                    // zero, so no scroll happens.
                    val row = (desiredPosition - 2) / (gridRecyclerView.layoutManager as GridLayoutManager).spanCount
                    // The first visible child's height is used as the height of every row.
                    val scrollY = row * calculateScrollPosition.height
                    gridRecyclerView.smoothScrollBy(0, scrollY)

                    // enable focus on gridRecyclerView right after scrolling
                    gridRecyclerView.isFocusable = true
                }
            }
        }, 1000)
    }

    /**
     * Fetches the avatars each time the screen is resumed
     */
    override fun onResume() {
        super.onResume()
        // Every resume shows the loader again and refetches, so the list reflects any change made
        // elsewhere.
        fetchAvatarData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Announces the screen name to accessibility services
        accessibilityListener.announceScreenName(getString(R.string.profile_accessibility_change_character_screen_name))
    }

    override fun onStop() {
        // Clears the spinner so it is not left running when the screen comes back.
        avatarMainAdapter.enableAvatarSpinner(false)
        super.onStop()
    }

    companion object {
        const val GRID_COLUMN_NUMBER = 4

        private const val DEFAULT_AVATAR_ID = "default avatar"

        private const val DEFAULT_AVATAR_ID_SC = "Default"
    }

}
