/*
 * Draws one selectable option card in Jetpack Compose, driven entirely by an
 * OptionPickerItemDisplayModel, and reports taps back by the item's id. OptionPickerItem stacks a
 * tappable outer box, a bordered rounded card, and a row holding an optional image beside a column
 * of style label, name, subtitle and customize button. A selected item also gets a TickBadge
 * overlaid on the card's top-right corner. PickerItemStyleLabel hosts a classic StyleTextView
 * through AndroidView, and isValidResourceId decides whether an Int image reference is loaded. The
 * preview functions lay sample items out in one- and two-column grids.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

import android.content.Context
import android.content.res.Resources
import android.util.Patterns
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.utils.convertDimensionResToDp
import com.evtetec.hkdluilib.view.styletextview.StyleTextView
import com.evtetec.hkdluilib.view.styletextview.StyleTextViewDisplayModel
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Composable function for displaying a single option picker item.
 *
 * @param modifier Modifier for styling the component.
 * @param displayModel Display model containing data for the option picker item.
 * @param onClick Callback when the picker item is clicked.
 * @param onCustomize Callback when the customize button is clicked.
 */
@Composable
fun OptionPickerItem(
    modifier: Modifier,
    displayModel: OptionPickerItemDisplayModel,
    onClick: ((id: String) -> Unit)? = null,
    onCustomize: ((id: String) -> Unit)? = null
) {
    // This flag is read in three places: it picks the border width and colour, allows the
    // customize button, and draws the tick badge.
    val isSelected = displayModel.isSelected

    // Padding comes before clickable, so the 8dp top and end strip is outside the tappable area.
    // It gives the offset TickBadge room to stick out. indication = null removes the ripple, and
    // enabled = false turns off taps, which are also dimmed to half alpha by graphicsLayer below.
    Box(modifier = modifier.padding(
        top = 8.dp,
        end = 8.dp
    ).clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = displayModel.enabled
    ) {
            // The callback is optional. When it is null a tap on an enabled item is consumed and
            // does nothing.
            onClick?.invoke(displayModel.id)
        }
        .semantics {
            // With no accessibility model the container gets an empty description, never a null
            // one; the same fallback is used for the title, subtitle and label.
            contentDescription = displayModel.accessibility?.containerContentDescription ?: ""
        }.graphicsLayer(alpha = if (!displayModel.enabled) 0.5f else 1.0f)) {

        // The border and the clip use the same 12dp radius, so the image and text can't paint over
        // the rounded corners. Selected items get a 2dp blue stroke; others get a 1dp
        // divider-coloured stroke.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    border = if (isSelected) BorderStroke(
                        2.dp,
                        colorResource(id = R.color.hyperion_blue_600)
                    ) else BorderStroke(
                        1.dp,
                        colorResource(id = R.color.linking_divider)
                    ),
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(12.dp)
            ) {
                val imageRes = displayModel.imageRes
                // Only a web URL or an existing resource id is loaded as an image
                val isValidImage = when (imageRes) {
                    is String -> imageRes.isNotEmpty() && Patterns.WEB_URL.matcher(imageRes).matches()
                    is Int -> isValidResourceId(LocalContext.current, imageRes)
                    else -> false
                }
                // The request shows the placeholder drawable while loading, on a failed load and
                // on null data. An invalid reference yields no request at all.
                val imageRequest = if (isValidImage) {
                    ImageRequest.Builder(LocalContext.current)
                        .data(imageRes)
                        .crossfade(true)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .fallback(R.drawable.ic_placeholder)
                        .build()
                } else {
                    null
                }

                // When there is no request, neither the 48dp image box nor the 16dp spacer is
                // emitted, so the text column starts right at the row's 12dp padding.
                if (imageRequest != null) {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .align(Alignment.CenterVertically)
                    ) {
                        AsyncImage(
                            model = imageRequest,
                            contentDescription = displayModel.accessibility?.imageContentDescription,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(8.dp))
                        )
                    }
                    Spacer(modifier = Modifier.size(16.dp))
                }

                // weight(1f) gives the column whatever width is left after the image and spacer,
                // so long names wrap instead of pushing the row wider.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                ) {
                    // A null, empty or whitespace-only styleLabel skips the label row entirely.
                    if (!displayModel.styleLabel.isNullOrBlank()) {
                            PickerItemStyleLabel(
                                text = displayModel.styleLabel.toString(),
                                imageRes = displayModel.styleImageRes,
                                imageWidthRes = displayModel.styleImageWidthRes,
                                imageHeightRes = displayModel.styleImageHeightRes,
                                fontColorRes = displayModel.styleFontColorRes,
                                labelContentDescription = displayModel.accessibility?.featureTagContentDescription
                            )
                    }

                    Text(
                        text = displayModel.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics {
                                contentDescription =
                                    displayModel.accessibility?.titleContentDescription ?: ""
                            }
                            .padding(displayModel.namePadding),
                        color = colorResource(id = R.color.hyperion_slate_900),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                        textAlign = displayModel.nameTextAlignment,
                        lineHeight = 20.sp,
                    )

                    // subtitleMinHeight is a plain number turned into dp. When it is null,
                    // Dp.Unspecified applies no minimum. When subtitleMaxLines is null,
                    // Int.MAX_VALUE lets the text wrap without limit, so the ellipsis only appears
                    // when a line limit is set.
                    displayModel.subtitle?.let {
                        Text(text = it,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                                .align(Alignment.CenterHorizontally)
                                .defaultMinSize(
                                    minHeight = displayModel.subtitleMinHeight?.dp ?: Dp.Unspecified
                                ).semantics {
                                    contentDescription =
                                        displayModel.accessibility?.subtitleContentDescription ?: ""
                                },
                            color = colorResource(id = R.color.hyperion_cool_gray_700),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                            textAlign = displayModel.subtitleTextAlignment,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = displayModel.subtitleMaxLines ?: Int.MAX_VALUE)
                    }

                    // This return is a non-local return from OptionPickerItem itself, because let,
                    // Column, Row and Box are inline. On an unselected item it ends the whole
                    // composable here. The tick badge below only draws for selected items, so
                    // nothing visible is lost.
                    displayModel.buttonLabel?.let {
                        // The button is only shown on the selected item
                        if (!isSelected) return
                        // The enabled check keeps onCustomize from firing on a disabled item,
                        // whatever CustomButton itself does with taps.
                        CustomButton(
                            modifier = Modifier.padding(top = 8.dp),
                            text = it,
                            contentDescription = displayModel.accessibility?.buttonLabelContentDescription
                                ?: "",
                            textModifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                            onClick = {
                                if (displayModel.enabled) {
                                    onCustomize?.invoke(displayModel.id)
                                }
                            })
                    }
                }
            }
        }
        // The badge is drawn inside the outer box after the card, aligned TopEnd. Its 8dp offset
        // right and up puts its corner exactly at the outer padded corner, half over the card
        // border.
        if (isSelected) {
            TickBadge(Modifier.align(Alignment.TopEnd))
        }
    }
}

