/*
 * A passholder link row: updateWith sets isLinked to whether the affiliations hold any PASSHOLDER
 * entry, via LinkItem.hasAffiliation.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.service.model.Affiliations

class LinkAnnualPassItem(override var isLinked: Boolean) : LinkItem {

    override val type: Affiliations.Affiliation.AffiliationType = Affiliations.Affiliation.AffiliationType.PASSHOLDER

    override fun updateWith(affiliations: Affiliations?) {
        isLinked = hasAffiliation(affiliations)
    }

}
