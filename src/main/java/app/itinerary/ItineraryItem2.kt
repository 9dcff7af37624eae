/*
 * Holds one itinerary entry as a Serializable object whose private fields are nearly all nullable,
 * readable through a few getters and the multipleQueuesUpcoming property. No member writes those
 * fields after the empty constructor, so within this class they keep their initial null or false
 * values, while Java serialization can restore them from a stream. equals, hashCode and toString
 * walk the same stored fields in the same order, so a new field needs handling in all three to
 * keep equal items hashing alike. The nested enums give the kinds of item, subtype and time slot
 * stored here.
 */
package app.itinerary

import java.io.Serializable
import java.util.Arrays

/**
 * Java serialization of an instance throws NotSerializableException if any non-null field holds an
 * object that is not Serializable, so the types stored in these fields, including the nested
 * enums, need to stay serializable.
 */
class ItineraryItem2 : Serializable {

    /**
     * The only constructor takes no arguments and assigns nothing, so a new instance has every
     * field null except isExistingPlanItem, which is false.
     */
    constructor() {}

    /**
     * Compared with != in equals and used as the seed of hashCode; a null id hashes as 0.
     */
    private var id: String? = null

    /**
     * Non-null, unlike most fields here, so equals compares it directly and hashCode folds it in
     * as 1 or 0.
     */
    private var isExistingPlanItem: Boolean = false

    fun getIsExistingPlanItem() = isExistingPlanItem

    private var sourceId: String? = null

    private var experienceId: String? = null
    fun getExperienceId() = experienceId

    private var experienceName: String? = null

    private var isFamilyAndFriendsPlan: Boolean? = null

    private var itemType: ItemType? = null

    fun getItemType() = itemType

    private var itemSubType: ItemSubType? = null

    private var multipleParks: Boolean? = null

    private var multipleExperiences: Boolean? = null

    /**
     * The three ReservationKey2 ranges are compared and hashed with ReservationKey2's own equals
     * and hashCode, so those methods decide whether two items with matching ranges are equal.
     */
    private var arrivalTimeRange: ReservationKey2? = null

    private var experienceTimeRange: ReservationKey2? = null

    private var validDateRange: ReservationKey2? = null

    /**
     * Being an array, this field is compared by Arrays.equals, hashed by Arrays.hashCode and
     * printed by Arrays.toString, so its contents count, not its identity: two distinct arrays
     * ["a","b"] keep items equal, while ["b","a"] does not.
     */
    private var guestIds: Array<String>? = null

    private var resort: HashCodeStub? = null

    // never set, always null
    fun getConflict(): EmptySelection? = null

    // never set, always null
    fun getVqPosition(): ItineraryExtra? = null

    private var waitTime: Int? = null

    private var forecastedWaitTime: String? = null

    private var nextAvailEA: NextAvailEAExperience? = null

    private var multipleQueuesOpen: Boolean? = null

    /**
     * Readable from outside through the generated getter, but the private setter leaves this
     * class's own members as the only writers, and none of them assigns it.
     */
    var multipleQueuesUpcoming: Boolean? = null
        private set

    private var isCheckInEnabled: Boolean? = null

    private var hasCheckedIn: Boolean? = null

    private var whyThis: RecommendationType? = null

    private var startingAtPrice: String? = null

    /**
     * Map equality compares mappings regardless of implementation, so {"adult"=2} in a HashMap
     * equals the same entry in a LinkedHashMap, and their hash codes agree too.
     */
    private var partyMix: Map<String, Int>? = null

    private var isBookable: Boolean? = null

    private var hasAvailability: Boolean? = null

    private var urlFriendlyId: String? = null

    private var score: Double? = null

    private var isSwappable: Boolean? = null

    private var canRedeem: Boolean? = null

    private var canModify: Boolean? = null

    private var link: String? = null

    private var slot: SlotType? = null

    private var parks: List<String>? = null


    /**
     * Each constant's value repeats its own name, so value and name give the same text; for
     * example AGR.value is "AGR".
     */
    enum class ItemSubType(val value: String) : Serializable {
        DAS("DAS"),
        AGSR("AGSR"),
        AGR("AGR"),
        ADR("ADR"),
        NOI("NOI"),
        RDS("RDS"),
        LRT("LRT"),
        GNI("GNI"),
        FDS("FDS")
    }


