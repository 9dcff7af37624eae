/*
 * Sends analytics for the guest-pass screen. Each track method builds a context map and hands it
 * to the inherited AnalyticsHelper as an action or a state. Most actions start from the inherited
 * default map. trackState builds its own map and reports under the shared page path together with
 * the injected calling-class name.
 */
package com.evtetec.wdpro.mmdp.manage.analytics

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.mmdp.common.analytics.MmdpModificationSupportedOperation
import com.evtetec.wdpro.mmdp.common.analytics.affiliations.MmdpDigitalPassInformationAnalyticsAffiliationsMapper
import com.evtetec.wdpro.mmdp.common.analytics.error.MmdpUiErrorsAnalyticsTrackerImpl
import com.evtetec.wdpro.mmdp.common.analytics.product.getProductString
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassTheme
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.manage.di.MmdpManagePassesModule
import javax.inject.Inject
import javax.inject.Named

class MmdpManagePassesAnalyticsHelper @Inject constructor(
    @param:Named(MmdpManagePassesModule.MANAGE_PASSES_CALLING_CLASS) private val callingClass: String,
    private val mapAnalyticsAffiliations: MmdpDigitalPassInformationAnalyticsAffiliationsMapper,
    bannerMessagesDataSource: BannerMessagesDataSource<@JvmSuppressWildcards MmdpUiErrors>,
    analyticsHelper: AnalyticsHelper
) :
    MmdpUiErrorsAnalyticsTrackerImpl(bannerMessagesDataSource, analyticsHelper) {


    /**
     * Overrides the superclass page name, but trackState does not use it and reports the longer
     * shared path instead.
     */
    override val pageName: String = "GuestPasses"

    fun trackViewGooglePassesCtaAction() = analyticsHelper.trackAction(
        ACTION_VIEW_GOOGLE_PASSES,
        getDefaultAnalyticsMap()
    )

    /**
     * The asset id rides on top of the defaults, so "abc" sends the default keys plus assetid=abc.
     */
    fun trackChangeDesignAction(assetId: String) {
        val extraContext = getDefaultAnalyticsMap().apply {
            put("assetid", assetId)
        }
        analyticsHelper.trackAction(ACTION_CHANGE_DESIGN, extraContext)
    }

    fun trackLearnAboutDigitalPassAction() =
        trackActionWithDefaultMap(ACTION_LEARN_ABOUT_DIGITAL_PASS)

    fun trackDigitalKeyCtaAction() = analyticsHelper.trackAction(
        ACTION_DIGITAL_KEY,
        getDefaultAnalyticsMap()
    )

    fun trackAddGuestAction() = trackActionWithDefaultMap(ACTION_ADD_GUEST)

    /**
     * The caller supplies the count, sent as text (4 becomes "4"). trackState instead counts the
     * provisioned passes.
     */
    fun trackPullToRefresh(partySize: Int) {
        val extraContext = getDefaultAnalyticsMap().apply {
            put(KEY_PARTY_SIZE, partySize.toString())
        }
        analyticsHelper.trackAction(ACTION_PULL_TO_REFRESH, extraContext)
    }

    /**
     * Starts from a fresh map rather than the default one, so only these four keys go with the
     * state call.
     */
    fun trackState(
        themeList: List<MmdpPassTheme>,
        provisionedPasses: List<MmdpDigitalPassInformation>
    ) {
        val affiliationString = mapAnalyticsAffiliations(provisionedPasses)
        // With three provisioned passes, partysize is "3". modification.type reports add-passes
        // and change-theme combined, whatever the passes are.
        val mapAnalytics = mutableMapOf(
            KEY_PARTY_SIZE to provisionedPasses.size.toString(),
            "affiliations" to affiliationString,
            "&&products" to getProductString(themeList, provisionedPasses),
            KEY_MODIFICATION_TYPE to (MmdpModificationSupportedOperation.ADD_PASSES + MmdpModificationSupportedOperation.CHANGE_THEME)
        )
        analyticsHelper.trackState(
            MmdpManagePassesAnalyticsConstants.PAGE_NAME,
            callingClass,
            mapAnalytics
        )
    }

    companion object {
        private const val ACTION_PAGE_NAME = "GuestPasses"
        private const val ACTION_CHANGE_DESIGN = "ChangeDesign"
        private const val ACTION_LEARN_ABOUT_DIGITAL_PASS = "LearnAboutDigitalPass"
        private const val ACTION_DIGITAL_KEY = "DigitalKey"
        private const val ACTION_ADD_GUEST = "AddGuest"
        private const val ACTION_PULL_TO_REFRESH = "PulltoRefresh"
        /**
         * The Google passes CTA is reported as SeePassesInWallet, not under its method's name.
         */
        private const val ACTION_VIEW_GOOGLE_PASSES = "SeePassesInWallet"
        /**
         * Shared by trackPullToRefresh and trackState, so both report party size under one key.
         */
        private const val KEY_PARTY_SIZE = "partysize"
        private const val KEY_MODIFICATION_TYPE = "modification.type"
    }
}
