/*
 * Builds up to two offer cards for the dashboard from a personalization service. fetchBriteRel
 * gathers device, location, app, account and battery details into a request and asks the service
 * for personalized offers. It then requests content for the first two offer ids and turns each
 * response into a LobOfferModel, or null when required fields are missing. While building a card,
 * the response's lob and template analytics values are stored in fields that buildAnalytics copies
 * into every button's map, so a card's fields must be set before its analytics are built.
 */
package briteRel

import android.content.Context
import analytics.AppInstanceId
import analytics.DashboardAnalytics
import app.R
import app.core.EnergyStateTracker
import app.dashboard.CardCache
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.CommonTicketSalesAvailability
import com.evtetec.wdpro.commons.MapConfiguration
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.model.BriteRelResponse
import com.evtetec.wdpro.park.model.PersonalizationsRequest
import com.evtetec.wdpro.park.model.PersonalizationsResponse
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import personalization.OffersPersonalizationService

class BriteRelLoader @Inject constructor(
    private val briteRelApiClient: OffersPersonalizationService,
    private val mobileOrderManager: MobileOrderStatusProvider,
    private val locationMonitor: LocationMonitor,
    private val parkAppConfiguration: AppConfig,
    private val mapConfiguration: MapConfiguration,
    private val packageUtilsWrapper: PackageUtilsWrapper,
    private val context: Context,
    private val authenticationManager: AuthenticationManager,
    private val ticketSalesAvailability: CommonTicketSalesAvailability,
    private val appInstanceIdProvider: AppInstanceId,
    private val performanceTrackingUtil: EnergyStateTracker,
    @Named("DashboardCache") private val diskCache: CardCache,
    private val analyticsUtil: DashboardAnalytics
) {

    /**
     * Header key that carries the app instance id on the content request.
     */
    companion object {
        private const val DP_ECP_APP_INSTANCE_ID = "DPECPAppInstanceId"
    }

    /**
     * Both fields are written by buildLobOffer just before it calls buildAnalytics, which reads
     * them; reading either before any card has passed validation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lob: String
    private lateinit var lobTemplate: String

    /**
     * Reads each source once per call, so the request reflects the state at fetch time.
     */
    private fun buildPersonalizationRequest(): PersonalizationsRequest {
        val deviceId = parkAppConfiguration.destinationCode.lowercase(Locale.getDefault())
        // Formats the last location as latitude and longitude joined by a comma, for example 28.5
        // and -81.2 give "28.5,-81.2"; with no location the field is null.
        val geo: String? = locationMonitor.getLocation(false)?.let {
            it.latitude.toString() + "," + it.longitude.toString()
        }

        val mobileOrderStatuses = mobileOrderManager.mobileOrderStatuses
        val hasPlayApp = packageUtilsWrapper.isPackageInstalled(context.getString(R.string.play_app_package))
        val hasMerchApp = packageUtilsWrapper.isPackageInstalled(context.getString(R.string.merch_app_package))
        val userSwid: String? = authenticationManager.userSwid
        val countryCode: String? = ticketSalesAvailability.countryCode
        val appInstanceId: String? = appInstanceIdProvider.getAppInstanceId()
        // The battery percentage is truncated to a whole number and sent as text.
        val batteryLevel = (performanceTrackingUtil.lastKnownBatteryLevelPercentage?.toInt() ?: null).toString()
        val batteryStatus = performanceTrackingUtil.lastKnownBatteryStatus
        val appVersionName = parkAppConfiguration.appVersionName

        return PersonalizationsRequest(
            deviceId,
            geo,
            mobileOrderStatuses,
            hasPlayApp.toYesNo(),
            hasMerchApp.toYesNo(),
            userSwid,
            countryCode,
            appInstanceId,
            batteryLevel,
            batteryStatus,
            appVersionName
        )
    }

    /**
     * Installed-app flags are sent as "Y" or "N".
     */
    private fun Boolean.toYesNo(): String {
        return if (this) "Y" else "N"
    }

    /**
     * IOException is caught and turned into an empty list, while InterruptedException propagates
     * to the caller.
     */
    @Throws(IOException::class, InterruptedException::class)
    fun fetchBriteRel(): List<LobOfferModel?> {
        try {
            // A null personalization response or null offers list falls through to the elvis
            // operator and yields an empty list.
            return briteRelApiClient.getPersonalizations(buildPersonalizationRequest())?.offers
                ?.let { offers ->
                    // Use the first two offers
                    briteRelApiClient.getBriteRel(
                        offers.take(2).map {
                            // Only offer ids are sent; the full offer is matched back to each
                            // response by index below.
                            it.offerId
                        },
                        mapOf(DP_ECP_APP_INSTANCE_ID to appInstanceIdProvider.getAppInstanceId())
                    )
                        .mapIndexed { idx, lob ->
                            buildLobOffer(
                                lob,
                                idx,
                                lob?.imageRef,
                                lob?.analyticsListValue,
                                lob?.backgroundImageRef,
                                offers.getOrNull(idx)
                            )
                        }
                } ?: emptyList()
        } catch (ex: IOException) {
            // Network failure is reported as no offers rather than an error.
            return emptyList()
        }
    }

    /**
     * Returns a card only when every required text and link is present; the secondary CTA text and
     * uri must also be non-empty, while the subtitle and background image are optional.
     */
    private fun buildLobOffer(
        briteRel: BriteRelResponse?,
        offerIndex: Int,
        image: String?,
        analyticsListValue: String?,
        backgroundUrl: String?,
        iaOffer: PersonalizationsResponse.LobOffer?
    ): LobOfferModel? {
        // The return inside this inline block exits buildLobOffer itself, so reaching the end of
        // the block means validation failed.
        briteRel?.run {
            if (title?.text != null
                && primaryCta?.text != null
                && primaryCta.action?.uri != null
                && moduleCta?.text != null
                && moduleCta.action?.uri != null
                && image != null
                && moduleName?.text != null
                && secondaryCta?.text?.isNotEmpty() == true
                && secondaryCta.action?.uri?.isNotEmpty() == true
            ) {
                //Set values for page level analytics
                lob = analyticsData.get("lob").toString()
                // These values must be assigned before the LobOfferModel below is built, because
                // its buildAnalytics calls read them.
                lobTemplate = analyticsData.get("template").toString()
                // offerIndex + 1 gives buttons a one-based position, so the first response is
                // position 1; the module CTA's analytics use empty button text.
                return LobOfferModel(
                    Text(moduleName.text, moduleName.accessibleText),
                    Text(title.text, title.accessibleText),
                    createText(subtitle),
                    CTA(
                        Text(primaryCta.text),
                        Action.DeepLink(
                            primaryCta.action.uri,
                            primaryCta.action.content.toString()
                        ),
                        buildAnalytics(
                            primaryCta.text,
                            title.text,
                            offerIndex + 1,
                            iaOffer,
                            briteRel,
                            "PrimaryButton"
                        )
                    ),
                    CTA(
                        Text(secondaryCta.text.toString()),
                        Action.DeepLink(
                            secondaryCta.action.uri.toString(),
                            secondaryCta.action.content.toString()
                        ),
                        buildAnalytics(
                            secondaryCta.text.toString(),
                            title.text,
                            offerIndex + 1,
                            iaOffer,
                            briteRel,
                            "SecondaryButton"
                        )
                    ),
                    CTA(
                        Text(moduleCta.text),
                        Action.DeepLink(
                            moduleCta.action.uri,
                            moduleCta.action.content.toString()
                        ),
                        buildAnalytics(
                            "",
                            title.text,
                            offerIndex + 1,
                            iaOffer,
                            briteRel,
                            "Content"
                        )
                    ),
                    ImageDefinition(image),
                    backgroundUrl?.let {
                        ImageDefinition(it)
                    },
                    templateType,
                    analyticsListValue ?: "Undefined:Undefined:Undefined",
                    null
                )
            }
        }
        // Reached for a null response or any missing required field.
        return null
    }

    /**
     * Combines the common dashboard card analytics with lob, template, guest location and offer
     * details into one map per button.
     */
    private fun buildAnalytics(
        text: String,
        title: String,
        index: Int,
        iaOffer: PersonalizationsResponse.LobOffer?,
        lobOffer: BriteRelResponse,
        buttonType: String
    ): Map<String, String> {

        // Position 2 maps to OFFER_LOB_2, and every other value, including 1, maps to OFFER_LOB_1.
        var module: CardItem.Module = when (index) {
            1 -> CardItem.Module.OFFER_LOB_1
            2 -> CardItem.Module.OFFER_LOB_2
            else -> CardItem.Module.OFFER_LOB_1
        }

        val analyticsMap = analyticsUtil.buildDashboardCardAnalyticsMap(
            text, title, lobOffer.imageRef, module, buttonType
        ).toMutableMap()
        // Uses the values stored by the most recent validated card, which is the card currently
        // being built.
        analyticsMap.put("lob", lob)
        analyticsMap.put("template", lobTemplate)
        // Recomputed per button from the current location and the map bounds.
        analyticsMap.put(
            "guestlocation",
            if (locationMonitor.isWithinBounds(mapConfiguration.mapBounds)) "In Park" else "Off Park"
        )

        // Inside this block, title and analyticsListValue refer to the response's own properties,
        // not to the title parameter.
        lobOffer.run {
            // An empty template type is left out of the map instead of being stored as an empty
            // value.
            if (this.templateType.isNotEmpty()) {
                analyticsMap.put("templateType", this.templateType)
            }

            this.title?.text?.let {
                analyticsMap["page.detailname"] = it
            }

            analyticsListValue?.let {
                analyticsMap["s.list1"] = it
            }
            // For example, the second offer has offerIndex 1, arrives here as index 2 and is
            // recorded as "2".
            analyticsMap["offerposition"] = index.toString()
            // The offer id is added only when a matching personalization offer exists at the same
            // position.
            iaOffer?.offerId?.let {
                analyticsMap["lob.offerid"] = it
            }
        }
        return analyticsMap
    }

    /**
     * Returns null when the subtitle or its text is missing, which leaves the card without a
     * subtitle.
     */
    private fun createText(subtitle: BriteRelResponse.Title?): Text? {
        return if (subtitle?.text != null) {
            Text(subtitle.text, subtitle.accessibleText)
        } else {
            null
        }
    }

}
