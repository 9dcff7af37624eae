/*
 * Pairs compact affiliation types with type-plus-subtypes entries; both sets are nullable, yet the
 * deserializer always fills both.
 */
package com.evtetec.wdpro.service.model

import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType
import java.io.Serializable

data class AffiliationSummaryCompactResponse(
        val affiliationTypeCompact: Set<AffiliationType>?,
        val compactAffiliationsSubtypes: Set<Affiliations.Affiliation.AffiliationWithSubtypes>?) : Serializable