    /**
     * Compares every stored field in declaration order and returns false at the first difference;
     * the always-null getters are not compared since they cannot differ.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The is-check also rejects null, so past this point o is a non-null ItineraryItem2 and
        // the !! on that cannot throw.
        if (o !is ItineraryItem2) {
            return false
        }
        // The cast only restates the smart cast already made by the is-check.
        val that = o as ItineraryItem2?
        if (this.id != that!!.id) {
            return false
        }
        if (this.isExistingPlanItem != that.isExistingPlanItem) {
            return false
        }
        // Each null-aware test yields true, meaning unequal, when this field is non-null and
        // differs from the other's, or when this field is null and the other's is not; two nulls
        // count as equal.
        if (if (this.sourceId != null) this.sourceId != that.sourceId else that.sourceId != null) {
            return false
        }
        if (if (this.experienceId != null) this.experienceId != that.experienceId else that.experienceId != null) {
            return false
        }
        if (if (this.experienceName != null) this.experienceName != that.experienceName else that.experienceName != null) {
            return false
        }
        if (this.isFamilyAndFriendsPlan != that.isFamilyAndFriendsPlan) {
            return false
        }
        // Enum constants are single instances, so identity comparison with !== gives the same
        // answer as equals for itemType and itemSubType.
        if (if (this.itemType != null) this.itemType !== that.itemType else that.itemType != null) {
            return false
        }
        if (if (this.itemSubType != null) this.itemSubType !== that.itemSubType else that.itemSubType != null) {
            return false
        }
        if (if (this.multipleParks != null) this.multipleParks != that.multipleParks else that.multipleParks != null) {
            return false
        }
        if (if (this.multipleExperiences != null) this.multipleExperiences != that.multipleExperiences else that.multipleExperiences != null) {
            return false
        }
        if (if (this.arrivalTimeRange != null) this.arrivalTimeRange != that.arrivalTimeRange else that.arrivalTimeRange != null) {
            return false
        }
        if (if (this.experienceTimeRange != null) this.experienceTimeRange != that.experienceTimeRange else that.experienceTimeRange != null) {
            return false
        }
        if (if (this.validDateRange != null) this.validDateRange != that.validDateRange else that.validDateRange != null) {
            return false
        }
        // Arrays.equals checks length, then each element with equals; if this array is null the
        // items match only when the other's is null too.
        if (if (this.guestIds != null) !Arrays.equals(this.guestIds, that.guestIds) else that.guestIds != null) {
            return false
        }
        if (if (this.resort != null) this.resort != that.resort else that.resort != null) {
            return false
        }
        if (if (this.waitTime != null) this.waitTime != that.waitTime else that.waitTime != null) {
            return false
        }
        if (if (this.forecastedWaitTime != null) this.forecastedWaitTime != that.forecastedWaitTime else that.forecastedWaitTime != null) {
            return false
        }

        if (if (this.nextAvailEA != null) this.nextAvailEA != that.nextAvailEA else that.nextAvailEA != null) {
            return false
        }

        if (if (this.multipleQueuesOpen != null) this.multipleQueuesOpen != that.multipleQueuesOpen else that.multipleQueuesOpen != null) {
            return false
        }
        if (if (this.multipleQueuesUpcoming != null) this.multipleQueuesUpcoming != that.multipleQueuesUpcoming else that.multipleQueuesUpcoming != null) {
            return false
        }
        if (if (this.isCheckInEnabled != null) this.isCheckInEnabled != that.isCheckInEnabled else that.isCheckInEnabled != null) {
            return false
        }
        if (if (this.hasCheckedIn != null) this.hasCheckedIn != that.hasCheckedIn else that.hasCheckedIn != null) {
            return false
        }
        if (if (this.whyThis != null) this.whyThis != that.whyThis else that.whyThis != null) {
            return false
        }
        if (if (this.startingAtPrice != null) this.startingAtPrice != that.startingAtPrice else that.startingAtPrice != null) {
            return false
        }
        if (if (this.partyMix != null) this.partyMix != that.partyMix else that.partyMix != null) {
            return false
        }
        if (if (this.isBookable != null) this.isBookable != that.isBookable else that.isBookable != null) {
            return false
        }
        if (if (this.hasAvailability != null) this.hasAvailability != that.hasAvailability else that.hasAvailability != null) {
            return false
        }
        if (if (this.urlFriendlyId != null) this.urlFriendlyId != that.urlFriendlyId else that.urlFriendlyId != null) {
            return false
        }
        // Casting to Any? makes != call Double.equals rather than numeric comparison, so NaN
        // matches NaN and 0.0 differs from -0.0, agreeing with score's hashCode.
        if (if (this.score != null) this.score != (that.score as Any?) else that.score != null) {
            return false
        }
        if (if (this.isSwappable != null) this.isSwappable != that.isSwappable else that.isSwappable != null) {
            return false
        }
        if (if (this.canRedeem != null) this.canRedeem != that.canRedeem else that.canRedeem != null) {
            return false
        }
        if (if (this.canModify != null) this.canModify != that.canModify else that.canModify != null) {
            return false
        }
        if (if (this.link != null) this.link != that.link else that.link != null) {
            return false
        }
        if (if (this.slot != null) this.slot != that.slot else that.slot != null) {
            return false
        }

        // The last field's inequality test is negated and returned, so reaching here with equal
        // parks lists yields true; List equality compares elements in order.
        return !if (this.parks != null) this.parks != that.parks else that.parks != null
    }


    /**
     * Builds a 31-based polynomial over the same fields as equals, in the same order, with 0 for
     * each null; for a freshly constructed item every term is 0, so the result is 0. Int
     * multiplication wraps on overflow, which does no harm to a hash.
     */
    override fun hashCode(): Int {
        var result = if (id != null) id!!.hashCode() else 0
        // isExistingPlanItem contributes 1 for true and 0 for false rather than Boolean.hashCode.
        result = 31 * result + if (isExistingPlanItem) 1 else 0
        // Continues the same running value under a second name; the split does not change the
        // result.
        var result1 = result
        result1 = 31 * result1 + if (sourceId != null) sourceId!!.hashCode() else 0
        result1 = 31 * result1 + if (experienceId != null) experienceId!!.hashCode() else 0
        result1 = 31 * result1 + if (experienceName != null) experienceName!!.hashCode() else 0
        result1 = 31 * result1 + if (isFamilyAndFriendsPlan != null) isFamilyAndFriendsPlan!!.hashCode() else 0
        result1 = 31 * result1 + if (itemType != null) itemType!!.hashCode() else 0
        result1 = 31 * result1 + if (itemSubType != null) itemSubType!!.hashCode() else 0
        result1 = 31 * result1 + if (multipleParks != null) multipleParks!!.hashCode() else 0
        result1 = 31 * result1 + if (multipleExperiences != null) multipleExperiences!!.hashCode() else 0
        result1 = 31 * result1 + if (arrivalTimeRange != null) arrivalTimeRange!!.hashCode() else 0
        result1 = 31 * result1 + if (experienceTimeRange != null) experienceTimeRange!!.hashCode() else 0
        result1 = 31 * result1 + if (validDateRange != null) validDateRange!!.hashCode() else 0
        // Arrays.hashCode hashes contents, matching the Arrays.equals test, so equal guest lists
        // held in different array instances give the same hash.
        result1 = 31 * result1 + if (guestIds != null) Arrays.hashCode(guestIds) else 0
        result1 = 31 * result1 + if (resort != null) resort!!.hashCode() else 0
        // conflict and vqPosition are always null
        result1 = 31 * result1
        // A multiply with nothing added is a term of 0, the same as a null field, so each
        // always-null member still holds its own position in the polynomial.
        result1 = 31 * result1
        result1 = 31 * result1 + if (waitTime != null) waitTime!!.hashCode() else 0
        result1 = 31 * result1 + if (forecastedWaitTime != null) forecastedWaitTime!!.hashCode() else 0
        // upsell is always null
        result1 = 31 * result1
        result1 = 31 * result1 + if (nextAvailEA != null) nextAvailEA!!.hashCode() else 0
        // queue is always null
        result1 = 31 * result1
        result1 = 31 * result1 + if (multipleQueuesOpen != null) multipleQueuesOpen!!.hashCode() else 0
        result1 = 31 * result1 + if (multipleQueuesUpcoming != null) multipleQueuesUpcoming!!.hashCode() else 0
        // noteDetails, dineWalkUp and mobileOrder are always null
        result1 = 31 * result1
        result1 = 31 * result1
        result1 = 31 * result1
        result1 = 31 * result1 + if (isCheckInEnabled != null) isCheckInEnabled!!.hashCode() else 0
        result1 = 31 * result1 + if (hasCheckedIn != null) hasCheckedIn!!.hashCode() else 0
        result1 = 31 * result1 + if (whyThis != null) whyThis!!.hashCode() else 0
        result1 = 31 * result1 + if (startingAtPrice != null) startingAtPrice!!.hashCode() else 0
        // parkPassTicketCount is always null
        result1 = 31 * result1
        result1 = 31 * result1 + if (partyMix != null) partyMix!!.hashCode() else 0
        result1 = 31 * result1 + if (isBookable != null) isBookable!!.hashCode() else 0
        result1 = 31 * result1 + if (hasAvailability != null) hasAvailability!!.hashCode() else 0
        result1 = 31 * result1 + if (urlFriendlyId != null) urlFriendlyId!!.hashCode() else 0
        // Double.hashCode agrees with the Double.equals test used in equals, so two NaN scores
        // hash alike.
        result1 = 31 * result1 + if (score != null) score!!.hashCode() else 0
        result1 = 31 * result1 + if (isSwappable != null) isSwappable!!.hashCode() else 0
        result1 = 31 * result1 + if (canRedeem != null) canRedeem!!.hashCode() else 0
        result1 = 31 * result1 + if (canModify != null) canModify!!.hashCode() else 0
        result1 = 31 * result1 + if (link != null) link!!.hashCode() else 0
        result1 = 31 * result1 + if (slot != null) slot!!.hashCode() else 0
        // parks enters as the final term, returned directly instead of assigned.
        return 31 * result1 + if (parks != null) parks!!.hashCode() else 0
    }

