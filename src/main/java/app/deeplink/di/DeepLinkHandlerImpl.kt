/*
 * Resolves deep links synchronously by asking the injected DeepLinkConfig for the navigation entry
 * matching the link's URI, then wrapping that result, null included, in an already-completed Guava
 * future.
 */
package app.deeplink.di

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.google.common.util.concurrent.Futures
import java.util.concurrent.Future
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeepLinkHandlerImpl @Inject constructor(
    private val deepLinkConfig: DeepLinkConfig
) : DeepLinkHandler {
    override fun resolveDeepLink(deepLinkData: DeepLinkData): Future<NavigationEntry<*>?> {
        return Futures.immediateFuture(deepLinkConfig.getNavigationEntry(deepLinkData.uri))
    }
}
