/*
 * Holds background data in raw string form: types, colors and positions.
 */
package com.evtetec.wdpro.ma.assets.adapter.background

data class MABackgroundDocument(
    val type: String?,
    val gradientType: String?,
    val colors: List<String>?,
    val locations: List<String>?
)
