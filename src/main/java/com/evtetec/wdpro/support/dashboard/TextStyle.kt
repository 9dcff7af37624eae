/*
 * Lists the styles a Text can carry; Text falls back to DEFAULT.
 */
package com.evtetec.wdpro.support.dashboard

enum class TextStyle {
    /** Default */
    DEFAULT,

    /** Verified */
    VERIFIED,

    /** Important */
    IMPORTANT
}
