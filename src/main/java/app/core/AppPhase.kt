/*
 * Phases of the app lifecycle, each carrying a string form in value.
 */
package app.core

enum class AppPhase(val value: String) {
    APP_LAUNCH("appLaunch"),
    FOREGROUNDED("foregrounded"),
    FOREGROUNDING("foregrounding")
}
