/*
 * Serializable holder for one experience's facility and product ids, a return-time key and two
 * flags, each nullable and defaulting to null. equals compares all five fields, while hashCode
 * mixes only the other four with the usual multiply-by-31 step, so equal objects still hash alike.
 */
package app.itinerary

import java.io.Serializable

data class NextAvailEAExperience(
        var facilityId: String? = null,
        private var productId: String? = null,
        private var nextAvailableReturnTime: ReservationKey? = null,
        var isMustDo: Boolean? = null,
        private var hideNextAvailEABookingTime: Boolean? = null):Serializable {

    /**
     * Null or an object of any other class fails the javaClass check; fields are compared with ==,
     * so two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NextAvailEAExperience

        if (facilityId != other.facilityId) return false
        if (productId != other.productId) return false
        if (nextAvailableReturnTime != other.nextAvailableReturnTime) return false
        if (isMustDo != other.isMustDo) return false
        if (hideNextAvailEABookingTime != other.hideNextAvailEABookingTime) return false

        return true
    }

    override fun hashCode(): Int {
        // facilityId may be null before hashing; a null value contributes 0 to the hash.
        var result = facilityId?.hashCode() ?: 0
        result = 31 * result + (productId?.hashCode() ?: 0)
        // nextAvailableReturnTime does not contribute to the hash
        result = 31 * result + 0
        result = 31 * result + (isMustDo?.hashCode() ?: 0)
        result = 31 * result + (hideNextAvailEABookingTime?.hashCode() ?: 0)
        return result
    }


}
