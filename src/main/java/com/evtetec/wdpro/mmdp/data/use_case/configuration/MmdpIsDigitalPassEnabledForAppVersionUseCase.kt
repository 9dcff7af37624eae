/*
 * Decides whether digital passes apply to the running app by giving the version checker the
 * configured minimum app version for them.
 */
package com.evtetec.wdpro.mmdp.data.use_case.configuration

import app.glue.AppVersionChecker
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider
import javax.inject.Inject

class MmdpIsDigitalPassEnabledForAppVersionUseCase @Inject constructor(
    private val appVersionUtils: AppVersionChecker,
    private val configurationProvider: MmdpConfigurationProvider
) {

    operator fun invoke(): Boolean {
        // The second argument is always false, and the checker's answer is returned unchanged.
        return appVersionUtils.isRequiredBelowAppVersion(
            configurationProvider.getMinAppVersionForDigitalPass(), false
        )
    }
}
