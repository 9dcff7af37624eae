/*
 * Turns the Review section of the CMS document into the ReviewConfirmScreenContent that the review
 * and confirm screen renders. map builds each field directly and hands the per-state titles, the
 * booking-unavailable dialog, the error banners and the three time sections to private helpers.
 * Missing CMS data never stops the mapping. Each gap is reported through crashHelper and replaced
 * with a fallback: the placeholder asset, an empty string, an empty map, or the value
 * recordMissingFieldAndReturnString returns. A partial document therefore still produces complete
 * content.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm

import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCmsTextWithIcon
import com.evtetec.wdpro.ma.das.cms.dynamicdata.Review
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.DasDefaultPeptasiaAssetTypes
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.DasErrorBanner
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.DasTextWithIcon
import com.evtetec.wdpro.ma.das.cms.dynamicdata.crash.DasMissingMappingException
import com.evtetec.wdpro.ma.das.cms.dynamicdata.crash.recordMissingFieldAndReturnString
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.ReviewConfirmScreenContent.BookingNotAvailableDialog
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.ReviewConfirmScreenContent.DASImportantDetailsLink
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.ReviewConfirmScreenContent.DasFailedToLoadAnythingErrorContent
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.ReviewConfirmScreenContent.DasOfferTime
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.ReviewConfirmScreenContent.DasReviewErrorBanners
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.ReviewConfirmScreenContent.ReviewConfirmationDisclaimer
import com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm.ReviewConfirmScreenContent.ReviewStateScreenContent
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility.Companion.toAccessibilityText
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDocumentFieldsNotFoundException
import javax.inject.Inject

/**
 * The empty-state icon is resolved through assetCache, and the icons for each time state are
 * resolved through assetTypeMapper.
 */
