/*
 * Value holder describing an icon by id, with optional colors, background id and accessibility
 * text.
 */
package com.evtetec.wdpro.support.views

data class IconStyle(
    val iconId: String,
    val textColor: Int?,
    val backgroundId: String?,
    val backgroundColor: Int?,
    val accessibility: String?)
