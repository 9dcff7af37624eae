/*
 * Picks the reachability URL in priority order. The first choice is a present config with a
 * non-empty URL. The next is a non-empty environment reachability URL. Otherwise the service base
 * URL is used. `TextUtils.isEmpty` treats null and "" the same.
 */
package com.evtetec.wdpro.commons.monitor

import android.text.TextUtils
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.commons.settings.ReachabilityConfig
import com.google.common.base.Optional
import javax.inject.Inject

class ReachabilityResolver @Inject constructor(
    private val config: Optional<ReachabilityConfig>,
    private val commonsEnvironment: CommonsEnvironment
) {
    fun resolveReachabilityUrl(): String {
        return when {
            config.isPresent && !TextUtils.isEmpty(config.get().reachabilityUrl) -> config.get().reachabilityUrl
            !TextUtils.isEmpty(commonsEnvironment.getReachabilityUrl()) -> commonsEnvironment.getReachabilityUrl()
            else -> commonsEnvironment.getServiceBaseUrl()
        }
    }
}
