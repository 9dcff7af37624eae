/*
 * Applies the wrapped single-item mapper to each element, keeping the input order.
 */
package com.evtetec.wdpro.ma.support.core.mappers

class ListModelMapperImpl<I, O>(private val modelMapper: ModelMapper<I, O>) : ListModelMapper<I, O> {
    override fun map(input: List<I>): List<O> = input.map { modelMapper.map(it) }
}
