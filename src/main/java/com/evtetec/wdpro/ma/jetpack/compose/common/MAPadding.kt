package com.evtetec.wdpro.ma.jetpack.compose.common

import q3.h_2

/**
 * Every side defaults to zero, so MAPadding() adds no space anywhere.
 */
data class MAPadding(
    val top: h_2 = h_2(0f),
    val bottom: h_2 = h_2(0f),
    val start: h_2 = h_2(0f),
    val end: h_2 = h_2(0f)
)
