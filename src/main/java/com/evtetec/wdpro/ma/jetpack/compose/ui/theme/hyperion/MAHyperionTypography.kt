/*
 * Defines the Hyperion text styles, all built on MAFontFamily from bundled font resources.
 * Instance getters derive fixed-weight styles from one base TextStyle. The companion builds a
 * SpanStyle or TextStyle from a HyperionFontWeight, a whole-number sp size, a color and an
 * optional line height. LocalHyperionTypography defaults to a new MAHyperionTypography, which
 * MAHyperionTheme reads and can replace.
 */
package com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class MAHyperionTypography {

    /**
     * The base style sets only the font family. Each getter copies it and changes just the weight,
     * so the base itself stays unchanged.
     */
    private val maTextStyle = TextStyle(
        fontFamily = MAFontFamily
    )

    /**
     * Each getter builds a new TextStyle on every read; none of them is cached.
     */
    val avenirBlack900: TextStyle
        @Composable get() {
            return maTextStyle.copy(fontWeight = FontWeight.Black)
        }

    val avenirHeavy700: TextStyle
        @Composable get() {
            return maTextStyle.copy(fontWeight = FontWeight.Bold)
        }
    val avenirLight100: TextStyle
        @Composable get() {
            return maTextStyle.copy(fontWeight = FontWeight.Thin)
        }
    val avenirRoman400: TextStyle
        @Composable get() {
            return maTextStyle.copy(fontWeight = FontWeight.Normal)
        }

    companion object {

        /**
         * The size is taken in whole sp, so fontSize 14 becomes 14.sp, and the enum supplies the
         * actual FontWeight.
         */
        fun getSpanStyle(
            fontWeight: HyperionFontWeight,
            fontSize: Int,
            color: Color = Color.Unspecified,
            fontFamily: FontFamily = MAFontFamily
        ): SpanStyle {
            return SpanStyle(
                fontWeight = fontWeight.value,
                fontSize = fontSize.sp,
                color = color,
                fontFamily = fontFamily
            )
        }

        fun getTextStyle(
            fontWeight: HyperionFontWeight,
            fontSize: Int,
            color: Color = Color.Unspecified,
            fontFamily: FontFamily = MAFontFamily,
            lineHeight: Int? = null
        ): TextStyle {
            // Worked example: fontSize 16 with lineHeight null gives a line height of 24.0 sp,
            // while passing lineHeight 20 gives 20 sp.
            return TextStyle(
                fontWeight = fontWeight.value,
                fontSize = fontSize.sp,
                color = color,
                fontFamily = fontFamily,
                // Without an explicit line height, use one and a half times the font size
                lineHeight = lineHeight?.sp ?: (fontSize * 1.5).sp
            )
        }
    }

    /**
     * Maps each Hyperion weight name to a Compose FontWeight. LIGHT_100 uses Thin, which is weight
     * 100, not Light, which is 300.
     */
    enum class HyperionFontWeight(val value: FontWeight) {
        LIGHT_100(FontWeight.Thin),
        ROMAN_400(FontWeight.Normal),
        HEAVY_700(FontWeight.Bold),
        BLACK_900(FontWeight.Black)
    }
}

/**
 * Registers three faces, each upright and italic. The light pair is listed under both Light and
 * Normal, so a Normal request renders with the light face. The heavy pair serves Bold and the
 * black pair serves Black.
 */
val MAFontFamily = FontFamily(
    Font(com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_light, FontWeight.Light),
    Font(
        com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_light_italic,
        FontWeight.Light,
        FontStyle.Italic
    ),
    Font(com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_light, FontWeight.Normal),
    Font(
        com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_light_italic,
        FontWeight.Normal,
        FontStyle.Italic
    ),

    Font(com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_heavy, FontWeight.Bold),
    Font(
        com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_heavy_italic,
        FontWeight.Bold,
        FontStyle.Italic
    ),
    Font(com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_black, FontWeight.Black),
    Font(
        com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_black_italic,
        FontWeight.Black,
        FontStyle.Italic
    ),


    )

/**
 * Local Composition associated to Hyperion Typography.
 */
val LocalHyperionTypography = staticCompositionLocalOf { MAHyperionTypography() }
