/*
 * Fetches up to two personalized line-of-business offers for the dashboard and turns them into
 * display models. It first builds a personalization request from location, bookings, installed
 * apps, account, battery and app version, and gets ranked offer ids back. The first two ids are
 * then resolved to offer content, sent with the app instance id. Each response is validated and
 * mapped to a LobOfferModel whose buttons carry analytics maps. The lob and template fields are
 * shared state: constructModel sets them for each offer and getAnalyticsData reads them, so they
 * must be assigned before any analytics map is built.
 */
package com.evtetec.wdpro.park.dashboard.manager

import android.content.Context
import com.evtetec.wdpro.commons.CommonTicketSalesAvailability
import com.evtetec.wdpro.commons.CommonsMapConfiguration
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.analytics.AnalyticsUtil
import com.evtetec.wdpro.park.analytics.AppInstanceIdProvider
import com.evtetec.wdpro.park.dashboard.DashboardCache
import com.evtetec.wdpro.park.httpclient.briterel.BriteRelApiClient
import com.evtetec.wdpro.park.model.BriteRelResponse
import com.evtetec.wdpro.park.model.PersonalizationsRequest
import com.evtetec.wdpro.park.model.PersonalizationsResponse
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named

/**
 * Manages line of business offers displayed in the Dashboard.
 */
