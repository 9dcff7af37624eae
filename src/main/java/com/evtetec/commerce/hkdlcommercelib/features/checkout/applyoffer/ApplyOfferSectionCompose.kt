/*
 * Renders the checkout offers card. It has a header row with a title and then either an edit label
 * or a forward icon. Below that comes an optional list of applied offers, each with an icon, a
 * name and an optional subtitle, and an optional remark after the last offer. Everything is read
 * from ApplyOfferSectionDisplayModel, and the only local state is showBottomSheet, which the
 * header row toggles and which opens a ModalBottomSheet holding ApplyOfferBottomSheetContent.
 * Whether the header opens that sheet or shows a separate edit action depends only on
 * model.editLabel being null. Choosing an offer type in the sheet closes it and then reports the
 * type through onClickOfferType.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue

/**
 * onClickEditLabel fires only from the edit label, which exists only when model.editLabel is
 * non-null. onClickOfferType fires only from the bottom sheet, which can be opened only when
 * model.editLabel is null, so a given model can trigger at most one of the two callbacks. The
 * ExperimentalMaterial3Api opt-in is needed for ModalBottomSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApplyOfferSectionCompose(
    onClickEditLabel: () -> Unit,
    onClickOfferType: (ApplyOfferType) -> Unit,
    model: ApplyOfferSectionDisplayModel,
) {
    // Held with remember rather than rememberSaveable, so it goes back to false when the
    // composable leaves composition or the activity is recreated.
    var showBottomSheet by remember { mutableStateOf(false) }
    // Modifier order matters here: background and the optional border are drawn on the 8dp rounded
    // outer shape, and the 12dp padding is applied after them, so the content sits inside the
    // outline.
    Column(
        modifier = Modifier
            .background(
                color = colorResource(R.color.hyperion_blue_000),
                shape = RoundedCornerShape(8.dp),
            )
            .then(
                other = if (model.isDisplayBorder) {
                    // A 1dp outline in the same 8dp shape as the background, added only when
                    // isDisplayBorder is true; otherwise the empty Modifier below makes then()
                    // change nothing.
                    Modifier
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.hyperion_cool_gray_100),
                            shape = RoundedCornerShape(8.dp),
                        )
                } else {
                    Modifier
                }
            )
            .padding(
                horizontal = 12.dp,
                vertical = 12.dp,
            )
            .semantics(mergeDescendants = false) {
                testTag = AutomationID.CHECKOUT_CONTAINER_OFFERS.value
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered once for the row so the same source survives recompositions, and passing it
        // with indication = null makes the row clickable without a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    other = if (model.editLabel == null) {
                        // The whole header row becomes the tap target only when there is no edit
                        // label; with an edit label the row itself does not react and only the
                        // label text does.
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) {
                            // Toggles the flag; closing otherwise happens through onDismissRequest
                            // or an offer choice, both of which set it to false.
                            showBottomSheet = !showBottomSheet
                        }
                    } else {
                        Modifier
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = model.title,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        testTag = AutomationID.CHECKOUT_TEXT_OFFERS_TITLE.value
                    },
                color = colorResource(model.titleTextColorRes),
                fontSize = model.titleFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(
                    Font(resId = R.font.inspiretwdc_heavy)
                ),
                lineHeight = model.titleLineHeight
            )
            // The weighted spacer takes all remaining width, pushing the edit label or icon to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            if (model.editLabel != null) {
                // This remember call sits inside the branch, so the source exists only while
                // editLabel is non-null and is created anew if the label goes away and returns.
                val editInteractionSource = remember { MutableInteractionSource() }
                Text(
                    text = model.editLabel,
                    modifier = Modifier
                        .clickable(
                            interactionSource = editInteractionSource,
                            indication = null,
                            onClick = onClickEditLabel,
                        )
                        .semantics(mergeDescendants = false) {
                            testTag = AutomationID.CHECKOUT_BTN_OFFERS_EDIT.value
                        },
                    color = colorResource(R.color.hyperion_color_blue_700),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(
                        Font(resId = R.font.inspiretwdc_heavy)
                    ),
                )
            } else {
                // Shown in place of the edit label when the row itself opens the sheet; its
                // content description is the CHECKOUT_BTN_OFFERS_APPLY automation value.
                Icon(
                    painter = painterResource(R.drawable.next),
                    contentDescription = AutomationID.CHECKOUT_BTN_OFFERS_APPLY.value,
                    tint = colorResource(R.color.hyperion_blue_700),
                )
            }
        }
        // A null list and an empty list both render nothing below the header, and because the
        // remark is drawn only in the last-item branch, remarkLabel is not shown in either case.
        model.applyOfferItemDisplayModelList?.let { list ->
            list.forEachIndexed { index, item ->
                Spacer(
                    modifier = Modifier
                        .size(8.dp)
                        .fillMaxWidth()
                )
                // Each item is icon, 8dp gap, then a text column; the icon is centred vertically
                // against the column, so an item with both title and subtitle keeps the icon in
                // the middle.
                Row {
                    // The zero-based index is passed to applyValue under the "{# of items}" key,
                    // so the first offer uses "0"; the same key and index are reused for the name,
                    // subtitle and remark tags.
                    Image(
                        painter = painterResource(R.drawable.ic_offer),
                        contentDescription = applyValue(
                            AutomationID.CHECKOUT_OFFERS_ICON_NO_OF_ITEMS,
                            params = mapOf(
                                "{# of items}" to index.toString(),
                            )
                        ),
                        modifier = Modifier
                            .size(width = 20.dp, height = 20.dp)
                            .align(Alignment.CenterVertically),
                    )
                    Spacer(
                        modifier = Modifier.size(8.dp)
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = item.title,
                            modifier = Modifier
                                .semantics(mergeDescendants = false) {
                                    testTag = applyValue(
                                        AutomationID.CHECKOUT_OFFERS_TEXT_NO_OF_ITEMS_OFFER_NAME,
                                        params = mapOf(
                                            "{# of items}" to index.toString(),
                                        )
                                    )
                                },
                            color = colorResource(R.color.hyperion_color_slate_900),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(
                                Font(resId = R.font.inspiretwdc_roman)
                            ),
                            lineHeight = 18.sp,
                        )
                        // The subtitle is optional per item; without it the column holds only the
                        // title.
                        if (item.subtitle != null) {
                            Text(
                                text = item.subtitle,
                                modifier = Modifier
                                    .semantics(mergeDescendants = false) {
                                        testTag = applyValue(
                                            AutomationID.CHECKOUT_OFFERS_TEXT_NO_OF_ITEMS_VID,
                                            params = mapOf(
                                                "{# of items}" to index.toString(),
                                            )
                                        )
                                    },
                                color = colorResource(R.color.hyperion_color_cool_grey_700),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily(
                                    Font(resId = R.font.inspiretwdc_roman)
                                ),
                                lineHeight = 18.sp,
                            )
                        }
                    }
                }
                // Separators go only between items: with three items, indexes 0 and 1 each get an
                // 8dp gap plus a 1dp divider, while index 2 takes the else branch, so the list
                // never ends with a trailing divider.
                if (index != list.size - 1) {
                    Spacer(
                        modifier = Modifier
                            .size(8.dp)
                            .fillMaxWidth()
                    )
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(
                                color = colorResource(R.color.hyperion_cool_gray_100)
                            )
                    )
                } else {
                    // The remark follows the final item behind its own gap, divider and gap, and
                    // its test tag uses that last item's index, for example "2" when there are
                    // three items.
                    if (model.remarkLabel != null) {
                        Spacer(
                            modifier = Modifier
                                .size(8.dp)
                                .fillMaxWidth()
                        )
                        Spacer(
                            modifier = Modifier
                                .height(1.dp)
                                .fillMaxWidth()
                                .background(
                                    color = colorResource(R.color.hyperion_cool_gray_100)
                                )
                        )
                        Spacer(
                            modifier = Modifier
                                .size(8.dp)
                                .fillMaxWidth()
                        )
                        Text(
                            text = model.remarkLabel,
                            modifier = Modifier
                                .semantics(mergeDescendants = false) {
                                    testTag = applyValue(
                                        AutomationID.CHECKOUT_OFFERS_TEXT_NO_OF_ITEMS_DESCRIPTION,
                                        params = mapOf(
                                            "{# of items}" to index.toString(),
                                        )
                                    )
                                },
                            color = colorResource(R.color.hyperion_color_cool_grey_700),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(
                                Font(resId = R.font.inspiretwdc_roman)
                            ),
                            lineHeight = 18.sp,
                        )
                    }
                }
            }
        }
    }
    // Placed outside the Column so the sheet is not part of the card's layout; it is composed only
    // while the flag is true and removed once it turns false.
    if (showBottomSheet) {
        // An empty dragHandle lambda means no handle is drawn; swipe or scrim dismissal goes
        // through onDismissRequest, which clears the flag so the next recomposition does not show
        // the sheet again.
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet = false },
            containerColor = Color.White,
            dragHandle = {},
        ) {
            // The flag is cleared before the type is forwarded, so the sheet closes on the next
            // recomposition whatever onClickOfferType goes on to do.
            ApplyOfferBottomSheetContent(
                model = model.applyOfferBottomSheetDisplayModel,
                onClickOfferType = { type ->
                    showBottomSheet = false
                    onClickOfferType(type)
                }
            )
        }
    }
}
