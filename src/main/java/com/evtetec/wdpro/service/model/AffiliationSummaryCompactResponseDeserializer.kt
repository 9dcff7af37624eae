/*
 * Turns a compact affiliation summary JSON object into an AffiliationSummaryCompactResponse.
 * deserialize maps each string of the plain type array through AffiliationType.enumValue. It then
 * hands each element of the subtypes array to deserializeAffiliationsSubTypes, which adds one
 * AffiliationWithSubtypes per object to a shared set.
 */
package com.evtetec.wdpro.service.model

import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationSubtype
import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType
import com.google.common.collect.Sets
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AffiliationSummaryCompactResponseDeserializer : JsonDeserializer<AffiliationSummaryCompactResponse> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AffiliationSummaryCompactResponse {
        val affilationsType: HashSet<AffiliationType> = Sets.newHashSet()
        val compactAffiliationsSubtypes: HashSet<Affiliations.Affiliation.AffiliationWithSubtypes> = Sets.newHashSet()

        // A null element or a missing array leaves the matching set empty rather than null, so the
        // result always holds two sets.
        json?.asJsonObject?.let { json ->
            json.getAsJsonArray(AFFILIATION_TYPE_COMPACT_FIELD)?.let {
                for (affiliationType in it) {
                    affilationsType.add(AffiliationType.enumValue(affiliationType.asString))
                }
            }

            json.getAsJsonArray(COMPACT_AFFILIATIONS_SUBTYPES_FIELD)?.let {
                for (jsonElement: JsonElement in it) {
                    deserializeAffiliationsSubTypes(jsonElement, compactAffiliationsSubtypes)
                }
            }
        }

        return AffiliationSummaryCompactResponse(affilationsType, compactAffiliationsSubtypes)
    }

    private fun deserializeAffiliationsSubTypes(jsonElement: JsonElement?,
                                                compactAffiliationsSubtypes: HashSet<Affiliations.Affiliation.AffiliationWithSubtypes>) {
        jsonElement?.asJsonObject?.let {
            with(Affiliations.Affiliation.AffiliationWithSubtypes()) {
                // Expects each entry to have a type string and a subtypes array; inside the map
                // lambda below, it means the array element, not the entry object.
                type = AffiliationType.enumValue(it.get(TYPE_FIELD).asString)
                // toSet drops repeats among the mapped subtypes while keeping first-seen order, so
                // values A, A, B become the list A, B.
                subtypes = it.getAsJsonArray(SUBTYPES_FIELD).filterNotNull().map { AffiliationSubtype.enumValue(it.asString) }.toSet().toMutableList()
                compactAffiliationsSubtypes.add(this)
            }
        }
    }

    companion object {

        const val AFFILIATION_TYPE_COMPACT_FIELD = "affiliationTypeCompact"
        const val COMPACT_AFFILIATIONS_SUBTYPES_FIELD = "compactAffiliationsSubtypes"
        const val TYPE_FIELD = "type"
        const val SUBTYPES_FIELD = "subtypes"
    }
}
