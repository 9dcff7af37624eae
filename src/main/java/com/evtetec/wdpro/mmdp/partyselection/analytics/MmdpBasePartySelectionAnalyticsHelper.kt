/*
 * Shared base for the party selection analytics helpers. It reports the page name "SelectGuests"
 * and sends the change-design and guest-select actions with the default analytics map for the
 * subclass's linkCategory. Subclasses supply that category and the Google Pay and state tracking.
 */
package com.evtetec.wdpro.mmdp.partyselection.analytics

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.mmdp.common.analytics.MmdpBaseAnalytics
import com.evtetec.wdpro.mmdp.common.analytics.affiliations.MmdpAnalyticsAffiliationsMapper
import com.evtetec.wdpro.mmdp.common.analytics.error.MmdpUiErrorsAnalyticsTrackerImpl
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.analytics.AnalyticsHelper

abstract class MmdpBasePartySelectionAnalyticsHelper(
    protected val callingClass: String,
    protected val mapAnalyticsAffiliations: MmdpAnalyticsAffiliationsMapper,
    bannerMessagesDataSource: BannerMessagesDataSource<MmdpUiErrors>,
    analyticsHelper: AnalyticsHelper
) : MmdpUiErrorsAnalyticsTrackerImpl(bannerMessagesDataSource, analyticsHelper),
    MmdpPartySelectionAnalyticsHelper {

    override val pageName
        get() = "SelectGuests"

    /**
     * Read on every simpleTrackAction call, so the subclass getter decides the category of each
     * event.
     */
    abstract val linkCategory: MmdpBaseAnalytics.DigitalPassLinkCategory

    override fun trackChangeThemeAction() =
        simpleTrackAction("SelectGuest_ChangeDesign")

    override fun trackGuestSelectionAction() =
        simpleTrackAction("SelectGuest_Select")

    /**
     * Builds a new default map for each call and sends the given action name with it.
     */
    private fun simpleTrackAction(action: String) =
        analyticsHelper.trackAction(action, getDefaultAnalyticsMap(linkCategory))
}
