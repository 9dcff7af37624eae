/*
 * Draws one tappable row: a 20dp icon, an 8dp gap, then a heavy-weight label, all vertically
 * centred. The caller's modifier comes first, then the fixed padding, then the click handler, so
 * taps call `onClickRow` with no ripple feedback.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.commerce.hkdlcommercelib.R

/**
 * `icon` must be a drawable resource id, because it is passed straight to `painterResource`.
 */
@Composable
fun ImageLabelRow(
    modifier: Modifier,
    @DrawableRes icon: Int,
    label: String,
    onClickRow: () -> Unit
) {
    // Because `padding` comes before `clickable`, the 16dp side insets and the 12dp bottom inset
    // lie outside the tappable area.
    Row(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 0.dp, end = 16.dp,
                bottom = 12.dp,
            )
            // no ripple indication on the row
            .clickable(interactionSource = null, indication = null) { onClickRow() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description is the fixed text "Voucher icon" whatever drawable is passed, and the
        // icon stays a constant 20 by 20dp.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "Voucher icon",
            modifier = Modifier
                .size(20.dp, 20.dp)
                .align(alignment = Alignment.CenterVertically),
        )
        Spacer(modifier = Modifier.size(8.dp))
        // The label has no click handler of its own; taps on it reach the row's `clickable`.
        Text(
            text = label,
            color = colorResource(id = R.color.hyperion_color_slate_900),
            fontSize = 16.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(R.font.twdc_font_heavy)),
            textAlign = TextAlign.Start,
            lineHeight = 24.sp
        )
    }
}
