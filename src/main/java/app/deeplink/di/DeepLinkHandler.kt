package app.deeplink.di

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.commons.deeplink.DeepLinkData
import com.evtetec.wdpro.midichlorian.annotations.Async
import java.util.concurrent.Future

interface DeepLinkHandler {
    /**
     * Callers get a Future, which may already be complete when returned; its entry is null when no
     * route takes the link.
     */
    @Async
    fun resolveDeepLink(deepLinkData: DeepLinkData): Future<NavigationEntry<*>?>
}
