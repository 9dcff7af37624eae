/*
 * Reports a guest's affiliation types as one analytics action; the swid overload fetches and waits
 * for the list, then delegates to the list overload.
 */
package com.evtetec.wdpro.profile_ui.manager

import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.service.model.Affiliations
import com.google.common.collect.Maps
import java.util.concurrent.ExecutionException
import javax.inject.Inject

class AffiliationsAnalyticsManagerImpl @Inject constructor(private val profileManagerAsyncApiCalls: ProfileManagerAsyncApiCalls, private val analyticsHelper: AnalyticsHelper) : AffiliationsAnalyticsManager {

    override fun trackAffiliations(swid: String) {
        val future = profileManagerAsyncApiCalls.getAffiliations(swid, "DLR")
        try {
            // Blocks until the fetch completes; an interrupt or a fetch failure is swallowed and
            // nothing is tracked.
            trackAffiliations(future.get().affiliationsList)
        } catch (ignored: InterruptedException) {
        } catch (ignored: ExecutionException) {
        }

    }

    override fun trackAffiliations(affiliations: List<Affiliations.Affiliation>?) {
        // Null types are dropped: A, null, B gives "A|B"; a null list gives "None", and an empty
        // list gives an empty string.
        val joinedAffiliations = (affiliations?.mapNotNull { it.affiliationType }?.joinToString("|") ?: "None")
        analyticsHelper.trackAction("Guest Affiliations", Maps.immutableEntry("affiliations", joinedAffiliations))
    }
}
