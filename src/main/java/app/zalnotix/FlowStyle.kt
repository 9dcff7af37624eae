/*
 * Lists the flow presentation styles as a fixed set of named constants.
 */
package app.zalnotix

enum class FlowStyle {
    FULL_SINGLE,
    FULL_MULTIPLE,
    HALF_STACK,
    STEP_BY_STEP_SINGLE,
    STEP_BY_STEP_HALF
}
