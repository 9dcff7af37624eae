/*
 * Enrollment-flow analytics for party selection, using link category DIGITAL_PASS. The Google Pay
 * click extends the default analytics map with the party size. The state call builds its own map
 * with the guest count, the mapped affiliations and a product string, and sends it under the
 * enrollment page name.
 */
package com.evtetec.wdpro.mmdp.partyselection.analytics

import com.evtetec.wdpro.ma.support.banner.datasource.BannerMessagesDataSource
import com.evtetec.wdpro.mmdp.common.analytics.MmdpBaseAnalytics
import com.evtetec.wdpro.mmdp.common.analytics.affiliations.MmdpAnalyticsAffiliationsMapper
import com.evtetec.wdpro.mmdp.common.analytics.product.getProductString
import com.evtetec.wdpro.mmdp.common.mapper.MmdpUiPassToAnalyticsPassMapper
import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.analytics.AnalyticsHelper

class MmdpPartySelectionEnrollmentAnalyticsHelper(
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

    override fun trackGooglePayClickAction(passInformation: List<MmdpUiPass>) {
        // "party.size" is the count of every pass in the list, so three passes give "3".
        val contextDataMap = getDefaultAnalyticsMap(linkCategory).apply {
            put("party.size", passInformation.size.toString())
        }
        analyticsHelper.trackAction("ProvisionGPay", contextDataMap)
    }

    override fun trackState(passes: List<MmdpUiPass>) {
        // The state map starts empty rather than from getDefaultAnalyticsMap, so it carries only
        // these three entries, and "friendsfamily.size" counts every pass, active or not.
        val contextDataMap = mutableMapOf<String, String>().apply {
            put(
                "friendsfamily.size",
                passes.size.toString()
            )
            put("affiliations", mapAnalyticsAffiliations(passes))
            // Each pass is converted with analyticsPassMapper in list order before the product
            // string is built.
            put("&&products", getProductString(passes.map { analyticsPassMapper.map(it) }))
        }

        analyticsHelper.trackState(PAGE_NAME, callingClass, contextDataMap)
    }

    override val linkCategory: MmdpBaseAnalytics.DigitalPassLinkCategory
        get() = MmdpBaseAnalytics.DigitalPassLinkCategory.DIGITAL_PASS

    companion object {
        private const val PAGE_NAME = "tools/digitalpass/enrollment/selectguests"
    }
}
