/*
 * Fakes DasApi from a MockDasConfig without any network call: configured errors come back as
 * failures, and otherwise fixed responses are built. Eligibility is either the configured error or
 * eligible = true. Availability checks the service error first, then the asset error, then builds
 * content by the requested type. A successful availability response always lists three fixed
 * facility IDs chosen by the mock destination.
 */
package com.evtetec.wdpro.ma.das.api.mock

import android.net.Uri
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.ma.das.api.DasApi
import com.evtetec.wdpro.ma.das.api.model.DasError
import com.evtetec.wdpro.ma.das.api.model.DasResult
import com.evtetec.wdpro.ma.das.api.model.asset.DasContent
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentError
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentType
import com.evtetec.wdpro.ma.das.api.model.response.DasAvailabilityResponse
import com.evtetec.wdpro.ma.das.api.model.response.DasEligibilityResponse
import com.evtetec.wdpro.ma.das.api.model.response.DasFacilityResponse
import java.time.LocalDateTime

class MockDasApi(private val mockConfig: MockDasConfig) : DasApi {

    override suspend fun getEligibility(): DasResult<DasEligibilityResponse, DasError> =
        if (mockConfig.eligibilityServiceError != null) {
            DasResult.Failure(mockConfig.eligibilityServiceError)
        } else {
            DasResult.Success(
                DasEligibilityResponse(
                    eligible = true
                )
            )
        }

    override suspend fun getFacilities(
        facilityId: String,
        withAssetType: DasContentType,
        parkId: String?
    ): DasResult<DasAvailabilityResponse, DasError> {
        // A service error takes precedence over any asset error, so no asset is built when it is
        // set.
        return if (mockConfig.availabilityServiceError != null) {
            DasResult.Failure(mockConfig.availabilityServiceError)
        } else {
            val asset = when {
                // CMSNotFound is matched by equality while UnknownError is matched by type, so any
                // other asset error value falls through to the content chosen by withAssetType.
                mockConfig.assetError == DasContentError.CMSNotFound -> {
                    DasResult.Failure(mockConfig.assetError)
                }
                mockConfig.assetError is DasContentError.UnknownError -> {
                    DasResult.Failure(mockConfig.assetError)
                }
                else -> when (withAssetType) {
                    // NO_CONTENT leaves asset null, while the response itself is still a Success.
                    DasContentType.NO_CONTENT -> null
                    // The list content carries a fixed name and an empty map.
                    DasContentType.FACILITY_LIST -> DasResult.Success(
                        DasContent.FacilityList(
                            "dasList",
                            mapOf()
                        )
                    )
                    DasContentType.FACILITY_DETAILS -> {
                        // The current local time is used, so each call produces a different deep
                        // link.
                        val returnDateTime = LocalDateTime.now()

                        // Builds the deep link from a fixed path plus two query parameters: the
                        // facility ID and the time in LocalDateTime's ISO-8601 text form.
                        // appendQueryParameter percent-encodes both values.
                        val fdsDeepLink = Uri.Builder()
                            .encodedPath("mdx://magicaccess/fds")
                            .appendQueryParameter("facilityId", "80010107;entityType=Attraction")
                            .appendQueryParameter("returnDateTime", returnDateTime.toString())
                            .build()

                        val fdsDeepLinkString = fdsDeepLink.toString()

                        // All texts are fixed sample values; only buttonAction varies, through the
                        // deep link wrapped in a navigation entry.
                        DasResult.Success(
                            DasContent.FacilityDetails(
                                cardImage = "E55A",
                                facilityStatusText = "12:00 PM Arrival",
                                isFacilityStatusLeadingImagePresent = true,
                                facilityPartyStatusAccessibilityLabel = "12:00 PM Arrival",
                                inlineAlertText = "Disability Access Service",
                                isInlineAlertLeadingImagePresent = false,
                                buttonTitle = "Disability Access Service",
                                buttonAction = DeepLinkNavigationEntry.Builder(fdsDeepLinkString).build(),
                                buttonAccessibilityLabel = "dasSelection",
                                disclaimerElements = mapOf()
                            )
                        )
                    }
                }
            }

            // The facility list comes from the mock destination, not from facilityId or parkId,
            // which this method ignores.
            DasResult.Success(
                DasAvailabilityResponse(
                    requestedFacilities = getFacilities(mockConfig.mockDestination),
                    asset = asset
                )
            )
        }
    }

    /**
     * Kotlin resolves this private overload apart from the public getFacilities by its single
     * MockDestination parameter. Each destination returns three fixed facility IDs in a fixed
     * order.
     */
    private fun getFacilities(mockDestination: MockDasConfig.MockDestination): List<DasFacilityResponse> =
        when (mockDestination) {
            MockDasConfig.MockDestination.WDW -> listOf(
                DasFacilityResponse("80010107;entityType=Attraction"),
                DasFacilityResponse("80010149;entityType=Attraction"),
                DasFacilityResponse("80010153;entityType=Attraction")
            )
            MockDasConfig.MockDestination.DLR -> listOf(
                DasFacilityResponse("353377;entityType=Attraction"),
                DasFacilityResponse("353301;entityType=Attraction"),
                DasFacilityResponse("353295;entityType=Attraction")
            )
        }
}
