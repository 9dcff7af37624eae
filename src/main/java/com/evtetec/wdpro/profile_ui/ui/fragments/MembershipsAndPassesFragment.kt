/*
 * Shows the signed-in user's memberships and passes as a vertical list, with a loading state, the
 * list itself, or an empty screen with an error banner. onCreate injects dependencies and requires
 * the host activity to handle membership-link clicks. onViewCreated builds the adapter in its
 * loading state and asks profileManager for the user's affiliations. The answer arrives as an
 * AffiliationsEvent in an Otto @Subscribe handler, which then fetches the aggregated profile,
 * merges both into list items and reports the screen state to analytics. Any failure on that path
 * empties the list and shows a banner whose dismissal closes the activity.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.adapters.MembershipLinksDelegateAdapter
import com.evtetec.wdpro.profile_ui.adapters.MembershipsAndPassesAdapter
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkMembershipItem
import com.evtetec.wdpro.profile_ui.utils.MembershipsAndPassesUtils
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.squareup.otto.Subscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MembershipsAndPassesFragment : ProfileBaseFragment() {
    @Inject lateinit var time: DateUtils
    @Inject lateinit var profilePluginProvider: ProfilePluginProvider
    @Inject lateinit var profileConfiguration: ProfileConfiguration
    private lateinit var membershipsAndPassesRecycler: RecyclerView
    private lateinit var membershipsAndPassesAdapter: MembershipsAndPassesAdapter
    private lateinit var onMembershipLinkClickedListener: MembershipLinksDelegateAdapter.OnMembershipLinkClickedListener
    private lateinit var linkMembershipItem: LinkMembershipItem
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity().application as ProfileUIComponentProvider)
            .profileUiComponent.inject(this)

        // The host activity is the only link-click listener, so creation fails with a
        // ClassCastException if the activity does not implement the interface.
        onMembershipLinkClickedListener = if (activity is MembershipLinksDelegateAdapter.OnMembershipLinkClickedListener) {
            activity as MembershipLinksDelegateAdapter.OnMembershipLinkClickedListener
        } else {
            throw ClassCastException("$activity must implement OnMembershipLinkClickedListener")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A profile fetch still running has no screen to fill.
        compositeDisposable.dispose()
    }

    override fun getAnalyticsPageName() =
        "content/profile/membershipandpasses"

    override fun getHeaderTitle() =
        profileConfiguration.mepConfig.mepHeaderText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_memberships_and_passes, container, false)
        // The layout's root view must itself be the RecyclerView, or this cast throws.
        membershipsAndPassesRecycler = view as RecyclerView
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        membershipsAndPassesRecycler.layoutManager = layoutManager

        return view
    }

    @Subscribe
    fun onFetchUserAffiliationsData(event: ProfileManager.AffiliationsEvent) {
        // The link item is told the user affiliations before the success check, so it gets them
        // even when the event reports a failure.
        linkMembershipItem.onAffiliationResult(event.userAffiliations)
        if (event.isSuccess) {
            // The aggregated profile is fetched off the main thread and the list is built on it
            // when it arrives. A failed fetch, or any RuntimeException, including one from the `!!`
            // on missing user affiliations, ends up on the empty screen and error banner.
            compositeDisposable.add(profileManager.getAggregatedProfileAsync()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile: Profile ->
                    try {
                        // The event's user affiliations, guest affiliations and avatars are
                        // combined with the fetched profile and the mepConfig settings into the
                        // adapter's rows, with `time` passed in for date handling.
                        val membershipsAndPassesList = MembershipsAndPassesUtils.getMembershipsAndPassesList(
                            requireContext(),
                            event.userAffiliations,
                            event.guestAffiliations,
                            event.avatarList,
                            profile,
                            profileConfiguration.mepConfig,
                            time
                        )

                        membershipsAndPassesAdapter.setUserAffiliations(membershipsAndPassesList, linkMembershipItem)

                        // Analytics is sent only after the list has been set, so a screen that
                        // failed to build is not tracked.
                        trackMembershipAndPassesScreenState(
                            event.userAffiliations!!,
                            event.guestAffiliations)
                    } catch (e: RuntimeException) {
                        showMembershipsAndPassesError()
                    }
                }, { showMembershipsAndPassesError() }))
            // Returning here keeps a successful event from also reaching the error path below,
            // which would replace the list that is still loading.
            return
        }
        showMembershipsAndPassesError()
    }

    private fun showMembershipsAndPassesError() {
        membershipsAndPassesAdapter.showEmptyScreen(linkMembershipItem)
        // The banner text is a string resource id taken from mepConfig, so each configuration can
        // supply its own message.
        val errorMessage = resources.getString(profileConfiguration.mepConfig.mepErrorMessage)
        // The tag is the key the banner listener callbacks receive.
        Banner
            .from(errorMessage, "ERROR_MEMBERSHIPS_AND_PASSES_INFO", activity)
            .withDefaults()
            .withListener(object : ErrorBannerFragment.ErrorBannerListener {
                override fun onErrorBannerDismiss(tag: String) {
                    // We finish the activity as we do not have user's affiliations data
                    activity?.finish()
                }

                override fun onErrorBannerRetry(tag: String) {
                    // Nothing to do
                }
            })
            .withType(Banner.BannerType.ERROR)
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // linkMembershipItem and the adapter are set here, so the event handler above relies on
        // onViewCreated having run first; otherwise the lateinit reads throw.
        linkMembershipItem = profilePluginProvider.getLinkMembershipItem()

        val userSwid = authenticationManager.getUserSwid()
        // With no SWID, no affiliations request is sent and nothing replaces the loading screen
        // shown below.
        userSwid?.let { profileManager.loadUserAffiliationsData(it, null) }
        accessibilityListener.announceScreenName(getString(profileConfiguration.mepConfig.accessibilityHeaderText))

        membershipsAndPassesAdapter = MembershipsAndPassesAdapter(
            requireContext(),
            onMembershipLinkClickedListener,
            profileConfiguration.mepConfig)
        membershipsAndPassesRecycler.adapter = membershipsAndPassesAdapter
        // The list stays in this loading state until onFetchUserAffiliationsData calls
        // setUserAffiliations or showEmptyScreen.
        membershipsAndPassesAdapter.showLoadingScreen()
    }

    override fun getStickyListenerId() = null

    /**
     * Each of the four analytics keys gets its value from MembershipsAndPassesUtils: the
     * affiliation types and the pass type with origin, first for the primary user and then for the
     * linked guests, whose list may be null.
     */
    private fun trackMembershipAndPassesScreenState(userAffiliations: Affiliations, linkedMembers: List<ManagedGuestAffiliation>?) {
        val contextData = mapOf(
            "primary.affiliations" to MembershipsAndPassesUtils.getUserAffiliationsTypes(userAffiliations),
            "link.affiliations" to MembershipsAndPassesUtils.getManagedGuestsAffiliationsTypes(linkedMembers),
            "primary.passtype" to MembershipsAndPassesUtils.getUserAffiliationsPassTypeAndOrigin(userAffiliations),
            "link.passtype" to MembershipsAndPassesUtils.getManagedGuestsAffiliationsPassTypeAndOrigin(linkedMembers)
        )

        // The page name is the same string returned by getAnalyticsPageName.
        analyticsHelper.trackState(
            "content/profile/membershipandpasses",
            MembershipsAndPassesFragment::class.java.simpleName, contextData)
    }

    companion object {
        fun newInstance(): MembershipsAndPassesFragment =  MembershipsAndPassesFragment()
    }
}
