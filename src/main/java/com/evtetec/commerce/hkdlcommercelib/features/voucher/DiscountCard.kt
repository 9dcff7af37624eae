/*
 * Renders a bordered discount card with a header and a list of offers below it. The header holds
 * an optional icon, a one-line title, a subtitle with an optional tag, and an optional remove
 * label, followed by a dashed divider and one DiscountOfferItem per offer. All content comes from
 * DiscountItemDisplayModel, and the composable keeps no state of its own. A tap on an offer
 * forwards the text reported by DiscountOfferItem to onSelectedOfferItem. A tap on the remove
 * label passes displayModel.id to onRemoveClick. Accessibility descriptions come from the optional
 * accessibility field and are attached to each element separately.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.extensions.createImageRequestByMutiSource
import com.evtetec.hkdlcore.extensions.setSemanticsDescription

/**
 * displayModel supplies every text, the icon and the offers. onRemoveClick defaults to null, and
 * then a shown remove label still renders, but tapping it does nothing.
 */
@Composable
fun DiscountCard(
    modifier: Modifier = Modifier,
    displayModel: DiscountItemDisplayModel,
    onSelectedOfferItem: (text: String) -> Unit,
    onRemoveClick: ((id: String) -> Unit)? = null
) {
    //Load Icon image
    val iconRequest = createImageRequestByMutiSource(
        LocalContext.current,
        displayModel.iconRes,
        displayModel.iconPlaceholderRes
    )

    // The outer column carries the rounded border and only top padding, so the dashed spacers and
    // offer rows placed directly in it run to the card's horizontal edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, colorResource(R.color.hyperion_color_cool_grey_100), RoundedCornerShape(12.dp))
            .padding(top = 16.dp)
    ) {
        // The 16dp horizontal padding applies to the header only. The first dashed spacer sits
        // outside this column and so spans the full card width.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            // SpaceBetween keeps the remove label, when present, at the right end of the header.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // weight(1f) gives the icon and text block all the width left after the remove
                // label is measured, so long text ellipsizes instead of pushing the remove label
                // off the card.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //Icon
                    iconRequest?.also { imageRequest ->
                        Box(
                            modifier = Modifier
                                .size(50.dp)
                                .align(Alignment.CenterVertically)
                        ) {
                            // This is shown only when the request built above is non-null. The
                            // 50dp box fixes the icon's displayed size whatever the source image's
                            // dimensions.
                            AsyncImage(
                                model = imageRequest,
                                contentDescription = displayModel.accessibility?.imageContentDescription,
                                modifier = Modifier
                                    .fillMaxSize(),
                            )
                        }
                        // This gap lives inside the null check, so it disappears together with the
                        // icon and the text then starts at the header's left edge.
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                    Column {
                        // The title is limited to one line and ends with an ellipsis when it does
                        // not fit the weighted width.
                        Text(
                            text = displayModel.title,
                            modifier = Modifier
                                .setSemanticsDescription(displayModel.accessibility?.cardNameContentDescription),
                            color = colorResource(R.color.hyperion_color_slate_900),
                            fontFamily = FontFamily(Font(R.font.twdc_font_heavy)),
                            fontWeight = FontWeight.ExtraBold,
                            fontSize = 16.sp,
                            lineHeight = 24.sp,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        // The subtitle and the optional tag share one row, and both are
                        // single-line with an ellipsis.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            // The description is read through a null-safe call, so a missing
                            // accessibility object passes null here, as it does for the other
                            // elements.
                            Text(
                                text = displayModel.subtitle,
                                modifier = Modifier
                                    .setSemanticsDescription(displayModel.accessibility?.cardNumberContentDescription),
                                color = colorResource(R.color.hyperion_color_cool_grey_700),
                                fontFamily = FontFamily(Font(R.font.twdc_font_roman)),
                                fontWeight = FontWeight.Normal,
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // The tag and its 4dp spacer are emitted only when tagLabel is
                            // non-null.
                            displayModel.tagLabel?.also { tagText ->
                                Spacer(modifier = Modifier.size(4.dp))
                                // The border is applied before the padding, so the blue outline
                                // encloses the 4dp horizontal padding around the tag text.
                                Text(
                                    text = tagText,
                                    modifier = Modifier
                                        .border(1.dp, colorResource(R.color.hyperion_blue_600), RoundedCornerShape(4.dp))
                                        .padding(horizontal = 4.dp)
                                        .setSemanticsDescription(displayModel.accessibility?.cardTagContentDescription),
                                    color = colorResource(R.color.hyperion_blue_600),
                                    fontFamily = FontFamily(Font(R.font.inspiretwdc_heavy)),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 12.sp,
                                    lineHeight = 18.sp,
                                    textAlign = TextAlign.Start,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
                // When removeLabel is null the header has no remove action at all, whatever
                // onRemoveClick is.
                displayModel.removeLabel?.also { removeText ->
                    //Add space
                    Spacer(modifier = Modifier.size(8.dp))
                    //Remove text
                    Text(
                        text = removeText,
                        modifier = Modifier
                            .clickable(interactionSource = null, indication = null) {
                                // The null interactionSource and indication make the label
                                // tappable without a ripple. The card's id, not the label text, is
                                // what gets passed back.
                                onRemoveClick?.invoke(displayModel.id)
                            },
                        color = colorResource(R.color.hyperion_color_blue_700),
                        fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                        fontWeight = FontWeight.Bold,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        textAlign = TextAlign.Start
                    )
                }
            }
            //Add space
            Spacer(modifier = Modifier.height(12.dp))
        }
        //Add dash spacer
        DashedSpacer(modifier = Modifier)
        //Discount offer list
        displayModel.offerDisplayList.forEachIndexed { index, item ->
            DiscountOfferItem(item) { optionText ->
                onSelectedOfferItem.invoke(optionText)
            }
            // Dividers go only between offers. With three offers, indices 0 and 1 get one and
            // index 2 (size - 1) does not. An empty offer list leaves just the full-width dashed
            // spacer under the header.
            if (index < displayModel.offerDisplayList.size - 1) {
                // These dividers are inset by 16dp, unlike the full-width one below the header.
                DashedSpacer(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}
