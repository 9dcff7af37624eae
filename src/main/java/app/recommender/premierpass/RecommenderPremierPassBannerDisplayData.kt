/*
 * Carries the display fields for one banner, including its redemption status, start time, party
 * guests, parks and whether it is the day of.
 */
package app.recommender.premierpass

data class RecommenderPremierPassBannerDisplayData(
    var id: String,
    var status: RedemptionStatus,
    var productId: String,
    var productContentId: String,
    var startDateTime: String?,
    var partyGuestIds: List<String>,
    var parks: List<Any>,
    var modifiableProduct: Any? = null,
    var isDayOf: Boolean,
    var facilityId: String
) {
    enum class RedemptionStatus {
        REDEEMED,
        NOT_REDEEMED,
        PARTIALLY_REDEEMED
    }
}
