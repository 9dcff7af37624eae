/*
 * Builds the collectable reward screen in Jetpack Compose. A full-screen Box holds a weighted
 * Column when a state is present, with a detail view above an info panel, and a close button
 * pinned to the top-end corner. The detail view turns a CollectableRewardDetailState into a
 * shadowed badge image loaded through Glide, adds a lock overlay when the reward is not achieved,
 * and shows centred title and creation-time texts. The info panel renders each
 * CollectableRewardInfoItemState as a row with an optional tinted icon beside an optional title
 * and description. Null or blank text fields are skipped together with the spacer before them.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.view.collectable.state.CollectableRewardDetailState
import com.evtetec.commerce.hkdlcommercelib.view.collectable.state.CollectableRewardInfoItemState
import com.evtetec.commerce.hkdlcommercelib.view.collectable.state.CollectableRewardInfoState
import com.evtetec.commerce.hkdlcommercelib.view.collectable.state.CollectableRewardState
import com.evtetec.commerce.hkdlcommercelib.view.utils.dropShadow

/**
 * Centres its children both ways in whatever area the caller's modifier gives it. The badge, title
 * and date therefore float as one group in the middle of that area rather than starting at its
 * top.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CollectableRewardDetailView(
    modifier: Modifier,
    detailState: CollectableRewardDetailState
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // imageUrl is read without a null check, so only blankness decides here. A blank URL drops
        // the whole 240dp badge box, shadow included, and the title and date then form the centred
        // group on their own.
        detailState.imageUrl.let {
            if (it.isNotBlank()) {
                // The shadow uses CircleShape, so it follows a circle inscribed in the 240dp
                // square rather than the square's edges. It is a translucent tint at 0.3 alpha,
                // blurred by 16dp and shifted 4dp down with no sideways offset.
                Box(
                    modifier = Modifier
                        .size(240.dp)
                        .dropShadow(
                            shape = CircleShape,
                            color = Color(
                                red = 0.17254902f,
                                green = 0.57254905f,
                                blue = 0.79607844f,
                                alpha = 0.3f
                            ),
                            blur = 16.dp,
                            offsetX = 0.dp,
                            offsetY = 4.dp
                        )
                ) {
                    // The placeholder drawable shows while Glide loads the URL. With
                    // contentDescription set to null, accessibility services get no label for the
                    // badge.
                    GlideImage(
                        model = it,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        loading = placeholder(R.drawable.placeholder)
                    )
                    // Lock overlay for badges that are not achieved yet
                    if (!detailState.isAchieved) {
                        // This image is declared after the GlideImage in the same Box, so it
                        // paints on top of it at the full 240dp size. It covers the badge whenever
                        // isAchieved is false.
                        Image(
                            painter = painterResource(id = R.drawable.badge_lock_100_3x),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .testTag("Badge lock image")
                        )
                    }
                }
            }
        }
        detailState.title?.let {
            if (it.isNotBlank()) {
                // The spacer sits inside the blank check, so a missing title also removes its 24dp
                // gap. For example, an image plus a date with no title leaves only the date's 8dp
                // gap between them.
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = detailState.title.toString(),
                    modifier = Modifier.padding(horizontal = 40.dp),
                    color = colorResource(R.color.hyperion_color_slate_700),
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.twdc_font_roman)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 36.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The date string is shown exactly as stored. No parsing or formatting happens here.
        detailState.createdDatetime?.let {
            if (it.isNotBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = detailState.createdDatetime.toString(),
                    modifier = Modifier.padding(horizontal = 40.dp),
                    color = colorResource(R.color.hyperion_color_cool_grey_700),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.twdc_font_roman)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = 27.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Renders the info panel as a white sheet with rounded top corners. Its items are stacked in a
 * centred Column in the order they appear in infoState.itemStates.
 */
