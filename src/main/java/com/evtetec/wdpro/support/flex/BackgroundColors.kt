/*
 * Holds three ColorUI values plus a status bar text style, all defaulted.
 */
package com.evtetec.wdpro.support.flex

data class BackgroundColors(
        val groutColor: ColorUI = ColorUI(),
        val shadowColor: ColorUI = ColorUI(),
        val statusBarColor: ColorUI = ColorUI(),
        val statusBarTextStyle: String = ""
)
