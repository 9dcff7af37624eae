/*
 * Renders a vertical option picker in Jetpack Compose from one display model. It shows an optional
 * remark, an optional title, an optional subtitle with an optional leading icon, and then either a
 * three-column grid of option items or an empty-state label. The title and subtitle turn orange
 * when the model's isError flag is set. Each grid cell is an OptionPickerItem whose two click
 * callbacks forward an option id to the caller's handlers. Two previews render the filled grid and
 * the empty state.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.evtetec.commerce.hkdlcommercelib.R

@androidx.compose.runtime.Composable
fun OptionPicker(
    modifier: Modifier,
    displayModel: OptionPickerComposeDisplayModel,
    onOptionClick: ((String) -> Unit)? = null, // id
    onOptionButtonClick: ((String) -> Unit)? = null, // id
) {
    // The outer column gets its screen-reader description from the accessibility model, and an
    // empty string is used when either the model or the field is null.
    Column(
        modifier = modifier.semantics { this.contentDescription = displayModel.accessibility?.containerContentDescription ?: "" },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The remark appears only when it is non-null. It is right-aligned and set 16dp below
        // whatever comes before it.
        displayModel.remark?.let { remark ->
            Text(
                text = remark,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                    .semantics { this.contentDescription = displayModel.accessibility?.remarkContentDescription ?: "" },
                color = colorResource(R.color.hyperion_color_cool_grey_700),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                textAlign = TextAlign.End,
                lineHeight = 24.sp
            )
        }

        // The title uses the orange colour when isError is true and cool grey otherwise, so an
        // error state is shown by colour alone.
        displayModel.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
                    .semantics { this.contentDescription = displayModel.accessibility?.titleContentDescription ?: "" },
                color = if (displayModel.isError) colorResource(R.color.hyperion_color_orange_700) else colorResource(R.color.hyperion_color_cool_grey_700),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                textAlign = TextAlign.Start,
                lineHeight = 27.sp
            )
        }

        // The whole subtitle row, icon included, depends on the subtitle being non-null. A
        // subtitleIconRes set without a subtitle is never drawn.
        displayModel.subtitle?.let { subtitle ->
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon has an empty contentDescription, so screen readers skip it. It is
                // centred vertically against the subtitle text and kept 4dp away from it.
                displayModel.subtitleIconRes?.let { icon ->
                    Image(
                        painter = painterResource(icon),
                        contentDescription = "",
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                    )
                }
                // The subtitle is blue normally and orange on error. fillMaxWidth lets it take all
                // the width left after the icon.
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { this.contentDescription = displayModel.accessibility?.subtitleContentDescription ?: "" },
                    color = if (displayModel.isError) colorResource(R.color.hyperion_color_orange_700) else colorResource(R.color.hyperion_color_blue_600),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                    textAlign = TextAlign.Start,
                    lineHeight = 21.sp
                )
            }
        }

        // A non-empty list always wins over the empty label. If the list is empty and
        // emptyOptionLabel is null, nothing is drawn below the header texts.
        if (displayModel.listOfOptionItem.isNotEmpty()) {
            // This inner column carries its own list-level content description, separate from the
            // outer container's.
            Column(
                modifier = Modifier
                    .semantics { this.contentDescription = displayModel.accessibility?.listContainerContentDescription ?: "" },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // chunked(3) splits the items into rows of at most three, in order. For example,
                // four items become [a, b, c] and [d].
                val chunkedList = displayModel.listOfOptionItem.chunked(3)
                chunkedList.forEach { chunkedItems ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Every item gets weight 1f, so the three cells share the row width
                        // equally after the 8dp gaps. The lambdas forward each id only when the
                        // caller supplied a handler, so null handlers make clicks do nothing.
                        chunkedItems.forEach { item ->
                            OptionPickerItem(
                                modifier = Modifier.weight(1f),
                                displayModel = item,
                                onOptionClick = { id -> onOptionClick?.invoke(id) },
                                onOptionButtonClick = { id -> onOptionButtonClick?.invoke(id) }
                            )
                        }
                        // A short last row is padded with weighted spacers so its cells keep the
                        // same width as full rows. For example, a row with one item gets 3 − 1 = 2
                        // spacers, and the item takes one third of the width instead of stretching
                        // across it. spacedBy also puts 8dp gaps between the spacers, which keeps
                        // the column edges lined up.
                        if (chunkedItems.size < 3) {
                            repeat (3 - chunkedItems.size) {
                                Spacer(modifier = Modifier.weight(weight = 1f))
                            }
                        }
                    }
                }
            }
        } else {
            // The empty-state label is centred with 40dp of vertical padding. The semantics
            // modifier comes before the padding in the chain.
            displayModel.emptyOptionLabel?.let { optionText ->
                Text(
                    text = optionText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { this.contentDescription = displayModel.accessibility?.emptyOptionLabelContentDescription ?: "" }
                        .padding(vertical = 40.dp),
                    color = colorResource(R.color.hyperion_color_cool_grey_700),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp
                )
            }
        }
    }
}

/**
 * This preview builds four items, which gives one full row of three and a second row holding one
 * item plus two spacers. The fourth item also fills the slot that the first three leave null. All
 * four share id "123", so every click logs the same id under the "previewer" tag.
 */
