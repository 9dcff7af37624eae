/*
 * Contract for link rows keyed by one affiliation type; hasAffiliation is false when affiliations
 * is null or holds none of that type.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.service.model.Affiliations

interface LinkItem {
    val type: Affiliations.Affiliation.AffiliationType
    var isLinked: Boolean

    fun updateWith(affiliations: Affiliations?)

    fun hasAffiliation(affiliations: Affiliations?): Boolean {
        return !affiliations?.getAffiliationsByType(type).isNullOrEmpty()
    }
}
