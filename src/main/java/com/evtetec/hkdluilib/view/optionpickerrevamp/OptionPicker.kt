/*
 * Renders a vertical option picker from an OptionPickerComposeDisplayModel: optional remark, title
 * and subtitle headers on top, then the option items laid out in equal-width rows, or an
 * empty-state label when there are no items. Each OptionPickerItem reports a selection or a button
 * tap as a String, which is passed on to the optional onSelect or onButtonClick callback. The
 * isError flag changes only the title and subtitle colours. Each block reads its own content
 * description from the model's accessibility object and falls back to an empty string. The two
 * sample functions build fixed models, one full and one empty, and log whatever the callbacks
 * receive.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text

import com.evtetec.hkdluilib.R
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import designsystem.R as DesignSystemR

/**
 * The caller must supply the modifier, while both callbacks may be null. Null callbacks are
 * wrapped in lambdas with safe calls, so each item always gets a non-null handler that does
 * nothing when the outer callback is missing.
 */
@Composable
fun OptionPicker(
    modifier: Modifier,
    displayModel : OptionPickerComposeDisplayModel,
    onSelect: ((String) -> Unit)? = null,
    onButtonClick: ((String) -> Unit)? = null
) {
    // Passing false to semantics leaves mergeDescendants off, so the remark, title, subtitle and
    // list keep their own descriptions instead of being read out as one node. The container
    // description is an empty string when accessibility is null.
    Column(
        modifier = modifier
            .semantics(false ) {
                contentDescription = displayModel.accessibility?.containerContentDescription ?: ""
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The remark appears only when it is non-null. Because the Text fills the full width,
        // TextAlign.End pushes it to the right edge, above the title.
        displayModel.remark?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .semantics(false ) {
                        contentDescription = displayModel.accessibility?.remarkContentDescription ?: ""
                    }
                ,
                text = it,
                color = colorResource(DesignSystemR.color.hyperion_cool_gray_700),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = Font(DesignSystemR.font.twdc_font_medium).toFontFamily(),
                textAlign = TextAlign.End,
                lineHeight = 24.sp,
            )
        }

        // The title is skipped when null. Its colour switches to the orange design-system colour
        // only while isError is true, so an error is shown without any extra view.
        displayModel.title?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .semantics(false ) {
                        contentDescription = displayModel.accessibility?.titleContentDescription ?: ""
                    }
                ,
                text = it,
                color = if (displayModel.isError) {
                    colorResource(DesignSystemR.color.hyperion_orange_700)
                } else {
                    colorResource(DesignSystemR.color.hyperion_cool_gray_700)
                },
                fontSize = 18.sp,
                fontWeight = FontWeight.Black,
                fontFamily = Font(DesignSystemR.font.twdc_font_medium).toFontFamily(),
                textAlign = TextAlign.Start,
                lineHeight = 27.sp,
            )
        }

        // The whole subtitle row, icon included, depends on subtitle being non-null. Setting
        // subtitleIconRes without a subtitle therefore shows nothing.
        displayModel.subtitle?.let {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top
            ) {
                // The icon has an empty content description, so screen readers skip it. It is
                // centred vertically even though the row uses Top alignment, and its size comes
                // from subtitleIconSize.
                displayModel.subtitleIconRes?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 4.dp)
                            .size(displayModel.subtitleIconSize)
                    )
                }

                // fillMaxWidth inside the Row gives the text all the width left after the icon and
                // its 4dp end padding. Unlike the title, both subtitle colours are resource ids
                // taken from the model, so callers choose the valid and error colours.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(false ) {
                            contentDescription = displayModel.accessibility?.subtitleContentDescription ?: ""
                        }
                    ,
                    text = it,
                    color = if (displayModel.isError) {
                        colorResource(displayModel.subtitleErrorColor)
                    } else {
                        colorResource(displayModel.subtitleValidColor)
                    },
                    fontSize = displayModel.subtitleFontSize,
                    fontWeight = displayModel.subtitleFontType,
                    fontFamily = Font(DesignSystemR.font.twdc_font_medium).toFontFamily(),
                    textAlign = TextAlign.Start,
                    lineHeight = 21.sp
                )
            }
        }
        // When the list is empty, only the emptyOptionLabel branch runs. If that label is also
        // null, nothing appears below the headers.
        if (displayModel.listOfOptionItem.isNotEmpty()) {
            Column(modifier = Modifier
                .semantics(false ) {
                    // The list wrapper gets its own description, separate from the container's,
                    // for the group of rows as a whole.
                    contentDescription = displayModel.accessibility?.listContainerContentDescription ?: ""
                }
            ) {
                // chunked splits the items into rows of numberOfRowItem. For example, 5 items with
                // numberOfRowItem 2 give rows of 2, 2 and 1, and each row gets
                // optionItemPaddingTop above it. Kotlin's chunked requires a positive size, so a
                // numberOfRowItem of zero or less throws IllegalArgumentException.
                displayModel.listOfOptionItem.chunked(displayModel.numberOfRowItem).forEach { chunk ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = displayModel.optionItemPaddingTop),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Every item gets weight 1f, so the items in one row split the width left
                        // after the 8dp gaps equally.
                        for (i in chunk) {
                            OptionPickerItem(
                                modifier = Modifier
                                    .weight(1f),
                                model = i,
                                onSelect = {
                                    onSelect?.invoke(it)
                                },
                                onButtonClick = {
                                    onButtonClick?.invoke(it)
                                }
                            )
                        }
                        // Fill the remaining slots of a short row so items keep the same width
                        if (displayModel.isOptionItemFixedWidth) {
                            // With numberOfRowItem 3 and a last chunk of 1 item, this adds 3 - 1 =
                            // 2 weighted spacers, so that item takes one third of the width like
                            // the items above it. Without isOptionItemFixedWidth, the lone item
                            // would stretch across the whole row.
                            if (chunk.size < displayModel.numberOfRowItem) {
                                repeat(displayModel.numberOfRowItem - chunk.size) {
                                    Spacer(modifier = Modifier
                                        .weight(1f))
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // The empty label is centred, with 40dp of padding above and below. The semantics
            // modifier comes before the padding in the chain.
            displayModel.emptyOptionLabel?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(false ) {
                            contentDescription = displayModel.accessibility?.emptyOptionLabelContentDescription ?: ""
                        }
                        .padding(vertical = 40.dp),
                    text = it,
                    color = colorResource(DesignSystemR.color.hyperion_cool_gray_700),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = Font(DesignSystemR.font.twdc_font_medium).toFontFamily(),
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp,
                )
            }
        }
    }
}

