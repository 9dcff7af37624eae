/*
 * Possible health check answers; UNKNOWN is also the reset and default state.
 */
package app.analytics

enum class HealthState {
    USER_CONFIRMED,
    USER_DENIED,
    UNKNOWN
}