class DasReviewCmsToScreenContentMapper @Inject constructor(
    private val crashHelper: CrashHelper,
    private val assetTypeMapper: ModelMapper<DasCmsTextWithIcon, DasTextWithIcon>,
    private val assetCache: MAAssetCache<DasCMSDocument>
) : ModelMapper<Review, ReviewConfirmScreenContent> {

    /**
     * Builds the whole screen model in one pass, calling the helpers below for each nested
     * section.
     */
    override fun map(input: Review): ReviewConfirmScreenContent {
        // If failedToLoadAnythingError or its assetId is null, the let is skipped and the default
        // placeholder asset type is used instead.
        val screenEmptyStateAssetType = input.failedToLoadAnythingError?.assetId?.let { assetCache[it] }
            ?: DasDefaultPeptasiaAssetTypes.placeHolder

        val screenEmptyState = DasTextWithIcon(
            assetType = screenEmptyStateAssetType,
            text = toAccessibilityText(
                text = input.failedToLoadAnythingError?.text,
                accessibilityText = input.failedToLoadAnythingError?.textAccessibility
            )
        )

        // The fallbacks are not consistent across fields. heightRequirementAccessibility falls
        // back to the literal "{height}" and the empty-state screenTitle falls back to "", and
        // neither is reported. validDateText and the importantDetails link are reported as
        // missing. The importantDetails text is built from possibly null inputs without any
        // report.
        return ReviewConfirmScreenContent(
            state = getScreenStatesMap(input),
            loaderContent = toAccessibilityText(
                text = input.loaderText,
                accessibilityText = input.loaderTextAccessibility
            ),
            productType = toAccessibilityText(
                text = input.productTypeSectionTitle,
                accessibilityText = input.productTypeSectionTitleAccessibility
            ),
            heightRequirementAccessibility = input.heightRequirementAccessibility ?: "{height}",
            validDateText = input.validDateLabel ?: crashHelper.recordMissingFieldAndReturnString("validDateLabel"),
            importantDetailsLink = DASImportantDetailsLink(
                text = toAccessibilityText(
                    text = input.importantDetails?.text,
                    accessibilityText = input.importantDetails?.accessibilityText
                ),
                link = input.importantDetails?.link
                    ?: crashHelper.recordMissingFieldAndReturnString("importantDetails"
                    )
            ),
            offerTime = mapOfferTime(input),
            offerTimeShowTime = mapOfferTimeShow(input),
            showtime = mapShowTime(input),
            partySectionTitle = toAccessibilityText(
                text = input.partySectionTitle,
                accessibilityText = input.partySectionTitleAccessibility
            ),
            bookingNotAvailableError = mapBookingNotAvailableDialog(input),
            failedToLoadAnythingError =
            DasFailedToLoadAnythingErrorContent(
                screenTitle = input.failedToLoadAnythingError?.screenTitle ?: "",
                errorMessage = screenEmptyState
            ),
            errorBanners = mapErrorBanners(input),
            confirmationDisclaimer = input.confirmationDisclaimer.let {
                // This uses plain let rather than ?.let, so a ReviewConfirmationDisclaimer is
                // always built. If confirmationDisclaimer is null, both its title and message come
                // from null text.
                ReviewConfirmationDisclaimer(
                    title = toAccessibilityText(it?.title, it?.titleAccessibility),
                    message = toAccessibilityText(it?.message, it?.messageAccessibility)
                )
            }
        )
    }

    /**
     * Maps each entry of input.state, keyed by state name, to a title and footer pair. A null
     * state is reported and yields an empty map. An empty state map yields an empty result without
     * any report.
     */
    @Suppress("NestedBlockDepth")
    private fun getScreenStatesMap(input: Review): Map<String, ReviewStateScreenContent> {
        input.state?.let { state ->
            val stateContentMap = state.map { entry ->
                entry.key to ReviewStateScreenContent(
                    title = toAccessibilityText(
                        entry.value.screenTitle,
                        entry.value.screenTitleAccessibility
                    ),
                    footer = toAccessibilityText(
                        entry.value.footerCta,
                        entry.value.footerCtaAccessibility
                    )
                )
            }.toMap()
            // This return exits getScreenStatesMap from inside the let, so the exception below is
            // recorded only when input.state is null.
            return stateContentMap
        }
        crashHelper.recordHandledException(DasMissingMappingException("state"))
        return mapOf()
    }

    /**
     * When the dialog block exists, each missing title, description or ctaText is reported
     * separately and takes that call's return value. When the whole block is absent, a dialog with
     * three empty strings is returned instead.
     */
    private fun mapBookingNotAvailableDialog(input: Review): BookingNotAvailableDialog {
        return input.bookingNotAvailableError?.let { bookingError ->
            BookingNotAvailableDialog(
                title = bookingError.title ?: crashHelper.recordMissingFieldAndReturnString("title"),
                description = bookingError.description ?: crashHelper.recordMissingFieldAndReturnString("description"),
                confirmationButton = bookingError.ctaText ?: crashHelper.recordMissingFieldAndReturnString("ctaText")
            )
        } ?: BookingNotAvailableDialog("", "", "").also {
            // A single exception names the whole block. Its document id argument is left as "".
            val missingFields = "bookingNotAvailableError"
            crashHelper.recordHandledException(
                MagicAccessDocumentFieldsNotFoundException("", missingFields)
            )
        }
    }

    /**
     * Always returns a banner. When the block is missing, the result is three reports: the block
     * itself plus its two fields.
     */
    private fun mapErrorBanners(input: Review): DasReviewErrorBanners {
        // This reports the missing block but does not return early, so the code below still runs.
        if (input.errorBanners == null) {
            crashHelper.recordHandledException(DasMissingMappingException("errorBanners"))
        }
        // Plain let keeps `it` nullable, so a null block falls through to both
        // recordMissingFieldAndReturnString calls.
        val unableToLoadSomeInformationBanner = input.errorBanners.let {
            DasErrorBanner(
                title = it?.unableToLoadSomeInformationBannerTitle ?: crashHelper.recordMissingFieldAndReturnString("unableToLoadSomeInformationBannerTitle"
                ),
                message = it?.unableToLoadSomeInformationBannerMessage ?: crashHelper.recordMissingFieldAndReturnString("unableToLoadSomeInformationBannerMessage"
                )
            )
        }
        return DasReviewErrorBanners(unableToLoadSomeInformationBanner)
    }

    /**
     * Builds the offer-time label and a map from state key to icon. An entry whose value the
     * mapper turns into null is dropped instead of being kept with no icon.
     */
    private fun mapOfferTime(input: Review): DasOfferTime {
        return DasOfferTime(
            label = toAccessibilityText(
                text = input.offerTimeLabel,
                accessibilityText = input.offerTimeLabelAccessibility
            ),
            state = input.offerTimeState?.mapNotNull {
                // Example: the entries {a -> x, b -> y}, where y maps to null, become {a -> X}.
                assetTypeMapper.map(it.value)?.let { asset -> it.key to asset }
            }?.toMap() ?: run {
                // This is reached only when offerTimeState itself is null. An empty map, or one
                // whose entries were all dropped, produces an empty map with no report.
                crashHelper.recordHandledException(DasMissingMappingException("offerTimeState"))
                emptyMap()
            }
        )
    }

    /**
     * Same pattern as mapOfferTime, but it reads the offerTimeShowTime label and
     * offerTimeShowTimeLabelState fields.
     */
    private fun mapOfferTimeShow(input: Review): DasOfferTime {
        return DasOfferTime(
            label = toAccessibilityText(
                text = input.offerTimeShowTimeLabel,
                accessibilityText = input.offerTimeShowTimeLabelAccessibility
            ),
            state = input.offerTimeShowTimeLabelState?.mapNotNull {
                assetTypeMapper.map(it.value)?.let { asset -> it.key to asset }
            }?.toMap() ?: run {
                // This is recorded only when offerTimeShowTimeLabelState is null, not when it is
                // empty.
                crashHelper.recordHandledException(DasMissingMappingException("offerTimeShowTimeLabelState"))
                emptyMap()
            }
        )
    }

    /**
     * Same pattern again, this time for the showtime label and showTimeState.
     */
    private fun mapShowTime(input: Review): DasOfferTime {
        return DasOfferTime(
            label = toAccessibilityText(
                text = input.showTimeLabel,
                accessibilityText = input.showTimeLabelAccessibility
            ),
            state = input.showTimeState?.mapNotNull {
                assetTypeMapper.map(it.value)?.let { asset -> it.key to asset }
            }?.toMap() ?: run {
                // This is recorded only when showTimeState is null. An empty or fully filtered map
                // is returned without a report.
                crashHelper.recordHandledException(DasMissingMappingException("showTimeState"))
                emptyMap()
            }
        )
    }
}
