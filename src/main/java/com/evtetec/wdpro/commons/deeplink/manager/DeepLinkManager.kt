/*
 * Contract for looking up the navigation entry that a DeepLinkData points to, returned as a Future
 * whose value may be null.
 */
package com.evtetec.wdpro.commons.deeplink.manager

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.evtetec.wdpro.midichlorian.annotations.Async

import java.util.concurrent.Future

interface DeepLinkManager {

    /**
     * Get a navigation entry referenced by the [DeepLinkData]
     */
    @Async
    fun getDeepLinkNavigation(deepLinkData: DeepLinkData): Future<NavigationEntry<*>?>

}
