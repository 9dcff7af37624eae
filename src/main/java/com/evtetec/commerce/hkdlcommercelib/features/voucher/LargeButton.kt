/*
 * Renders a pill-shaped Material 3 button 44dp high whose colors all come from the resource ids in
 * the given ButtonStyle. The enabled flag switches both the border and the container between their
 * normal and disabled colors. The label keeps one text color and a fixed medium font in either
 * state.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.wdpro.ma.support.R

@Composable
fun LargeButton(
    modifier: Modifier,
    buttonStyle: ButtonStyle,
    buttonText: String,
    enabled: Boolean = true,
    onButtonClick: () -> Unit,
) {
    // The click wraps onButtonClick, and Material Button does not fire onClick while enabled is
    // false, so the callback runs only for an enabled button.
    Button(
        onClick = {
            onButtonClick()
        },
        modifier = modifier.height(44.dp)
            .border(
                width = 2.dp,
                color = if (enabled) {
                    colorResource(buttonStyle.buttonBorderColorRes)
                } else {
                    // When disabled, the border takes the same disabled resource as the container,
                    // so the outline merges with the fill instead of standing out.
                    colorResource(
                        buttonStyle.buttonColorDisabledRes
                    )
                },
                shape = RoundedCornerShape(100.dp),
            ),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(buttonStyle.buttonColorRes),
            disabledContainerColor = colorResource(buttonStyle.buttonColorDisabledRes)
        ),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // The 130dp minimum text width plus 16dp of padding on each side keeps the button at least
        // 162dp wide even for a short label, and a line height equal to the 16sp font size keeps
        // wrapped lines tight inside the fixed 44dp height.
        Text(
            buttonText,
            modifier = Modifier.widthIn(min = 130.dp),
            color = colorResource(buttonStyle.buttonTextColorRes),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    }
}