@Preview
@androidx.compose.runtime.Composable
fun PreviewOptionPicker() {
    // The white background makes the preview readable, because the picker itself draws no
    // background.
    val modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(R.color.white))
    val title = "*Select Drink"
    val remark = "There's no available options"
    val emptyOption = "* Required"
    val icon_alert = R.drawable.icon_alert
    val listOfOptionItem = listOf(
        OptionPickerItemDisplayModel("123", true, "Option 1", null, "customise", R.drawable.cokedemo, OptionPickerItemAccessibility("container", "image", "title", null, "button label")),
        OptionPickerItemDisplayModel("123", true, "Option 1", null, "customise", R.drawable.cokedemo, OptionPickerItemAccessibility("container", "image", "title", null, "button label")),
        OptionPickerItemDisplayModel("123", true, "Option 1", null, "customise", R.drawable.cokedemo, OptionPickerItemAccessibility("container", "image", "title", null, "button label")),
        OptionPickerItemDisplayModel("123", true, "Option 1", "+HK$5.00", "customise", R.drawable.cokedemo, OptionPickerItemAccessibility("container", "image", "title", null, "button label"))
    )
    // The accessibility model is filled by position, so the order of these arguments must match
    // its constructor.
    val accessibility = OptionPickerAccessibility("container", null, "title", null, "empty option", "remark", "image")
    // The display model is also built by position, with the same emptyOption string passed in two
    // slots and isError set to false.
    val model = OptionPickerComposeDisplayModel("123", false, remark, emptyOption, title, icon_alert, emptyOption, listOfOptionItem, accessibility)
    OptionPicker(
        modifier = modifier,
        displayModel = model,
        onOptionClick = { Log.d("previewer", "PreviewOptionPicker: $it") },
        onOptionButtonClick = { Log.d("previewer", "PreviewOptionPicker: button $it") }
    )
}

/**
 * An empty item list drives the else branch, so this preview shows the empty-state label instead
 * of a grid.
 */
@Preview
@androidx.compose.runtime.Composable
fun PreviewOptionPickerEmptyState() {
    val modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(R.color.white))
    val title = "*Select Drink"
    val remark = "There's no available options"
    val emptyOption = "* Required"
    val icon_alert = R.drawable.icon_alert
    // The explicit type argument is needed because an empty listOf has no elements to infer the
    // type from.
    val listOfOptionItem = listOf<OptionPickerItemDisplayModel>()
    val accessibility = OptionPickerAccessibility("container", null, "title", null, "empty option", "remark", "image")
    val model = OptionPickerComposeDisplayModel("123", false, remark, emptyOption, title, icon_alert, emptyOption, listOfOptionItem, accessibility)
    OptionPicker(
        modifier = modifier,
        displayModel = model,
        onOptionClick = { Log.d("previewer", "PreviewOptionPicker: $it") },
        onOptionButtonClick = { Log.d("previewer", "PreviewOptionPicker: button $it") }
    )
}
