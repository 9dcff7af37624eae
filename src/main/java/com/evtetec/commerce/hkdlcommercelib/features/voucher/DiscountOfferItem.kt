/*
 * Draws one selectable discount offer as a row: an optional selection image followed by a column
 * holding any of a title, an empty-state label and a subtitle. Every visible value, the selected
 * state and the accessibility descriptions come from the DiscountOfferDisplayModel, so the
 * function keeps no state of its own. Tapping the row reports the model's id through onSelected
 * only while emptyLabel is null. For the image to change, the caller must pass a new model with
 * isSelected updated.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdlcore.extensions.setSemanticsDescription

@Composable
fun DiscountOfferItem(
    model: DiscountOfferDisplayModel,
    onSelected: (String) -> Unit
) {

    Column {
        // The click uses no interaction source and no indication, so a tap gives no ripple or
        // pressed feedback.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(interactionSource = null, indication = null) {
                    // An offer showing an empty label cannot be selected
                    if (model.emptyLabel == null) {
                        // Only the id is passed back, so the caller must look up the matching
                        // offer itself.
                        onSelected(model.id)
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the image is hidden, the Spacer below still renders, so the text column stays
            // 8dp from the row's padded start edge.
            if (model.isImageVisible) {
                // Both drawable ids are read from the model, and whichever one is chosen must be a
                // valid resource or painterResource fails.
                val painter = if (model.isSelected) {
                    painterResource(model.selectedImageRes)
                } else {
                    painterResource(model.unselectedImageRes)
                }
                // If model.accessibility is null, contentDescription is null too, and Compose then
                // treats the image as decorative.
                Image(
                    painter = painter,
                    contentDescription = model.accessibility?.selectionContentDescription,
                    modifier = Modifier
                        .size(20.dp, 20.dp)
                        .align(Alignment.CenterVertically)
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
            // Each text is emitted only when its value is non-null, and the three can appear
            // together, always in the order title, empty label, subtitle.
            Column {
                // The title is clipped to a single line with an ellipsis.
                model.title?.also { title ->
                    Text(
                        text = title,
                        modifier = Modifier.setSemanticsDescription(model.accessibility?.titleContentDescription),
                        color = colorResource(R.color.hyperion_color_slate_900),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.twdc_font_heavy)),
                        textAlign = TextAlign.Start,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // This label spans the full width and is centred, unlike the start-aligned title
                // and subtitle. It has no maxLines limit, so long text wraps.
                model.emptyLabel?.also { emptyLabel ->
                    Text(
                        text = emptyLabel,
                        modifier = Modifier
                            .setSemanticsDescription(model.accessibility?.emptyContentDescription)
                            .fillMaxWidth(),
                        color = colorResource(R.color.hyperion_color_cool_grey_400),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.twdc_font_roman)),
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp
                    )
                }
                // The 4dp gap is emitted inside this block, so no stray space is left when the
                // subtitle is absent.
                model.subtitle?.also { subtitle ->
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = subtitle,
                        modifier = Modifier.setSemanticsDescription(model.accessibility?.subtitleContentDescription),
                        color = colorResource(R.color.hyperion_color_cool_grey_700),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                        textAlign = TextAlign.Start,
                        lineHeight = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