    /**
     * Prints every field in the order of equals under the header ItineraryItem(, with the literal
     * text null for the always-null members; guestIds is shown element by element, and null fields
     * concatenate as null.
     */
    override fun toString(): String {
        return "ItineraryItem(" +
                "id=" + id +
                ", isExistingPlanItem=" + isExistingPlanItem +
                ", sourceId=" + sourceId +
                ", experienceId=" + experienceId +
                ", experienceName=" + experienceName +
                ", isFamilyAndFriendsPlan=" + isFamilyAndFriendsPlan +
                ", itemType=" + itemType +
                ", itemSubType=" + itemSubType +
                ", multipleParks=" + multipleParks +
                ", multipleExperiences=" + multipleExperiences +
                ", arrivalTimeRange=" + arrivalTimeRange +
                ", experienceTimeRange=" + experienceTimeRange +
                ", validDateRange=" + validDateRange +
                ", guestIds=" + Arrays.toString(guestIds) +
                ", resort=" + resort +
                ", conflict=" + null +
                ", vqPosition=" + null +
                ", waitTime=" + waitTime +
                ", forecastedWaitTime=" + forecastedWaitTime +
                ", upsell=" + null +
                ", nextAvailEA=" + nextAvailEA +
                ", queue=" + null +
                ", multipleQueuesOpen=" + multipleQueuesOpen +
                ", multipleQueuesUpcoming=" + multipleQueuesUpcoming +
                ", noteDetails=" + null +
                ", dineWalkUp=" + null +
                ", mobileOrder=" + null +
                ", isCheckInEnabled=" + isCheckInEnabled +
                ", hasCheckedIn=" + hasCheckedIn +
                ", whyThis=" + whyThis +
                ", startingAtPrice=" + startingAtPrice +
                ", parkPassTicketCount=" + null +
                ", partyMix=" + partyMix +
                ", isBookable=" + isBookable +
                ", hasAvailability=" + hasAvailability +
                ", urlFriendlyId=" + urlFriendlyId +
                ", score=" + score +
                ", isSwappable=" + isSwappable +
                ", canRedeem=" + canRedeem +
                ", canModify=" + canModify +
                ", link=" + link +
                ", slot=" + slot +
                ", parks=" + parks +
                ')'
    }