/**
 * Shows a one-row tag made of an optional icon followed by styled text. The whole row carries one
 * content description and the icon has none.
 */
@Composable
fun PickerItemStyleLabel(
    text: String? = null,
    imageRes: Int? = null,
    imageWidthRes: Int,
    imageHeightRes: Int,
    fontColorRes: Int? = null,
    labelContentDescription: String? = null
) {
    Row(
        modifier = Modifier.semantics {
            contentDescription = labelContentDescription ?: ""
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icon sizes are resolved from the given dimension resource ids through
        // convertDimensionResToDp with the current Resources. The width and height ids are
        // required even though they are only read when imageRes is non-null.
        imageRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(
                    convertDimensionResToDp(
                        imageWidthRes,
                        LocalContext.current.resources,
                        R.dimen.margin_normal
                    ),
                    convertDimensionResToDp(
                        imageHeightRes,
                        LocalContext.current.resources,
                        R.dimen.margin_normal
                    )
                ).padding(end = 5.dp)

            )
        }

        // The view is built in factory and bound in update, so later changes to text or
        // fontColorRes also reach an existing view.
        AndroidView(
            factory = { context -> StyleTextView(context) },
            update = { view ->
                view.apply {
                    // With a font colour, the text is bound in that colour and limited to one
                    // line. Without one, only the raw text is set and every other
                    // StyleTextViewDisplayModel field keeps its default.
                    val styleDisplayModel = fontColorRes?.let { color ->
                        StyleTextViewDisplayModel(
                            rawString = text,
                            colorRes = color,
                            maxLines = 1,
                        )
                    } ?: run {
                        StyleTextViewDisplayModel(rawString = text)
                    }
                    bind(styleDisplayModel)

                }
            },
            modifier = Modifier
        )
    }

}

/**
 * Returns true only for an Int that the context's resources can name. getResourceName throws
 * Resources.NotFoundException for an id it does not know, and that case becomes false. The name
 * itself is discarded, and any non-Int value, including null, is false.
 */
fun isValidResourceId(context: Context, resourceId: Any?): Boolean {
    return if (resourceId is Int) {
        try {
            context.resources.getResourceName(resourceId)
            true
        } catch (e: Resources.NotFoundException) {
            false
        }
    } else {
        false
    }
}

@Preview
@Composable
fun PreviewListPicker2() {
    // Previews two unselected sample cards side by side in a fixed two-column grid, to check the
    // layout at half width.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
    ) {
        items(2) {
            PreviewPicker()
        }
    }
}

@Preview
@Composable
fun PreviewListPicker3() {
    // Previews three sample cards stacked in a single full-width column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(1),
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
    ) {
        items(3) {
            PreviewPicker()
        }
    }
}

@Preview
@Composable
fun PreviewPicker() {
    // The sample is unselected, so its "Customize" label is never shown. The long name exercises
    // wrapping, and the Int drawable goes through isValidResourceId before loading.
    OptionPickerItem(
        modifier = Modifier.fillMaxWidth().background(colorResource(id = R.color.white)),
        displayModel = OptionPickerItemDisplayModel(
            id = "123",
            isSelected = false,
            name = "Option 1 testing long stringtesting long stringtesting long stringtesting long stringtesting long string",
            buttonLabel = "Customize",
            imageRes = R.drawable.cokedemo,
            styleLabel = null,
        ),
        onClick = {
            LogInstrumentation.d("OptionPickerItem", "PreviewPicker: clicked id $it")
        },
        onCustomize = {
            LogInstrumentation.d("OptionPickerItem", "PreviewPicker: clicked custom id $it")
        })
}

@Composable
fun TickBadge(modifier: Modifier) {
    // The 24dp outer box centres the ringed tick. zIndex(1f) keeps it above the card where the two
    // overlap.
    return Box(
        modifier = modifier
            .offset(x = 8.dp, y = (-8).dp) // Adjust offset to position the badge
            .size(24.dp) // Size of the badge
            .zIndex(1f), // Draw the badge above the card
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .border(2.dp, Color.White, CircleShape) // White ring around the tick
        ) {
            Image(
                painter = painterResource(id = R.drawable.tick), // Icon to be displayed
                contentDescription = "tick" // Content description for accessibility
            )
        }
    }
}
