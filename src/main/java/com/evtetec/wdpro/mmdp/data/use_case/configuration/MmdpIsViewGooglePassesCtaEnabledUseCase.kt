/*
 * Reports whether configuration turns on the view Google passes CTA.
 */
package com.evtetec.wdpro.mmdp.data.use_case.configuration

import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider
import javax.inject.Inject

class MmdpIsViewGooglePassesCtaEnabledUseCase @Inject constructor(
    private val configurationProvider: MmdpConfigurationProvider
) {

    operator fun invoke(): Boolean {
        // A null from the provider counts as disabled, so callers always get true or false.
        return configurationProvider.isViewGooglePassesCtaEnabled() ?: false
    }
}
