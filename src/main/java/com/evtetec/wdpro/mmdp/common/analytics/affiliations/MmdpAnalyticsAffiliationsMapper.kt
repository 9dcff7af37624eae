/*
 * Counts owner affiliations across UI passes into a comma-joined string of name:count pairs.
 */
package com.evtetec.wdpro.mmdp.common.analytics.affiliations

import com.evtetec.wdpro.mmdp.common.model.MmdpUiPass
import javax.inject.Inject

class MmdpAnalyticsAffiliationsMapper @Inject constructor() {
    operator fun invoke(passInformation: List<MmdpUiPass>): String {
        val affiliations: MutableList<String> = mutableListOf()
        passInformation.forEach { pass -> affiliations.addAll(pass.owner.affiliations) }

        // Groups keep first-seen order, e.g. owners [A, B] and [A] give "A:2,B:1"; an empty list
        // gives an empty string.
        return affiliations.groupBy { it }
            .mapValues { it.value.size }
            .map { "${it.key}" + ":" + "${it.value}" }
            .joinToString(COMMA_SEPARATION)
    }

    companion object {
        const val COMMA_SEPARATION = ","
    }
}
