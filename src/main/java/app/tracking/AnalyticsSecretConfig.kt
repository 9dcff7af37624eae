package app.tracking

/**
 * The debug setting that decides which analytics back end reports: the Couchbase toggle, or one
 * forced by the tester (AppConfig stores it, EdgeAnalyticsToggle reads it).
 */
interface AnalyticsSecretConfig {
    var trackingOption: AnalyticsMode

    enum class AnalyticsMode {
        COUCHBASE_TOGGLE,
        FORCE_ADOBE_ANALYTICS,
        FORCE_EDGE,
        FORCE_BOTH
    }
}
