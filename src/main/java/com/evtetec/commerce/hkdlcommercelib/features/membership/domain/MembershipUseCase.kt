/*
 * Turns a store's profile role benefits into the display model for the membership discount and
 * entitlement sections, and maps the user's ticked items back into voucher entities.
 * getMembershipDisplayModel resolves a store code from the UI config and fetches benefits through
 * the repository. It then feeds the response to the two private builders, which produce the card
 * list and the entitlement list. The lookup methods getCardByCardNumber, getCardByVoucherCode and
 * getVoucherEntityBySelectedItem read the repository's cachedProfileRoleBenefits instead of
 * fetching, and cleanCacheData is delegated to that same repository.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.domain

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase
import com.evtetec.commerce.hkdlcommercelib.domain.entity.EligibilityEntity
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.extensions.getUiConfigByListingId
import com.evtetec.commerce.hkdlcommercelib.extensions.yyyyMmDd
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.features.membership.data.ProfileRoleBenefitsRepository
import com.evtetec.commerce.hkdlcommercelib.features.membership.data.response.CardResponse
import com.evtetec.commerce.hkdlcommercelib.features.membership.data.response.ProfileRoleBenefitsResponse
import com.evtetec.commerce.hkdlcommercelib.features.membership.presentation.MembershipDiscountSectionDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.membership.presentation.MembershipDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.membership.presentation.MembershipEntitlementSectionDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.voucher.DiscountItemAccessibility
import com.evtetec.commerce.hkdlcommercelib.features.voucher.DiscountItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.features.voucher.DiscountOfferAccessibility
import com.evtetec.commerce.hkdlcommercelib.features.voucher.DiscountOfferDisplayModel
import com.evtetec.hkdlcore.domain.UiConfigUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Stateless apart from its injected collaborators, so any cached benefit data lives in
 * profileRoleBenefitsRepository.
 */
