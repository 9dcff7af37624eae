/*
 * Renders a card showing a QR image, an optional title and an optional subtitle, all read from a
 * QRCodeCardDisplayModel on each recomposition. The card holds no state of its own: the caller
 * changes the model and supplies the click handler. The image is loaded through the shared cached
 * image request. Every loading state is passed back with its URL through onImageErrorState, and
 * the model's isQrImageUrlError flag removes the image. A preview toggles the subtitle on click to
 * show the card resizing.
 */
package com.evtetec.hkdluilib.qrcodecard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.view.getImageRequestFromCache

@Preview
@Composable
fun PreviewQRCodeCard() {
    // The subtitle starts as one long unbroken string, so it wraps over many lines inside the 200
    // dp text width.
    var longText by remember { mutableStateOf<String?>("9e3e3f5b-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e" + "-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e" + "-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e") }
    val model = QRCodeCardDisplayModel("https://placehold.co/200x200.png", false, subtitle = longText, title = "Valid till 2024/7/31")
    QRCodeCard(qrCodeCardDisplayModel = model,
        onClick = {
            longText = if (longText != null) {
                null
            } else {
                "9e3e3f5b-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e" + "-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e" + "-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e" + "9e3e3f5b-a65c-4e94-bb4e"
            }
        }, onImageErrorState = {})
}

@Composable
fun QRCodeCard(qrCodeCardDisplayModel: QRCodeCardDisplayModel, onClick: (() -> Unit)? = null, onImageErrorState: (Pair<AsyncImagePainter.State, String>) -> Unit) {
    // The remembered interaction source and null indication make the card clickable without a
    // ripple. When onClick is null, no clickable modifier is added, so the card gets no click
    // handling or click semantics.
    val clickableModifier = if (onClick != null) {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null, onClick =
            onClick)
    } else null
    // Modifier order sets the look. Clip comes before the border, so the 16 dp border follows the
    // 32 dp rounded corners. Padding comes before the background, so white fills only the area
    // inside the border.
    Box(
        modifier = Modifier
            .then(clickableModifier ?: Modifier)
            .clip(RoundedCornerShape(32.dp))
            .border(16.dp, colorResource(R.color.hyperion_slate_800), RoundedCornerShape(32.dp))
            .padding(16.dp)
            .background(Color.White)
            .semantics(mergeDescendants = false) {
                // A null description becomes an empty string rather than leaving the property
                // unset. With mergeDescendants false, each child keeps its own description.
                contentDescription = qrCodeCardDisplayModel.containerContentDescription ?: ""
            },
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A blank URL, empty or whitespace only, drops both the top 16 dp spacer and the 200
            // dp image box. The title then follows only the spacer below.
            if (qrCodeCardDisplayModel.qrImageUrl.isNotBlank()) {
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier
                        .height(200.dp)
                        .background(Color.White, RoundedCornerShape(16.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    // With the error flag set, the 200 dp box stays but is empty, so the title and
                    // subtitle do not move up.
                    if (!qrCodeCardDisplayModel.isQrImageUrlError) {
                        AsyncImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics(mergeDescendants = false) {
                                    // The description is set through semantics while the image's
                                    // own contentDescription is null, so only the model's string
                                    // is announced.
                                    contentDescription = qrCodeCardDisplayModel.qrImageContentDescription ?: ""
                                },
                            model = getImageRequestFromCache(LocalContext.current, qrCodeCardDisplayModel.qrImageUrl).build(), contentDescription = null,
                            // Every image state is reported together with the URL it belongs to.
                            onState = {
                                onImageErrorState.invoke(Pair(it, qrCodeCardDisplayModel.qrImageUrl))
                            }
                        )
                    }

                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // A null title removes the Text from the layout. An invisible title keeps its space,
            // because alpha 0 only hides it.
            qrCodeCardDisplayModel.title?.let { title ->
                Text(text = title,
                    modifier = Modifier
                        .width(200.dp)
                        .alpha(if (qrCodeCardDisplayModel.isTitleVisible) 1f else 0f)
                        .semantics(mergeDescendants = false) {
                            contentDescription = qrCodeCardDisplayModel.titleContentDescription ?: ""
                        },
                    color = colorResource(R.color.hyperion_slate_900),
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp)
            }
            // The subtitle has no visibility flag, so only a null value hides it.
            qrCodeCardDisplayModel.subtitle?.let { text ->
                Text(
                    modifier = Modifier.width(200.dp)
                        .semantics(mergeDescendants = false) {
                            contentDescription = qrCodeCardDisplayModel.subtitleContentDescription ?: ""
                        },
                    text = text,
                    color = colorResource(R.color.hyperion_slate_900),
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.twdc_font_medium)),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp,
                )
            }

            // This bottom 8 dp spacer is always present, whichever parts above are shown.
            Spacer(modifier = Modifier.height(8.dp))

        }
    }
}
