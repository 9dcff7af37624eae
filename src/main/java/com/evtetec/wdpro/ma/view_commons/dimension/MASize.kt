/*
 * Pairs a width and a height, each held as its own dimension spec.
 */
package com.evtetec.wdpro.ma.view_commons.dimension

data class MASize(
    val width: MADimensionSpec,
    val height: MADimensionSpec
)
