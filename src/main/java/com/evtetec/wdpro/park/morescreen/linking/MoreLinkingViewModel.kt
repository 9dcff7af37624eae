/*
 * Contract the linking fragment observes: a CTA list, navigate events for chosen CTAs, an optional
 * header, and onClick for taps.
 */
package com.evtetec.wdpro.park.morescreen.linking

import androidx.lifecycle.LiveData

import com.evtetec.wdpro.facility.model.LinkToAccountHeader
import com.evtetec.wdpro.support.dashboard.CTA

interface MoreLinkingViewModel {
    val items: LiveData<List<CTA>>
    val navigate: LiveData<CTA>
    val linkToAccountHeader: LinkToAccountHeader?

    fun onClick(item: CTA)
}
