/*
 * Declares one handler that takes parsed DeepLinkData and returns a Boolean.
 */
package app.deeplink

import com.evtetec.wdpro.commons.deeplink.DeepLinkData

interface DeepLinkConsumer {
    fun handleDeepLink(deepLinkData: DeepLinkData): Boolean
}
