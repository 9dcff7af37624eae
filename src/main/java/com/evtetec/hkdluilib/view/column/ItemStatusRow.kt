/*
 * Draws one status card from an ItemStatusRowDisplayModel: an outer padded box carries the card's
 * accessibility description, and an inner box draws the rounded border. Inside, a column holds an
 * optional title above a row. That row has an optional thumbnail, a text column with the subtitle
 * and an optional icon-and-text line, and an optional trailing accessory icon. Each optional piece
 * appears only when its model field is non-null and, for text and URLs, non-blank. The composable
 * keeps no state of its own and recomposes purely from the model it is given.
 */
package com.evtetec.hkdluilib.view.column

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evtetec.hkdluilib.R
import com.evtetec.hkdluilib.view.getImageRequestFromCache

/**
 * The caller's modifier is applied first, so any padding or size the caller passes sits outside
 * the 16 dp horizontal and 6 dp vertical margin added here.
 */
@Composable
fun ItemStatusRow(modifier: Modifier = Modifier, model: ItemStatusRowDisplayModel) {

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .semantics {
                // With no container description, the elvis falls back to an empty string, so this
                // node always sets a contentDescription property, possibly empty; the same pattern
                // repeats for every semantics block below.
                contentDescription = model.containerContentDescription ?: ""
            }
    ) {
        // The border is drawn on this inner box, so the outer margin stays outside the 8 dp
        // rounded outline; the border itself does not inset content, which is why the column below
        // adds its own padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    colorResource(model.containerBorderColorResId),
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            // End padding is 4 dp against 12 dp at the start; at the trailing edge, the 32 dp
            // accessory box adds space around its centered icon.
            Column(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 4.dp,
                    bottom = 12.dp
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The null-or-blank check lets the compiler treat title as non-null inside the
                // branch, so Text receives a String.
                if(!model.title.isNullOrBlank()){
                    Text(
                        text = model.title,
                        color = colorResource(R.color.hyperion_blue_600),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(R.font.inspiretwdc_medium)),
                        lineHeight = 21.sp
                    )
                }
                // spacedBy inserts the 16 dp gap only between children that are actually emitted,
                // so a missing thumbnail or accessory leaves no empty gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image request comes from the current context through the
                    // getImageRequestFromCache extension and is built before being handed to
                    // AsyncImage; clip and Crop fill the rounded square without distortion.
                    if(!model.thumbnailUrl.isNullOrBlank()){
                        AsyncImage(
                            model = LocalContext.current.getImageRequestFromCache(
                                model.thumbnailUrl
                            ).build(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(model.thumbnailImageSizeDp)
                                .clip(RoundedCornerShape(8.dp))
                                .semantics {
                                    // AsyncImage gets a null description, and this semantics block
                                    // supplies the model's text instead.
                                    contentDescription = model.thumbnailUrlContentDescription ?: ""
                                },
                            contentScale = ContentScale.Crop
                        )
                    }

                    // weight(1f) gives this column whatever width is left after the thumbnail and
                    // accessory are measured, which pushes the accessory to the trailing edge; on
                    // a 360 dp screen, 328 dp remains after the outer margin and 312 dp after
                    // column padding, so a 48 dp thumbnail, the 32 dp accessory and two 16 dp gaps
                    // leave 200 dp for text.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        if(!model.subtitle.isNullOrBlank()){
                            Text(
                                model.subtitle,
                                modifier = Modifier
                                    .semantics {
                                        contentDescription =
                                            model.subtitleContentDescription ?: ""
                                    },
                                color = colorResource(R.color.hyperion_slate_900),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily(Font(R.font.inspiretwdc_medium)),
                                lineHeight = 24.sp
                            )
                        }
                        // The icon is nested inside this check, so it never shows without
                        // description1 text, even when its resource id is set.
                        if(!model.description1.isNullOrBlank()){
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // Size comes from the model, while the tint is fixed to the same
                                // blue as the title.
                                if(model.description1IconResId != null){
                                    Icon(
                                        painter = painterResource(model.description1IconResId),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(model.description1IconSizeDp)
                                            .semantics {
                                                contentDescription = model.description1IconContentDescription ?: ""
                                            }
                                        ,
                                        tint = colorResource(R.color.hyperion_blue_600)
                                    )
                                }
                                Text(
                                    model.description1,
                                    modifier = Modifier
                                        .semantics {
                                            contentDescription =
                                                model.description1ContentDescription ?: ""
                                        },
                                    color = colorResource(R.color.hyperion_slate_900),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = FontFamily(Font(R.font.inspiretwdc_medium)),
                                    lineHeight = 18.sp
                                )
                            }
                        }

                    }
                    // The description is set on the 32 dp wrapper box rather than on the icon,
                    // whose own description is null, so the accessory exposes a single
                    // description.
                    if(model.rightAccessoryIconResId != null) {
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .semantics {
                                    contentDescription =
                                        model.rightAccessoryContentDescription ?: ""
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(id = model.rightAccessoryIconResId),
                                contentDescription = null,
                                tint = colorResource(R.color.hyperion_blue_700)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview passes only some model fields; every omitted constructor parameter must have a
 * default for this call to compile.
 */
@Preview(showSystemUi = true)
@Composable
fun PreviewItemStatusRow() {
    ItemStatusRow(
        model = ItemStatusRowDisplayModel(
            id = "1",
            title = "Preparing Food",
            subtitle = "Golden Crocus Inn",
            description1 = "2025/6/12 3:23PM",
            rightAccessoryIconResId = R.drawable.next
        )
    )
}
