/*
 * Declares what the More screen needs from a feature source: a result holding a TeldeRiaModule,
 * conversion of items into tile or row sections, header and sign-out titles, and an analytics
 * hook.
 */
package com.evtetec.wdpro.park.morescreen.interfaces

import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.facility.model.TeldeRiaHeader
import com.evtetec.wdpro.facility.model.TeldeRiaItem
import com.evtetec.wdpro.facility.model.TeldeRiaModule
import com.evtetec.wdpro.facility.model.TeldeRiaSignOut

interface MoreFeatureItemsProvider {
    val teldeRiaResult: Result<TeldeRiaModule>
    /**
     * The nullable return means callers must treat null as a separate case from an empty list.
     */
    fun getMoreFeatureItemsTiles(items: List<TeldeRiaItem>): List<MoreSection>?
    fun getMoreFeatureItemsRows(items: List<TeldeRiaItem>): List<MoreSection>?
    fun getMoreTeldeRiaHeaderTitle(headerItem: TeldeRiaHeader): String
    fun getSignOutButtonTitle(signOutItem: TeldeRiaSignOut): String
    fun sendAnalyticsEvent()
}