    /**
     * Unlike the other nested enums, these constants carry no value property, so their only text
     * is their name.
     */
    enum class SlotType : Serializable {
        DAILY, FROM_OPEN, TO_CLOSE, OTHER
    }


    /**
     * Each value equals its constant's name; for example EA_R.value is "EA_R".
     */
    enum class ItemType(val value: String) : Serializable {
        NON_STANDARD("NON_STANDARD"),

        TSR("TSR"),
        TSR_R("TSR_R"),

        EEC("EEC"),
        EEC_R("EEC_R"),

        NBI("NBI"),
        QSR("QSR"),
        NDRE("NDRE"),

        MO("MO"),
        MOR("MOR"),

        WUDP("WUDP"),

        VQ("VQ"),
        VQR("VQR"),

        EA("EA"),
        EA_R("EA_R"),

        FLEX_EA("FLEX_EA"),

        STANDBY("STANDBY"),

        PP("PP"),

        RESORT("RESORT"),

        AUDIO_TOUR("AUDIO_TOUR"),

        PERSONAL_SCHEDULE("PERSONAL_SCHEDULE"),

        DINE_PACKAGE("DINE_PACKAGE"),

        RA("RA"),

        RECOMMENDED_ACTIVITIES("RECOMMENDED_ACTIVITIES"),

        GENIE_REMINDER("GENIE_REMINDER"),

        BUNDLE_BANNER("BUNDLE_BANNER"),

        BUNDLE_BANNER_PRE_ARRIVAL("BUNDLE_BANNER_PRE_ARRIVAL"),

        PREMIER_PASS_BANNER("PREMIER_PASS_BANNER")
    }

}
