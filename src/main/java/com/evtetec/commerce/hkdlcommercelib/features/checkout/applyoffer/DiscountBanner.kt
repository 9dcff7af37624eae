/*
 * Renders a checkout offer banner. A decorative background image is pinned to the right edge
 * behind a padded column that holds the title and a tappable subtitle row with an arrow. Only the
 * subtitle row calls onClickApply. All accessibility text comes from the model's optional
 * accessibility block, so both semantics calls get null when that block is absent.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

import a1.v3_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import b3.b0_2
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdlcore.extensions.setSemanticsDescription

/**
 * Stateless: all content comes from displayModel, and the only output is the onClickApply
 * callback, so the caller decides what applying means.
 */
@Composable
fun DiscountBanner(
    modifier: Modifier,
    displayModel: DiscountBannerDisplayModel,
    onClickApply: () -> Unit
) {
    // The Box takes its size from the Column, because matchParentSize on the image does not take
    // part in measuring; white shows wherever the image does not reach.
    Box(
        modifier = modifier
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // Scaled to the banner's height and anchored at the end, so on a wide banner the left side
        // stays white; null description keeps it out of accessibility.
        Image(
            painter = painterResource(displayModel.backgroundImageRes),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            alignment = Alignment.CenterEnd,
            contentScale = ContentScale.FillHeight
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // Title takes slate colour, 16sp heavy font and 24sp line height; it sits outside the
            // clickable row, so tapping it does nothing.
            v3_2.b(
                text = displayModel.title,
                modifier = Modifier,
                color = colorResource(R.color.hyperion_slate_900),
                fontSize = 16.sp,
                fontFamily = FontFamily(
                    Font(
                        resId = R.font.inspiretwdc_heavy
                    )
                ),
                fontWeight = b0_2.b.a(),
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.size(8.dp))
            // Clickable row without ripple that triggers the apply action
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = onClickApply
                    )
                    .setSemanticsDescription(displayModel.accessibility?.bannerRedirectBtnContentDescription),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same font settings as the title but blue, with its own semantics description
                // separate from the row's.
                v3_2.b(
                    text = displayModel.subtitle,
                    modifier = Modifier.setSemanticsDescription(displayModel.accessibility?.bannerRedirectTextContentDescription),
                    color = colorResource(R.color.hyperion_color_blue_700),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(
                        Font(
                            resId = R.font.inspiretwdc_heavy
                        )
                    ),
                    fontWeight = b0_2.b.a(),
                    lineHeight = 24.sp
                )
                Spacer(modifier = Modifier.size(8.dp))
                // Lies inside the clickable row after an 8dp gap, so tapping the arrow also
                // triggers onClickApply.
                Image(
                    painter = painterResource(R.drawable.next_light),
                    contentDescription = "Voucher icon",
                    modifier = Modifier
                        .size(
                            width = 16.dp,
                            height = 16.dp
                        )
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Only title and subtitle are given, so backgroundImageRes and accessibility fall back to the
 * model's defaults.
 */
@Preview
@Composable
fun PreviewDiscountBanner() {
    DiscountBanner(
        modifier = Modifier,
        displayModel = DiscountBannerDisplayModel(
            title = "Change to use membership offer?",
            subtitle = "Apply membership"
        ),
        onClickApply = {}
    )
}
