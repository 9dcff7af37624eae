/*
 * Holds banner display values whose setters are private, so outside code can read them but not
 * assign them. Equality, hashing and the text form all cover the same five fields, including the
 * nested bundle list. Elements of that list compare through the nested class's own field-by-field
 * equality.
 */
package com.evtetec.wdpro.recommender.domain.lightning_lane_banners

import java.time.LocalDateTime

class RecommenderLLBannerDisplayData {
    /**
     * bannerState is lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException if called before it is assigned.
     */
    lateinit var bannerState: String
        private set

    var productContentId: String? = null
        private set

	/**
	 * Private with no getter, yet still part of equality, hashing and the toString text.
	 */
	private var eligibilityDateTime: LocalDateTime? = null

    var multiPassDetails: List<LightningLaneBundleDisplay>? = null
        private set

	private val modifiableProduct: Any? = null

    /**
     * Instances are equal only when all five fields match; the lists compare element by element
     * using LightningLaneBundleDisplay.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommenderLLBannerDisplayData) return false

        if (bannerState != other.bannerState) return false
        if (productContentId != other.productContentId) return false
        if (eligibilityDateTime != other.eligibilityDateTime) return false
        if (multiPassDetails != other.multiPassDetails) return false
        if (modifiableProduct != other.modifiableProduct) return false

        return true
    }

    /**
     * Weights fields by powers of 31 in declaration order, from bannerState times 31^4 down to
     * modifiableProduct times 1, with null fields counting as 0. Example: if every field hashed to
     * 1, the result is (((31+1)*31+1)*31+1)*31+1 = 954305. Large products wrap silently in Int
     * arithmetic.
     */
    override fun hashCode(): Int {
		val bannerStateHashCode = bannerState.hashCode() * 31
        val productContentIdHashCode = productContentId?.hashCode() ?: 0
        val eligibilityHashCode = eligibilityDateTime?.hashCode() ?: 0
		val multiPassDetailsHashCode = multiPassDetails?.hashCode() ?: 0
        val modifiableProductHashCode = modifiableProduct?.hashCode() ?: 0

        return (((bannerStateHashCode + productContentIdHashCode) * 31 +
                eligibilityHashCode) * 31 +
                multiPassDetailsHashCode) * 31 +
                modifiableProductHashCode
    }

    override fun toString(): String {
        return "RecommenderLLBannerDisplayData(bannerState=$bannerState, productContentId=$productContentId, eligibilityDateTime=$eligibilityDateTime, multiPassDetails=$multiPassDetails, modifiableProduct=$modifiableProduct)"
    }

    /**
     * Subclass to encompass the entire bundleStackDisplay object
     * @property bundleStackDisplayState: String? - the current banner state of the multi-pass bundle
     * @property facilityParkId: String? - the parkId associated with the multi-pass bundle
     * @property guestIds: List<String>? - list containing the guest identifiers for the multi-pass bundle
     * @property facilityId: List<String> - list containing the facility id(s) for the multi-pass bundle
     */
    class LightningLaneBundleDisplay {
        private var bundleStackDisplayState: String? = null

        private var facilityParkId: String? = null

        private var guestIds: List<String>? = null

        /**
         * facilityId is a non-null lateinit, so equals, hashCode or toString before assignment
         * throws UninitializedPropertyAccessException.
         */
        lateinit var facilityId: List<String>
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LightningLaneBundleDisplay) return false

            if (bundleStackDisplayState != other.bundleStackDisplayState) return false
            if (facilityParkId != other.facilityParkId) return false
            if (guestIds != other.guestIds) return false
            if (facilityId != other.facilityId) return false

            return true
        }

        /**
         * Uses the same 31-based scheme over four fields, with nulls as 0. Example: with all
         * hashes equal to 1, ((31+1)*31+1)*31+1 = 30784.
         */
        override fun hashCode(): Int {
			val bundleStackDisplayStateHashCode = (bundleStackDisplayState?.hashCode() ?: 0) * 31
            val facilityParkIdHashCode = facilityParkId?.hashCode() ?: 0
            val guestIdsHashCode = guestIds?.hashCode() ?: 0
            val facilityIdHashCode = facilityId.hashCode()

            return ((bundleStackDisplayStateHashCode +
                    facilityParkIdHashCode) * 31 +
                    guestIdsHashCode) * 31 +
                    facilityIdHashCode
        }

        override fun toString(): String {
            return "LightningLaneBundleDisplay(bundleStackDisplayState=$bundleStackDisplayState, facilityParkId=$facilityParkId, guestIds=$guestIds, facilityId=$facilityId)"
        }
    }
}