/**
 * Sample picker with numberOfRowItem 1, so each of the four items sits on its own full-width row.
 * The items show a tag with an icon and background colours, button labels, prices and one mutually
 * exclusive item, and the subtitle is shown with an alert icon.
 */
@Composable
fun PreviewOptionPicker() {

    // Only the first item sets optionTagDescription in its accessibility object. The rest use the
    // same four descriptions and leave the tag unset.
    val displayModel = OptionPickerComposeDisplayModel(
        id = "123",
        numberOfRowItem = 1,
        emptyOptionLabel = "There's no available options",
        remark = "* Required",
        title = "*Select Drink",
        subtitleIconRes = R.drawable.icon_alert,
        subtitle = "* Required",
        listOfOptionItem = listOf(
            OptionPickerItemDisplayModel(
                id = "123",
                isEnabled = true,
                optionName = "20th Anniversary Party Champagne Flute with “Party Bubbles Soda Cream”",
                optionNameTextAlign = TextAlign.Start,
                optionPrice = "+HK$98.00",
                leftDrawableRes = R.drawable.cokedemo,
                accessibility = OptionPickerItemAccessibility(
                    containerDescription = "container",
                    imageDescription = "image",
                    nameDescription = "title",
                    buttonDescription = "button label",
                    optionTagDescription = "feature tag",
                ),
                optionTagIconRes = R.drawable.discount,
                optionTag = "Featured",
                extraItemBackgroundColor = R.array.discount_colors

            ),
            OptionPickerItemDisplayModel(
                optionName = "Option 1",
                id = "123",
                isEnabled = true,
                optionNameTextAlign = TextAlign.Start,
                leftDrawableRes = R.drawable.cokedemo,
                optionButtonLabel = "customise",
                accessibility = OptionPickerItemAccessibility(
                    containerDescription = "container",
                    imageDescription = "image",
                    nameDescription = "title",
                    buttonDescription = "button label",
                ),
            ),
            OptionPickerItemDisplayModel(
                optionName = "Option 1",
                id = "123",
                isEnabled = true,
                optionNameTextAlign = TextAlign.Start,
                leftDrawableRes = R.drawable.cokedemo,
                optionButtonLabel = "customise",
                accessibility = OptionPickerItemAccessibility(
                    containerDescription = "container",
                    imageDescription = "image",
                    nameDescription = "title",
                    buttonDescription = "button label",
                ),
            ),
            OptionPickerItemDisplayModel(
                optionName = "Option 1",
                id = "123",
                isEnabled = true,
                optionNameTextAlign = TextAlign.Start,
                optionPrice = "+HK$5.00",
                leftDrawableRes = R.drawable.cokedemo,
                optionButtonLabel = "customise",
                accessibility = OptionPickerItemAccessibility(
                    containerDescription = "container",
                    imageDescription = "image",
                    nameDescription = "title",
                    buttonDescription = "button label",
                ),
                isMutualExclusive = true
            )
        ),
        accessibility = OptionPickerAccessibility(
            containerContentDescription ="container",
            titleContentDescription = "title",
            emptyOptionLabelContentDescription = "empty option",
            remarkContentDescription = "remark",
            subtitleContentDescription = "image"
        )
    )

    // Both callbacks log the received String through LogInstrumentation.d, so selections and
    // button taps can be traced from the log during a preview.
    OptionPicker(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = DesignSystemR.color.white)),
        displayModel = displayModel
    ,
        onSelect = {
            LogInstrumentation.d("robin", "PreviewOptionPicker: $it")
        },
        onButtonClick = {
            LogInstrumentation.d("robin", "PreviewOptionPicker: button $it")
        }
    )

}

