/*
 * Does the same affiliation count for digital pass information, taking the affiliations from each
 * entry's guest.
 */
package com.evtetec.wdpro.mmdp.common.analytics.affiliations

import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import javax.inject.Inject

class MmdpDigitalPassInformationAnalyticsAffiliationsMapper @Inject constructor() {
    operator fun invoke(passInformation: List<MmdpDigitalPassInformation>): String {
        // flatMap keeps duplicates, so each repeat raises that affiliation's count, e.g. [A] and
        // [A] give A:2.
        val affiliations = passInformation.flatMap { it.guest.affiliations }

        return affiliations.groupBy { it }
            .mapValues { it.value.size }
            .map { "${it.key}:${it.value}" }
            .joinToString(COMMA_SEPARATION)
    }

    companion object {
        private const val COMMA_SEPARATION = ","
    }
}
