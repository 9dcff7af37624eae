/*
 * Two-valued flag for whether something is shown or hidden.
 */
package app.map4

enum class VisibilityState {
    SHOWN,
    HIDDEN,
}
