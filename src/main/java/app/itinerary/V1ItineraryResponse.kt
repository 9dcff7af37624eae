/*
 * Mutable holder for an itinerary response in which nearly every field is a nullable var left null
 * until set, with equals, hashCode and toString written out field by field. equals compares every
 * stored field, but hashCode leaves some out and adds fixed zero slots, so some unequal responses
 * share a hash. A field left out of the hash cannot make equal objects hash differently. Because
 * the stored fields are vars and the collections hash by content, changing any hashed field
 * changes the hash.
 */
package app.itinerary

class V1ItineraryResponse {

  /**
   * The only non-null stored field; it starts false and seeds the hash as 1 or 0.
   */
  var hasOnboarded: Boolean = false
  var itinerary: ReservationItemGroup? = null
  var guests: MutableList<V3LinkedGuest>? = null
  /**
   * Has no backing field: the getter always returns null, so it can't be set and equals skips it.
   */
  val multivariateData: MultivariateData?
    get() = null

  var isParkHopEligible: Boolean? = null
  var hasGeniePlus: Boolean? = null
  var geniePlusFeatures: MutableList<String>? = null
  var earliestOnboardedParty: OnboardedParty? = null
  var mostRecentOnboardedParty: OnboardedParty? = null
  var earliestBookingTime: String? = null
  var mustDosSelected: MutableList<String>? = null
  var interestsSelected: MutableList<Any>? = null
  var heightConsiderationsSelected: Boolean? = null
  var showAccessibilitySelected: Boolean? = null
  var guestType: GuestCategory? = null
  var dineDaysRemaining: Int? = null
  var eecDaysRemaining: Int? = null
  var hasEnteredPark: Boolean? = null
  var geniePlusPrice: Float? = null
  var onboardingErrorStates: ReservationSummary? = null
  var geniePlusSalesStartTime: String? = null
  var geniePlusBannerState: String? = null
  /**
   * Like multivariateData, it is always null with no backing field, and only toString reads it.
   */
  val homeTileInfo: EmptyHolder?
    get() = null

  var dynamicData: Map<String, Any>? = null
  var recommendedActivities: MutableList<Any>? = null

  var itineraryAlerts: MutableList<Any>? = null
  var filterPlansDate: String? = null
  var premierPassBanners: MutableList<Any>? = null

