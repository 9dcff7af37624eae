/*
 * Shows a membership entitlement section in Compose. It lays out a lazy list of discount cards,
 * with the section title and a "toggle all" row placed before the first card, followed by an
 * optional empty-state label. All content comes from displayModel. User actions leave through two
 * callbacks: a card selection reports the card's own id together with the chosen offer id, and the
 * toggle row calls onClickToggleAll. The list and the empty label are gated separately, one on
 * itemList and one on emptyLabel, so both appear when both are non-null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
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
import com.evtetec.commerce.hkdlcommercelib.features.voucher.ImageLabelRow
import com.evtetec.hkdlcore.extensions.setSemanticsDescription

@Composable
internal fun MembershipEntitlementSection(
    modifier: Modifier = Modifier,
    displayModel: MembershipEntitlementSectionDisplayModel,
    onSelectedOfferItem: (sectionId: String, entitlementId: String) -> Unit,
    onClickToggleAll: () -> Unit
) {

    // Built inside the composable and shared by the title text and the empty-state text, so both
    // use the same typeface.
    val headline14 = FontFamily(
        Font(R.font.inspiretwdc_roman)
    )

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null itemList skips the list entirely. An empty list builds a LazyColumn with no rows,
        // and because the title and toggle row live inside row 0, they are not shown either.
        displayModel.itemList?.let {
            LazyColumn(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The rows are driven by a count rather than by the list itself. If getOrNull
                // yields null for an index, that row emits nothing and the rest of the list is
                // unaffected.
                items(it.size) { index ->
                    val item = it.getOrNull(index) ?: return@items

                    // The first row also carries the section title and the "toggle all" row above its card
                    if (index == 0) {
                        // A null title drops only the heading; the toggle row below is still
                        // decided on its own label.
                        displayModel.title?.let { title ->
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 16.dp)
                                    .semantics {
                                        testTag = AutomationID.MEMBERSHIP_OFFER_TEXT_ENTITLEMENT_DESCRIPTION.value
                                    },
                                text = title,
                                color = colorResource(R.color.hyperion_slate_900),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = headline14,
                                textAlign = TextAlign.Start,
                                lineHeight = 21.sp)
                        }
                        // The toggle row appears only when a label is present, and it passes
                        // toggleOnAllCheckboxRes through as given. Its click forwards to
                        // onClickToggleAll with no arguments, so the caller owns the
                        // all-on/all-off state.
                        displayModel.toggleOnAllLabel?.let { toggleOnAllLabel ->
                            ImageLabelRow(
                                Modifier
                                    .fillMaxWidth()
                                    .semantics {
                                        testTag = AutomationID.MEMBERSHIP_OFFER_CHECK_BOX_ENTITLEMENT_SELECT_ALL_OFFERS.value
                                    },
                                displayModel.toggleOnAllCheckboxRes,
                                toggleOnAllLabel,
                                { onClickToggleAll() }
                            )
                        }
                    }
                    // DiscountCard reports only the offer id, so the item's id is added as the
                    // section id. For example, item "A" with offer "X" calls
                    // onSelectedOfferItem("A", "X").
                    DiscountCard(
                        entitlement = item,
                        onSelectedItem = { offerId ->
                            onSelectedOfferItem(item.id, offerId)
                        }
                    )
                }
            }
        }

        // Nothing here checks itemList, so the display model alone decides whether the empty
        // message sits beside a list.
        displayModel.emptyLabel?.let { emptyLabel ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The text fills the width, so TextAlign.Center centres it even though the parent
                // column aligns its children to Start.
                Text(
                    modifier = Modifier
                        .fillMaxWidth().setSemanticsDescription(AutomationID.MEMBERSHIP_OFFER_TEXT_ENTITLEMENT_NO_ENTITLEMENT_AVAILABLE.value),
                    text = emptyLabel, color = colorResource(R.color.hyperion_color_cool_grey_700),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = headline14,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp
                )
            }
        }
    }
}
