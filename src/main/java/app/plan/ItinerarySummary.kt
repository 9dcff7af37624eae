/*
 * Describes one itinerary summary entry as an immutable set of nullable properties, with value
 * equality, a matching hash and a colon-separated text form built by toString. equals and hashCode
 * read the same nineteen properties in the same order, so equal objects hash alike. The nested
 * Builder collects values, removes colons from several text fields and formats pricePer to two
 * decimals before build creates the summary, which keeps those fields from adding extra separators
 * to the toString output. SummaryCode lists codes whose values typeString can join into the type.
 */
package app.plan

import java.io.Serializable

/**
 * The properties are open, so a subclass may override them. equals, hashCode and toString read
 * through the properties and so use any overrides.
 */
@Suppress("MagicNumber")
open class ItinerarySummary(
    open val order: Int?,
    open val type: String?,
    open val subOrder: Int?,
    open val moduleTitle: String?,
    open val segmentation: String?,
    open val oneSourceID: String?,
    open val section: String?,
    open val waitTime: Int?,
    open val searchTime: String?,
    open val timeWindow: Int?,
    open val reservationCreationTime: String?,
    open val displayPrice: String?,
    open val pricePer: String?,
    open val mustDo: String?,
    open val bookedEntitlementStatus: String?,
    open val partySizeMakeupData: String?,
    open val conflict: String?,
    open val conflictOneSourceId: String?,
    open val conflictTrigger: String?
) {

    companion object {}

    /**
     * Each constant carries its text in value. typeString joins these values with single spaces,
     * so a list holding RES then VQ becomes "RES VQ".
     */
    enum class SummaryCode constructor(val value: String) {

        RES("RES"),
        DPP("DPP"),
        PR("PR"),
        VQ("VQ"),
        SB("SB"),
        MO("MO"),
        LL("LL"),
        EA("EA"),
        TSR("TSR"),
        OFFER("OFFER"),
        ENTITLEMENT("ENTITLEMENT"),
        PH("PH"),
        LINK("LINK"),
        DPI("DPI"),
        HELP("HELP"),
        EEXP("EEXP"),
        RA("RA"),
        NOTE("NOTE"),
        QSR("QSR"),
        NSFP("NSFP"),
        CD("CD"),
        AUDIO_TOUR("AUDIO_TOUR"),
        LOC("LOC"),
        CONFLICT("CONFLICT"),
        WHY("WHY"),
        FNF("FNF"),
        TIPS("TIPS"),
        ACCSBL("ACCSBL"),
        UNKNOWN("");
    }

    /**
     * Accepts any ItinerarySummary, subclasses included, and compares the nineteen properties one
     * by one in declaration order. It returns false at the first mismatch, and a null equals only
     * a null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ItinerarySummary) {
            return false
        }


        if (order != other.order) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (subOrder != other.subOrder) {
            return false
        }
        if (moduleTitle != other.moduleTitle) {
            return false
        }
        if (segmentation != other.segmentation) {
            return false
        }
        if (oneSourceID != other.oneSourceID) {
            return false
        }
        if (section != other.section) {
            return false
        }
        if (waitTime != other.waitTime) {
            return false
        }
        if (searchTime != other.searchTime) {
            return false
        }
        if (timeWindow != other.timeWindow) {
            return false
        }
        if (reservationCreationTime != other.reservationCreationTime) {
            return false
        }
        if (displayPrice != other.displayPrice) {
            return false
        }
        if (pricePer != other.pricePer) {
            return false
        }
        if (mustDo != other.mustDo) {
            return false
        }
        if (bookedEntitlementStatus != other.bookedEntitlementStatus) {
            return false
        }
        if (partySizeMakeupData != other.partySizeMakeupData) {
            return false
        }
        if (conflict != other.conflict) {
            return false
        }
        if (conflictOneSourceId != other.conflictOneSourceId) {
            return false
        }
        // The last property decides the result once all earlier ones have matched.
        return if (conflictTrigger != other.conflictTrigger) {
            false
        } else true
    }

    /**
     * Folds the same nineteen properties as equals using multiply-by-31, with a null adding 0. For
     * example, order 1 gives 1, and a null type then gives 31 * 1 + 0 = 31. Int multiplication
     * wraps silently on overflow, so a long chain still yields an Int.
     */
    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result = if (order != null) order.hashCode() else 0
        result = 31 * result + if (type != null) type.hashCode() else 0
        result = 31 * result + if (subOrder != null) subOrder.hashCode() else 0
        result = 31 * result + if (moduleTitle != null) moduleTitle.hashCode() else 0
        result = 31 * result + if (segmentation != null) segmentation.hashCode() else 0
        result = 31 * result + if (oneSourceID != null) oneSourceID.hashCode() else 0
        result = 31 * result + if (section != null) section.hashCode() else 0
        result = 31 * result + if (waitTime != null) waitTime.hashCode() else 0
        result = 31 * result + if (searchTime != null) searchTime.hashCode() else 0
        result = 31 * result + if (timeWindow != null) timeWindow.hashCode() else 0
        result = 31 * result + if (reservationCreationTime != null) reservationCreationTime.hashCode() else 0
        result = 31 * result + if (displayPrice != null) displayPrice.hashCode() else 0
        result = 31 * result + if (pricePer != null) pricePer.hashCode() else 0
        result = 31 * result + if (mustDo != null) mustDo.hashCode() else 0
        result = 31 * result + if (bookedEntitlementStatus != null) bookedEntitlementStatus.hashCode() else 0
        result = 31 * result + if (partySizeMakeupData != null) partySizeMakeupData.hashCode() else 0
        result = 31 * result + if (conflict != null) conflict.hashCode() else 0
        result = 31 * result + if (conflictOneSourceId != null) conflictOneSourceId.hashCode() else 0
        result = 31 * result + if (conflictTrigger != null) conflictTrigger.hashCode() else 0
        return result
    }

    /**
     * Joins the fields with colons in a fixed order that differs from the constructor order, since
     * segmentation comes before subOrder. A null order drops the leading "order:" part entirely,
     * so order 3 with type "RES" starts "3:RES:" while a null order starts "RES:". A null
     * moduleTitle, subOrder, waitTime, searchTime, timeWindow, pricePer or mustDo leaves an empty
     * slot, and any other null field appears as the text null through string concatenation.
     */
    override fun toString(): String {
        return (if (order?.let { "$it:" } == null) "" else "$order:") +
                type +
                ":" +
                moduleTitle.orEmpty() +
                ":" +
                segmentation +
                ":" +
                (subOrder ?: "") +
                ":" +
                oneSourceID +
                ":" +
                section +
                ":" +
                (waitTime ?: "") +
                ":" +
                searchTime.orEmpty() +
                ":" +
                (timeWindow ?: "") +
                ":" +
                reservationCreationTime +
                ":" +
                displayPrice +
                ":" +
                pricePer.orEmpty() +
                ":" +
                mustDo.orEmpty() +
                ":" +
                bookedEntitlementStatus +
                ":" +
                partySizeMakeupData +
                ":" +
                conflict +
                ":" +
                conflictOneSourceId +
                ":" +
                conflictTrigger
    }

    /**
     * A mutable, Serializable collector whose text fields start as empty strings and whose numeric
     * fields start as null. Of its fields, only order, section and type have setters here, and
     * each setter returns the builder for chaining.
     */
    open class Builder : Serializable {
        private var order: Int? = null
        private var type: String? = ""
        private var subOrder: Int? = null
        private var moduleTitle: String? = ""
        private var segmentation: String? = ""
        private var oneSourceID: String? = ""
        private var section: String? = ""
        private var waitTime: Int? = null
        private var searchTime: String? = ""
        private var timeWindow: Int? = null
        private var reservationCreationTime: String? = ""
        private var displayPrice: String? = ""
        /**
         * Held as a Float and turned into text only in build.
         */
        private var pricePer: Float? = null
        private var mustDo: String? = ""
        private var bookedEntitlementStatus: String? = ""
        private var partySizeMakeupData: String? = ""
        private var conflict: String? = ""
        private var conflictOneSourceId: String? = ""
        private var conflictTrigger: String? = ""
        /**
         * When non-null, typeString uses it in place of type.
         */
        private var itinerarySListTypes: List<SummaryCode>? = null

        /**
         * Creates a new summary from the current values without resetting them, so one builder can
         * produce several summaries. Colons are removed from moduleTitle, section, searchTime,
         * reservationCreationTime, bookedEntitlementStatus, partySizeMakeupData, conflict and
         * conflictTrigger. A pricePer of 12.5 becomes "12.50" through %.2f, and a null pricePer
         * stays null.
         */
        open fun build(): ItinerarySummary {
            return ItinerarySummary(
                order,
                typeString(),
                subOrder,
                moduleTitle?.replace(":", ""),
                segmentation,
                oneSourceID,
                section?.replace(":", ""),
                waitTime,
                searchTime?.replace(":", ""),
                timeWindow,
                reservationCreationTime?.replace(":", ""),
                displayPrice,
                pricePer?.let { String.format("%.2f", pricePer) },
                mustDo,
                bookedEntitlementStatus?.replace(":", ""),
                partySizeMakeupData?.replace(":", ""),
                conflict?.replace(":", ""),
                conflictOneSourceId,
                conflictTrigger?.replace(":", "")
            )
        }

        /**
         * With itinerarySListTypes set, it returns their values joined by single spaces and
         * ignores type. An empty list gives an empty string rather than falling back to type.
         * Otherwise it returns type with colons removed, or null when type is null.
         */
        open fun typeString(): String? {
            return itinerarySListTypes?.joinToString(" ") { it.value } ?: this.type?.replace(":", "")
        }

        /**
         * Setters store the value as given, null included; colon removal happens later, in build
         * or typeString.
         */
        open fun setOrder(order: Int?): Builder {
            this.order = order
            return this
        }

        open fun setSection(section: String?): Builder {
            this.section = section
            return this
        }

        open fun setType(type: String?): Builder {
            this.type = type
            return this
        }
    }

}
