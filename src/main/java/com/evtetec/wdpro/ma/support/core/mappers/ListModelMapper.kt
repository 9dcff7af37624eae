package com.evtetec.wdpro.ma.support.core.mappers

/**
 * Turns a list of models into a list of other models.
 */
interface ListModelMapper<I, O> {
    fun map(input: List<I>): List<O>
}