class MembershipUseCase @Inject constructor(
    val profileRoleBenefitsRepository: ProfileRoleBenefitsRepository,
    val uiConfigUseCase: UiConfigUseCase,
    val translationUseCase: TranslationUseCase,
    val discountUseCase: DiscountUseCase,
) {
    /**
     * Builds one radio-style item per discount card, with the card number as its id. Returns null
     * when the response or its discounts are null. When isSelectedEntitlement is true the primary
     * card is preselected; otherwise the card whose number equals checkoutSelectedCard's is
     * preselected.
     */
    private fun getDiscountDisplayItemList(
        isSelectedEntitlement: Boolean,
        checkoutSelectedCard: CardResponse?,
        response: ProfileRoleBenefitsResponse?,
    ): List<DiscountItemDisplayModel>? {
        // Translation keys come from the lowercased category and tier, so category "Gold" with
        // tier "A" yields "membership_discount.image.discount_gold_a.url" and the matching label
        // key.
        val discountList = response?.discounts?.mapIndexed { index, discount ->
            val cardCategory = discount.cardCategory.lowercase()
            val cardTier = discount.cardTier.lowercase()
            // A card offers a discount only when it is allowed and has at least one benefit. In
            // that case the offer shows the first benefit's name and no "not applicable" text;
            // otherwise it shows the text and no name.
            val isHighlighted = discount.isAllowBenefit && discount.benefits.isNotEmpty()
            // Fills the "{# of items}" placeholder of every automation ID with the zero-based
            // position, so the third card gets "2".
            val inputString = mapOf("{# of items}" to index.toString())
            DiscountItemDisplayModel(
                discount.cardNumber,
                translationUseCase.localize("membership_discount.image.discount_${cardCategory}_${cardTier}.url"),
                R.drawable.icon_card_placeholder,
                translationUseCase.localize("membership_discount.label.discount_${cardCategory}_${cardTier}.text"),
                if (discount.isPrimary)
                    translationUseCase.localize("membership_offer.label.primary_card.text")
                else null,
                discount.cardNumber,
                null,
                listOf(
                    DiscountOfferDisplayModel(
                        discount.cardNumber,
                        if (isHighlighted)
                            null
                        else
                            translationUseCase.localize("membership_offer.label.not_applicable.text"),
                        if (isHighlighted)
                            discount.benefits.firstOrNull()?.discountName
                        else
                            null,
                        null,
                        if (isSelectedEntitlement)
                            discount.isPrimary
                        else
                            discount.cardNumber == checkoutSelectedCard?.cardNumber,
                        isHighlighted,
                        R.drawable.icon_radio_selected,
                        R.drawable.icon_radio_unselected,
                        DiscountOfferAccessibility(
                            AutomationID.MEMBERSHIP_OFFER_DISCOUNT_RADIO_BTN_NO_OF_ITEMS.applyValue(
                                inputString
                            ),
                            AutomationID.MEMBERSHIP_OFFER_DISCOUNT_TEXT_NO_OF_ITEMS_OFFER_NAME.applyValue(
                                inputString
                            ),
                            AutomationID.MEMBERSHIP_OFFER_DISCOUNT_TEXT_NO_OF_ITEMS_OFFER_NAME.applyValue(
                                inputString
                            ),
                            AutomationID.MEMBERSHIP_OFFER_DISCOUNT_TEXT_NO_OF_ITEMS_NO_OFFER_AVAILABLE.applyValue(
                                inputString
                            ),
                        )
                    )
                ),
                DiscountItemAccessibility(
                    AutomationID.MEMBERSHIP_OFFER_DISCOUNT_IMAGE_NO_OF_ITEMS_CARD.applyValue(
                        inputString
                    ),
                    AutomationID.MEMBERSHIP_OFFER_DISCOUNT_TEXT_NO_OF_ITEMS_CARD_NAME.applyValue(
                        inputString
                    ),
                    AutomationID.MEMBERSHIP_OFFER_DISCOUNT_TEXT_NO_OF_ITEMS_CARD_NUMBER.applyValue(
                        inputString
                    ),
                    AutomationID.MEMBERSHIP_OFFER_DISCOUNT_TEXT_NO_OF_ITEMS_IS_PRIMARY.applyValue(
                        inputString
                    ),
                )
            )
        }
        return discountList
    }

    /**
     * Builds one item per entitlement, keyed by voucher code, with one checkbox-style offer per
     * eligibility. The image and label keys end in a bare underscore after the category because no
     * tier is used. Returns null when the response or its entitlements are null.
     */
    private fun getEntitlementDisplayItemList(
        checkoutEntitlementList: List<VoucherEntity>?,
        response: ProfileRoleBenefitsResponse?
    ): List<DiscountItemDisplayModel>? {
        return response?.entitlements?.mapIndexed { index, entitlement ->
            val cardCategory = entitlement.cardCategory.lowercase()
            // Only the first checkout voucher with the same code is considered; later duplicates
            // are ignored.
            val selectedEntitlement =
                checkoutEntitlementList?.firstOrNull { item -> item.code == entitlement.voucherCode }
            val inputString = mapOf("{# of items}" to index.toString())
            DiscountItemDisplayModel(
                entitlement.voucherCode,
                translationUseCase.localize("membership_discount.image.discount_${cardCategory}_.url"),
                null,
                translationUseCase.localize("membership_discount.label.entitlement_${cardCategory}_.text"),
                null,
                entitlement.cardNumber,
                null,
                entitlement.eligibilities.mapIndexed { indexEligibility, eligibility ->
                    val selectedEligibility =
                        selectedEntitlement?.eligibilityList?.firstOrNull { item -> item.eligibilityId == eligibility.eligibilityId }
                    // Two placeholders identify the entitlement and its eligibility, so
                    // entitlement 1, eligibility 0 fills "1" and "0".
                    val inputString2 = mapOf(
                        "{# of items}" to index.toString(),
                        "{# of entitlement}" to indexEligibility.toString()
                    )
                    // An eligibility is ticked when the matching checkout voucher holds an
                    // eligibility with the same id. Highlighting is off, and both drawable ids are
                    // 0 because checkboxes use no radio icons. The subtitle is the localized
                    // "valid till" label followed by the expiry date.
                    DiscountOfferDisplayModel(
                        eligibility.eligibilityId,
                        null,
                        translationUseCase.localize("type_id.${eligibility.eligibilityTypeId}.name.text"),
                        "${translationUseCase.localize("page_detail.label.voucher_valid_till.text")} ${eligibility.expiryDate.yyyyMmDd()}",
                        selectedEligibility != null,
                        false,
                        0,
                        0,
                        DiscountOfferAccessibility(
                            AutomationID.MEMBERSHIP_OFFER_ENTITLEMENT_NO_OF_ITEMS_ENTITLEMENT_CHECK_BOX_NO_OF_ENTITLEMENT.applyValue(
                                inputString2
                            ),
                            AutomationID.MEMBERSHIP_OFFER_ENTITLEMENT_NO_OF_ITEMS_ENTITLEMENT_TEXT_NO_OF_ENTITLEMENT_NAME.applyValue(
                                inputString2
                            ),
                            AutomationID.MEMBERSHIP_OFFER_ENTITLEMENT_NO_OF_ITEMS_ENTITLEMENT_TEXT_NO_OF_ENTITLEMENT_VALID_TILL.applyValue(
                                inputString2
                            ),
                            null,
                        )
                    )
                },
                DiscountItemAccessibility(
                    AutomationID.MEMBERSHIP_OFFER_ENTITLEMENT_IMAGE_NO_OF_ITEMS_CARD.applyValue(
                        inputString
                    ),
                    AutomationID.MEMBERSHIP_OFFER_ENTITLEMENT_TEXT_NO_OF_ITEMS_CARD_NAME.applyValue(
                        inputString
                    ),
                    AutomationID.MEMBERSHIP_OFFER_ENTITLEMENT_TEXT_NO_OF_ITEMS_CARD_NUMBER.applyValue(
                        inputString
                    ),
                    null,
                ),
            )
        }
    }

    /**
     * Delegates to the repository, which owns the cached benefits that the lookup methods below
     * read.
     */
    fun cleanCacheData() {
        profileRoleBenefitsRepository.cleanCacheData()
    }

    /**
     * Searches only the cached discounts and takes the first card with this number. Returns null
     * when nothing is cached, nothing matches, or the match has no card category.
     */
    fun getCardByCardNumber(cardNumber: String): CardResponse? {
        val discountItem =
            profileRoleBenefitsRepository.cachedProfileRoleBenefits?.discounts?.firstOrNull { item ->
                item.cardNumber == cardNumber
            }
        // The let block runs only for a non-null category, which is what makes the !! below hold.
        return discountItem?.cardCategory?.let {
            CardResponse(
                discountItem.cardCategory!!,
                discountItem.cardNumber
            )
        }
    }

    /**
     * Searches the cached entitlements by voucher code. Returns null only when nothing is cached.
     */
    fun getCardByVoucherCode(voucherCode: String): CardResponse? {
        val cachedProfileRoleBenefits =
            profileRoleBenefitsRepository.cachedProfileRoleBenefits ?: return null
        val entitlementItem =
            cachedProfileRoleBenefits.entitlements?.firstOrNull { item ->
                item.voucherCode == voucherCode
            }
        // An unmatched voucher still yields a card, with empty fields
        return CardResponse(
            entitlementItem?.cardCategory,
            entitlementItem?.cardNumber
        )
    }

    /**
     * Runs on the IO dispatcher. It throws IllegalArgumentException when the UI config is missing
     * or the listing has no store code, before any repository call is made.
     */
    suspend fun getMembershipDisplayModel(
        listingId: String,
        checkoutSelectedCard: CardResponse? = null,
        checkoutEntitlementList: List<VoucherEntity>? = null
    ): MembershipDisplayModel = withContext(Dispatchers.IO) {
        val membership = uiConfigUseCase.uiConfig ?: throw IllegalArgumentException("Configuration not found")
        val hgpfForListingId = membership.getUiConfigByListingId(listingId)
        val storeCode =
            hgpfForListingId?.storeCode ?: throw IllegalArgumentException("Store code not found")
        val response = profileRoleBenefitsRepository.getProfileRoleBenefits(storeCode)
        // A non-empty checkout entitlement list switches the discount radio selection to the
        // primary card.
        val isSelected = !checkoutEntitlementList.isNullOrEmpty()
        val discountList = getDiscountDisplayItemList(
            isSelected,
            checkoutSelectedCard,
            response
        )
        val entitlementList = getEntitlementDisplayItemList(
            checkoutEntitlementList,
            response
        )
        // A null response, null discounts or an empty discount list all show the "no discount"
        // description.
        val hasNoDiscount = response?.discounts.isNullOrEmpty()
        // Kotlin's all returns true on an empty list, so an empty entitlement list counts as
        // having none. Entitlements whose eligibility lists are all empty count the same way. A
        // null response or null entitlements gives false.
        val hasNoEntitlement = response?.entitlements?.all { it.eligibilities.isEmpty() } ?: false
        return@withContext MembershipDisplayModel(
            MembershipDiscountSectionDisplayModel(
                translationUseCase.localize("membership_offer.description.discount.text"),
                discountList,
                if (hasNoDiscount)
                    translationUseCase.localize("membership_offer.description.no_discount.text")
                else
                    null,
            ),
            MembershipEntitlementSectionDisplayModel(
                translationUseCase.localize("membership_offer.description.entitlement.text"),
                if (!hasNoEntitlement)
                    translationUseCase.localize("membership_offer.label.select_all_entitlement.text")
                else
                    null,
                discountUseCase.getToggleAllCheckboxRes(entitlementList),
                entitlementList,
                if (hasNoEntitlement)
                    translationUseCase.localize("membership_offer.description.no_entitlement.text")
                else
                    null,
            )
        )
    }

    /**
     * Flattens every voucher's eligibility ids in both lists and counts the previous ids that no
     * longer appear in the current list. For example, previous a, b, c against current b gives 2.
     * A duplicated previous id is counted once per occurrence, and ids that are new in the current
     * list are not counted.
     */
    fun getRemovedDiscountEntityCount(
        previousDisplayList: List<VoucherEntity>,
        currentDisplayList: List<VoucherEntity>
    ): Int {
        val previousDisplayEligibilityIdList =
            previousDisplayList.map { it.eligibilityList.map { it.eligibilityId } }.flatten()
        val currentDisplayEligibilityIdList =
            currentDisplayList.map { it.eligibilityList.map { it.eligibilityId } }.flatten()
        val removedIdList = previousDisplayEligibilityIdList.filter {
            it !in currentDisplayEligibilityIdList
        }
        return removedIdList.size
    }

    /**
     * Maps selected display items back to cached entitlements by matching item id to voucher code.
     * Returns null when no entitlements are cached, and an empty list when nothing is selected.
     */
    fun getVoucherEntityBySelectedItem(selectedItemList: List<DiscountItemDisplayModel>): List<VoucherEntity>? {
        val entitlements =
            profileRoleBenefitsRepository.cachedProfileRoleBenefits?.entitlements
                ?: return null

        return entitlements
            .filter { service ->
                if (selectedItemList.isEmpty())
                    // Spelled out, but selectedItemList.any on an empty list would give the same
                    // false.
                    false
                else
                    selectedItemList.any { it.id == service.voucherCode }
            }
            .map { service ->
                val selectedItem = selectedItemList.firstOrNull { it.id == service.voucherCode }
                // This is null only when no selected item matches, and the filter above already
                // removes that case. The elvis to false below is therefore a fallback.
                val selectedEligibilityIdList = selectedItem?.offerDisplayList?.map {
                    it.id
                }
                // copy builds a new entitlement holding only the eligibilities whose ids appear in
                // the selected item's offers, so the cached entitlement itself is left unchanged.
                service.copy(
                    eligibilities = service.eligibilities.filter {
                        selectedEligibilityIdList?.contains(it.eligibilityId) ?: false
                    }
                )
            }
            .map { item ->
                VoucherEntity(
                    item.voucherCode,
                    item.eligibilities.map { eli ->
                        EligibilityEntity(
                            eli.eligibilityId,
                            eli.expiryDate,
                            eli.eligibilityTypeId
                        )
                    }
                )
            }
    }
}
