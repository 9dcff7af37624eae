/*
 * Draws a pill-shaped tappable button with white text on a colored fill, plus a preview of it.
 * CustomButton wraps the caller's modifier with an accessibility description, a rounded clip, the
 * background, a bounded ripple click and inner padding, then places one Text that takes all its
 * font settings from the parameters.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.commerce.hkdlcommercelib.R

/**
 * Default parameters:
 * - textSize: 12.sp
 * - lineHeight: 18.sp
 * - fontWeight: FontWeight.Normal
 * - fontFamily: FontFamily(Font(R.font.twdc_font_medium))
 * - textAlign: TextAlign.Center
 * - textModifier: Modifier.Companion
 *       .padding(vertical = 2.dp, horizontal = 8.dp)
 * - buttonColor: colorResource(id = R.color.hyperion_color_blue_600)
 */
@Suppress("StringLiteralDuplication")
@Composable
fun CustomButton(
    modifier: Modifier,
    text: String,
    buttonContentDescription: String,
    buttonColor: Color = colorResource(id = R.color.hyperion_color_blue_600),
    textSize: TextUnit = 12.sp,
    lineHeight: TextUnit = 18.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily = FontFamily(Font(R.font.twdc_font_medium)),
    textAlign: TextAlign = TextAlign.Center,
    textModifier: Modifier = Modifier
        .padding(vertical = 2.dp, horizontal = 8.dp),
    onClick: () -> Unit
) {
    // The clip comes before background and clickable so that both the fill and the ripple stay
    // inside the rounded shape. A 999.dp radius is far larger than any usual button, so the
    // corners settle at half the height and form a pill. The padding comes after clickable, so the
    // padded edge still responds to taps.
    Box(
        modifier = modifier
            .semantics { contentDescription = buttonContentDescription }
            .clip(RoundedCornerShape(999.dp))
            .background(buttonColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = colorResource(id = R.color.dark_blue_icon_tapped)
                ),
                onClick = onClick
            )
            .padding(vertical = 2.dp, horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The text is always white, whatever buttonColor is. fillMaxWidth lets textAlign act
        // across the whole box. With the default textModifier, its padding adds to the Box
        // padding, so the text sits 4.dp from the top and bottom and 16.dp from the sides. A
        // custom textModifier replaces only the inner half.
        Text(
            text = text,
            modifier = textModifier.fillMaxWidth(),
            color = colorResource(id = R.color.white),
            fontSize = textSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlign,
            lineHeight = lineHeight
        )
    }
}

/**
 * Passes only the required arguments, so the preview shows every default value.
 */
@Suppress("MagicNumber")
@Preview(showBackground = true)
@Composable
fun CustomButtonP() {
    CustomButton(
        modifier = Modifier.fillMaxWidth(),
        text = "Preview",
        buttonContentDescription = "",
        onClick = { }
    )
}
