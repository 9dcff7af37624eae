/*
 * Bundles background, border and text ColorUI values, each defaulting to ColorUI().
 */
package com.evtetec.wdpro.support.flex

data class ColorFlex(val backgroundColor: ColorUI = ColorUI(),
                     val borderColor: ColorUI = ColorUI(),
                     val textColor: ColorUI = ColorUI())
