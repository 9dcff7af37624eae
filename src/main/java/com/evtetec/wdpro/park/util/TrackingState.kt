/*
 * Three singleton states that a when expression can match exhaustively.
 */
package com.evtetec.wdpro.park.util

sealed class TrackingState {
    object NotStarted : TrackingState()
    object InProgress : TrackingState()
    object Completed : TrackingState()
}
