/*
 * Draws one selectable option tile in Jetpack Compose and reports taps back to the caller by the
 * option's id. The outer box takes the tap and the semantics. An inner rounded, bordered box
 * stacks an optional image, the title, an optional subtitle and an optional button. A tick badge
 * overlaps the top-end corner while the option is selected. isValidResourceId checks an Int image
 * before it is handed to Coil, and the two previews show the tile in a three-column grid and alone
 * with a long title.
 */
package com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.util.Patterns
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evtetec.commerce.hkdlcommercelib.R

@Composable
@Suppress("LongMethod")
fun OptionPickerItem(
    modifier: Modifier,
    displayModel: OptionPickerItemDisplayModel,
    onOptionClick: ((String) -> Unit)? = null,
    onOptionButtonClick: ((String) -> Unit)? = null
) {
    // The 8dp top and end padding leave space for TickBadge, which is pushed 8dp right and 8dp up
    // past the content's top-end corner.
    Box(
        modifier = modifier
            .padding(top = 8.dp, end = 8.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The tile stays clickable even without a callback; a tap then does nothing.
                onOptionClick?.invoke(displayModel.id)
            }
            .semantics {
                // Without an accessibility model, the description falls back to an empty string,
                // and the title and subtitle below do the same.
                contentDescription = displayModel.accessibility?.containerContentDescription ?: ""
            }
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    border = if (displayModel.isSelected)
                        BorderStroke(2.dp, colorResource(R.color.hyperion_color_blue_600))
                    else
                        BorderStroke(1.dp, colorResource(R.color.hyperion_color_cool_grey_100)),
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
        ) {
            Column(modifier = Modifier.align(Alignment.Center)) {
                val imageRes = displayModel.imageRes
                // Only a web URL or an existing resource id is loaded as image
                val imageRequest = if (
                    (imageRes is String && imageRes.isNotEmpty() && Patterns.WEB_URL.matcher(imageRes).matches()) ||
                    (imageRes is Int && isValidResourceId(LocalContext.current, imageRes))
                ) {
                    // One placeholder drawable is shown while loading, when the load fails, and
                    // when the data is null.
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
                // With no request, no image slot is laid out, so the tile holds only text and
                // shrinks.
                imageRequest?.let { request ->
                    AsyncImage(
                        model = request,
                        contentDescription = displayModel.accessibility?.imageContentDescription,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .sizeIn(minWidth = 96.dp, minHeight = 96.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 4.dp, top = 4.dp, end = 4.dp)
                    )
                }
                // The 8dp padding separates the text and button from the image and the border.
                Column(modifier = Modifier.padding(8.dp)) {
                    Text(
                        text = displayModel.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .semantics {
                                contentDescription = displayModel.accessibility?.titleContentDescription ?: ""
                            },
                        color = colorResource(R.color.hyperion_color_slate_900),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Font(R.font.twdc_font_medium).toFontFamily(),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                    if (displayModel.subtitle != null) {
                        Text(
                            text = displayModel.subtitle,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 4.dp)
                                .align(Alignment.CenterHorizontally)
                                .semantics {
                                    contentDescription =
                                        displayModel.accessibility?.subtitleContentDescription ?: ""
                                },
                            color = colorResource(R.color.hyperion_color_cool_grey_700),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = Font(R.font.twdc_font_medium).toFontFamily(),
                            textAlign = TextAlign.Center
                        )
                    }
                    displayModel.buttonLabel?.let { buttonLabel ->
                        // Only a selected option shows its button
                        if (!displayModel.isSelected) return
                        // The button reports the same id as the tile, but through
                        // onOptionButtonClick. A caller can tell the two taps apart only by which
                        // callback fires.
                        CustomButton(
                            Modifier.padding(top = 8.dp),
                            buttonLabel,
                            displayModel.accessibility?.buttonLabelContentDescription ?: ""
                        ) {
                            onOptionButtonClick?.invoke(displayModel.id)
                        }
                    }
                }
            }
        }
        // The badge is added after the inner box, so it is drawn on top of the border and image.
        if (displayModel.isSelected) {
            TickBadge(Modifier.align(Alignment.TopEnd))
        }
    }
}

@Composable
fun TickBadge(modifier: Modifier) {
    // The 24dp box is shifted 8dp right and 8dp up from the top-end corner. zIndex 1 keeps it
    // above the other children of the outer box.
    Box(
        modifier = modifier
            .offset(x = 8.dp, y = (-8).dp)
            .size(24.dp)
            .zIndex(1f),
        contentAlignment = Alignment.Center
    ) {
        // The white circular border rings the tick so it stands out against the tile's border and
        // image.
        Box(modifier = Modifier.border(2.dp, Color.White, CircleShape)) {
            Image(
                painter = painterResource(R.drawable.tick),
                contentDescription = "tick"
            )
        }
    }
}

@Preview
@Composable
fun PreviewListPicker() {
    // Three fixed columns with index 0 selected: only the first tile shows the blue border, the
    // tick badge and its Customize button.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
    ) {
        items(3) { index ->
            OptionPickerItem(
                modifier = Modifier.fillMaxWidth(),
                displayModel = OptionPickerItemDisplayModel(
                    id = index.toString(),
                    isSelected = index == 0,
                    name = "Option ${index + 1}",
                    buttonLabel = "Customize",
                    imageRes = R.drawable.cokedemo,
                    accessibility = null
                )
            )
        }
    }
}

@Preview
@Composable
fun PreviewPicker() {
    // The long name checks how the bold centred title wraps. Because isSelected is false, the
    // Customize label is given but no button appears.
    OptionPickerItem(
        modifier = Modifier.fillMaxWidth(),
        displayModel = OptionPickerItemDisplayModel(
            id = "123",
            isSelected = false,
            name = "Option 1 testing long stringtesting long stringtesting long stringtesting long stringtesting long string",
            buttonLabel = "Customize",
            imageRes = R.drawable.cokedemo,
            accessibility = null
        ),
        onOptionClick = { Log.d("OptionPickerItem", "PreviewPicker: clicked id $it") },
        onOptionButtonClick = { Log.d("OptionPickerItem", "PreviewPicker: clicked custom id $it") }
    )
}

/**
 * The function returns true only for an Int that the context's resources can name. null and every
 * non-Int value go straight to false.
 */
fun isValidResourceId(context: Context, resourceId: Any?): Boolean {
    if (resourceId is Int) {
        try {
            // getResourceName throws Resources.NotFoundException for an id with no resource, so
            // the name itself is thrown away. Only whether the lookup succeeds matters.
            context.resources.getResourceName(resourceId)
            return true
        } catch (e: Resources.NotFoundException) {
        }
    }
    // Reached for non-Int input and after a caught NotFoundException. Other exception types are
    // not caught here.
    return false
}
