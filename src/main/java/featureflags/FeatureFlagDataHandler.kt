package featureflags

/**
 * Tells whether a remotely configured feature is on.
 */
interface FeatureFlagDataHandler {
    fun isFeatureEnabled(featureId: String): Boolean
}
