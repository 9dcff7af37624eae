/*
 * Draws one order line from an OrderItemRowDisplayModel: a rounded, cropped thumbnail, a column of
 * name and descriptions, and a trailing quantity and price. OrderItemRow passes the same model to
 * OrderItemInfoColumn. When the model carries a non-blank style label, OrderItemInfoColumn adds
 * OrderItemStyleLabel above the name, with an optional icon and a View-based StyleTextView. Font
 * sizes come from dimension resources read through the current context's resources, so text scales
 * with those values rather than fixed sp. Each text sets its own semantics content description
 * from the model, falling back to an empty string when the model value is null.
 */
package com.evtetec.hkdluilib.view.column

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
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
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.utils.convertDimensionResToDp
import com.evtetec.hkdluilib.utils.convertDimensionResToSp
import com.evtetec.hkdluilib.view.styletextview.StyleTextView
import com.evtetec.hkdluilib.view.styletextview.StyleTextViewDisplayModel
import designsystem.R as DesignR

/**
 * Stacks the optional style label, the name and up to two description lines from the top-left,
 * with 8dp of end padding.
 */
@Composable
fun OrderItemInfoColumn(
    modifier: Modifier = Modifier,
    model: OrderItemRowDisplayModel
) {
    Column(
        modifier = modifier.padding(end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null or blank styleLabel skips the whole label row, icon included, so the name becomes
        // the first line.
        model.styleLabel?.let {
            if (it.isNotBlank()) {
                // styleImageWidthRes and styleImageHeightRes are passed even when styleImageRes is
                // null; they are only read if an image is drawn.
                OrderItemStyleLabel(
                    label = it.toString(),
                    imageRes = model.styleImageRes,
                    imageWidthRes = model.styleImageWidthRes,
                    imageHeightRes = model.styleImageHeightRes,
                    fontColorRes = model.styleFontColorRes,
                    contentDescription = model.styleLabelContentDescriptionValue
                )
            }
        }

        // font_size_16 is resolved through the resources, so the name size follows that dimension
        // while lineHeight stays fixed at 21sp.
        val mediumFontSize = DesignR.dimen.font_size_16.convertDimensionResToSp(
            LocalContext.current.resources
        )

        Text(
            text = model.name,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics { contentDescription = model.nameContentDescriptionValue ?: "" },
            color = colorResource(id = DesignR.color.hyperion_slate_900),
            fontSize = mediumFontSize,
            fontWeight = FontWeight.Black,
            fontFamily = Font(DesignR.font.inspiretwdc_heavy).toFontFamily(),
            lineHeight = 21.sp
        )

        // Resolved once and shared by both description lines.
        val smallFontSize = DesignR.dimen.font_size_12.convertDimensionResToSp(
            LocalContext.current.resources
        )

        // Each description line is omitted when its text is null or blank. The first is heavy and
        // the second is light, but both use the smaller size and gray color.
        model.description1?.let {
            if (it.isNotBlank()) {
                Text(
                    text = model.description1 ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .semantics { contentDescription = model.description1ContentDescriptionValue ?: "" },
                    color = colorResource(id = DesignR.color.hyperion_cool_gray_700),
                    fontSize = smallFontSize,
                    fontWeight = FontWeight.Black,
                    fontFamily = Font(DesignR.font.inspiretwdc_heavy).toFontFamily(),
                    lineHeight = 18.sp
                )
            }
        }
        model.description2?.let {
            if (it.isNotBlank()) {
                Text(
                    text = model.description2 ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .semantics { contentDescription = model.description2ContentDescriptionValue ?: "" },
                    color = colorResource(id = DesignR.color.hyperion_cool_gray_700),
                    fontSize = smallFontSize,
                    fontWeight = FontWeight.Light,
                    fontFamily = Font(DesignR.font.inspiretwdc_light).toFontFamily(),
                    lineHeight = 18.sp
                )
            }
        }
    }
}

/**
 * Lays out thumbnail, info column and values in one full-width row with 8dp vertical padding.
 */
@Composable
fun OrderItemRow(
    modifier: Modifier = Modifier,
    model: OrderItemRowDisplayModel
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 8.dp)
    ) {
        Box(
            modifier = Modifier
                .padding(end = 16.dp)
        ) {
            // thumbnailUrl goes to the image loader as is, and its size comes from the model's
            // thumbnailImageSizeDp. Crop fills that square, and clip rounds the corners to 8dp.
            AsyncImage(
                model = model.thumbnailUrl,
                contentDescription = model.thumbnailContentDescriptionValue,
                modifier = Modifier
                    .size(model.thumbnailImageSizeDp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
        }

        // The weight makes this column take only the width left after the thumbnail and the
        // trailing values row are measured. As a result, long names wrap instead of pushing
        // quantity and price off the row.
        OrderItemInfoColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f),
            model = model
        )

        // Quantity and price sit side by side at the end. Quantity is always shown, and price only
        // when present.
        Row(
            modifier = Modifier
                .wrapContentWidth(Alignment.End)
                .wrapContentHeight()
        ) {
            val valueFontSize = DesignR.dimen.font_size_14.convertDimensionResToSp(
                LocalContext.current.resources
            )

            Text(
                text = model.quantity,
                modifier = Modifier.wrapContentSize(),
                color = colorResource(id = DesignR.color.hyperion_slate_900),
                fontSize = valueFontSize,
                fontWeight = FontWeight.Black,
                fontFamily = Font(DesignR.font.inspiretwdc_heavy).toFontFamily(),
                textAlign = TextAlign.End
            )

            // The 88dp minimum width gives short prices the same width. This keeps the quantity in
            // a consistent position across rows with different price lengths.
            model.price?.let { price ->
                Text(
                    text = price,
                    modifier = Modifier.widthIn(min = 88.dp),
                    color = colorResource(id = DesignR.color.hyperion_slate_900),
                    fontSize = valueFontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = Font(DesignR.font.inspiretwdc_heavy).toFontFamily(),
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

/**
 * Draws an optional icon followed by a styled text label, vertically centered, with one content
 * description for the whole row.
 */
@Composable
fun OrderItemStyleLabel(
    label: String? = null,
    imageRes: Int? = null,
    imageWidthRes: Int,
    imageHeightRes: Int,
    fontColorRes: Int? = null,
    contentDescription: String? = null
) {
    // A null contentDescription becomes an empty description.
    Row(
        modifier = Modifier.semantics { this.contentDescription = contentDescription ?: "" },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when imageRes is non-null. Its contentDescription is null, so
        // accessibility relies on the row's description.
        imageRes?.let {
            // Both dimensions are converted from dimension resource ids to dp, with margin_normal
            // passed as the second argument to the conversion.
            val width = imageWidthRes.convertDimensionResToDp(
                LocalContext.current.resources,
                DesignR.dimen.margin_normal
            )
            val height = imageHeightRes.convertDimensionResToDp(
                LocalContext.current.resources,
                DesignR.dimen.margin_normal
            )
            // The 5dp end padding is applied inside the fixed size, so it shrinks the drawn icon
            // rather than adding space after it.
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .size(width = width, height = height)
                    .padding(end = 5.dp)
            )
        }

        // The label is drawn by a StyleTextView wrapped in AndroidView. Its display model is bound
        // inside update, which Compose runs after creation and on recomposition. A null fontColorRes builds
        // the model without fontTextColorRes.
        AndroidView(
            modifier = Modifier,
            factory = { StyleTextView(it) },
            update = {
                it.apply {
                    // label may be null here, and it is passed through unchanged to
                    // StyleTextViewDisplayModel.
                    bind(
                        displayModel = fontColorRes?.let { resId ->
                            StyleTextViewDisplayModel(
                                text = label,
                                fontTextColorRes = resId
                            )
                        } ?: StyleTextViewDisplayModel(
                            text = label
                        )
                    )
                }
            }
        )
    }
}

/**
 * Preview with sample values. The thumbnail URL is empty, and the style color and image come from
 * this library's resources.
 */
@Preview
@Composable
fun PreviewOrderItemRow() {
    OrderItemRow(
        model = OrderItemRowDisplayModel(
            name = "Royal Chicken Roll",
            description1 = "Coke 16oz",
            description2 = "Valid till 2024/10/10",
            thumbnailUrl = "",
            quantity = "x1",
            price = "HK$218.00",
            styleLabel = "Discount Applicable",
            styleFontColorRes = R.array.discount_colors,
            styleImageRes = com.evtetec.hkdluilib.R.drawable.discount
        )
    )
}
