/*
 * Enumerates three hub design element kinds: drip, line and sharp cutout.
 */
package com.evtetec.wdpro.support.dashboard.hub

enum class HubDesignElement {
    DRIP,
    LINE,
    SHARP_CUTOUT
}