/**
 * Sample for the empty state: listOfOptionItem is empty, so the else branch renders
 * emptyOptionLabel under the same remark, title and subtitle headers.
 */
@Composable
fun PreviewOptionPickerEmptyState() {

    // numberOfRowItem is left at its default here. It is never read in this case, because chunked
    // runs only when the list is not empty.
    val displayModel = OptionPickerComposeDisplayModel(
        id = "123",
        emptyOptionLabel = "There's no available options",
        remark = "* Required",
        title = "*Select Drink",
        subtitleIconRes = R.drawable.icon_alert,
        subtitle = "* Required",
        listOfOptionItem = emptyList(),
        accessibility = OptionPickerAccessibility(
            containerContentDescription = "container",
            titleContentDescription = "title",
            emptyOptionLabelContentDescription = "empty option",
            remarkContentDescription = "remark",
            subtitleContentDescription = "image"
        )
    )

    // Same callbacks and background as the full sample. With no items, neither callback can fire
    // in this state.
    OptionPicker(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = DesignSystemR.color.white)),
        displayModel = displayModel
    ,
        onSelect = {
            LogInstrumentation.d("robin", "PreviewOptionPicker: $it")
        },
        onButtonClick = {
            LogInstrumentation.d("robin", "PreviewOptionPicker: button $it")
        }
    )

}
