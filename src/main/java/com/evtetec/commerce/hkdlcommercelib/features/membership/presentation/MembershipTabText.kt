/*
 * Renders one centred, full-width tab label that sets its content description to its own text. The
 * selected flag switches the font file, the weight and the colour together, so the active tab
 * reads heavier than the others.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import hyperion.HyperionColor

@Composable
fun MembershipTabText(text: String, selected: Boolean) {
    // Each state loads a single font resource, Black for selected and Roman otherwise; the
    // fontWeight set below pairs FontWeight.Black with the black face and FontWeight.Normal with
    // the roman face.
    val font = if (selected) FontFamily(
        Font(resId = com.evtetec.hkdlcore.R.font.inspiretwdc_black)
    ) else FontFamily(
        Font(resId = com.evtetec.hkdlcore.R.font.inspiretwdc_roman)
    )

    // The selected label uses slate 900 and the unselected labels use blue 700. These colours come
    // from HyperionColor and not from the row's colour parameters.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = text },
        text = text,
        color = if (selected) colorResource(HyperionColor.hyperion_slate_900) else colorResource(HyperionColor.hyperion_blue_700),
        fontSize = 16.sp,
        fontFamily = font,
        lineHeight = 24.sp,
        fontWeight = if (selected) FontWeight.Black else FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}
