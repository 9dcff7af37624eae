/*
 * A main-entrance-pass link row: updateWith sets isLinked to whether the affiliations hold any
 * MAIN_ENTRANCE_PASS entry, via LinkItem.hasAffiliation.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.service.model.Affiliations

class LinkMainEntrancePassItem(override var isLinked: Boolean): LinkItem {

    override val type: Affiliations.Affiliation.AffiliationType = Affiliations.Affiliation.AffiliationType.MAIN_ENTRANCE_PASS

    override fun updateWith(affiliations: Affiliations?) {
        isLinked = hasAffiliation(affiliations)
    }

}
