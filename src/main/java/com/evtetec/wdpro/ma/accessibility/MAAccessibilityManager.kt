package com.evtetec.wdpro.ma.accessibility

/**
 * Tells whether a screen reader is on.
 */
interface MAAccessibilityManager {
    val isScreenReaderOn: Boolean
}
