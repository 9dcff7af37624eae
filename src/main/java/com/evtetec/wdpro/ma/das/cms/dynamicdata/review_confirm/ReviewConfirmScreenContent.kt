/*
 * Holds the copy for a review-and-confirm screen and fills placeholder tokens in it when it is
 * shown. Each get method takes a label pair, visible text plus accessibility text, from one field
 * and runs String.replace on both halves with the same caller value, so the two stay in step.
 * Nested classes group the parts: per-state titles and footers, offer time labels with state maps,
 * error dialog and banner copy, and a disclaimer. Nothing is mutated; each call returns a new
 * value.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.review_confirm

import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.DasErrorBanner
import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.DasTextWithIcon
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class ReviewConfirmScreenContent(
    val state: Map<String, ReviewStateScreenContent>,
    val loaderContent: TextWithAccessibility,
    val productType: TextWithAccessibility,
    val heightRequirementAccessibility: String,
    val validDateText: String,
    val importantDetailsLink: DASImportantDetailsLink,
    val offerTime: DasOfferTime,
    val offerTimeShowTime: DasOfferTime,
    val showtime: DasOfferTime,
    val partySectionTitle: TextWithAccessibility,
    val bookingNotAvailableError: BookingNotAvailableDialog,
    val failedToLoadAnythingError: DasFailedToLoadAnythingErrorContent,
    val errorBanners: DasReviewErrorBanners,
    val confirmationDisclaimer: ReviewConfirmationDisclaimer
) {

    data class BookingNotAvailableDialog(
        val title: String,
        val description: String,
        val confirmationButton: String
    )

    /**
     * Every "{height}" occurrence is replaced; a template without the token comes back unchanged.
     * Example: "Must be {height} tall" with "40 in" gives "Must be 40 in tall".
     */
    fun getHeightRequirementAccessibilityText(heightText: String): String {
        return heightRequirementAccessibility.replace(HEIGHT_REQUIRED_PLACEHOLDER, heightText)
    }

    fun getReturnTimeText(returnTimeString: String): TextWithAccessibility {
        return TextWithAccessibility(
            offerTime.label.text.replace(RETURN_TIME_PLACEHOLDER, returnTimeString),
            offerTime.label.accessibilityText.replace(RETURN_TIME_PLACEHOLDER, returnTimeString)
        )
    }

    /**
     * The count is inserted via toString, so 3 turns "{partyCount} Guests" into "3 Guests"; no
     * range check or plural handling is done here.
     */
    fun getPartySectionTitleTextWithAccessibility(partySize: Int): TextWithAccessibility {
        return TextWithAccessibility(
            partySectionTitle.text.replace(PARTY_COUNT_PLACEHOLDER, partySize.toString()),
            partySectionTitle.accessibilityText.replace(
                PARTY_COUNT_PLACEHOLDER,
                partySize.toString()
            )
        )
    }

    data class ReviewConfirmationDisclaimer(
        val title: TextWithAccessibility,
        val message: TextWithAccessibility
    )

    data class ReviewStateScreenContent(
        val title: TextWithAccessibility,
        val footer: TextWithAccessibility
    ){
        /**
         * Keys for looking up entries in the outer state map.
         */
        companion object{
            const val AVAILABLE_STATE_KEY = "AVAILABLE"
            const val CONFIRMED_STATE_KEY = "CONFIRMED"
        }
    }

    data class DASImportantDetailsLink(val text: TextWithAccessibility, val link: String)

    /**
     * Reads offerTimeShowTime rather than offerTime. Start is replaced before end, so a start
     * value that itself contains "{endTime}" would also be rewritten by the second call.
     */
    fun getReturnBetweenTimeText(startTimeString: String, endTimeString: String): TextWithAccessibility {
        return TextWithAccessibility(
            offerTimeShowTime.label.text
                .replace(RETURN_TIME_START_TIME, startTimeString)
                .replace(RETURN_TIME_END_TIME, endTimeString),
            offerTimeShowTime.label.accessibilityText
                .replace(RETURN_TIME_START_TIME, startTimeString)
                .replace(RETURN_TIME_END_TIME, endTimeString)
        )
    }

    /**
     * Reuses the "{startTime}" token on the showtime label; any "{endTime}" in that label is left
     * as is.
     */
    fun getReturnShowtimeText(returnShowString: String): TextWithAccessibility {
        return TextWithAccessibility(
            showtime.label.text.replace(RETURN_TIME_START_TIME, returnShowString),
            showtime.label.accessibilityText.replace(RETURN_TIME_START_TIME, returnShowString)
        )
    }

    /**
     * CHANGED_KEY is the key for reading the changed-state entry from the state map.
     */
    data class DasOfferTime(val label: TextWithAccessibility, val state: Map<String, DasTextWithIcon>){
        companion object{
            const val CHANGED_KEY = "CHANGED"
        }
    }

    data class DasOfferShowTime(val label: TextWithAccessibility, val state: Map<String, DasTextWithIcon>){
        companion object{
            const val CHANGED_KEY = "CHANGED"
        }
    }

    data class DasFailedToLoadAnythingErrorContent(
        val screenTitle: String,
        val errorMessage: DasTextWithIcon
    )

    data class DasReviewErrorBanners(
        val unableToLoadSomeInformation: DasErrorBanner
    )


    /**
     * The height and start/end tokens are public; the party count and "{time}" tokens are private
     * to this class.
     */
    companion object {
        const val HEIGHT_REQUIRED_PLACEHOLDER = "{height}"
        private const val PARTY_COUNT_PLACEHOLDER = "{partyCount}"
        private const val RETURN_TIME_PLACEHOLDER = "{time}"
        const val RETURN_TIME_START_TIME = "{startTime}"
        const val RETURN_TIME_END_TIME = "{endTime}"
    }
}
