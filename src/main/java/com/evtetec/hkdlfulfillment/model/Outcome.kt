/*
 * Sealed set of three singleton outcomes: Hidden, Overlay and FullScreen.
 */
package com.evtetec.hkdlfulfillment.model

sealed class Outcome {
    object Hidden : Outcome()
    object Overlay : Outcome()
    object FullScreen : Outcome()
}