@Composable
fun CollectableRewardInfoView(
    modifier: Modifier,
    infoState: CollectableRewardInfoState
) {
    // Modifier order matters here. clip comes before background so that the white fill takes the
    // 40dp top-rounded shape, and padding comes after so that the 40dp top and 24dp bottom insets
    // fall inside the white area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp))
            .background(Color.White)
            .padding(
                start = 0.dp, top = 40.dp, end = 0.dp,
                bottom = 24.dp,
            ),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // An empty itemStates list leaves just the padded white panel. Each item has 24dp of
            // padding on both sides and 16dp above and below, so two adjacent items are 32dp
            // apart.
            infoState.itemStates.forEach { itemState ->
                Column(modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)) {
                    Row {
                        // iconDrawable is converted with toInt() and used as a drawable resource
                        // id. When it is null, both the icon and its 11dp end gap are dropped, so
                        // the text starts at the row's left edge.
                        itemState.iconDrawable?.let {
                            Icon(
                                painter = painterResource(id = it.toInt()),
                                contentDescription = null, modifier = Modifier.padding(
                                    start = 0.dp, top = 0.dp, end = 11.dp,
                                    bottom = 0.dp,
                                ).testTag("Info icon"),
                                tint = colorResource(R.color.hyperion_blue_600),
                            )
                        }
                        Column {
                            itemState.title?.let {
                                if (it.isNotBlank()) {
                                    // defaultMinSize together with wrapContentHeight keeps the
                                    // title at least 24dp tall and vertically centres shorter text
                                    // within that height.
                                    Text(
                                        text = itemState.title.toString(),
                                        modifier = Modifier
                                            .defaultMinSize(minHeight = 24.dp)
                                            .wrapContentHeight(Alignment.CenterVertically)
                                            .testTag("Info title"),
                                        color = colorResource(R.color.hyperion_color_slate_900),
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(Font(R.font.twdc_font_roman)),
                                        fontWeight = FontWeight.Medium,
                                        lineHeight = 24.sp
                                    )
                                }
                            }
                            itemState.desc?.let {
                                if (it.isNotBlank()) {
                                    // The 8dp spacer exists only when a description is shown. A
                                    // title with no description therefore ends the column with no
                                    // trailing gap.
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Text(
                                        text = itemState.desc.toString(),
                                        modifier = Modifier
                                            .testTag("Info desc"),
                                        color = colorResource(R.color.hyperion_color_cool_grey_700),
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(Font(R.font.twdc_font_roman)),
                                        fontWeight = FontWeight.Medium,
                                        lineHeight = 21.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Top-level screen composable. It takes a nullable state and a close callback, and the callback is
 * wired only to the close button.
 */
@Composable
fun CollectableRewardScreen(
    state: CollectableRewardState?,
    onCloseClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.hyperion_blue_000))
    ) {
        // When the state is null, only the background and the close button are drawn, so the
        // screen can still be dismissed.
        state?.let {
            Column(modifier = Modifier.fillMaxSize()) {
                // The weights share the Column's height 2:1 between the detail view and the info
                // panel. On a 900dp column, the weights alone would give 600dp and 300dp.
                CollectableRewardDetailView(
                    Modifier
                        .fillMaxWidth()
                        .weight(2f),
                    detailState = state.detailState
                )
                CollectableRewardInfoView(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .defaultMinSize(minHeight = 320.dp),
                    infoState = state.infoState
                )
            }
        }
        // The button is declared after the content in the same Box, so it draws above both views.
        // It is placed outside the state check so it always appears, aligned top-end with 52dp of
        // top padding and 24dp of end padding.
        IconButton(
            onClick = { onCloseClick() },
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 52.dp,
                    end = 24.dp,
                    bottom = 0.dp
                )
                .align(Alignment.TopEnd)
                .testTag("Close button")
        ) {
            CloseButtonIcon()
        }
    }
}

/**
 * The preview feeds a sample state with isAchieved set to true, so the lock overlay stays hidden.
 * It includes one info item that has an icon, a title and a description.
 */
@Preview
@Composable
fun CollectableRewardScreenPreview() {
    CollectableRewardScreen(
        state = CollectableRewardState(
            detailState = CollectableRewardDetailState(
                imageUrl = "https://cdn.example/media/ar/badge.png",
                title = "title",
                createdDatetime = "2024-04-17T10:26:10.328Z",
                isAchieved = true
            ),
            infoState = CollectableRewardInfoState(
                listOf(
                    CollectableRewardInfoItemState(
                        title = "How to collect?",
                        desc = "Meet Sven in World of Frozen AR Storybook",
                        iconDrawable = R.drawable.learn_more
                    )
                )
            )
        ),
        onCloseClick = {}
    )
}
