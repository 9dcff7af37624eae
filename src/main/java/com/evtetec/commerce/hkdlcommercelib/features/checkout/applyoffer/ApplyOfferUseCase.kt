/*
 * Builds the display model for the checkout discount section from a price calculation and an
 * optional voucher list. It returns null when the cart has no items. Otherwise, whether any
 * voucher or membership card category is present sets the padding, title sizing, edit label,
 * subtitle and which applied-offer rows appear. All text comes from translationUseCase.localize
 * with fixed keys, and the bottom sheet always lists the membership option first, then the voucher
 * option.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.commerce.hkdlcommercelib.extensions.shortenStringWithEllipsis

import javax.inject.Inject

class ApplyOfferUseCase @Inject constructor(
    val translationUseCase: TranslationUseCase,
) {
    fun getApplyOfferSectionDisplayModel(calculateData: PricesCalculateData, voucherList: List<VoucherEntity>?): ApplyOfferSectionDisplayModel? {
        // Null item lists count as empty, so the section is hidden only when both availableItems
        // and updatedItems are null or empty.
        val isEmptyCard = listOf(calculateData.availableItems.orEmpty(), calculateData.updatedItems.orEmpty()).flatten().isEmpty()
        if (isEmptyCard) return null

        val hasAnyVoucher = !voucherList.isNullOrEmpty()
        // A membership counts only when the applicable card exists and has a non-null
        // cardCategory.
        val hasAnyMembership = calculateData.applicableCard?.cardCategory != null
        val hasAnyDiscount = hasAnyVoucher || hasAnyMembership

        // Example: one voucher and no card gives 12.dp, 16sp text with 24sp line height and an
        // edit label; with neither, it gives 16.dp, 14sp with 21sp and a null label.
        val startPadding = if (hasAnyDiscount) 12.dp else 16.dp

        val title = translationUseCase.localize("checkout.title.discount.text")

        val textSize = if (hasAnyDiscount) 16.sp else 14.sp
        val lineHeight = if (hasAnyDiscount) 24.sp else 21.sp

        val showEditButton = if (hasAnyDiscount) translationUseCase.localize("checkout.cta.edit.text") else null

        // Vouchers take precedence, so when both vouchers and a membership exist, the membership
        // discounts are not listed. Each voucher yields one row per eligibility entry: two
        // vouchers with 2 and 1 entries give 3 rows, each carrying its voucher's shortened code.
        val itemsDisplayData = when {
            hasAnyVoucher -> voucherList?.map { voucherItem ->
                voucherItem.eligibilityList.map {
                    ApplyOfferItemDisplayModel(
                        offerName = translationUseCase.localize("type_id.${it.eligibilityTypeId}.name.text"),
                        voucherCode = voucherItem.code.shortenStringWithEllipsis()
                    )
                }
            }?.flatten()

            // The result is null if priceSummary or its discounts are null, and these rows never
            // carry a voucher code.
            hasAnyMembership -> calculateData.priceSummary?.discounts?.map {
                ApplyOfferItemDisplayModel(
                    offerName = it.discountName,
                    voucherCode = null
                )
            }

            else -> null
        }

        // The subtitle depends on membership alone, so it is set even when voucher rows are the
        // ones shown.
        val subtitleText = if (hasAnyMembership) translationUseCase.localize("checkout.description.applied_discount.text") else null

        // The bottom sheet is built the same way whatever discounts are applied.
        val bottomSheetDisplayModel = ApplyOfferBottomSheetDisplayModel(
            title = translationUseCase.localize("checkout.title.discount.text"),
            subtitle = translationUseCase.localize("checkout.description.discount.text"),
            items = listOf(
                ApplyOfferBottomSheetOptionItemDisplayModel(
                    title = translationUseCase.localize("discount.label.membership_offer.text"),
                    icon = R.drawable.icon_membership_offer_title,
                    applyOfferType = ApplyOfferType.Membership(),
                    accessibility = OfferOptionItemAccessibility(
                        contentButtonTag = AutomationID.OFFERS_BTN_BOTTOM_SHEET_MEMBERSHIP_OFFER.value,
                        contentTextTag = AutomationID.OFFERS_BOTTOM_SHEET_TEXT_MEMBERSHIP_OFFER.value,
                        contentIconTag = AutomationID.OFFERS_BOTTOM_SHEET_ICON_MEMBERSHIP_OFFER.value,
                    )
                ),
                ApplyOfferBottomSheetOptionItemDisplayModel(
                    title = translationUseCase.localize("discount.label.voucher.text"),
                    icon = R.drawable.icon_voucher_title,
                    applyOfferType = ApplyOfferType.Voucher,
                    accessibility = OfferOptionItemAccessibility(
                        contentButtonTag = AutomationID.OFFERS_BTN_BOTTOM_SHEET_VOUCHER.value,
                        contentTextTag = AutomationID.OFFERS_BOTTOM_SHEET_TEXT_VOUCHER.value,
                        contentIconTag = AutomationID.OFFERS_BOTTOM_SHEET_ICON_VOUCHER.value,
                    )
                )
            )
        )

        // showOfferAppliedReview is true exactly when any voucher or membership was found.
        return ApplyOfferSectionDisplayModel(
            showOfferAppliedReview = hasAnyDiscount,
            startPadding = startPadding,
            title = title,
            titleTextSize = textSize,
            titleLineHeight = lineHeight,
            showEditButton = showEditButton,
            appliedOffersList = itemsDisplayData,
            bottomSheet = bottomSheetDisplayModel,
            addOffersSubtitle = subtitleText,
        )
    }
}
