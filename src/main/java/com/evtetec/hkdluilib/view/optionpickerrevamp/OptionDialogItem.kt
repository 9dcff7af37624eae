/*
 * Draws one row of an option picker: a selected or unselected icon, the option's label and, when
 * present, a remark at the right edge. A tap anywhere on the row passes the option's id to the
 * callback. The row keeps no selection state itself, so the caller must update isSelected and
 * recompose for the icon to change.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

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
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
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

import com.evtetec.hkdluilib.R

import designsystem.R as DesignSystemR

/**
 * The caller's modifier comes first in the chain, so any padding it adds sits outside the clipped,
 * clickable area.
 */
@Composable
fun OptionDialogItem(
    modifier: Modifier,
    displayModel: OptionDialogItemDisplayModel,
    onClickOption: (String) -> Unit
) {
    // Clipping before clickable keeps the tapped-colour ripple inside the 16 dp rounded corners.
    // Remembering the interaction source keeps it across recompositions.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(id = DesignSystemR.color.dark_blue_icon_tapped)),
                onClick = { onClickOption.invoke(displayModel.id) }
            ),
    ) {
        // With a null content description, accessibility services skip the icon and only the texts
        // are read.
        Image(
            painter = painterResource(id = if (displayModel.isSelected) R.drawable.icon_selected else R.drawable.icon_unselect),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(12.dp))
        )
        Spacer(modifier = Modifier.width(15.dp))
        Text(
            text = displayModel.label,
            color = colorResource(id = DesignSystemR.color.hyperion_slate_900),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(DesignSystemR.font.twdc_font_medium)),
            fontWeight = FontWeight.W500,
            lineHeight = 24.sp,
        )
        if (displayModel.remark != null) {
            // Weighted children are measured after the icon, spacer and label, so the remark gets
            // only the width left over. wrapContentWidth then aligns it to the end of that space,
            // which means a long label can squeeze it.
            Text(
                text = displayModel.remark,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.End),
                color = colorResource(id = DesignSystemR.color.hyperion_cool_gray_700),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(DesignSystemR.font.twdc_font_medium)),
                fontWeight = FontWeight.W500,
            )
        }
    }
}

/**
 * Preview renders a single row on a white background with a click handler that does nothing.
 */
@Preview
@Composable
fun OptionDialogItemP() {
    OptionDialogItem(
        Modifier
            .fillMaxWidth()
            .background(Color.White),
        OptionDialogItemDisplayModel(
            "123", "option 1","testse +6", false
        ), {

        }
    )
}
