/*
 * Draws a rounded, tinted banner card from a WaitTimeBannerDisplayModel. The card holds a message
 * with an optional wait-time row on the left and an 80 dp image on the right. Every text and the
 * drawable id come from the model, so callers change the banner only by passing a new model. One
 * radius value sets the corner rounding, the inner padding and the gap before the image.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtetec.commerce.hkdlcommercelib.R

@Composable
fun WaitTimeBanner(modifier: Modifier = Modifier, waitTimeBannerDisplayModel: WaitTimeBannerDisplayModel) {
    // This is a Float that is converted to dp at each use, so changing it resizes the corners,
    // padding and image gap together.
    val radius = 16f

    // The background is applied before the padding, so the colour fills the whole rounded shape
    // and the padding sits inside it.
    Box(
        modifier = modifier
            .background(colorResource(id = R.color.hyperion_color_blue_000), shape = RoundedCornerShape(radius.dp))
            .padding(radius.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text column all the width left after the spacer and the fixed 80
            // dp image, so long messages wrap instead of pushing the image out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = waitTimeBannerDisplayModel.messageLabel,
                    color = colorResource(id = R.color.hyperion_slate_900),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                    textAlign = TextAlign.Start,
                    lineHeight = 24.sp
                )
                // This gap is drawn even when waitTimeLabel is null.
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.Top) {
                    // The icon and label appear only for a non-null label. An empty string still
                    // shows the icon.
                    waitTimeBannerDisplayModel.waitTimeLabel?.let {
                        Icon(
                            painter = painterResource(id = R.drawable.icon_wait_time),
                            contentDescription = "Wait time",
                            tint = colorResource(id = R.color.hyperion_slate_900),
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = it,
                            color = colorResource(id = R.color.hyperion_slate_900),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                            textAlign = TextAlign.Start,
                            lineHeight = 21.sp
                        )
                    }
                }
            }
            // Reusing radius makes this gap match the card's padding.
            Spacer(modifier = Modifier.width((radius).dp))
            // The image has a fixed size, so the card is never shorter than 80 dp plus twice the
            // 16 dp padding, which is 112 dp.
            Image(
                painter = painterResource(id = waitTimeBannerDisplayModel.imageRes),
                contentDescription = "Wait time",
                modifier = Modifier
                    .size(80.dp, 80.dp)
                    .align(Alignment.CenterVertically),
            )
        }
    }
}

@Preview
@Composable
fun previewCompose() {
    // The sample leaves waitTimeLabel null, so only the message and image show.
    WaitTimeBanner(
        modifier = Modifier,
        waitTimeBannerDisplayModel = WaitTimeBannerDisplayModel(
            messageLabel = "Remember to let us know to start preparing your food after Purchase" +
                    "ow to start preparing your food after Purchase",
            imageRes = R.drawable.preparing_food_res
        ),
    )
}
