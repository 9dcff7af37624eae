package com.evtetec.wdpro.ma.support.analytics.slist

import com.evtetec.wdpro.ma.support.time.DateTimeFormatterPatterns
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Only Builder creates instances. Every value arrives as a String, already converted and, where
 * the setter does so, stripped of colons.
 */
class MAAnalyticsSList private constructor(
    order: String,
    type: String,
    var moduleTitle: String,
    var segmentation: String,
    suborder: String,
    oneSourceId: String,
    section: String,
    waitTime: String,
    searchTime: String,
    timeWindow: String,
    resCreationTime: String,
    displayPrice: String,
    pricePer: String,
    mustDo: String,
    booked: String,
    partyMakeup: String,
    conflict: String,
    conflictOneSourceId: String,
    conflictTrigger: String
) {
    /**
     * Only moduleTitle and segmentation are var. They can change after build, and toString
     * reflects the current values.
     */
    val order = order
    val type = type
    val suborder = suborder
    val oneSourceId = oneSourceId
    val section = section
    val waitTime = waitTime
    val searchTime = searchTime
    val timeWindow = timeWindow
    val resCreationTime = resCreationTime
    val displayPrice = displayPrice
    val pricePer = pricePer
    val mustDo = mustDo
    val booked = booked
    val partyMakeup = partyMakeup
    val conflict = conflict
    val conflictOneSourceId = conflictOneSourceId
    val conflictTrigger = conflictTrigger

    /**
     * Must match order and properties of MAAnalyticsSList constructor
     *
     * Order of properties:
     *   S.list order
     *   Experience or Payment Type
     *   Module Title
     *   Segmentation
     *   S.list suborder
     *   1source Experience ID
     *   Section
     *   Wait Time (min) OR Offer Name
     *   Search Time
     *   TimeWindow(s)
     *   Res creation time
     *   Display Price
     *   Price per
     *   Must Do
     *   Booked
     *   Party Make Up
     *   Conflict type
     *   1source ID nested got conflict
     *   Conflict trigger
     */
    override fun toString(): String {
        // Fields are joined with ":" in the fixed order listed above, so a colon inside any value
        // adds an extra field and shifts every later position. Unset fields stay empty, so a fresh
        // builder gives 18 colons and nothing else.
        return listOf(
            order, type, moduleTitle, segmentation,
            suborder, oneSourceId, section,
            waitTime, searchTime, timeWindow,
            resCreationTime, displayPrice,
            pricePer, mustDo, booked,
            partyMakeup, conflict,
            conflictOneSourceId, conflictTrigger
        ).joinToString(":")
    }

    /**
     * Builder for compiling a module product that analytic data collected for
     */
    data class Builder(
        var order: String = EMPTY,
        var type: String = EMPTY,
        var moduleTitle: String = EMPTY,
        var segmentation: String = EMPTY,
        var suborder: String = EMPTY,
        var oneSourceId: String = EMPTY,
        var section: String = EMPTY,
        var waitTime: String = EMPTY,
        var searchTime: String = EMPTY,
        var timeWindow: String = EMPTY,
        var resCreationTime: String = EMPTY,
        var displayPrice: String = EMPTY,
        var pricePer: String = EMPTY,
        var mustDo: String = EMPTY,
        var booked: String = EMPTY,
        var partyMakeup: String = EMPTY,
        var conflict: String = EMPTY,
        var conflictOneSourceId: String = EMPTY,
        var conflictTrigger: String = EMPTY
    ) {
        /**
         * Build the Analytics portion of the of a module
         */
        fun build() = MAAnalyticsSList(
            order = order,
            type = type,
            moduleTitle = moduleTitle,
            segmentation = segmentation,
            suborder = suborder,
            oneSourceId = oneSourceId,
            section = section,
            waitTime = waitTime,
            searchTime = searchTime,
            timeWindow = timeWindow,
            resCreationTime = resCreationTime,
            displayPrice = displayPrice,
            pricePer = pricePer,
            mustDo = mustDo,
            booked = booked,
            partyMakeup = partyMakeup,
            conflict = conflict,
            conflictOneSourceId = conflictOneSourceId,
            conflictTrigger = conflictTrigger
        )

        /**
         * Places S.list order to the s.product builder
         */
        fun order(order: Int) = apply {
            // Stored as its decimal string, so 3 becomes "3". Negative numbers keep their "-"
            // sign.
            this.order = order.toString()
        }

        /**
         *  Populates experience or payment type into the s.list type
         * @param type Type of Module/Offer
         */
        fun type(type: Type) = apply { this.type = type.name }

        /**
         * Title of Module placed on the screen
         * @param moduleTitle
         */
        fun moduleTitle(moduleTitle: String) = apply { this.moduleTitle = moduleTitle }

        /**
         * Segmentation of the module
         * @param segmentation
         */
        fun segmentation(segmentation: String) = apply { this.segmentation = segmentation }

        /**
         * S.list suborder of the module
         * @param suborder
         */
        fun suborder(suborder: Int) = apply { this.suborder = suborder.toString() }


        /**
         * Offer IDs
         * @param oneSourceId
         */
        fun oneSourceId(oneSourceId: String) = apply { this.oneSourceId = oneSourceId }

        /**
         * Section of the product, with colons removed
         */
        fun section(section: String) = apply { this.section = section.removeColons() }

        /**
         * Posted wait time or offer name
         */
        fun waitTime(waitTime: String) = apply { this.waitTime = waitTime }

        /**
         * Search time in military format, with colons removed
         */
        fun searchTime(searchTime: LocalTime) = apply {
            // Colons are stripped after formatting so the time stays one field in the colon-joined
            // output. This setter and searchTimeStatus write the same field, and the last call
            // wins.
            this.searchTime = searchTime
                .format(DateTimeFormatterPatterns.analyticsMilitaryTimePattern)
                .removeColons()
        }

        /**
         * Handle the cases of s.list where the search time is for a N/A case
         */
        fun searchTimeStatus(searchTimeStatus: SearchTimeStatus) = apply {
            // The enum constant's name replaces any formatted search time already set.
            this.searchTime = searchTimeStatus.name
        }

        /**
         * Time window(s) of the product
         * @param timeWindow
         */
        fun timeWindow(timeWindow: String): Builder = apply {
            this.timeWindow = timeWindow
        }

        /**
         * Reservation creation date and time
         * @param resCreationTime
         */
        fun resCreationTime(resCreationTime: LocalDateTime) = apply {
            // Unlike searchTime, this value is not stripped of colons after formatting.
            this.resCreationTime = resCreationTime
                .format(DateTimeFormatterPatterns.serviceLongDateTimePattern)
        }

        /** Set the display price for this product
         * @param displayPrice
         */
        fun displayPrice(displayPrice: String) = apply { this.displayPrice = displayPrice }

        /** Price per number of guests
         * @param pricePer
         */
        fun pricePer(pricePer: String) = apply { this.pricePer = pricePer }

        /**
         * Indicates if it is a must do
         */
        fun mustDo(mustDo: Boolean) = apply { this.mustDo = MustDo.fromBoolean(mustDo).name }

        /**
         * Whether the guest booked
         * @param booked
         */
        fun booked(booked: String) = apply { this.booked = booked.removeColons() }

        /**
         * Set booked to "Y"
         */
        fun withBookedYes() =
            this.apply { booked = "Y" }

        /**
         * Set booked to "N"
         */
        fun withBookedNo() =
            this.apply { booked = "N" }

        /**
         * Party make up for offer
         * @param partyMakeup
         */
        fun partyMakeup(partyMakeup: String) = apply { this.partyMakeup = partyMakeup.removeColons() }

        /**
         * Conflict type
         * @param conflict
         */
        fun conflict(conflict: String) = apply { this.conflict = conflict.removeColons() }

        /**
         * 1source ID of the conflict
         * @param conflictOneSourceId
         */
        fun conflictOneSourceId(conflictOneSourceId: Int) =
            apply { this.conflictOneSourceId = conflictOneSourceId.toString() }

        /**
         * Should be placed in if a conflict is found
         * @param conflictTrigger
         */
        fun conflictTrigger(conflictTrigger: String) = apply { this.conflictTrigger = conflictTrigger.removeColons() }

        /**
         * The setters that use this keep their values from adding separators to the colon-joined
         * string. For example, "Tier: A" becomes "Tier A".
         */
        private fun String.removeColons() = this.replace(":", "")
    }

    companion object {
        /**
         * Every Builder field defaults to this, so an unset field appears as nothing between two
         * colons.
         */
        const val EMPTY = ""

        /**
         * Builder.type reads the enum's built-in name, so the value written is the constant
         * identifier, such as ATTR_ENT. The constructor argument is not stored.
         */
        enum class Type(name: String) {
            ATTR("ATTR"),
            ENT("ENT"),
            DINE("DINE"),
            ATTR_ENT("ATTR ENT"),
            SB("SB"),
            VQ("VQ"),
            EA("EA"),
            LL("LL"),
            WALK_UP("WALK_UP"),
            MO("MO"),
            TSR("TSR"),
            OFFER("OFFER"),
            PPA("PPA")
        }

        enum class SearchTimeStatus(searchTimeStatus: String) {
            ND("ND")
        }

        enum class MustDo(name: String) {
            Y("Y"), N("N");

            companion object {
                /**
                 * true maps to Y and false to N. mustDo stores the constant's name, "Y" or "N".
                 */
                fun fromBoolean(b: Boolean) =
                    if (b) Y else N
            }
        }
    }
}
