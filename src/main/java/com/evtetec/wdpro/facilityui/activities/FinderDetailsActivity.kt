/*
 * Shows a facility's detail screen, or its location on a map, from an intent built by one of the
 * companion factories. handleIntent reads the extras and adds either a DetailMapFragment or a
 * FacilityDetailFragment as the root screen; it runs on create and again on each new intent. The
 * facility filter and location source are kept in fields, saved in onSaveInstanceState and read
 * back after recreation. CTA clicks, list item clicks and bus find-on-map events are all turned
 * into navigator calls. A static timestamp set by buildIntent and consumed in onCreate measures
 * how long the screen takes to start.
 */
package com.evtetec.wdpro.facilityui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import app.backpress.BackPressListener
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.facility.map2.DetailMapFragment
import app.melnetix.FacilityDetailFragment
import com.evtetec.wdpro.valdelio.NavigationAnimations
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.ScreenType
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.deeplink.NavigationDeepLink
import com.evtetec.wdpro.facilityui.model.beldelin.BaseBeldeLin
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import com.evtetec.wdpro.support.views.CTASection
import com.evtetec.wdpro.support.views.LabeledItem
import com.google.common.base.Preconditions
import com.squareup.otto.Subscribe
import finder.cta2.FindOnMapCta
import scrollstate.RecyclerViewClickListener

