/*
 * Draws a pill-shaped button: a centered box clipped to a fully rounded shape, filled with a
 * background color, tappable with a colored ripple, and holding white text. The text's size,
 * weight, font, alignment and line height come from parameters with defaults. The caller's
 * modifier is applied first, so its size and placement wrap the clip, background and click area. A
 * preview renders the button at full width.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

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
import com.evtetec.hkdluilib.R

@Composable
fun CustomButton(
    modifier: Modifier,
    text: String,
    buttonContentDescription:String,
    backgroundColor: Color = colorResource(id = R.color.hyperion_blue_600),
    fontSize: TextUnit = 12.sp,
    lineHeight: TextUnit = 18.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily = FontFamily(Font(R.font.twdc_font_medium)),
    textAlign: TextAlign = TextAlign.Center,
    contentModifier: Modifier = Modifier
        .padding(horizontal = 8.dp, vertical = 2.dp)
        .fillMaxWidth(),
    onClick: () -> Unit,
) {
    // A 999 dp corner radius is larger than half of any plausible button height, so both ends come
    // out as full semicircles.
    val shape = RoundedCornerShape(999.dp)

    // Order matters here: clipping before the background keeps the fill and the ripple inside the
    // rounded shape, and padding after clickable leaves the padded rim tappable.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .semantics {
                contentDescription = buttonContentDescription
            }
            .clip(shape)
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(id = R.color.dark_blue_icon_tapped)),
            ) {
                onClick()
            }
            .padding(horizontal = 8.dp, vertical = 2.dp)
    ) {
        Text(
            text = text,
            modifier = contentModifier,
            color = colorResource(id = R.color.white),
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textAlign = textAlign,
            lineHeight = lineHeight,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CustomButtonP() {
    CustomButton(
        modifier = Modifier
            .fillMaxWidth(),
        text = "Preview",
        buttonContentDescription = "",
        onClick = {},
    )
}
