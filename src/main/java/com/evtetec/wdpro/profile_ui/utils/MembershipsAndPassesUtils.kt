/*
 * Builds the membership and pass rows for the profile screen, and pipe-joined affiliation strings
 * from the same data. getMembershipsAndPassesList makes one row for the signed-in user, then one
 * row per managed guest. The user's list and each guest's list go through different filters before
 * conversion. The string helpers share getAffiliations, which keeps only passholder entries and
 * falls back to None on missing input.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.content.Context
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.profile_ui.MEPConfig
import com.evtetec.wdpro.profile_ui.manager.ProfileManager
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkMembershipItem
import com.evtetec.wdpro.profile_ui.model.adapter_items.MembershipsAndPassesItem
import com.evtetec.wdpro.service.model.Affiliations
import com.evtetec.wdpro.service.model.Affiliations.Affiliation
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation
import com.evtetec.wdpro.service.model.Profile

object MembershipsAndPassesUtils {

    /**
     * Takes the item from the plugin provider and hands it the user's affiliations only when the
     * event succeeded; on failure the item is returned untouched.
     */
    fun getLinkMembershipItem(
        affiliationsEvent: ProfileManager.AffiliationsEvent,
        profilePluginProvider: ProfilePluginProvider
    ): LinkMembershipItem {
        val item = profilePluginProvider.getLinkMembershipItem()
        if (affiliationsEvent.isSuccess) {
            item.onAffiliationResult(affiliationsEvent.userAffiliations)
        }
        return item
    }

    fun getMembershipsAndPassesList(
        context: Context,
        affiliations: Affiliations?,
        guestAffiliations: List<ManagedGuestAffiliation>?,
        avatars: List<Avatar>?,
        profile: Profile,
        mepConfig: MEPConfig,
        time: DateUtils
    ): List<MembershipsAndPassesItem> {
        val items = mutableListOf<MembershipsAndPassesItem>()

        val affiliationsList = affiliations?.affiliationsList
        // Null affiliations or an empty list add no user row, so the result may be empty or hold
        // guest rows only.
        if (!affiliationsList.isNullOrEmpty()) {
            Affiliations.sortAffiliationsByType(affiliationsList)
            val item = MembershipsAndPassesItem(profile.name).apply {
                userFullName = ProfileUtils.getUserFullNameWithMeTag(profile, context)
                avatarURL = profile.getAvatar()?.imageAvatar?.takeIf { it.isNotBlank() }
                // Order matters here: the California merge runs before distinctBy, which keeps the
                // first affiliation of each type in the list's current order. Entries of RESIDENCY
                // type are dropped after that, and affiliations whose conversion returns null are
                // skipped.
                listAffiliations = affiliationsList
                    .filterCaliforniaAffiliations()
                    .distinctBy { it.affiliationType } // remove duplicate affiliation type e.g. two affiliations with affiliation type as PASSHOLDER
                    .filter { Affiliation.AffiliationType.enumValue(it.affiliationType) != Affiliation.AffiliationType.RESIDENCY }
                    .mapNotNull { affiliation ->
                        MembershipsAndPassesItem.fromAffiliationToAffiliationItem(
                            affiliation,
                            context,
                            time,
                            mepConfig
                        )
                    }

            }
            items.add(item)
        }

        if (!guestAffiliations.isNullOrEmpty()) {
            // Guests with null or empty affiliations are skipped, and the rest are ordered by full
            // name ignoring case, for example Ann before bob. Every remaining guest needs a
            // profile and a full name, since the !! assertions throw on null.
            guestAffiliations.filter { !it.affiliations.isNullOrEmpty() }.sortedWith { m1, m2 ->
                m1.profile!!.fullName!!.compareTo(
                    m2.profile!!.fullName!!,
                    true
                )
            }.forEach { managedGuestAffiliation ->
                val item =
                    getManagedGuestMembershipsAndPasses(
                        managedGuestAffiliation,
                        context,
                        avatars,
                        mepConfig,
                        time
                    )
                // A null result means the guest had nothing left to show, so no row is added.
                item?.let { items.add(it) }
            }
        }
        return items
    }

    /**
     * Unlike the user's list, a guest list drops main entrance passes but keeps residency entries
     * and duplicate types. A guest whose converted list ends up empty yields null rather than an
     * empty row.
     */
    private fun getManagedGuestMembershipsAndPasses(
        managedGuestAffiliation: ManagedGuestAffiliation,
        context: Context,
        avatars: List<Avatar>?,
        config: MEPConfig,
        dateUtils: DateUtils
    ): MembershipsAndPassesItem? {
        Affiliations.sortAffiliationsByType(managedGuestAffiliation.affiliations)

        return managedGuestAffiliation.affiliations!!
            // remove main entrance pass affiliations
            .filter { affiliation ->
                Affiliation.AffiliationType.enumValue(affiliation.affiliationType) != Affiliation.AffiliationType.MAIN_ENTRANCE_PASS
            }
            .mapNotNull { affiliation ->
                MembershipsAndPassesItem.fromAffiliationToAffiliationItem(
                    affiliation,
                    context,
                    dateUtils,
                    config
                )
            }.takeIf { it.isNotEmpty() }?.let { itemList ->
                MembershipsAndPassesItem(
                    managedGuestAffiliation.profile!!.managedGuestProfileName
                ).apply {
                    userFullName =
                        ProfileUtils.getManagedGuestFullName(
                            managedGuestAffiliation.profile!!,
                            context
                        )
                    // The avatar is found by the guest's avatar id in the supplied list, rather
                    // than read from the profile as it is for the user.
                    avatarURL =
                        AvatarUtils.findAvatar(managedGuestAffiliation.profile!!.avatarId, avatars)
                    listAffiliations = itemList
                }
            }
    }

    /**
     * Joins every affiliation type without a passholder filter, so types A and B give A|B. An
     * empty list gives None, and a null type throws.
     */
    fun getUserAffiliationsTypes(primaryAffiliations: Affiliations): String =
        if (primaryAffiliations.affiliationsList.isNotEmpty()) {
            primaryAffiliations.affiliationsList
                .joinToString(
                separator = "|"
            ) { affiliation -> affiliation.affiliationType!! }
        } else {
            "None"
        }

    /**
     * Each entry is the origin followed directly by the pass type, with no separator between them.
     */
    fun getUserAffiliationsPassTypeAndOrigin(primaryAffiliations: Affiliations): String =
        getAffiliations(primaryAffiliations.affiliationsList) { affiliation -> affiliation.origin + affiliation.passType }

    /**
     * Affiliations are flattened across all guests before filtering. Since only passholder entries
     * survive, the result repeats the PASSHOLDER value once per passholder affiliation, for
     * example twice for two guests holding one each.
     */
    fun getManagedGuestsAffiliationsTypes(managedGuestAffiliations: List<ManagedGuestAffiliation>?): String =
        getAffiliations(managedGuestAffiliations?.flatMap { it.affiliations!! }) { affiliation -> affiliation.affiliationType!! }

    fun getManagedGuestsAffiliationsPassTypeAndOrigin(managedGuestAffiliations: List<ManagedGuestAffiliation>?): String =
        getAffiliations(managedGuestAffiliations?.flatMap { it.affiliations!! }) { affiliation -> affiliation.origin + affiliation.passType }

    private fun getAffiliations(
        affiliations: List<Affiliation>?,
        transform: (Affiliation) -> CharSequence
    ): String = if (!affiliations.isNullOrEmpty()) {
        val eligibleAffiliations = affiliations.filter { affiliation ->
            affiliation.affiliationType == Affiliation.AffiliationType.PASSHOLDER.value
        }
        eligibleAffiliations.joinToString(
            separator = "|",
            transform = transform
        )
    } else {
        "None"
    }

    /**
     * Finds the first affiliation of each California residency type by comparing against the enum
     * names, then removes entries from a copy so the receiver list stays unchanged.
     */
    private fun List<Affiliation>.filterCaliforniaAffiliations(): List<Affiliation> {
        val californiaResidency =
            this.find { affiliation -> affiliation.affiliationType == Affiliation.AffiliationType.CAL_RESIDENT.name }
        val socalResidency =
            this.find { affiliation -> affiliation.affiliationType == Affiliation.AffiliationType.SOCAL_RESIDENT.name }
        val nocalResidency =
            this.find { affiliation -> affiliation.affiliationType == Affiliation.AffiliationType.NOCAL_RESIDENT.name }

        val mutableAffiliationList = this.toMutableList()
        // With a California resident present, a SoCal resident replaces it and a NorCal resident is dropped.
        if (californiaResidency != null) {
            if (socalResidency != null) {
                mutableAffiliationList.remove(californiaResidency)
            }
            if (nocalResidency != null) {
                mutableAffiliationList.remove(nocalResidency)
            }
        }

        return mutableAffiliationList
    }
}
