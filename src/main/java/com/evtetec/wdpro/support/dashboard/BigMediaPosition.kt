/*
 * Two vertical placements, TOP and BOTTOM, with no behaviour attached.
 */
package com.evtetec.wdpro.support.dashboard

enum class BigMediaPosition {
    TOP,
    BOTTOM
}
