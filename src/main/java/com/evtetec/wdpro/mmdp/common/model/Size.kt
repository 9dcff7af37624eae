package com.evtetec.wdpro.mmdp.common.model

/**
 * A view's width and height in pixels (or a layout flag such as MATCH_PARENT).
 */
data class Size(val width: Int, val height: Int)
