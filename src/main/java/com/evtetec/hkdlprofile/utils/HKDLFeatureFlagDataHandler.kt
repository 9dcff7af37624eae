/*
 * Forwards feature-flag checks to the injected FeatureFlagDataHandler, which must be injected
 * before isFeatureEnabled runs.
 */
package com.evtetec.hkdlprofile.utils

import featureflags.FeatureFlagDataHandler
import javax.inject.Inject

internal class HKDLFeatureFlagDataHandler {
    @Inject
    lateinit var featureFlagDataHandler: FeatureFlagDataHandler

    fun isFeatureEnabled(featureId: String): Boolean {
        return featureFlagDataHandler.isFeatureEnabled(featureId)
    }
}
