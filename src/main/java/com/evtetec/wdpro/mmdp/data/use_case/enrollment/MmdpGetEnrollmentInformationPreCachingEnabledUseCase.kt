/*
 * Decides whether enrollment information should be pre-cached. It combines the login state,
 * whether the enrollment flow is completed and the remote configuration, checking them in that
 * order.
 */
package com.evtetec.wdpro.mmdp.data.use_case.enrollment

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionCache
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider
import javax.inject.Inject

/**
 * Use case which indicates if enrollment information pre-caching is enabled or not.
 */
class MmdpGetEnrollmentInformationPreCachingEnabledUseCase @Inject constructor(
    private val configurationProvider: MmdpConfigurationProvider,
    private val completionCache: MmdpEnrollmentFlowCompletionCache,
    private val authenticationManager: AuthenticationManager
) {

    fun isPreCachingEnabled(): Boolean {
        val isUserLoggedIn = authenticationManager.getLoggedInUserSwid() != null

        // A logged-out user, or one whose enrollment flow is already completed, gets false before
        // the configuration is read at all.
        if (!isUserLoggedIn || completionCache.isCompleted()) {
            return false
        }

        // Both conditions are needed: an enabled flag with a null TTL still yields false. The
        // configuration is fetched twice, once for each field.
        return configurationProvider.getEnrollmentStatusPreCachingConfiguration().isEnabled &&
        configurationProvider.getEnrollmentStatusPreCachingConfiguration().cacheTtlInMillis != null
    }
}
