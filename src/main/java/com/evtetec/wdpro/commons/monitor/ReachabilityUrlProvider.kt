package com.evtetec.wdpro.commons.monitor

import android.text.TextUtils
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig
import com.google.common.base.Optional
import javax.inject.Inject

/**
 * Provide the base URL used to validate network connectivity.
 */
class ReachabilityUrlProvider @Inject constructor(
    private val config: Optional<ReachabilityUrlSecretConfig>,
    private val commonsEnvironment: CommonsEnvironment
) {
    /**
     * Returns the reachability url found in the secret config, then the one of the environment, or the base service URL of the environment.
     *
     * @return the reachability url.
     */
    fun provideReachabilityUrl(): String {
        if (config.isPresent && !TextUtils.isEmpty(config.get().reachabilityUrl)) {
            return config.get().reachabilityUrl
        } else if (!TextUtils.isEmpty(commonsEnvironment.reachabilityUrl)) {
            return commonsEnvironment.reachabilityUrl
        }

        return commonsEnvironment.serviceBaseUrl
    }
}
