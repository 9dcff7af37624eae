/*
 * Draws an alert bar from an AlertMessageBarDisplayModel, with an optional background, icon badge,
 * title, show more/less toggle and a full description shown only when expanded. AlertMessageBar
 * does not keep the expanded state itself: the caller passes `expanded` and must flip it inside
 * `onClickShowMore` so the bar recomposes with the other toggle text and with the description
 * shown or hidden. Every piece of text goes through AlertMessageLabel, which turns the size, color
 * and font resource ids into text styling, with fallbacks. A preview builds a sample model to
 * render the collapsed bar.
 */
package com.evtetec.hkdluilib.view.alert

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import com.evtetec.hkdluilib.R
import uikit.Colors
import uikit.Dimens
import uikit.Fonts

@Composable
fun AlertMessageBar(
    modifier: Modifier = Modifier,
    model: AlertMessageBarDisplayModel,
    expanded: Boolean = false,
    onClickShowMore: () -> Unit
) {

    // Null when the model gives no background color, so the bar gets no background at all. When
    // the color id is set but resolving it throws, white is used instead.
    val backgroundColor =
        model.backgroundColorRes?.let { color ->
            runCatching { colorResource(id = color) }
                .getOrElse { colorResource(id = Colors.white) }
        }

    Column(
        modifier = modifier
            // Optional additional background for the bar.
            .let { baseModifier ->
                val backgroundColor = backgroundColor
                // The background modifier is added before the padding, so the color also fills the
                // 16dp and 12dp padding around the content.
                if (backgroundColor == null) baseModifier else baseModifier.background(backgroundColor)
            }
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            )
            .semantics {
                contentDescription = model.containerContentDescriptionValue ?: ""
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The badge is a 32x24dp rounded box with a 16dp icon centred in it. When the model
            // has no iconBackgroundColorRes, the badge falls back to a transparent background.
            model.iconRes?.let { res ->
                // Optional icon for the bar.
                Box(
                    modifier = Modifier
                        .size(32.dp, 24.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            color = colorResource(id = model.iconBackgroundColorRes ?: android.R.color.transparent)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = res),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                    )
                }

                // The gap is added only along with the icon, so without an icon the text column
                // starts right at the bar's padding edge.
                Spacer(modifier = Modifier.width(12.dp))
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Optional title for the bar.
                model.title?.let { title ->
                    AlertMessageLabel(
                        text = title.toString(),
                        fontSize = model.titleFontSizeRes,
                        fontColor = model.titleFontColorRes,
                        fontType = model.titleFontTypeRes,
                        contentDescription = model.titleContentDescriptionValue
                    )
                }
                // Optional description for the bar.
                model.description?.let { description ->

                    // Can't display show more links if description is empty or they weren't defined.
                    if (!description.isNullOrBlank() &&
                        model.showMoreText != null &&
                        model.showLessText != null
                    ) {
                        // Optional show more/less option
                        if (model.isShowMoreTextButton) {
                            // The toggle appears only when the description is not blank, both
                            // showMoreText and showLessText are set, and isShowMoreTextButton is
                            // true. Its text follows `expanded`: for example, expanded=false shows
                            // showMoreText and its content description. A tap only calls
                            // onClickShowMore, and `indication = null` turns off the ripple.
                            AlertMessageLabel(
                                text = if (expanded) model.showLessText.toString() else model.showMoreText.toString(),
                                fontSize = model.showTextFontSizeRes,
                                fontColor = model.showTextFontColorRes,
                                fontType = model.showTextFontTypeRes,
                                contentDescription =
                                if (expanded) model.showLessContentDescriptionValue else model.showMoreContentDescriptionValue,
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = onClickShowMore
                                    )
                            )
                        }
                    }

                        // The full description depends only on `expanded` and a non-blank
                        // description, not on whether the toggle was drawn. So a caller passing
                        // expanded=true with no show texts still gets the description, with no way
                        // to collapse it from the bar.
                        if (expanded && !description.isNullOrBlank()) {
                            // Add some space before showing the full description.
                            Spacer(modifier = Modifier.height(16.dp))

                            // The text comes from model.description rather than the lambda
                            // parameter; both hold the same non-null value here.
                            AlertMessageLabel(
                                text = model.description.toString(),
                                fontSize = model.descriptionFontSizeRes,
                                fontColor = model.descriptionFontColorRes,
                                fontType = model.descriptionFontTypeRes,
                                contentDescription = model.descriptionContentDescriptionValue
                            )

                        }
                }
            }
        }
    }

}

/**
 * Draws one line of alert text from resource ids, so the size, color and font always come from
 * resources and never from literal values.
 */
@Composable
fun AlertMessageLabel(
    modifier: Modifier = Modifier,
    text: String,
    @DimenRes fontSize: Int,
    @ColorRes fontColor: Int,
    @FontRes fontType: Int,
    contentDescription: String?
) {

    // Dimension in pixels, falling back to the default size when the resource can't be read.
    val fontSizePx = runCatching { LocalContext.current.resources.getDimension(fontSize) }
        .getOrElse { LocalContext.current.resources.getDimension(Dimens.font_size_16) }
    // The dimension is read in pixels and divided by the display density to get back an sp value.
    // For example, a 16dp resource on a density-2.0 screen reads as 32px, and 32 / 2 gives 16.sp.
    val fontSizeDimen = (fontSizePx / LocalContext.current.resources.displayMetrics.density).sp

    // If building the font from `fontType` throws, the label falls back to Fonts.twdc_font_medium.
    val fontFamily = runCatching { Font(fontType).toFontFamily() }
        .getOrElse { Font(Fonts.twdc_font_medium).toFontFamily() }

    // Every label fills the column width, so the clickable toggle label reacts to taps across the
    // whole row, not just over its glyphs.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics {
                this.contentDescription = contentDescription ?: ""
            },
        color = colorResource(id = fontColor),
        fontSize = fontSizeDimen,
        fontFamily = fontFamily
    )
}

@Preview(showBackground = true, group = "alertbar")
@Composable
fun PreviewAlertMessageBar() {

   // No `expanded` value is passed to the bar, so it defaults to false and the preview shows the
   // icon, the title and the "Show More" toggle but not the description.
   val model = AlertMessageBarDisplayModel(
       iconRes = R.drawable.flip_camera,
       iconBackgroundColorRes = Colors.hyperion_violet_100,
       title = "Title",
       description = "Description",
       isShowMoreTextButton = true,
       showMoreText = "Show More",
       showLessText = "Show Less",
       backgroundColorRes = Colors.hyperion_violet_000
   )

    AlertMessageBar(
        modifier = Modifier,
        model = model,
        onClickShowMore = {})

}
