/*
 * Models one person's row in the memberships and passes list and turns raw affiliations into
 * display items for that row. Each constructor copies the five name parts from a different source
 * type, while avatarURL, userFullName and listAffiliations are mutable and set by no constructor.
 * fromAffiliationToAffiliationItem maps an affiliation's type name to a localized title, optional
 * description and expiration text, and an icon. It returns null for a name that matches no
 * AffiliationType. transformAffiliationForModel wraps that mapping as a Guava Function so it can
 * be applied across a collection.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import android.content.Context
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.profile_ui.MEPConfig
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants
import com.evtetec.wdpro.profile_ui.utils.StringUtils
import com.evtetec.wdpro.service.model.Affiliations.Affiliation
import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation.ManagedGuestProfileName
import com.evtetec.wdpro.service.model.PersonName
import com.evtetec.wdpro.service.model.UserMinimumProfile
import app.tracking.ActivityTracking

class MembershipsAndPassesItem : AdapterItem {

    var avatarURL: String? = null
    var userFullName: String? = null
    /**
     * Starts as an empty list, not null.
     */
    var listAffiliations: List<AffiliationItem> = emptyList()
    val title: String?
    val firstName: String?
    val middleName: String?
    val lastName: String?
    val suffix: String?

    constructor(personName: PersonName?) {
        // When personName is null, the safe-call chain makes every name part null.
        title = personName?.title?.or("")
        firstName = personName?.firstName?.or("")
        middleName = personName?.middleName?.or("")
        lastName = personName?.lastName?.or("")
        suffix = personName?.suffix?.or("")
    }

    @ActivityTracking
    constructor(personName: UserMinimumProfile) {
        // This source is non-null, so its parts are copied directly with no safe calls.
        title = personName.title
        firstName = personName.firstName
        middleName = personName.middleName
        lastName = personName.lastName
        suffix = personName.suffix
    }

    constructor(profileName: ManagedGuestProfileName?) {
        // A null profileName leaves all five name parts null.
        title = profileName?.title
        firstName = profileName?.firstName
        middleName = profileName?.middleName
        lastName = profileName?.lastName
        suffix = profileName?.suffix
    }

    override fun getViewType(): Int {
        return RecyclerViewConstants.VIEW_MEMBERSHIPS_AND_PASSES_TYPE
    }

    companion object {

        /**
         * Returns the validity end date reformatted from the ISO pattern held by time to its long
         * pattern, or null when the affiliation has no end date, so callers can leave the
         * expiration text out.
         */
        private fun expirationDateString(affiliation: Affiliation, time: DateUtils): String? {
            val validityEndDate = affiliation.validityEndDate
            return if (validityEndDate != null) {
                DateUtils.reformatDate(validityEndDate, time.isoDateFormat, time.longDateFormat)
            } else {
                null
            }
        }

        @Suppress("MagicNumber")
        fun fromAffiliationToAffiliationItem(affiliation: Affiliation,
                                             context: Context,
                                             time: DateUtils,
                                             mepConfig: MEPConfig): AffiliationItem? {
            // A null type name throws here, and that is not caught below, because only
            // IllegalArgumentException is handled; callers must pass affiliations that carry a
            // type.
            val affiliationType = affiliation.affiliationType!!
            return try {
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // the catch turns that into a null result; for example, a type string unknown to
                // the enum yields null instead of an item.
                when (AffiliationType.valueOf(affiliationType)) {
                    // All geographic residency types share one description string and pass no
                    // expiration text; only the title and icon differ from branch to branch.
                    AffiliationType.SOCAL_RESIDENT -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.geographic_affiliation_title_so_california),
                            context.getString(R.string.geographic_affiliation_description),
                            null,
                            R.drawable.ic_affiliation_socal
                    )
                    AffiliationType.CAL_RESIDENT -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.geographic_affiliation_title_california),
                            context.getString(R.string.geographic_affiliation_description),
                            null,
                            R.drawable.ic_affiliation_california
                    )
                    // Northern California reuses the California icon rather than having its own.
                    AffiliationType.NOCAL_RESIDENT -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.geographic_affiliation_title_no_california),
                            context.getString(R.string.geographic_affiliation_description),
                            null,
                            R.drawable.ic_affiliation_california
                    )
                    AffiliationType.TX_RESIDENT -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.geographic_affiliation_title_texas),
                            context.getString(R.string.geographic_affiliation_description),
                            null,
                            R.drawable.ic_affiliation_texas
                    )
                    AffiliationType.FL_RESIDENT -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.geographic_affiliation_title_florida),
                            context.getString(R.string.geographic_affiliation_description),
                            null,
                            R.drawable.ic_affiliation_florida
                    )
                    AffiliationType.CANADA_RESIDENT -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.geographic_affiliation_title_canada),
                            context.getString(R.string.geographic_affiliation_description),
                            null,
                            R.drawable.ic_affiliation_canada
                    )
                    AffiliationType.BAJA_RESIDENT -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.geographic_affiliation_title_baja_california),
                            context.getString(R.string.geographic_affiliation_description),
                            null,
                            R.drawable.ic_affiliation_baja
                    )
                    // The card member item has a title and icon only, with no description or
                    // expiration.
                    AffiliationType.DISNEY_CARD_MEMBER -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.disney_visa_cardmember_title),
                            null,
                            null,
                            R.drawable.ic_affiliation_visa_member
                    )
                    AffiliationType.DISNEY_STREAMING -> {
                        // The expiration text reuses the annual passholder prefix string; when
                        // there is no end date it stays null and the item shows none.
                        var expirationDate: String? = null
                        val expiration = expirationDateString(affiliation, time)
                        if (expiration != null) {
                            // The prefix and date are joined directly with no separator, so any
                            // spacing must come from the string resource.
                            expirationDate = context.getString(R.string.annual_passholder_expires) + expiration
                        }
                        AffiliationItem(
                                affiliationType,
                                context.getString(R.string.disney_plus_subscriber_title),
                                null,
                                expirationDate,
                                R.drawable.disney_plus_logo
                        )
                    }
                    AffiliationType.CLUB33 -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.club33_membership_title),
                            null,
                            null,
                            R.drawable.club33
                    )
                    AffiliationType.CASTAWAYCLUB -> {
                        var memberId: String? = null
                        // The member line appears only when clubId is set; the title is formatted
                        // with the level after capitalizing its first letter.
                        if (affiliation.clubId != null) {
                            memberId = context.getString(R.string.castaway_club_description) + affiliation.clubId.toString()
                        }
                        AffiliationItem(
                                affiliationType,
                                context.getString(
                                        R.string.castaway_club_title,
                                        StringUtils.capitalizeFirstLetter(affiliation.level)
                                ),
                                memberId,
                                null,
                                R.drawable.ic_affiliation_castaway_club
                        )
                    }
                    AffiliationType.DVC -> {
                        var memberId: String? = null
                        // Reads memberClubId, a different field from the clubId used by Castaway
                        // Club, and builds the member line only when it is set.
                        if (affiliation.memberClubId != null) {
                            memberId = context.getString(R.string.disney_vacation_club_description) + affiliation.memberClubId.toString()
                        }
                        AffiliationItem(
                                affiliationType,
                                context.getString(R.string.disney_vacation_club_title),
                                memberId,
                                null,
                                R.drawable.ic_affiliation_dvc
                        )
                    }
                    AffiliationType.D23 -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.disney_d23_title),
                            null,
                            null,
                            R.drawable.ic_affiliation_d23
                    )
                    AffiliationType.PASSHOLDER -> {
                        // PASSHOLDER requires non-null sites, and a null throws here. The title
                        // picks the DLR string when sites contains "DLR" and the WDW string
                        // otherwise, so sites without "DLR" get the WDW title.
                        val sites = affiliation.sites!!
                        val title = context.getString(if (sites.contains("DLR"))
                            R.string.annual_passholder_title_dlr else
                            R.string.annual_passholder_title_wdw)
                        var expirationDate: String? = null
                        val expiration = expirationDateString(affiliation, time)
                        if (expiration != null) {
                            expirationDate = context.getString(R.string.annual_passholder_expires) + expiration
                        }
                        // The pass name fills the description slot, and the expiration text, when
                        // present, fills the slot after it.
                        AffiliationItem(
                                affiliationType,
                                title,
                                affiliation.passName,
                                expirationDate,
                                R.drawable.ic_affiliation_ap
                        )
                    }
                    // Any other valid type not listed above falls through to the else branch,
                    // which takes its title from the configured MEP header text and uses the
                    // default avatar as icon.
                    AffiliationType.MAIN_ENTRANCE_PASS -> AffiliationItem(
                            affiliationType,
                            context.getString(R.string.main_entrance_passholder_title),
                            null,
                            null,
                            R.drawable.ic_affiliation_mep
                    )
                    else -> AffiliationItem(
                            affiliationType,
                            context.getString(mepConfig.mepHeaderText),
                            null,
                            null,
                            R.drawable.default_avatar
                    )
                }
            } catch (e: IllegalArgumentException) {
                // Unknown type names produce no item, so callers must handle a null result.
                null
            }
        }

        /**
         * Each call returns a new Function that captures the given context, time and mepConfig.
         */
        fun transformAffiliationForModel(
                context: Context,
                time: DateUtils,
                mepConfig: MEPConfig
        ) = com.google.common.base.Function<Affiliation, AffiliationItem?> {
            // The lambda's parameter is nullable, so it!! makes a null affiliation throw; each
            // non-null one goes through fromAffiliationToAffiliationItem and may still map to
            // null.
            fromAffiliationToAffiliationItem(it!!, context, time, mepConfig)
        }
    }
}
