/*
 * Lists the two call-to-action kinds; MapPinCTA falls back to CUSTOM.
 */
package finder.map

enum class CtaType {
    GET_DIRECTION,
    CUSTOM
}