  var bookingFlow: String? = null
  /**
   * Checks the stored fields in declaration order and returns false at the first mismatch; nested
   * types such as ReservationItemGroup, OnboardedParty and ReservationSummary are compared by
   * their own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is V1ItineraryResponse) return false
    val that = other as V1ItineraryResponse
    if (this.hasOnboarded != that.hasOnboarded) return false
    if (this.itinerary != that.itinerary) return false
    if (this.guests != that.guests) return false
    if (this.isParkHopEligible != that.isParkHopEligible) return false
    if (this.hasGeniePlus != that.hasGeniePlus) return false
    if (this.geniePlusFeatures != that.geniePlusFeatures) return false
    if (this.earliestOnboardedParty != that.earliestOnboardedParty) return false
    if (this.mostRecentOnboardedParty != that.mostRecentOnboardedParty) return false
    if (this.earliestBookingTime != that.earliestBookingTime) return false
    if (this.mustDosSelected != that.mustDosSelected) return false
    if (this.interestsSelected != that.interestsSelected) return false
    if (this.heightConsiderationsSelected != that.heightConsiderationsSelected) return false
    if (this.showAccessibilitySelected != that.showAccessibilitySelected) return false
    if (this.guestType != that.guestType) return false
    if (this.dineDaysRemaining != that.dineDaysRemaining) return false
    if (this.eecDaysRemaining != that.eecDaysRemaining) return false
    if (this.hasEnteredPark != that.hasEnteredPark) return false
    if (this.geniePlusPrice != that.geniePlusPrice) return false
    if (this.onboardingErrorStates != that.onboardingErrorStates) return false
    if (this.geniePlusSalesStartTime != that.geniePlusSalesStartTime) return false
    if (this.geniePlusBannerState != that.geniePlusBannerState) return false
    if (this.dynamicData != that.dynamicData) return false
    if (this.recommendedActivities != that.recommendedActivities) return false
    if (this.itineraryAlerts != that.itineraryAlerts) return false
    if (this.filterPlansDate != that.filterPlansDate) return false
    if (this.premierPassBanners != that.premierPassBanners) return false
    return this.bookingFlow == that.bookingFlow
  }

  /**
   * Uses a 31-multiplier hash over 30 slots after the seed, where null fields add 0 and Int
   * overflow wraps silently. Example: with hasOnboarded true and guests null, the seed 1 becomes
   * 31 after the itinerary slot and 961 after the guests slot.
   */
  public override fun hashCode(): Int {
    var result = if (hasOnboarded) 1 else 0
    // equals still compares itinerary, so responses that differ only in itinerary share a hash.
    result = result * 31 + 0 // itinerary does not take part in the hash
    // List and map hashes depend on their contents, so mutating guests or any other collection
    // after storing this object in a hash-based set or map breaks lookup.
    result = result * 31 + (guests?.hashCode() ?: 0)
    // multivariateData is always null, so its slot is a fixed 0 that still scales the running
    // result by 31.
    result = result * 31 + 0 // multivariateData
    result = result * 31 + (isParkHopEligible?.hashCode() ?: 0)
    result = result * 31 + (hasGeniePlus?.hashCode() ?: 0)
    result = result * 31 + (geniePlusFeatures?.hashCode() ?: 0)
    result = result * 31 + (earliestOnboardedParty?.hashCode() ?: 0)
    result = result * 31 + (mostRecentOnboardedParty?.hashCode() ?: 0)
    result = result * 31 + (earliestBookingTime?.hashCode() ?: 0)
    result = result * 31 + (mustDosSelected?.hashCode() ?: 0)
    result = result * 31 + (interestsSelected?.hashCode() ?: 0)
    result = result * 31 + (heightConsiderationsSelected?.hashCode() ?: 0)
    result = result * 31 + (showAccessibilitySelected?.hashCode() ?: 0)
    result = result * 31 + (guestType?.hashCode() ?: 0)
    result = result * 31 + (dineDaysRemaining?.hashCode() ?: 0)
    result = result * 31 + (eecDaysRemaining?.hashCode() ?: 0)
    result = result * 31 + (hasEnteredPark?.hashCode() ?: 0)
    result = result * 31 + (geniePlusPrice?.hashCode() ?: 0)
    // As with itinerary, equals still compares onboardingErrorStates, so only the hash ignores it.
    result = result * 31 + 0 // onboardingErrorStates does not take part in the hash
    result = result * 31 + (geniePlusSalesStartTime?.hashCode() ?: 0)
    result = result * 31 + (geniePlusBannerState?.hashCode() ?: 0)
    result = result * 31 + 0 // homeTileInfo
    result = result * 31 + (dynamicData?.hashCode() ?: 0)
    result = result * 31 + (recommendedActivities?.hashCode() ?: 0)
    // No property of this name exists; the slot adds 0 but keeps the multiplier count, and
    // bundleBannerDisplay below works the same way.
    result = result * 31 + 0 // geniePlusReminderSection
    result = result * 31 + (itineraryAlerts?.hashCode() ?: 0)
    result = result * 31 + (filterPlansDate?.hashCode() ?: 0)
    result = result * 31 + 0 // bundleBannerDisplay
    result = result * 31 + (premierPassBanners?.hashCode() ?: 0)
    result = result * 31 + (bookingFlow?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints the fields in declaration order, including the always-null getters;
   * geniePlusReminderSection and bundleBannerDisplay have no property and always print as null.
   */
  public override fun toString(): String {
    return ("V1ItineraryResponse(hasOnboarded=" + hasOnboarded + ", " +
      "itinerary=" + itinerary + ", " +
      "guests=" + guests + ", " +
      "multivariateData=" + multivariateData + ", " +
      "isParkHopEligible=" + isParkHopEligible + ", " +
      "hasGeniePlus=" + hasGeniePlus + ", " +
      "geniePlusFeatures=" + geniePlusFeatures + ", " +
      "earliestOnboardedParty=" + earliestOnboardedParty + ", " +
      "mostRecentOnboardedParty=" + mostRecentOnboardedParty + ", " +
      "earliestBookingTime=" + earliestBookingTime + ", " +
      "mustDosSelected=" + mustDosSelected + ", " +
      "interestsSelected=" + interestsSelected + ", " +
      "heightConsiderationsSelected=" + heightConsiderationsSelected + ", " +
      "showAccessibilitySelected=" + showAccessibilitySelected + ", " +
      "guestType=" + guestType + ", " +
      "dineDaysRemaining=" + dineDaysRemaining + ", " +
      "eecDaysRemaining=" + eecDaysRemaining + ", " +
      "hasEnteredPark=" + hasEnteredPark + ", " +
      "geniePlusPrice=" + geniePlusPrice + ", " +
      "onboardingErrorStates=" + onboardingErrorStates + ", " +
      "geniePlusSalesStartTime=" + geniePlusSalesStartTime + ", " +
      "geniePlusBannerState=" + geniePlusBannerState + ", " +
      "homeTileInfo=" + homeTileInfo + ", " +
      "dynamicData=" + dynamicData + ", " +
      "recommendedActivities=" + recommendedActivities + ", " +
      "geniePlusReminderSection=" + null + ", " +
      "itineraryAlerts=" + itineraryAlerts + ", " +
      "filterPlansDate=" + filterPlansDate + ", " +
      "bundleBannerDisplay=" + null + ", " +
      "premierPassBanners=" + premierPassBanners + ", " +
      "bookingFlow=" + bookingFlow + ")")
  }
}
