/*
 * Draws an optional subtitle line followed by a horizontally scrolling row of circular option
 * buttons, plus a preview that shows the row. OptionSelectorRow reads a
 * CircleOptionSelectorRowComposeDisplayModel, draws the subtitle if one is set, then turns each
 * option into an OptionCircleButton and passes any click up as that option's id. Which option is
 * selected comes only from the display models. To show a new selection after a click, the caller
 * must recompose with models whose isSelected values have changed.
 */
package com.evtetec.hkdluilib.view.selectorrow

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.hkdluilib.R
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Draws one 40dp circle with a centred label. Its fill, text colour, shadow and clickability all
 * follow displayModel.isSelected.
 */
@Composable
fun OptionCircleButton(
    modifier: Modifier,
    displayModel: OptionCircleButtonDisplayModel,
    onClick: ((id: String) -> Unit)? = null
) {
    // Remembered so the same source is reused across recompositions. Because indication is null
    // below, no ripple is drawn on press.
    val interactionSource = remember { MutableInteractionSource() }
    // A selected option is filled blue with white text. An unselected option is white with blue
    // text, and both share the same blue border.
    val color = if (displayModel.isSelected) {
        colorResource(R.color.hyperion_blue_900)
    } else {
        Color.White
    }

    // The click is disabled while the option is selected, so tapping the current choice does
    // nothing. A null onClick also makes a tap a no-op. Size comes before clickable and border, so
    // both cover the full 40dp circle.
    Surface(
        modifier = modifier
            .size(40.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !displayModel.isSelected,
                onClick = { onClick?.invoke(displayModel.id) }
            )
            .border(
                BorderStroke(1.dp, colorResource(R.color.hyperion_blue_700)),
                CircleShape
            )
            .semantics(mergeDescendants = false) {
                // If accessibility is null, no description is set at all. If only
                // itemContentDescription is null, an empty description is set.
                displayModel.accessibility?.let {
                    contentDescription = it.itemContentDescription ?: ""
                }
            },
        shape = CircleShape,
        color = color,
        shadowElevation = if (displayModel.isSelected) 4.dp else 0.dp,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = displayModel.labelTxt,
                color = if (displayModel.isSelected) Color.White else colorResource(R.color.hyperion_blue_700),
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

/**
 * Emits the subtitle Row and the options Row as siblings, so the caller's layout decides how they
 * stack. The modifier argument is applied only to the options row.
 */
@Composable
fun OptionSelectorRow(
    modifier: Modifier = Modifier,
    displayModel: CircleOptionSelectorRowComposeDisplayModel,
    onClick: ((id: String) -> Unit)? = null,
) {
    val alignment = Alignment.Top
    // With a null subtitle, the whole first row is skipped, so subtitleIconRes is not shown even
    // when it is set.
    displayModel.subtitle?.let { subtitle ->
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is vertically centred and placed 4dp before the text. It has an empty
            // content description.
            displayModel.subtitleIconRes?.let { icon ->
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 4.dp)
                        .size(displayModel.subtitleIconSize),
                )
            }
            // fillMaxWidth lets the text take whatever width the icon leaves. Its colour switches
            // on isError between the model's error and valid colour resources.
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = if (displayModel.isError) {
                    colorResource(displayModel.subtitleErrorColor)
                } else {
                    colorResource(displayModel.subtitleValidColor)
                },
                fontSize = displayModel.subtitleFontSize,
                fontWeight = displayModel.subtitleFontType,
                fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                textAlign = TextAlign.Start,
                lineHeight = 21.sp,
            )
        }
    }

    // The scroll state is remembered, so the scroll position survives recomposition. For example,
    // twelve 40dp buttons with 16dp gaps need 12×40 + 11×16 = 656dp, which scrolls on narrower
    // screens.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = alignment,
    ) {
        // The wrapper lambda reports option.id, which is the same id the button itself passes, so
        // the caller receives the tapped option's id.
        displayModel.listOfOptionItem.forEach { option ->
            OptionCircleButton(modifier = Modifier, displayModel = option, onClick = {
                onClick?.invoke(option.id)
            })
        }
    }
}

/**
 * Preview with twelve options and a required-field subtitle that has an alert icon.
 */
@Preview
@Composable
fun PreviewOptionSelectorRow() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Pushes the row 100dp down from the top of the preview.
        Spacer(modifier = Modifier.size(100.dp))
        // Option "3" is selected, so it is drawn filled and its click is disabled. Clicks on the
        // other options are logged with their id.
        OptionSelectorRow(
            modifier = Modifier,
            displayModel = CircleOptionSelectorRowComposeDisplayModel(
                id = "123",
                subtitle = "* Required",
                listOfOptionItem = listOf(
                    OptionCircleButtonDisplayModel(id = "1", isSelected = false, labelTxt = "1"),
                    OptionCircleButtonDisplayModel(id = "2", isSelected = false, labelTxt = "2"),
                    OptionCircleButtonDisplayModel(id = "3", isSelected = true, labelTxt = "3"),
                    OptionCircleButtonDisplayModel(id = "A", isSelected = false, labelTxt = "A"),
                    OptionCircleButtonDisplayModel(id = "B", isSelected = false, labelTxt = "B"),
                    OptionCircleButtonDisplayModel(id = "C", isSelected = false, labelTxt = "C"),
                    OptionCircleButtonDisplayModel(id = "4", isSelected = false, labelTxt = "4"),
                    OptionCircleButtonDisplayModel(id = "5", isSelected = false, labelTxt = "5"),
                    OptionCircleButtonDisplayModel(id = "6", isSelected = false, labelTxt = "6"),
                    OptionCircleButtonDisplayModel(id = "D", isSelected = false, labelTxt = "D"),
                    OptionCircleButtonDisplayModel(id = "E", isSelected = false, labelTxt = "E"),
                    OptionCircleButtonDisplayModel(id = "F", isSelected = false, labelTxt = "F"),
                ),
                subtitleIconRes = R.drawable.icon_alert,
            ),
            onClick = {
                LogInstrumentation.d("OptionCircleButton", "OptionSelectorRow: clicked id $it")
            },
        )
    }
}
