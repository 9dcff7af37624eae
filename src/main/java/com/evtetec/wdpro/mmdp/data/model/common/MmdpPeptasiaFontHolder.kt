/*
 * Placeholder text with its drawable size in SP and its color resource id.
 */
package com.evtetec.wdpro.mmdp.data.model.common

data class MmdpPeptasiaFontHolder(
    val peptasiaText: String,
    val drawableSizeInSP: Int,
    val colorResId: Int
)
