/*
 * Turns product catalog data into display models for the product detail screen's pickers: option
 * pickers for each item's option groups, a dialog for nested options under one option, and
 * timeslot pickers for points of interest whose timeslots can be chosen. Timeslot groups come from
 * the injected inventory repository on the IO dispatcher. The other methods are pure mappings over
 * the catalog that read localized text and, for timeslots, facility names through the Context.
 * Earlier selections come either from an in-memory map keyed by picker and option id, or from a
 * stored basket record. Each model carries accessibility descriptions built by filling the item,
 * group and option indices into AutomationID templates.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProductInventoryRepository
import com.evtetec.commerce.hkdlcommercelib.extensions.asCommerceComponent
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.ProductTimeslotGroup
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionDialogDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionDialogItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionPickerAccessibility
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionPickerComposeDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionPickerItemAccessibility
import com.evtetec.commerce.hkdlcommercelib.view.optionpickerrevamp.OptionPickerItemDisplayModel
import com.evtetec.hkdlcore.extensions.localize
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state besides the repository, so its methods can be called in any order; the timeslot
 * picker method expects the list returned by getTimeslotGroupList for the same product.
 */
class ProductDetailUseCase @Inject constructor(
    private val productInventoryRepository: ProductInventoryRepository
) {

    /**
     * Moves the repository lookup onto Dispatchers.IO so callers can use it from the main thread;
     * any exception thrown by the repository is rethrown to the caller by withContext.
     */
    suspend fun getTimeslotGroupList(productId: String): List<ProductTimeslotGroup> =
        withContext(Dispatchers.IO) {
            productInventoryRepository.getProductTimeslotGroupList(productId)
        }

    /**
     * Reads the singular product.item, not the items list. A null at any link of the chain gives
     * an empty list, and a null hasSelectableTimeslot counts as not selectable.
     */
    fun getSelectablePoiCodes(product: HKDLProductCatalog): List<String> =
        product.item?.itemDetail?.poiList?.filter { poiInfo ->
            poiInfo.hasSelectableTimeslot == true
        }?.map { poiInfo ->
            poiInfo.poiCode
        } ?: emptyList()

    /**
     * Returns null only when product is null; an optionId that matches no option still yields a
     * visible dialog with an empty title and no items.
     */
    fun getOptionDialogDisplayModel(
        pickerId: String,
        optionId: String,
        currentOptionSelectionMap: Map<String, Map<String, List<String>>>,
        product: HKDLProductCatalog?,
        context: Context,
        decimalPlace: Int?
    ): OptionDialogDisplayModel? {
        if (product == null) return null
        // Searches every item's groups for the first option whose id is optionId; despite its
        // name, itemOptionList is that single option, or null when nothing matches.
        val itemOptionList = product.items.flatMap {
            it.itemOptionGroups.orEmpty()
        }.flatMap {
            it.itemOptions.orEmpty()
        }.firstOrNull { it.itemOptionId == optionId }
        // The title is the name of the first option group nested under the matched option, not the
        // name of the group that contains it.
        val dialogTitle =
            itemOptionList?.itemOptionGroups?.firstOrNull()?.itemOptionGroupName ?: ""
        // Label for the dialog's confirm button.
        val doneButtonString = context.localize("customer.btn.done.text")
        // Lists options from every group nested under the matched option, flattened and sorted
        // together by displayOrder, so options from different nested groups can interleave.
        val items = itemOptionList?.itemOptionGroups?.map { it.itemOptions }?.flatten()
            ?.sortedBy { it.displayOrder }?.map { child ->
                val selected = currentOptionSelectionMap[pickerId]?.get(optionId)?.contains(
                    child.itemOptionId
                ) ?: false
                // An option counts as selected only if
                // currentOptionSelectionMap[pickerId][optionId] contains its id; a missing picker
                // or option key gives false.
                OptionDialogItemDisplayModel(
                    id = child.itemOptionId,
                    label = child.itemOptionName,
                    remark = if (child.unitPriceAdjustment > 0) {
                        "+".plus(context.localize("page_detail.label.hkd.text"))
                            .plus(child.unitPriceAdjustment.toHKD(decimalPlace ?: 2))
                    } else {
                        // A zero or negative price adjustment shows no remark, so a discount is
                        // not displayed. A positive one such as 5 with decimalPlace null is
                        // formatted by toHKD with 2 decimal places after "+" and the localized
                        // currency label.
                        null
                    },
                    isSelected = selected
                )
            } ?: emptyList()

        return OptionDialogDisplayModel(
            isVisible = true,
            pickerId = pickerId,
            dialogId = optionId,
            title = dialogTitle,
            confirmButtonLabel = doneButtonString,
            optionItemList = items
        )
    }

    /**
     * Builds one picker per option group across all items and returns them as a single flat list.
     * Items are ordered by displayOrder and groups inside each item likewise, so the picker order
     * follows item order first and group order second.
     */
    fun getMobileOrderOptionItemDisplayModelList(
        product: HKDLProductCatalog,
        context: Context,
        databaseSelectionRecord: BasketItemWithItemOptionGroupEntity? = null,
        decimalPlace: Int?
    ): List<OptionPickerComposeDisplayModel> =
        product.items.sortedBy {
            // Sorting comes before the filter, so numOfItemIndex counts only items that have
            // option groups. If the items at sorted positions 0 and 2 have groups but the one at
            // position 1 has none, they get indices 0 and 1.
            it.displayOrder
        }.filter {
            // Items with null or empty groups produce no pickers at all, so they never appear in
            // the result.
            !it.itemOptionGroups.isNullOrEmpty()
        }.mapIndexed { numOfItemIndex, itemOption ->
            itemOption.itemOptionGroups?.sortedBy {
                // noOfOptionGroupIndex restarts at 0 for each item, so accessibility ids need both
                // the item and group index to be unique.
                it.displayOrder
            }?.mapIndexed { noOfOptionGroupIndex, itemOptionGroup ->
                val placeholder = context.localize("page_item_detail.title.select.text")
                    .plus(" ")
                    .plus(itemOptionGroup.itemOptionGroupName)
                // Only minSelection decides the required label. isError is always false in
                // this method.
                val requiredText = if (itemOptionGroup.itemOptionGroupDetail.minSelection > 0) {
                    "* ".plus(context.localize("page_detail.label.required.text"))
                } else {
                    null
                }
                // Each group gets its own picker model; its id is the group id, which callers can
                // use to tell pickers apart.
                OptionPickerComposeDisplayModel(
                    id = itemOptionGroup.itemOptionGroupId,
                    isError = false,
                    emptyOptionLabel = context.localize("page_item_detail.title.no_available_options.text"),
                    remark = requiredText,
                    title = placeholder,
                    subtitle = null,
                    listOfOptionItem = itemOptionGroup.itemOptions.sortedBy {
                        // Options are shown in displayOrder; numOfOptionIndex is the position
                        // after this sort.
                        it.displayOrder
                    }.mapIndexed { numOfOptionIndex, itemOptionModel ->
                        OptionPickerItemDisplayModel(
                            id = itemOptionModel.itemOptionId,
                            // A stored basket selection takes precedence over the group's default option
                            isSelected = if (databaseSelectionRecord != null) {
                                // The record's group is matched by parentItemOptionGroupId, not by
                                // its own id. If a record exists but holds no group for this
                                // picker, find returns null and no option in the group is
                                // selected; the default is not used as a fallback.
                                databaseSelectionRecord.itemOptionGroups.find { record ->
                                    record.itemOptionGroup.parentItemOptionGroupId ==
                                        itemOptionGroup.itemOptionGroupId
                                }?.itemOptions?.firstOrNull { record ->
                                    record.itemOptionId ==
                                        itemOptionModel.itemOptionId
                                } != null
                            } else {
                                // Without a stored record, exactly the option whose id equals the
                                // group's default is selected. With no matching default, none is.
                                itemOptionGroup.itemOptionGroupDetail.default == itemOptionModel.itemOptionId
                            },
                            name = itemOptionModel.itemOptionName,
                            subtitle = if (itemOptionModel.unitPriceAdjustment > 0) {
                                "+".plus(context.localize("page_detail.label.hkd.text"))
                                    .plus(itemOptionModel.unitPriceAdjustment.toHKD(decimalPlace ?: 2))
                            } else {
                                // Same pricing rule as the dialog: only a positive adjustment
                                // produces a "+HKD" subtitle.
                                null
                            },
                            buttonLabel = itemOptionModel.itemOptionGroups?.firstOrNull()?.let {
                                // The customize button appears only when the option's first nested
                                // group has options; an option with no nested groups or an empty
                                // first group gets no button.
                                if (it.itemOptions.isNotEmpty()) {
                                    context.localize("page_item_detail.btn.customize.text")
                                } else {
                                    null
                                }
                            },
                            imageRes = itemOptionModel.itemOptionThumbnailUrl,
                            accessibility = OptionPickerItemAccessibility(
                                containerContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM.applyValue(mapOf(
                                        "{# of item}" to numOfItemIndex.toString(),
                                        "{# of option group}" to noOfOptionGroupIndex.toString(),
                                        "{# of option item}" to numOfOptionIndex.toString()
                                    )
                                ),
                                imageContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_IMG_OPTION.applyValue(mapOf(
                                        "{# of item}" to numOfItemIndex.toString(),
                                        "{# of option group}" to noOfOptionGroupIndex.toString(),
                                        "{# of option item}" to numOfOptionIndex.toString()
                                    )
                                ),
                                titleContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_LBL_NAME.applyValue(mapOf(
                                        "{# of item}" to numOfItemIndex.toString(),
                                        "{# of option group}" to noOfOptionGroupIndex.toString(),
                                        "{# of option item}" to numOfOptionIndex.toString()
                                    )
                                ),
                                buttonLabelContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_BTN_CUSTOMIZED.applyValue(mapOf(
                                        "{# of item}" to numOfItemIndex.toString(),
                                        "{# of option group}" to noOfOptionGroupIndex.toString(),
                                        "{# of option item}" to numOfOptionIndex.toString()
                                    )
                                )
                            )
                        )
                    },
                    accessibility = OptionPickerAccessibility(
                        containerContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP.applyValue(mapOf(
                                "{# of item}" to numOfItemIndex.toString(),
                                "{# of option group}" to noOfOptionGroupIndex.toString()
                            )
                        ),
                        listContainerContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM.applyValue(mapOf(
                                "{# of item}" to numOfItemIndex.toString(),
                                "{# of option group}" to noOfOptionGroupIndex.toString()
                            )
                        ),
                        remarkContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_TITLE.applyValue(mapOf(
                                "{# of item}" to numOfItemIndex.toString(),
                                "{# of option group}" to noOfOptionGroupIndex.toString()
                            )
                        ),
                        subtitleContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_CUSTOMIZED.applyValue(mapOf(
                                "{# of item}" to numOfItemIndex.toString(),
                                "{# of option group}" to noOfOptionGroupIndex.toString()
                            )
                        ),
                        emptyOptionLabelContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_LBL_MESSAGE.applyValue(mapOf("{# of item}" to numOfItemIndex.toString(), "{# of option group}" to noOfOptionGroupIndex.toString())
                        )
                    )
                )
            }
        }.filterNotNull().flatten()

    /**
     * Builds the timeslot pickers. Exactly one placeholder picker is returned when timeslotList is
     * empty; otherwise there is one picker per timeslot group whose poiCode belongs to a
     * selectable POI. If no group matches, the result is empty.
     */
    fun getTimeslotListDisplayModelList(
        product: HKDLProductCatalog,
        timeslotList: List<ProductTimeslotGroup>,
        databaseSelectionRecord: BasketItemWithItemOptionGroupEntity? = null,
        context: Context
    ): List<OptionPickerComposeDisplayModel> {
        // Models are collected here by side effect from both branches below.
        val results = mutableListOf<OptionPickerComposeDisplayModel>()
        // Gathers selectable POIs from all items in item displayOrder, so the first element comes
        // from the earliest sorted item that has one.
        val poiList = product.items.sortedBy {
            it.displayOrder
        }.mapNotNull {
            it.itemDetail?.poiList
        }.flatten().filter {
            it.hasSelectableTimeslot == true
        }

        // These codes decide which timeslot groups are kept further down.
        val poiCodes = poiList.map { it.poiCode }

        // Only the first selectable POI names the pickers, so every picker gets the same title
        // even when several POIs have timeslots.
        val firstPoiCode = poiCodes.firstOrNull()
        val poiName = if (firstPoiCode != null) {
            // Resolves the POI code to a facility id through the commerce component, then looks up
            // the facility; a missing facility leaves poiName null.
            val poiId = context.asCommerceComponent().commonResourceManager.getFacilityIdBy(firstPoiCode)
            val facility = context.asCommerceComponent().facilityRepository.findWithId(poiId)
            facility?.name
        } else {
            // This fallback runs only when there is no first code. When poiList is empty it also
            // yields null, and the title is then built without a name.
            poiList.firstOrNull()?.name
        }

        val pickText = context.localize("page_item_detail.title.select.text")
        val timeslotText = context.localize("page_item_detail.title.select_timeslot.text")
        // An empty timeslot list still renders one required picker that shows the no-options
        // label, so the user sees that a timeslot is needed.
        if (timeslotList.isEmpty()) {
            // Unlike option groups, timeslot pickers are always marked required.
            val requiredText = "* ".plus(context.localize("page_detail.label.required.text"))
            val headerTitle = context.localize("page_item_detail.title.no_available_options.text")
            // The title starts with "*" with no space, while the remark uses "* "; poiName is
            // dropped when it is null or empty.
            val itemText = if (!poiName.isNullOrEmpty()) {
                "*".plus(pickText)
                    .plus(" ").plus(poiName).plus(" ").plus(timeslotText)
            } else {
                "*".plus(pickText).plus(" ").plus(timeslotText)
            }
            // The placeholder has an empty id and no options, and its accessibility ids use item
            // and group index 0.
            val model = OptionPickerComposeDisplayModel(
                id = "",
                isError = false,
                emptyOptionLabel = headerTitle,
                remark = requiredText,
                title = itemText,
                listOfOptionItem = emptyList(),
                accessibility = OptionPickerAccessibility(
                    remarkContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_TITLE.applyValue(mapOf("{# of item}" to "0", "{# of option group}" to "0")
                    ),
                    emptyOptionLabelContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_LBL_MESSAGE.applyValue(mapOf("{# of item}" to "0", "{# of option group}" to "0")
                    )
                )
            )
            // The placeholder is the only model in this branch.
            results.add(model)
        } else {
            // Keeps the order of timeslotList, not the POI order; groups for unknown or
            // non-selectable POIs are dropped.
            val timeslots =
                timeslotList.filter { timeslotGroup ->
                    poiCodes.contains(timeslotGroup.poiCode)
                }
            // index is the group's position among the kept groups and fills the group slot of its
            // accessibility ids; the item slot is always "0".
            timeslots.mapIndexed { index, productTimeslotGroup ->
                val id = productTimeslotGroup.poiCode
                // These labels are fetched again for every group, but they are the same for every
                // picker.
                val requiredText = context.localize("page_detail.label.required.text")
                val require = "* ".plus(requiredText)
                val headerTitle = context.localize("page_item_detail.title.no_available_options.text")
                // Same title rule as the placeholder, using the shared first-POI name.
                val itemText = if (!poiName.isNullOrEmpty()) {
                    "*".plus(pickText).plus(" ").plus(poiName).plus(" ").plus(timeslotText)
                } else {
                    "*".plus(pickText).plus(" ").plus(timeslotText)
                }
                // A timeslot with a null from time is skipped. mapIndexedNotNull still counts it,
                // so later indices keep their original positions: with from null at position 1,
                // the next slot keeps index 2.
                val items = productTimeslotGroup.timeslotList.mapIndexedNotNull { timeslotIndex, model ->
                    model.from?.let {
                        OptionPickerItemDisplayModel(
                            id = model.id,
                            isSelected = databaseSelectionRecord?.basketItem?.eventID?.toString() == model.id,
                            name = SimpleDateFormat("HH:mm", Locale.US)
                                .apply {
                                    // Times are shown in UTC+8 whatever the device zone is, e.g.
                                    // an instant at 02:30 UTC displays as 10:30; Locale.US keeps
                                    // the digits ASCII.
                                    this.timeZone = TimeZone.getTimeZone("GMT+08:00")
                                }.format(it) ?: "",
                            accessibility = OptionPickerItemAccessibility(
                                containerContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM.applyValue(mapOf(
                                        "{# of item}" to "0",
                                        "{# of option group}" to index.toString(),
                                        "{# of option item}" to timeslotIndex.toString()
                                    )
                                ),
                                imageContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_IMG_OPTION.applyValue(mapOf(
                                        "{# of item}" to "0",
                                        "{# of option group}" to index.toString(),
                                        "{# of option item}" to timeslotIndex.toString()
                                    )
                                ),
                                titleContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_LBL_NAME.applyValue(mapOf(
                                        "{# of item}" to "0",
                                        "{# of option group}" to index.toString(),
                                        "{# of option item}" to timeslotIndex.toString()
                                    )
                                ),
                                buttonLabelContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_BTN_CUSTOMIZED.applyValue(mapOf(
                                        "{# of item}" to "0",
                                        "{# of option group}" to index.toString(),
                                        "{# of option item}" to timeslotIndex.toString()
                                    )
                                )
                            )
                        )
                    }
                }
                // Each group's picker lists only its timeslots that have a from time; if none have
                // one, the list is empty and the picker shows the no-options label.
                val model = OptionPickerComposeDisplayModel(
                    id = id,
                    isError = false,
                    emptyOptionLabel = headerTitle,
                    remark = require,
                    title = itemText,
                    listOfOptionItem = items,
                    accessibility = OptionPickerAccessibility(
                        containerContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP.applyValue(mapOf("{# of item}" to "0", "{# of option group}" to index.toString())
                        ),
                        listContainerContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM.applyValue(mapOf("{# of item}" to "0", "{# of option group}" to index.toString())
                        ),
                        remarkContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_TITLE.applyValue(mapOf("{# of item}" to "0", "{# of option group}" to index.toString())
                        ),
                        subtitleContentDescription = AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_CUSTOMIZED.applyValue(mapOf("{# of item}" to "0", "{# of option group}" to index.toString())
                        )
                    )
                )
                // Appended in the order of the filtered groups, which matches the index used in
                // the accessibility ids.
                results.add(model)
            }
        }
        // Empty only when timeslotList is non-empty but none of its groups match a selectable POI
        // code.
        return results
    }
}
