/*
 * Holds the Hyperion color set as a singleton: five named palettes, each a ten-step
 * MAHyperionPalette of colors. Steps run from a near-white tint at color000 to the deepest shade
 * at color900. Composables read the set through LocalHyperionColors, usually as
 * MAHyperionTheme.colors.
 */
package com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion

import androidx.compose.ui.graphics.Color

object MAHyperionColors {

    /**
     * Constructor arguments are positional, so the order of the ten Color values in each palette
     * below maps in turn to color000 through color900. Swapping two literals swaps those steps for
     * every screen that uses the palette.
     */
    class MAHyperionPalette(
        val color000: Color,
        val color100: Color,
        val color200: Color,
        val color300: Color,
        val color400: Color,
        val color500: Color,
        val color600: Color,
        val color700: Color,
        val color800: Color,
        val color900: Color
    )

    /**
     * Each literal is ARGB with 0xFF in the top byte, which makes every color fully opaque; a
     * lower alpha byte would let the background show through.
     */
    val blue = MAHyperionPalette(
        Color(0xFFF3FDFF),
        Color(0xFFE6F9FF),
        Color(0xFFD2F1FF),
        Color(0xFFB7E4F7),
        Color(0xFF97CEEC),
        Color(0xFF60B4E2),
        Color(0xFF0B9BDB),
        Color(0xFF0079BC),
        Color(0xFF006096),
        Color(0xFF083C5D)
    )

    val slate = MAHyperionPalette(
        Color(0xFFF5FBFC),
        Color(0xFFE1EEF4),
        Color(0xFFCEE6F2),
        Color(0xFFACD4E7),
        Color(0xFF83B0CF),
        Color(0xFF659185),
        Color(0xFF4D79A0),
        Color(0xFF35618D),
        Color(0xFF063F69),
        Color(0xFF00233C)
        )

    val green = MAHyperionPalette(
        Color(0xFFEFFFEF),
        Color(0xFFDCFFD5),
        Color(0xFFC3F9BA),
        Color(0xFFA8EF9F),
        Color(0xFF75DE65),
        Color(0xFF26CD22),
        Color(0xFF00AB00),
        Color(0xFF008900),
        Color(0xFF006C00),
        Color(0xFF005206)
    )

    val orange = MAHyperionPalette(
        Color(0xFFFFF9F8),
        Color(0xFFFFEEEB),
        Color(0xFFFFE3DC),
        Color(0xFFFFCAB8),
        Color(0xFFFFB199),
        Color(0xFFFF8A66),
        Color(0xFFEE6034),
        Color(0xFFDD3700),
        Color(0xFFA82502),
        Color(0xFF821C00)
    )

    val coolGrey = MAHyperionPalette(
        Color(0xFFF7FBFC),
        Color(0xFFE6EDEF),
        Color(0xFFD3DEE2),
        Color(0xFFC1CFD1),
        Color(0xFFACBAC1),
        Color(0xFF8FA1AA),
        Color(0xFF798E99),
        Color(0xFF607682),
        Color(0xFF445763),
        Color(0xFF2C353D)
    )
}
