/*
 * Modify-flow analytics for party selection, using link category DIGITAL_PASS_MOD. A back event is
 * sent as the action it maps to. The Google Pay click adds party size, product string,
 * active-to-inactive guest totals and the add-passes modification type to the default map. The
 * state call counts only inactive passes as friends and family, where the enrollment helper counts
 * them all.
 */
package com.evtetec.wdpro.mmdp.partyselection.analytics

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.mmdp.common.analytics.MmdpBaseAnalytics
import com.evtetec.wdpro.mmdp.common.analytics.MmdpModificationSupportedOperation
import com.evtetec.wdpro.mmdp.common.analytics.affiliations.MmdpAnalyticsAffiliationsMapper
import com.evtetec.wdpro.mmdp.common.analytics.ext.toAnalyticsAction
import com.evtetec.wdpro.mmdp.common.analytics.product.getProductString
import com.evtetec.wdpro.mmdp.common.mapper.MmdpUiPassToAnalyticsPassMapper
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.analytics.AnalyticsHelper

class MmdpPartySelectionManageAnalyticsHelper(
    callingClass: String,
    mapAnalyticsAffiliations: MmdpAnalyticsAffiliationsMapper,
    bannerMessagesDataSource: BannerMessagesDataSource<MmdpUiErrors>,
    analyticsHelper: AnalyticsHelper,
    private val analyticsPassMapper: MmdpUiPassToAnalyticsPassMapper
) : MmdpBasePartySelectionAnalyticsHelper(
    callingClass,
    mapAnalyticsAffiliations,
    bannerMessagesDataSource,
    analyticsHelper
) {

    /**
     * The action name comes from the navigation event itself, so each kind of back event is
     * reported under its own action.
     */
    override fun trackBackAction(event: MmdpNavigationEventListener.NavigationEvent) {
        analyticsHelper.trackAction(event.toAnalyticsAction(), getDefaultAnalyticsMap(linkCategory))
    }

    override fun trackGooglePayClickAction(passInformation: List<MmdpUiPass>) {
        val contextDataMap = getDefaultAnalyticsMap(linkCategory).apply {
            put("party.size", passInformation.size.toString())
            put("&&products", getProductString(passInformation.map { analyticsPassMapper.map(it) }))
            put(KEY_GUEST_TOTALS, getGuestTotals(passInformation))
            put("mod.type", MmdpModificationSupportedOperation.ADD_PASSES.analyticsName)
        }
        analyticsHelper.trackAction("ProvisionGPay", contextDataMap)
    }

    /**
     * Returns "active:inactive". For example, five passes with two active give "2:3", and an empty
     * list gives "0:0".
     */
    private fun getGuestTotals(passInformation: List<MmdpUiPass>): String {
        val activePassSize = passInformation.filter { it.isActive }.size
        val inactivePassSize = passInformation.size - activePassSize
        return "$activePassSize:$inactivePassSize"
    }

    override fun trackState(passes: List<MmdpUiPass>) {
        val contextDataMap = mutableMapOf<String, String>().apply {
            // Only passes that are not active are counted, so the same five passes with two active
            // report "3".
            put("friendsfamily.size", passes.filter { !it.isActive }.size.toString())
            put(
                "affiliations",
                mapAnalyticsAffiliations(passes)
            )
        }

        analyticsHelper.trackState(PAGE_NAME, callingClass, contextDataMap)
    }

    override val linkCategory: MmdpBaseAnalytics.DigitalPassLinkCategory
        get() = MmdpBaseAnalytics.DigitalPassLinkCategory.DIGITAL_PASS_MOD

    companion object {
        private const val PAGE_NAME = "tools/digitalpass/modify/selectguests"
        /**
         * Public, unlike PAGE_NAME, so it can be read outside this class.
         */
        const val KEY_GUEST_TOTALS = "Guesttotals"
    }
}
