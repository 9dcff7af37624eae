package com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette

/**
 * The class representing a color group. It is a collection of one or more [MAPaletteColor].
 */
data class MAPaletteColorGroup(val colorsGroup: List<MAPaletteColor>)
