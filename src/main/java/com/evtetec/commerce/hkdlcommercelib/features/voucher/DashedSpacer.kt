package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.evtetec.commerce.hkdlcommercelib.R

/**
 * Draws a full-width, 1 dp tall horizontal divider as a dashed line in a cool grey color resource,
 * added after whatever modifier the caller passes in.
 */
@Composable
internal fun DashedSpacer(modifier: Modifier) {
    // Resolved during composition because colorResource is composable; the drawBehind lambda only
    // captures the resulting Color.
    val horizontalLineColor: Color = colorResource(R.color.hyperion_color_cool_grey_100)

    Spacer(
        modifier = modifier
            .height(1.dp)
            .fillMaxWidth()
            .drawBehind {
                val canvasWidth = size.width
                val canvasHeight = size.height

                // The line runs along the vertical middle (y = height / 2) with dashes of 10 px
                // drawn and 10 px gap from phase 0; the 4 px stroke width is fixed in pixels and
                // does not follow the 1 dp height.
                drawLine(
                    color = horizontalLineColor,
                    start = Offset(
                        x = 0.0f,
                        y = canvasHeight / 2
                    ),
                    end = Offset(
                        x = canvasWidth,
                        y = canvasHeight / 2
                    ),
                    strokeWidth = 4f,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(10f, 10f),
                        phase = 0f
                    )
                )
            }
    )
}
