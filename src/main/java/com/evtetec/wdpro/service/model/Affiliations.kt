/*
 * Models a set of affiliation records read through Gson, where Affiliations holds the "entries"
 * list and each Affiliation carries read-only string fields and flags. Callers classify a record
 * by comparing its raw affiliationType or passName strings against fixed values, or by mapping the
 * type string to AffiliationType through enumValue, which falls back to UNKNOWN. Sorting runs in
 * place through the companion: sortAffiliationsByType groups records in AffiliationType
 * declaration order, then orders PASSHOLDER records by pass name. Because ordering depends on enum
 * ordinals, adding or moving an AffiliationType constant changes sort results.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import com.google.common.collect.Ordering
import com.google.common.primitives.Ints
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class Affiliations : Serializable {

    /**
     * Filled from the "entries" JSON key and may stay null; affiliationsList masks a null value,
     * but getAffiliationsByType does not.
     */
    @SerializedName("entries")
    private var mAffiliationsList: List<Affiliation>? = null

    class Affiliation : Serializable {

        /**
         * Each constant passes only its value, so every subtypes list starts empty; subtypes is a
         * var on a singleton enum constant, so an assignment is visible to every user of that
         * constant.
         */
        enum class AffiliationType constructor(
            val value: String,
            // listing of the types of affiliation subtypes that are applicable to the affiliation type
            var subtypes: List<AffiliationSubtype> = emptyList()
        ) {
            /*
                All affiliations type are listed below.
                Expand it, add more types if necessary
            */
            CLUB33("CLUB33"),
            BAJA_RESIDENT("BAJA_RESIDENT"),
            CAL_RESIDENT("CAL_RESIDENT"),
            FL_RESIDENT("FL_RESIDENT"),
            SOCAL_RESIDENT("SOCAL_RESIDENT"),
            NOCAL_RESIDENT("NOCAL_RESIDENT"),
            TX_RESIDENT("TX_RESIDENT"),
            CANADA_RESIDENT("CANADA_RESIDENT"),
            CASTAWAYCLUB("CASTAWAYCLUB"),
            PASSHOLDER("PASSHOLDER"),
            DVC("DVC"),
            MAIN_ENTRANCE_PASS("MAIN_ENTRANCE_PASS"),
            RESIDENCY("RESIDENCY"),
            DISNEY_CARD_MEMBER("DISNEY_CARD_MEMBER"),
            ANNUALPASS("ANNUALPASS"),
            CAST("CAST"),
            DISNEY_STREAMING("DISNEY_STREAMING"),
            D23("D23"),

            UNKNOWN("UNKNOWN");


            companion object {
                /**
                 * Looks up by constant name, case-sensitively: "PASSHOLDER" gives PASSHOLDER,
                 * while "passholder", an unlisted name or null (via the NullPointerException from
                 * !!, which is caught) gives UNKNOWN.
                 */
                fun enumValue(value: String?): AffiliationType {
                    try {
                        return AffiliationType.valueOf(value!!)
                    } catch (e: Exception) {
                        return UNKNOWN
                    }

                }
            }
        }

        enum class AffiliationSubtype constructor(val value: String) {

            Direct("Direct"),
            External("External"),
            Internal("Internal"),
            Limited("Limited"),
            FLORIDA("Florida"),

            Unknown("Unknown"),
            DELUXE("DELUXE"),
            CLUB33("CLUB33"),
            CLUB33_MAXPASS("CLUB33_MAXPASS"),
            DELUXE_MAXPASS("DELUXE_MAXPASS"),
            FLEX("FLEX"),
            STD_GST("STD_GST"),
            PREMIER("PREMIER"),
            PREMIER_MAXPASS("PREMIER_MAXPASS"),
            SIGNTURE("SIGNTURE"),
            SIGNTUREPL_MAXPASS("SIGNTUREPL_MAXPASS"),
            SIGNTURE_PHOTOPASS("SIGNTURE_PHOTOPASS"),
            SIGNTURE_MAXPASS("SIGNTURE_MAXPASS"),
            SIGNTUREPL("SIGNTUREPL"),
            SIGNTUREPL_PHOTOPASS("SIGNTUREPL_PHOTOPASS"),
            SOCAL("SOCAL"),
            SOCAL_MAXPASS("SOCAL_MAXPASS"),
            SOCALSEL("SOCALSEL"),
            SOCALSEL_MAXPASS("SOCALSEL_MAXPASS"),
            SOCAL_SELECT_MAXPASS("SOCAL_SELECT_MAXPASS"),
            SOCAL_SELECT("SOCAL_SELECT"),
            FLEX_MAXPASS("FLEX_MAXPASS"),
            STD_GST_MAXPASS("STD_GST_MAXPASS"),
            BAJA_RESIDENT("BAJA_RESIDENT"),
            SOCAL_RESIDENT("SOCAL_RESIDENT"),
            DVC("DVC"),
            TIMESHARE_TOUR("TIMESHARE_TOUR"),
            BAJA_RESIDENT_MAXPASS("BAJA_RESIDENT_MAXPASS"),
            SOCAL_RESIDENT_MAXPASS("SOCAL_RESIDENT_MAXPASS"),
            DVC_MAXPASS("DVC_MAXPASS"),
            TIMESHARE_TOUR_MAXPASS("TIMESHARE_TOUR_MAXPASS"),
            TOUR_CAST("TOUR_CAST"),

            GOLDEN_OAK("GOLDEN_OAK"),
            WDW_PLATINUM("WDW_PLATINUM"),
            WDW_PLATINUM_PLUTOUR_CASTS("WDW_PLATINUM_PLUTOUR_CASTS"),
            WDW_GOLD("WDW_GOLD"),
            WDW_SILVER("WDW_SILVER"),
            WDW_WEEKDAY_SELECT("WDW_WEEKDAY_SELECT"),
            WDW_THEME_PARK_SELECT("WDW_THEME_PARK_SELECT"),
            WDW_EPCOT_AFTER_4("WDW_EPCOT_AFTER_4"),

            GUEST("GUEST"),
            PARTNER("PARTNER"),
            PRIMARY("PRIMARY"),
            AFFILIATE("AFFILIATE"),
            ASSOCIATE("ASSOCIATE"),
            AUTHORIZED_REPRESENTATIVE("AUTHORIZED_REPRESENTATIVE"),
            DESIGNATE("DESIGNATE"),
            Disney_Plus_Day_Reward("Disney_Plus_Day_Reward"),
            DESIGNEE_DEPENDENT("DESIGNEE_DEPENDENT");

            companion object {
                /**
                 * Uses the same fallback scheme but yields Unknown; lookup goes by constant name,
                 * not value, so "FLORIDA" gives FLORIDA while "Florida" gives Unknown.
                 */
                fun enumValue(value: String?): AffiliationSubtype {
                    try {
                        return AffiliationSubtype.valueOf(value!!);
                    } catch (e: Exception) {
                        return Unknown
                    }
                }
            }
        }

        /**
         * Plain mutable holder pairing one type with its subtypes; both start null.
         */
        class AffiliationWithSubtypes : Serializable {
            var type: AffiliationType? = null
            var subtypes: MutableList<AffiliationSubtype>? = null
        }

        /**
         * Setters are private, so code outside Affiliation can only read these values; each starts
         * null.
         */
        var affiliationType: String? = null
            private set
        var barCode: String? = null
            private set
        var clubId: String? = null
            private set
        var entitlementId: String? = null
            private set
        var householdCount: String? = null
            private set
        var level: String? = null
            private set
        var magneticCode: String? = null
            private set
        var memberClubId: String? = null
            private set
        var origin: String? = null
            private set
        var passName: String? = null
            private set
        var passType: String? = null
            private set
        var sites: List<String>? = null
            private set
        var validityEndDate: String? = null
            private set
        var validityStartDate: String? = null
            private set
        /**
         * The flags are readable only through the is* functions below and default to false.
         */
        private var charter: Boolean = false
        private var claimed: Boolean = false
        private var expired: Boolean = false
        private var personal: Boolean = false
        private var renewable: Boolean = false
        private var validated: Boolean = false

        fun isCharter(): Boolean = charter

        fun isClaimed(): Boolean = claimed

        fun isExpired(): Boolean = expired

        fun isPersonal(): Boolean = personal

        fun isRenewable(): Boolean = renewable

        fun isValidated(): Boolean = validated

        /**
         * Compares the raw type string exactly against the seven *_RESIDENT values; a null type, a
         * different casing or RESIDENCY gives false.
         */
        fun isGeographicAffiliation(): Boolean {
            return (affiliationType == AffiliationType.FL_RESIDENT.value
                    || affiliationType == AffiliationType.CAL_RESIDENT.value
                    || affiliationType == AffiliationType.SOCAL_RESIDENT.value
                    || affiliationType == AffiliationType.NOCAL_RESIDENT.value
                    || affiliationType == AffiliationType.TX_RESIDENT.value
                    || affiliationType == AffiliationType.BAJA_RESIDENT.value
                    || affiliationType == AffiliationType.CANADA_RESIDENT.value)
        }

        /**
         * Each pass-name check below is a case-insensitive whole-string match on passName, and a
         * null passName gives false.
         */
        val isCaliforniaResidentAnnual: Boolean
            get() = "California Select Annual Passport".equals(passName, ignoreCase = true)

        val isDisneyVisaCardMember: Boolean
            get() = "DISNEY_CARD_MEMBER".equals(passName, ignoreCase = true)

        val isDvc: Boolean
            get() = "Disney Annual Pass - DVC".equals(passName, ignoreCase = true)

        val isFloridaResidentAnnual: Boolean
            get() = "Disney Annual Pass - Florida Resident".equals(passName, ignoreCase = true)

        /**
         * Unlike the checks around it, this is a case-sensitive substring test: "Premium Annual
         * Pass" gives true, "premium pass" gives false.
         */
        val isPremium: Boolean
            get() = passName != null && passName!!.indexOf("Premium") >= 0

        val isSouthernCaliforniaResidentAnnual: Boolean
            get() = "Southern California Select Annual Passport".equals(passName, ignoreCase = true)

    }

    /**
     * Never null. It falls back to emptyList() when no entries were set.
     */
    val affiliationsList: List<Affiliation>
        get() = this.mAffiliationsList ?: emptyList()

    /**
     * Keeps input order and matches the type's value string exactly; unlike affiliationsList, this
     * reads the backing list with !!, so a null list throws NullPointerException instead of
     * returning empty.
     */
    fun getAffiliationsByType(affiliationType: Affiliation.AffiliationType): List<Affiliation> {
        val filtered = ArrayList<Affiliation>()

        for (aff in this.mAffiliationsList!!) {
            if (affiliationType.value == aff.affiliationType) {
                filtered.add(aff)
            }
        }

        return filtered
    }

    companion object {

        private const val RESULT_IS_EQUALS = 0
        private const val RESULT_IS_LOWER = -1

        /**
         *
         * Sorts the affiliation list with the given comparator.
         *
         * @param affiliationsList Affiliations
         * @param comparator Affiliation comparator
         */
        fun sortAffiliations(affiliationsList: List<Affiliation>?, comparator: Comparator<Affiliation>) {
            // A null list is ignored; otherwise the list is sorted in place, so it must be mutable
            // at runtime or Collections.sort throws UnsupportedOperationException.
            if (affiliationsList != null) {
                Collections.sort(affiliationsList, comparator)
            }
        }

        private val byTypeComparator = object : Comparator<Affiliation> {
            override fun compare(affiliation1: Affiliation?, affiliation2: Affiliation?): Int {
                try {
                    // A type string that is not an exact constant name is treated as UNKNOWN. A null
                    // affiliation or a null type throws NullPointerException instead, which is not
                    // caught and escapes the sort.
                    val affType1 = Affiliation.AffiliationType.enumValue(affiliation1!!.affiliationType!!)
                    val affType2 = Affiliation.AffiliationType.enumValue(affiliation2!!.affiliationType!!)

                    // Order follows declaration order: PASSHOLDER (ordinal 9) sorts before DVC
                    // (ordinal 10), and UNKNOWN, declared last, sorts after every known type.
                    return Ints.compare(affType1.ordinal, affType2.ordinal)
                } catch (ex: IllegalArgumentException) {
                    return RESULT_IS_LOWER
                }
            }
        }

        private val byAnnualPassNameComparator = object : Comparator<Affiliation> {
            override fun compare(affiliation1: Affiliation?, affiliation2: Affiliation?): Int {
                try {
                    val affType1 = Affiliation.AffiliationType.enumValue(affiliation1!!.affiliationType!!)
                    val affType2 = Affiliation.AffiliationType.enumValue(affiliation2!!.affiliationType!!)

                    // Only a pair of PASSHOLDER records is compared by name; any other pair
                    // returns RESULT_IS_EQUALS, so the type ordering alone decides.
                    if (affType1 === Affiliation.AffiliationType.PASSHOLDER && affType2 === Affiliation.AffiliationType.PASSHOLDER) {
                        // A null passName on either PASSHOLDER throws NullPointerException;
                        // ignoring case makes "dream key" sort before "Gold Pass".
                        return affiliation1.passName!!.compareTo(affiliation2.passName!!, ignoreCase = true)
                    }
                } catch (ex: IllegalArgumentException) {
                    return RESULT_IS_LOWER
                }

                return RESULT_IS_EQUALS
            }

        }

        /**
         * By default send the affiliations sorted by type.
         *
         * @param affiliationsList Affiliations
         */
        fun sortAffiliationsByType(affiliationsList: List<Affiliation>?) {
            // compound consults the pass-name comparator only when types tie, and since
            // Collections.sort is stable, records of the same non-PASSHOLDER type keep their input
            // order.
            val AffiliationsComparator = Ordering.from(byTypeComparator).compound(byAnnualPassNameComparator)
            sortAffiliations(affiliationsList, AffiliationsComparator)
        }
    }

}
