/*
 * Draws one tappable row of an option dialog from an OptionDialogItemDisplayModel and passes only
 * the item's id to onClickOption. The row never changes its own selection, so the caller holds
 * that state and must pass in a new model before the selected or unselected icon changes. The
 * whole row is clickable, with a bounded, tinted ripple clipped to rounded corners. An optional
 * remark is right-aligned after the label. A preview shows an unselected row that has a remark.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.commerce.hkdlcommercelib.R

@Composable
fun OptionDialogItem(
    modifier: Modifier,
    displayModel: OptionDialogItemDisplayModel,
    onClickOption: (String) -> Unit,
) {
    // Kept with remember so the ripple's press state carries over when the row recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    // Bounded ripple in the tapped colour, passed below as the clickable indication.
    val rippleTheme = ripple(
        bounded = true,
        color = colorResource(id = R.color.dark_blue_icon_tapped)
    )
    // clip comes before clickable, so the ripple stays inside the 16dp rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(interactionSource = interactionSource, indication = rippleTheme) {
                onClickOption(displayModel.id)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description, and isSelected alone picks its
        // drawable.
        Image(
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(12.dp)),
            painter = painterResource(id = if (displayModel.isSelected) R.drawable.icon_selected else R.drawable.icon_unselect),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(15.dp))
        Text(
            text = displayModel.label,
            color = colorResource(id = R.color.hyperion_color_slate_900),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp
        )
        // A null remark adds no second Text, so the label is the last child in the row.
        displayModel.remark?.let {
            // weight(1f) takes the rest of the row's width and wrapContentWidth(End) pushes the
            // remark to the right edge.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.End),
                text = displayModel.remark,
                color = colorResource(id = R.color.hyperion_color_cool_grey_700),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                fontWeight = FontWeight.Normal
            )
        }
    }
}
@Preview
@Composable
fun OptionDialogItemP() {
    // The white background makes the row visible in the preview pane.
    OptionDialogItem(Modifier.fillMaxWidth().background(Color.White), OptionDialogItemDisplayModel("123","option 1","testse +6", isSelected = false), onClickOption = {})
}