class BriteRelManager @Inject constructor(
    private val briteRelApiClient: BriteRelApiClient,
    private val mobileOrderManager: MobileOrderManager,
    private val locationMonitor: LocationMonitor,
    private val parkAppConfiguration: ParkAppConfiguration,
    private val mapConfiguration: CommonsMapConfiguration,
    private val packageUtilsWrapper: PackageUtilsWrapper,
    private val context: Context,
    private val authenticationManager: AuthenticationManager,
    private val ticketSalesAvailability: CommonTicketSalesAvailability,
    private val appInstanceIdProvider: AppInstanceIdProvider,
    private val performanceTrackingUtil: PerformanceTrackingUtil,
    @Named("DashboardCache") private val diskCache: DashboardCache,
    private val analyticsUtil: AnalyticsUtil
) {
    /**
     * The analytics lob and template of the offer currently being mapped. They are overwritten for
     * each response and read only while building that offer's button analytics.
     */
    private lateinit var lob: String
    private lateinit var lobTemplate: String

    @Throws(IOException::class)
    fun fetchBriteRel(): List<LobOfferModel?> {
        // Any IOException from the two API calls is caught below, so callers get an empty list
        // instead.
        try {
            val lobOfferIds = briteRelApiClient.fetchLobOfferIds(buildPersonalizationRequest())

            // Only the first two offer ids are resolved. A null response or a null offer list
            // skips the second call and yields an empty list.
            val briteRel = lobOfferIds?.offers?.take(2)?.map { it.offerId }?.let {
                briteRelApiClient.fetchLobOfferFromIds(it, hashMapOf("DPECPAppInstanceId" to appInstanceIdProvider.getAppId()))
            } ?: emptyList()
            // Response i is paired with offer i from the id list, or with null when that list is
            // shorter. Rejected responses stay in the result as null entries.
            return briteRel.mapIndexed { index, briteRelResponse ->
                constructModel(
                    briteRelResponse,
                    index,
                    briteRelResponse?.imageRef,
                    briteRelResponse?.analyticsListValue,
                    briteRelResponse?.backgroundImageRef,
                    lobOfferIds?.offers?.getOrNull(index)
                )
            }
        } catch (e: IOException) {
            return emptyList()
        }
    }

    /**
     * Returns null for a null response or for one lacking any required text, CTA uri or image.
     * Otherwise it builds the model with analytics for each button.
     */
    private fun constructModel(
        briteRelResponse: BriteRelResponse?,
        index: Int,
        imageUri: String?,
        analyticsListValue: String?,
        backgroundImage: String?,
        iaOffer: PersonalizationsResponse.LobOffer?
    ): LobOfferModel? {
        return briteRelResponse?.let {
            if (it.title?.text == null ||
                it.primaryCta?.text == null  ||
                it.primaryCta.action?.uri == null  ||
                it.moduleCta?.text == null  ||
                it.moduleCta.action?.uri == null  ||
                imageUri == null  ||
                it.moduleName?.text == null
            ) {
                return null
            }
            // Missing keys become the string "null" through toString. Both fields must be set
            // before the getAnalyticsData calls below, which copy them.
            lob = it.analyticsData["lob"].toString()
            lobTemplate = it.analyticsData["template"].toString()

            // The primary button reports its own text as PrimaryButton, while the module tap
            // reports an empty CTA text as Content. Both use the 1-based position.
            return LobOfferModel(
                moduleName = Text(it.moduleName.text, it.moduleName.accessibleText),
                title = Text(it.title.text, it.title.accessibleText),
                subtitle = getSubtitle(it.subtitle),
                primaryCta = CTA(
                    text = Text(it.primaryCta.text),
                    action = Action.DeepLink(
                        it.primaryCta.action.uri,
                        it.primaryCta.action.content.toString()
                    ),
                    analyticsData = getAnalyticsData(
                        it.primaryCta.text,
                        it.title.text,
                        index + 1,
                        iaOffer,
                        briteRelResponse,
                        "PrimaryButton"
                    )
                ),
                moduleCta = CTA(
                    text = Text(it.moduleCta.text),
                    action = Action.DeepLink(
                        it.moduleCta.action.uri,
                        it.moduleCta.action.content.toString()
                    ),
                    analyticsData = getAnalyticsData(
                        "",
                        it.title.text,
                        index + 1,
                        iaOffer,
                        briteRelResponse,
                        "Content"
                    )
                ),
                image = ImageDefinition(imageUri),
                backgroundImage = backgroundImage?.let { bg -> ImageDefinition(bg) },
                templateType = it.templateType,
                analyticsListValue = analyticsListValue ?: "Undefined:Undefined",
                impressionTrackingAnalytics = getImpressionTrackingAnalytics(iaOffer)
            )
        }
    }

    /**
     * Null when there is no matching offer in the id list, so no impression id is tracked.
     */
    private fun getImpressionTrackingAnalytics(iaOffer: PersonalizationsResponse.LobOffer?): Map<String, String?>? {
        return iaOffer?.let {
            mapOf("lob.offerid" to it.offerId)
        }
    }

    /**
     * Builds a mutable analytics map from the shared dashboard builder and overlays offer-specific
     * keys. Here index is the 1-based position.
     */
    private fun getAnalyticsData(
        ctaText: String?,
        title: String?,
        index: Int,
        iaOffer: PersonalizationsResponse.LobOffer?,
        briteRelResponse: BriteRelResponse,
        buttonType: String
    ): Map<String, String?> {

        // Position 1 maps to OFFER_LOB_1 and 2 to OFFER_LOB_2, and any other value falls back to
        // OFFER_LOB_1. For example, the second offer (list index 1) gets OFFER_LOB_2 and
        // offerposition "2".
        val module = when (index) {
            1 -> CardItem.Module.OFFER_LOB_1
            2 -> CardItem.Module.OFFER_LOB_2
            else -> CardItem.Module.OFFER_LOB_1
        }
        val analyticsData = analyticsUtil.buildDashboardCardAnalyticsMap(
            ctaText,
            title,
            briteRelResponse.imageRef,
            module,
            buttonType
        )
        analyticsData["lob"] = lob
        analyticsData["template"] = lobTemplate
        // "In Park" when the last known location falls within the destination property bounds,
        // otherwise "Off Park".
        analyticsData["guestlocation"] =
            if (locationMonitor.isLastKnownLocationInBounds(mapConfiguration.getDestinationPropertyBounds())) "In Park" else "Off Park"
        // The following keys are written only when the response supplies a value, and templateType
        // is skipped when empty.
        if (briteRelResponse.templateType.isNotEmpty()) {
            analyticsData["templateType"] = briteRelResponse.templateType
        }
        briteRelResponse.title?.text?.let {
            analyticsData["page.detailname"] = it
        }
        briteRelResponse.analyticsListValue?.let {
            analyticsData["s.list1"] = it
        }
        analyticsData["offerposition"] = index.toString()
        iaOffer?.offerId?.let {
            analyticsData["lob.offerid"] = it
        }

        return analyticsData
    }


    /**
     * Gathers the personalization inputs at call time. Coordinates are "lat,lon", or null without
     * a location, and an unknown battery level becomes the string "null" through toString.
     */
    private fun buildPersonalizationRequest(): PersonalizationsRequest {
        return PersonalizationsRequest(
            site = parkAppConfiguration.getDestinationCode().toLowerCase(),
            coordinates = locationMonitor.getLocation(false)
                ?.let { "${it.latitude},${it.longitude}" },
            bookings = mobileOrderManager.getLastMobileOrderStatus(),
            appsInstalledPlay = translateBoolean(
                packageUtilsWrapper.isAppInstalled(
                    context.getString(R.string.play_app_package)
                )
            ),
            appsInstalledMerch = translateBoolean(
                packageUtilsWrapper.isAppInstalled(
                    context.getString(R.string.merch_app_package)
                )
            ),
            swid = authenticationManager.getUserSwid(),
            countryCode = ticketSalesAvailability.getCountryCode(),
            appInstanceID = appInstanceIdProvider.getAppId(),
            batteryLevel = performanceTrackingUtil.lastKnownBatteryLevelPercentage?.toInt().toString(),
            batteryStatus = performanceTrackingUtil.getLastKnownBatteryStatus(),
            appVersion = parkAppConfiguration.getAppVersionName()
        )
    }

    /**
     * Yields a subtitle only when both the title object and its text are present.
     */
    private fun getSubtitle(subtitle: BriteRelResponse.Title?) =
        if (subtitle != null && subtitle.text != null) {
            Text(subtitle.text, subtitle.accessibleText)
        } else {
            null
        }

    /**
     * Installed-app flags are sent as "Y" or "N".
     */
    private fun translateBoolean(value: Boolean) = if (value) "Y" else "N"

    companion object
}
