/*
 * Shows the profile landing screen as a vertical list with one avatar row and several text rows.
 * The list is rebuilt on every resume from the aggregated profile that profileManager loads. The
 * host activity must implement OnProfileViewListener, and row clicks hand navigation to it, most
 * of them after recording an analytics action. One flag lets only the first row click through
 * until the next onResume. Subscriptions collect in a CompositeDisposable that is disposed in
 * onDestroy, and a load failure shows an error banner whose dismissal finishes the activity.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.profile_ui.AnalyticsConstants
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.adapters.ProfileAvatarRowDelegateAdapter
import com.evtetec.wdpro.profile_ui.adapters.ProfileLandingMainAdapter
import com.evtetec.wdpro.profile_ui.adapters.TitleAndIconDelegateAdapter
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.model.adapter_items.ProfileLandingRowItem
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import com.evtetec.wdpro.support.widget.DividerItemDecoration
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ProfileViewFragment : ProfileBaseFragment() {
    @Inject
    lateinit var profileConfiguration: ProfileConfiguration

    /**
     * Set by the first accepted row click and cleared only in onResume. Further taps are ignored
     * while the opened screen is on top, so a double tap cannot open two screens.
     */
    private var isAnyRowClicked = false
    /**
     * Assigned in onCreate from the host activity, so it is available to the click listeners
     * before any row can be shown.
     */
    private lateinit var profileLandingListener: OnProfileViewListener
    private lateinit var profileLandingRecyclerView: RecyclerView
    private lateinit var profileLandingAdapter: ProfileLandingMainAdapter
    /**
     * Lives for the whole fragment and gains one profile subscription per onResume. Nothing is
     * removed on pause, so all of them are released together in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getAnalyticsPageName(): String = "tools/account/profile"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application object must implement ProfileUIComponentProvider, or this cast throws
        // before injection. Injection has to finish before onResume reads profileConfiguration.
        requireActivity().application.run {
            (this as ProfileUIComponentProvider).getProfileUiComponent().inject(this@ProfileViewFragment)
            // Inside run, `context` resolves to the fragment's context, because Application has no
            // such property. That context is the host activity, and the activity is then cast to
            // the listener.
            if (context is OnProfileViewListener) {
                profileLandingListener = activity as OnProfileViewListener
            } else {
                throw ClassCastException("$context must implement OnProfileViewListener")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_view, container, false).apply {
            profileLandingRecyclerView = findViewById<RecyclerView>(R.id.rv_profile_ui_landing).apply {
                // Rows are created and replaced only by swapping the whole adapter, so the list's
                // own size is not changed by its contents.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
                addItemDecoration(DividerItemDecoration(context, 16, 16))
            }
        }
    }

    override fun getHeaderTitle() = R.string.profile_tab_row_my_profile

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here cancels any profile load still in flight, so its callbacks cannot touch a
        // fragment that is gone.
        compositeDisposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables row clicks when the user returns from the screen an earlier click opened.
        isAnyRowClicked = false
        Banner.hideAll()
        // Every resume starts a new load and builds a new adapter. Changes made on a child screen,
        // such as a new avatar, therefore show up on return. Results come back on the main thread
        // because they touch views.
        compositeDisposable.add(profileManager.getAggregatedProfileAsync()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(Consumer { profile ->
                profileLandingAdapter = ProfileLandingMainAdapter(
                    profileConfiguration.profileLandingRows.getItems(profile.isAdult()),
                    onAvatarRowClickListener,
                    onTextRowClickListener
                ).apply {
                    // The name is computed once and shared by both avatar-row calls.
                    // updateAvatarRow also gets the accessibility form of the name and the
                    // avatar's name.
                    val name = ProfileUtils.getUserFullName(profile, requireContext())
                    setAvatarRow(
                        name, profile.getAvatar()?.imageAvatar
                    )

                    updateAvatarRow(
                        name,
                        ProfileUtils.getUserFullNameAccessibility(profile, requireContext()),
                        profile.getAvatar()?.imageAvatar,
                        profile.getAvatar()?.name
                    )
                }
                profileLandingRecyclerView.adapter = profileLandingAdapter
            }, Consumer {
                // Retry does nothing, and dismissing the banner finishes the whole activity. The
                // user cannot stay on a profile screen with no data.
                Banner.from(getString(R.string.loading_screen_default_error_message), activity)
                    .withErrorStyle()
                    .cancelable()
                    .withListener(object : ErrorBannerFragment.ErrorBannerListener {
                        override fun onErrorBannerRetry(tag: String) {}

                        override fun onErrorBannerDismiss(tag: String) {
                            activity?.finish()
                        }
                    }).show()
            }))
    }

    /**
     * The host activity implements this to open each child screen. The fragment itself never
     * navigates.
     */
    interface OnProfileViewListener {
        fun showAvatarSelectorEditView()

        fun showAccountSettingsView()

        fun showPaymentMethodsInformationView()

        fun showPushNotificationPreferences()

        fun showQrCode()

        fun showMagicBandsAndCards()

        fun showMembershipsAndPasses()
    }

    private val onAvatarRowClickListener = object : ProfileAvatarRowDelegateAdapter.OnProfileAvatarRowClickListener {
        override fun onRowClicked() {
            // Only the first tap after a resume passes this check. A later tap on any row is
            // dropped until onResume clears the flag.
            if (!isAnyRowClicked) {
                isAnyRowClicked = true
                analyticsHelper.trackAction("ChangeAvatar", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
                profileLandingListener.showAvatarSelectorEditView()
            }
        }
    }

    private val onTextRowClickListener = object : TitleAndIconDelegateAdapter.OnProfileLandingTextRowClickListener {
        override fun onRowClicked(profileLandingRow: ProfileLandingRowItem) {
            if (!isAnyRowClicked) {
                isAnyRowClicked = true
                // Action types: 0 account settings, 1 MagicBands and cards, 2 payment method,
                // 3 memberships and passes, 4 push notifications, 5 QR code
                when (profileLandingRow.actionType) {
                    0 -> {
                        analyticsHelper.trackAction("EditAccountSettings",
                            AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
                        profileLandingListener.showAccountSettingsView()
                    }

                    1 -> {
                        analyticsHelper.trackAction("MagicBandsandCards",
                            AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)
                        profileLandingListener.showMagicBandsAndCards()
                    }

                    2 -> {
                        analyticsHelper.trackAction("PaymentMethod",
                            AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)

                        profileLandingListener.showPaymentMethodsInformationView()
                    }

                    3 -> {
                        analyticsHelper.trackAction("MembershipsAndPasses",
                            AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)

                        profileLandingListener.showMembershipsAndPasses()
                    }

                    4 -> {
                        analyticsHelper.trackAction("MobileDeviceNotifications",
                            AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY)

                        profileLandingListener.showPushNotificationPreferences()
                    }

                    // Unlike the other action types, opening the QR code records no analytics
                    // action.
                    5 -> {
                        profileLandingListener.showQrCode()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments. All data comes from injection and the profile load in onResume.
         */
        fun newInstance() = ProfileViewFragment()
    }
}
