package com.evtetec.wdpro.support.dashboard

/**
 * Hears which item a snapping list settled on.
 */
interface OnSnapPositionChangeListener {
    fun onSnapPositionChanged(position: Int)
}