@Suppress("LargeClass")
open class FinderDetailsActivity : ScreenTypeActivity(),
        CTASection.CTAListener,
        RecyclerViewClickListener {

    companion object {
        /**
         * Shared by all instances: buildIntent stores a timestamp here, and onCreate replaces it
         * with the elapsed time since then.
         */
        @JvmField
        var creationTime: Long = 0L

        const val FACILITY_PARAM: String = "facility"
        const val RESORT_HEADER_PARAM: String = "header"
        const val BACK_NAVIGATION_PARAM: String = "back_navigation_identifiers"
        const val TRACKING_FACILITY_ID: String = "facilityID"
        const val TRACKING_FACILITY_NAME: String = "name"
        const val TRACKING_PAGE_LOAD_TIME: String = "MelneTixLoadTime"
        const val INTENT_CREATION_TIME: String = "intentCreationTime"

        /**
         * Key for a DetailsContext extra; buildIntent never writes it, so intents from buildIntent
         * fall back to DEFAULT.
         */
        const val DETAILS_CONTEXT_PARAM: String = "DetailsContext"

        @JvmStatic
        fun createIntent(context: Context, facilityItem: FacilityItem?): Intent {
            return newIntent(context, facilityItem)
        }

        @JvmStatic
        fun newMapIntent(context: Context, facilityItem: FacilityItem?, facilityName: String?): Intent {
            val intent = Intent(context, FinderDetailsActivity::class.java)
            intent.putExtra(FACILITY_PARAM, facilityItem)
            if (facilityName != null) {
                intent.putExtra("facilityName", facilityName)
            }
            intent.putExtra("type", "map")
            return intent
        }

        @JvmStatic
        private fun newIntent(context: Context, facilityItem: FacilityItem?): Intent {
            return buildIntent(
                context,
                facilityItem = facilityItem
            )
        }

        @JvmStatic
        fun buildIntent(context: Context,
                        facilityItem: FacilityItem? = null,
                        hideRelatedLocationArea: Boolean = false,
                        facilityFilter: FacilityFilter? = null,
                        locationSource: Int = -1,
                        facilityId: String? = null,
                        facilityName: String? = null,
                        screenType: ScreenType? = ScreenType.FOUNDATION,
                        headerText: String? = null,
                        backNavigationIdentifiers: ArrayList<String>? = null,
                        deepLinkContext: String? = null,
                        entitlementId: String? = null,
                        hideCtas: ArrayList<String>? = ArrayList()
        ): Intent {

            // Milliseconds since boot at the moment the intent is built; onCreate subtracts this
            // to get the startup time.
            creationTime = SystemClock.elapsedRealtime()
            val intent = Intent(context, FinderDetailsActivity::class.java)
            intent.putExtra(FACILITY_PARAM, facilityItem)
            intent.putExtra("hideRelatedLocationArea", hideRelatedLocationArea)
            if (facilityFilter != null) {
                intent.putExtra("facility_filter", facilityFilter)
            }
            if (facilityId != null) {
                intent.putExtra("facility_id", facilityId)
            }
            if (facilityName != null) {
                intent.putExtra("facilityName", facilityName)
            }
            if (headerText != null) {
                intent.putExtra(RESORT_HEADER_PARAM, headerText)
            }
            // -1 means "not given"; without the extra, handleIntent uses 3.
            if (locationSource != -1) {
                intent.putExtra("locationSource", locationSource)
            }
            intent.putExtra("valdelio_extra_activity_type", screenType)

            // An empty list is not written, so the receiver reads null instead of an empty list.
            if (backNavigationIdentifiers != null && !backNavigationIdentifiers.isEmpty()) {
                intent.putStringArrayListExtra(BACK_NAVIGATION_PARAM, backNavigationIdentifiers)
            }

            deepLinkContext?.let { intent.putExtra("deeplinkContext", it) }

            entitlementId?.let { intent.putExtra("entitlementId", it) }
            // The default is an empty list, so "hideCTA" is written unless the caller passes null
            // explicitly.
            hideCtas?.let { intent.putStringArrayListExtra("hideCTA", it) }

            return intent
        }
    }

    enum class DetailsContext {
        DEFAULT,
        MOBILE_ORDER,
        NON_STD_RENLATIX
    }

    private var facilityName: String? = null
    private var backNavigationIdentifiers: ArrayList<String>? = null
    private var facilityFilter: FacilityFilter? = null
    /**
     * Default location source, used again by handleIntent when the extra is missing.
     */
    private var locationSource = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Example: built at 10000 ms and created at 10250 ms, this stores 250 and reports "250" as
        // the intent creation time.
        creationTime = SystemClock.elapsedRealtime() - creationTime
        crashHelper.trackTimedActionStart(TRACKING_PAGE_LOAD_TIME, mapOf(INTENT_CREATION_TIME to creationTime.toString()))
        handleIntent(intent, savedInstanceState)
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        fragments.forEach {
            // Fragments are asked in fragment manager order, and the first visible
            // BackPressListener that returns true consumes the back press.
            if (it != null && it.isVisible && it is BackPressListener && (it as BackPressListener).onBackPressed()) return
        }

        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a screen started with request code 1002 returns 1003, that code is passed back to
        // this activity's caller and this screen closes too.
        if (requestCode == 1002 && resultCode == 1003) {
            setResult(1003)
            finish()
        }
    }

    override fun overlapToolbar(): Boolean {
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, null)
    }

    @Suppress("DEPRECATION")
    @Subscribe
    fun onFindOnMapEvent(event: FindOnMapCta.FindOnMapEvent) {
        // Unlike the map intent path, this pushes the map onto the back stack, so back returns to
        // the details; facilityName comes from the latest handleIntent.
        navigator.toFragment(DetailMapFragment.newInstance(event.finderItem, true, facilityName))
            .withAnimations(NavigationAnimations())
            .withTag(DetailMapFragment.TAG)
            .navigate()
    }

    override fun onCtaClicked(callToAction: LabeledItem?) {
        // Filter CTAs are built with the current facilityFilter, which may be null.
        if (callToAction is BaseBeldeLin) {
            navigator.navigateTo(callToAction.createFilterItem(facilityFilter))
        } else if (backNavigationIdentifiers != null &&
                backNavigationIdentifiers!!.contains(callToAction?.typeName)) {
            navigator.navigateTo(DeepLinkNavigationEntry.Builder(NavigationDeepLink.BACK.link).build())
        } else {
            navigator.navigateTo(callToAction?.createValdelioItem())
        }
    }

    @Suppress("ComplexMethod")
    fun handleIntent(intent: Intent, savedInstanceState: Bundle?) {
        val facilityItem = intent.getSerializableExtra(FACILITY_PARAM) as? FacilityItem
        this.facilityName = intent.getStringExtra("facilityName")
        // True only for intents from newMapIntent, since buildIntent never writes the "type"
        // extra.
        val isWebviewType = intent.getStringExtra("type") == "map"
        if (isWebviewType) {
            // Guava's checkArgument throws IllegalArgumentException here, so a map intent without
            // a facility fails when it is handled.
            Preconditions.checkArgument(facilityItem != null, "DetailMapFragment was called with no Facility")
            val detailMapFragment = DetailMapFragment.newInstance(facilityItem, true, facilityName)
            navigator.toFragment(detailMapFragment)
                .noPush()
                .withTag(DetailMapFragment.TAG)
                .navigate()
        } else {
            // These extras are read again on recreation as well, so they are always taken from the
            // current intent.
            backNavigationIdentifiers = intent.getStringArrayListExtra(BACK_NAVIGATION_PARAM)

            val deeplinkContext = intent.getStringExtra("deeplinkContext")
            val entitlementId = intent.getStringExtra("entitlementId")
            val hideCtas = intent.getStringArrayListExtra("hideCTA")

            val facilityId = intent.getStringExtra("facility_id")

            // At least one of the facility object or a non-empty facility id is required;
            // otherwise IllegalArgumentException is thrown.
            Preconditions.checkArgument(!(facilityItem == null && TextUtils.isEmpty(facilityId)), "FinderDetailsActivity was called with no Facility or facility id!")

            val resortHeaderText = intent.getStringExtra(RESORT_HEADER_PARAM)
            val hideRelatedLocationArea = intent.getBooleanExtra("hideRelatedLocationArea", false)
            // A missing extra, or one of another type, gives DEFAULT.
            val detailsContext: DetailsContext = intent.getSerializableExtra(DETAILS_CONTEXT_PARAM) as? DetailsContext ?: DetailsContext.DEFAULT

            // Only first creation and new intents add a fragment; after recreation the fragment
            // manager restores the existing one, and only the two saved fields are read back.
            if (savedInstanceState == null) {
                val filter = intent.getSerializableExtra("facility_filter")
                if (filter != null) {
                    facilityFilter = filter as FacilityFilter
                }
                this.locationSource = intent.getIntExtra("locationSource", 3)

                // A facility object is preferred; the id is used only when no object was passed.
                val facilityDetailFragment: FacilityDetailFragment = if (facilityItem == null) {
                    FacilityDetailFragment.newInstance(facilityId, resortHeaderText, detailsContext,
                            hideRelatedLocationArea, locationSource, facilityName, backNavigationIdentifiers, deeplinkContext,
                            entitlementId, hideCtas)
                } else {
                    FacilityDetailFragment.newInstanceFromFinderItem(
                            facilityItem, resortHeaderText, detailsContext, hideRelatedLocationArea, locationSource,
                            facilityName, backNavigationIdentifiers, deeplinkContext, entitlementId, hideCtas)
                }

                navigator.toFragment(facilityDetailFragment)
                        .withTag(FacilityDetailFragment.TAG)
                        .noPush()
                        .navigate()

            } else {
                val filter = savedInstanceState.getSerializable("facility_filter")
                if (filter != null) {
                    facilityFilter = filter as FacilityFilter
                }
                // onSaveInstanceState always writes this key, so the 0 that getInt returns for a
                // missing key does not occur on this path.
                this.locationSource = savedInstanceState.getInt("locationSource")
            }
        }
    }

    /**
     * Both fields are saved even when the filter is null, matching the null check used when they
     * are read back in handleIntent.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putSerializable("facility_filter", facilityFilter)
        bundle.putInt("locationSource", locationSource)
    }

    /**
     * The clicked item's own navigation entry is opened; the adapter item type is not used.
     */
    override fun onItemClicked(navigationEntry: NavigationEntry<*>, recyclerViewType: AdapterItem) {
        navigator.navigateTo(navigationEntry)
    }
}
