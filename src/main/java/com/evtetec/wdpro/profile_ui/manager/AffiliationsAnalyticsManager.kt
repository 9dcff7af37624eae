/*
 * Declares affiliation analytics tracking, either by swid or from an already-loaded, possibly null
 * affiliation list.
 */
package com.evtetec.wdpro.profile_ui.manager

import com.evtetec.wdpro.midichlorian.annotations.UIEvent
import com.evtetec.wdpro.service.model.Affiliations

interface AffiliationsAnalyticsManager {
    @UIEvent
    fun trackAffiliations(swid: String)
    @UIEvent
    fun trackAffiliations(affiliations: List<Affiliations.Affiliation>?)
}
