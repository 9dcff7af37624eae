/*
 * Renders one recommended-product card for checkout from a RecommendedItemDisplayModel. The card
 * shows a cropped remote image, a title of up to three lines, a price line and optional action
 * controls. The composable keeps no state of its own beyond remembered interaction sources, and
 * every user action goes upward through one of three callbacks that receive the model's id, so the
 * caller decides what a tap means. The model decides which controls appear: a text select button
 * when selectButtonLabel is non-null and a tinted plus icon when plusButtonRes is non-null, and
 * both can show side by side. Accessibility strings come from the model's optional accessibility
 * block.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.displaymodel.RecommendedItemDisplayModel

/**
 * The caller's modifier is applied only to the outer Card, so sizing such as a fixed width comes
 * from outside, while every child starts from a fresh Modifier chain. Each callback is given
 * recommendedItemDisplayModel.id, not the whole model.
 */
@Composable
fun RecommendedItem(
    modifier: Modifier,
    recommendedItemDisplayModel: RecommendedItemDisplayModel,
    onClickRecommendedItem: (recommendedItemId: String) -> Unit,
    onClickPlusButton: (recommendedItemId: String) -> Unit,
    onClickSelectButton: (recommendedItemId: String) -> Unit,
) {

    // Passing onClick makes the whole card surface a tap target that reports
    // onClickRecommendedItem. The select and plus controls inside carry their own clickable
    // modifiers and report their own callbacks.
    Card(
        onClick = {
            onClickRecommendedItem(recommendedItemDisplayModel.id)
        },
        modifier = modifier.semantics {
            // If accessibility is null, or its field is null, the card gets an empty description
            // rather than none. A model built with accessibility = null, as in the preview, yields
            // "" here and at every other description below.
            contentDescription = recommendedItemDisplayModel.accessibility?.containerContentDescription ?: ""
        },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp,
            pressedElevation = 12.dp,
        ),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box spans the card width and centres the image. With ContentScale.Crop and a
            // fixed 93 dp height, the image fills the width and any excess is trimmed.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                runCatching {
                    // Coil shows the card_placeholder drawable while loading, crossfades to the
                    // loaded image, and shows the close_dark_blue_shadows drawable if the load
                    // fails. A null imageContentDescription leaves the image without a spoken
                    // description.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(recommendedItemDisplayModel.imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = recommendedItemDisplayModel.accessibility?.imageContentDescription,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(93.dp),
                        placeholder = painterResource(
                            id = R.drawable.card_placeholder,
                        ),
                        error = painterResource(id = R.drawable.close_dark_blue_shadows),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // defaultMinSize reserves 54 dp, which is three lines of the 18 sp line height (3 × 18
            // = 54) at default font scale. The price row therefore sits at the same height whether
            // the title takes one line or three. Titles longer than three lines are cut with an
            // ellipsis.
            Text(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 54.dp)
                    .semantics {
                        contentDescription = recommendedItemDisplayModel.accessibility?.productNameContentDescription ?: ""
                    },

                text = recommendedItemDisplayModel.title,
                color = colorResource(id = R.color.hyperion_color_slate_900),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.twdc_font_heavy)),
                lineHeight = 18.sp,
                textAlign = TextAlign.Start,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )

            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // content is shown as the price exactly as given, for example "HK$129.00" in the
                // preview; no formatting happens here.
                Text(
                    modifier = Modifier.semantics {
                        contentDescription = recommendedItemDisplayModel.accessibility?.priceContentDescription ?: ""
                    },
                    text = recommendedItemDisplayModel.content,
                    color = colorResource(id = R.color.hyperion_color_slate_900),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.twdc_font_heavy)),
                    lineHeight = 18.sp,
                    textAlign = TextAlign.Start,
                )

                // The select button exists only while selectButtonLabel is non-null. Because
                // remember runs inside this let, its interaction source is created only when the
                // label is present.
                recommendedItemDisplayModel.selectButtonLabel?.let { selectButtonLabel ->
                    val interactionSource = remember {
                        MutableInteractionSource()
                    }

                    // Modifier order matters here. The background is drawn before the padding, so
                    // the blue rounded fill covers the 8 dp side padding. clickable with
                    // indication = null gives no ripple on tap, and a tap calls
                    // onClickSelectButton with the id.
                    Text(
                        modifier = Modifier
                            .background(
                                colorResource(id = R.color.hyperion_color_blue_700),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 8.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    onClickSelectButton(recommendedItemDisplayModel.id)
                                }
                            ).semantics {
                                contentDescription = recommendedItemDisplayModel.accessibility?.ctaContentDescription ?: ""
                            },
                        text = selectButtonLabel,
                        color = colorResource(id = R.color.white),
                        fontSize = 12.sp,
                        textAlign = TextAlign.End,
                        lineHeight = 18.sp,
                        fontFamily = FontFamily(Font(R.font.twdc_font_heavy)),
                    )
                }

                // The plus icon exists only while plusButtonRes, a drawable resource id, is
                // non-null. It is painted at 18 dp and clipped to a circle.
                recommendedItemDisplayModel.plusButtonRes?.let { plusButtonRes ->
                    val interactionSource = remember {
                        MutableInteractionSource()
                    }

                    // isButtonDimmed only switches the tint from blue 700 to blue 300. The icon
                    // stays clickable and still calls onClickPlusButton in both states.
                    val color = if(recommendedItemDisplayModel.isButtonDimmed) {
                        ColorFilter.tint(colorResource(id = R.color.hyperion_blue_300))
                    } else {
                        ColorFilter.tint(colorResource(id = R.color.hyperion_blue_700))
                    }

                    // The Image itself has a null contentDescription; what it announces comes from
                    // the semantics modifier at the end of its chain.
                    Image(
                        painter = painterResource(id = plusButtonRes),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    onClickPlusButton(recommendedItemDisplayModel.id)
                                }
                            ).semantics {
                                contentDescription = recommendedItemDisplayModel.accessibility?.ctaContentDescription ?: ""
                            },
                        alignment = Alignment.CenterEnd,
                        colorFilter = color,
                    )
                }
            }
        }
    }
}

/**
 * The preview renders the card at a fixed 120 dp width. It uses a very long title to exercise the
 * three-line ellipsis and a select label with no plus icon. accessibility is null, so every
 * description falls back to an empty string.
 */
@Preview(
    showBackground = true,
    showSystemUi = true,
)
@Composable
fun RecommendedItemPreview() {
    RecommendedItem(
        modifier = Modifier.width(120.dp),
        recommendedItemDisplayModel = RecommendedItemDisplayModel(
            id = "Recommended preview",
            title = "chart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaea",
            content = "HK$129.00",
            imageUrl = "https://placehold.co/100x140",
            plusButtonRes = null,
            selectButtonLabel = "select",
            accessibility = null
        ),
        onClickRecommendedItem = {},
        onClickPlusButton = {},
        onClickSelectButton = {}
    )
}
