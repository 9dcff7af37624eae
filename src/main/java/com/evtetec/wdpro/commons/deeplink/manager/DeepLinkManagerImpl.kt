/*
 * Singleton manager that resolves deep link data through the injected DeepLinkConfig.
 */
package com.evtetec.wdpro.commons.deeplink.manager

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.google.common.util.concurrent.Futures

import java.util.concurrent.Future

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeepLinkManagerImpl @Inject constructor(
        private val deepLinkConfig: DeepLinkConfig
) : DeepLinkManager {

    /**
     * The lookup runs on the calling thread, so the Future is already complete when returned,
     * holding the config's entry for the data's uri, or null.
     */
    override fun getDeepLinkNavigation(deepLinkData: DeepLinkData): Future<NavigationEntry<*>?> =
            Futures.immediateFuture(deepLinkConfig.getNavigationEntry(deepLinkData.uri))
}
