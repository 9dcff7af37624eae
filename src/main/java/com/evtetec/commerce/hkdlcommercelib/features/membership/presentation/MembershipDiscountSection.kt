/*
 * Renders the membership discount section from its display model: a scrollable, padded list of
 * discount cards with an optional title above them, plus a centered empty-state label. Tapping a
 * card passes that card's id to the caller through onSelectedOfferItem. The list and the label
 * each depend on their own null check, so a model that carries both shows both.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.features.voucher.DiscountCard
import com.evtetec.hkdlcore.extensions.setSemanticsDescription

/**
 * The caller's modifier is applied only to the outer Column, and the section fills the space it is
 * given; the list and the label build their own modifiers.
 */
@Composable
fun MembershipDiscountSection(
    modifier: Modifier = Modifier,
    displayModel: MembershipDiscountSectionDisplayModel,
    onSelectedOfferItem: (id: String) -> Unit
) {
    // Brings the display model's title, itemList and emptyLabel into scope, so the bare names
    // below read its properties.
    with(displayModel) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Membership offer section
            if (itemList != null) {
                // Cards are stacked with 12dp between items and inset 16dp on each side; only the
                // items currently visible are composed as the list scrolls.
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Creates one lazy item per entry; with an empty list no item is created, so
                    // neither the top spacer nor the title appears.
                    items(count = itemList.size) {index ->
                        val offerItem = itemList.getOrNull(index)

                        if (offerItem != null) {
                            // The spacer and title are emitted inside the first item's slot, so
                            // they scroll with the cards and appear only once; if entry 0 is null,
                            // they are skipped along with it.
                            if (index == 0) {
                                Spacer(modifier = Modifier.height(16.dp))
                                if (title != null) {
                                    Text(
                                        text = title,
                                        modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 16.dp)
                                            .semantics {
                                                // Test tag that UI automation uses to find the title
                                                // text.
                                                testTag = AutomationID.MEMBERSHIP_OFFER_TEXT_DISCOUNT_DESCRIPTION.value
                                            },
                                        color = colorResource(id = R.color.hyperion_slate_900),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = FontFamily(Font(R.font.inspiretwdc_roman)),
                                        textAlign = TextAlign.Start,
                                        lineHeight = 21.sp
                                    )
                                }
                            }

                            // The card reports the id of the tapped offer, which is passed
                            // unchanged to onSelectedOfferItem.
                            DiscountCard(
                                discountItemDisplayModel = offerItem,
                                onClickListener = { id -> onSelectedOfferItem(id) }
                            )
                        }
                    }
                }
            }

            // The label is shown whenever emptyLabel is non-null, whatever itemList holds; its
            // Column centres the text both ways.
            if (emptyLabel != null) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement =  Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Here the automation id is set as a semantics description, not as a test tag
                    // as it is for the title.
                    Text(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .setSemanticsDescription(
                                description = AutomationID.MEMBERSHIP_OFFER_TEXT_DISCOUNT_NO_DISCOUNT_AVAILABLE.value
                            ),
                        text = emptyLabel,
                        color = colorResource(R.color.hyperion_color_cool_grey_700),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.inspiretwdc_roman)),
                        textAlign = TextAlign.Center,
                        lineHeight = 21.sp
                    )
                }
            }
        }
    }
}
