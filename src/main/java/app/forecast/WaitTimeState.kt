/*
 * Two states of a wait estimate: time still left, or expired.
 */
package app.forecast

enum class WaitTimeState {
    TIME_EXPIRED,
    TIME_REMAINING
}
