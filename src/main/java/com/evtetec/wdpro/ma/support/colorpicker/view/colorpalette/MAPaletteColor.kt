package com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette

/**
 * The class describing a single palette color, comprised of a [colorName] label and its [hexColorCode].
 */
data class MAPaletteColor(val colorName: String, val hexColorCode: String)
