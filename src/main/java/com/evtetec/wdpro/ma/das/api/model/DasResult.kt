/*
 * Either a Success holding data or a Failure holding an error; out variance lets a result widen to
 * supertype parameters.
 */
package com.evtetec.wdpro.ma.das.api.model

sealed class DasResult<out D, out E> {
    data class Success<out D, out E>(val data: D) : DasResult<D, E>()
    data class Failure<out D, out E>(val error: E) : DasResult<D, E>()
}
