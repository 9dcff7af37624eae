/*
 * Draws a colored checkout panel with a bold title above a horizontally scrolling row of
 * recommended item cards, plus a design-time preview that feeds it sample data. RecommendedList
 * sizes every card from the device's screen width rather than from its own measured width. It then
 * hands each item in the display model to RecommendedItem. The three click callbacks pass straight
 * through to every card unchanged, each receiving a String id. The composable keeps no state of
 * its own apart from the row's scroll position.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.displaymodel.RecommendedItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.displaymodel.RecommendedListDisplayModel

/**
 * Preview-only entry point, rendered by the IDE's Compose preview tooling rather than by app
 * screens.
 */
@Preview
@Composable
fun PreviewRecommendedList() {
    // Five identical items are built, and at most two and a half fit across the screen at the
    // computed card width, so the preview row scrolls; data is null in each because the preview
    // never reacts to taps.
    val recommendedListDisplayModel = RecommendedListDisplayModel(
        title = "Enhance your meal",
        recommendedItemDisplayModelList = listOf(
            RecommendedItemDisplayModel(
                tag = "Recommended preview",
                description = "chart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaea",
                price = "HK$129.00",
                imageUrl = "https://placehold.co/100x140",
                addToCartRBId = R.drawable.ic_plus_blue,
                data = null
            ),
            RecommendedItemDisplayModel(
                tag = "Recommended preview",
                description = "chart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaea",
                price = "HK$129.00",
                imageUrl = "https://placehold.co/100x140",
                addToCartRBId = R.drawable.ic_plus_blue,
                data = null
            ),
            RecommendedItemDisplayModel(
                tag = "Recommended preview",
                description = "chart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaea",
                price = "HK$129.00",
                imageUrl = "https://placehold.co/100x140",
                addToCartRBId = R.drawable.ic_plus_blue,
                data = null
            ),
            RecommendedItemDisplayModel(
                tag = "Recommended preview",
                description = "chart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaea",
                price = "HK$129.00",
                imageUrl = "https://placehold.co/100x140",
                addToCartRBId = R.drawable.ic_plus_blue,
                data = null
            ),
            RecommendedItemDisplayModel(
                tag = "Recommended preview",
                description = "chart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundae chart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaechart House-made Gelato Sundaea",
                price = "HK$129.00",
                imageUrl = "https://placehold.co/100x140",
                addToCartRBId = R.drawable.ic_plus_blue,
                data = null
            )
        )
    )
    // A bare Modifier and three empty lambdas are passed, so clicks in the preview do nothing.
    RecommendedList(Modifier, recommendedListDisplayModel, {}, {}, {})
}
/**
 * The lint suppression covers the screenWidthDp read below, which reports the whole screen's width
 * even if this list is placed in a narrower container.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun RecommendedList(
    modifier: Modifier,
    recommendedListDisplayModel: RecommendedListDisplayModel,
    onClickRecommendedItem: (id: String) -> Unit,
    onClickPlusButton: (id: String) -> Unit,
    onClickSelectButton: (id: String) -> Unit,
) {
    // Remembered here rather than passed in, so the horizontal scroll position survives
    // recomposition but cannot be read or reset by the caller.
    val scrollState = rememberLazyListState()
    // Converted to Dp so it can be combined with the padding values in the card-width arithmetic.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val startPaddingWidth = 16.dp
    val endPaddingWidth = 16.dp
    // Only one inter-item gap is subtracted; for example a 360dp screen gives (360 - 16 - 16 - 8)
    // / 2.5 = 128dp per card.
    val itemPaddingWidth = 8.dp
    // Sized so that two and a half items fit across the screen
    val itemWidth = (screenWidth - startPaddingWidth - endPaddingWidth - itemPaddingWidth) / 2.5f

    // Background is applied before padding in the chain, so the panel colour also fills the 16dp
    // top and 8dp bottom padding.
    Column(
        modifier = modifier
            .background(colorResource(recommendedListDisplayModel.backgroundColorRes))
            .padding(top = 16.dp, bottom = 8.dp)
    ) {
        // Title colour, font and size are fixed here; only the text comes from the model, and it
        // is cut off after three lines.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = recommendedListDisplayModel.title,
            color = colorResource(R.color.hyperion_color_slate_900),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.twdc_font_heavy)),
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
            maxLines = 3
        )
        // The visible gap between title and cards is this 12dp plus the row's own 16dp top
        // padding, 28dp in total.
        Spacer(modifier = Modifier.height(12.dp))
        // Start and end insets are content padding rather than modifier padding, so cards scroll
        // through the 16dp edges instead of being clipped at them.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            state = scrollState,
            contentPadding = PaddingValues(start = startPaddingWidth, end = endPaddingWidth),
            horizontalArrangement = Arrangement.spacedBy(itemPaddingWidth)
        ) {
            // The count is read from the list each time the row's content is rebuilt, so a new
            // list in the model changes how many slots exist.
            val count = recommendedListDisplayModel.recommendedItemDisplayModelList.size
            // getOrNull makes an index outside the list render an empty slot instead of throwing;
            // each card gets the fixed itemWidth and wrappers that forward ids to the caller's
            // callbacks.
            items(count) { index ->
                recommendedListDisplayModel.recommendedItemDisplayModelList.getOrNull(index)?.let { item ->
                    RecommendedItem(
                        modifier = Modifier
                            .width(itemWidth),
                        recommendedItemDisplayModel = item,
                        onClickRecommendedItem = { id -> onClickRecommendedItem(id) },
                        onClickPlusButton = { id -> onClickPlusButton(id) },
                        onClickSelectButton = { id -> onClickSelectButton(id) }
                    )
                }
            }
        }
    }
}
