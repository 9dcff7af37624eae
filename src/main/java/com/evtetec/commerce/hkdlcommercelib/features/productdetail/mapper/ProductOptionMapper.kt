/*
 * Turns a product's items and their nested option groups into option-picker display models, each
 * paired with a SelectionGroup holding its selection flags, for a product detail screen.
 * mapLevelOption walks items and their groups in display order and calls mapSelectionGroup for
 * each group's display model. mapSelectionGroup in turn calls mapOptionPickerDialogDisplayModel
 * for each option's first nested group. mapDefaultSelectionGroup then derives a SelectionGroup
 * from that model's default indexes. Every option list is sorted by displayOrder before it is
 * indexed, so all stored indexes refer to that sorted order.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.mapper

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.SelectionGroup
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.SelectionGroupLvl1Selection
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.SelectionGroupLvl2Selection
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity.SelectionGroupType
import com.evtetec.commerce.hkdlcommercelib.models.database.BasketItemWithItemOptionGroupEntity
import com.evtetec.commerce.hkdlcommercelib.models.responses.ItemOptionGroup
import com.evtetec.commerce.hkdlcommercelib.models.responses.ItemOptionList
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.commerce.hkdlcommercelib.models.ui.Item
import com.evtetec.commerce.hkdlcommercelib.view.optionpicker.OptionItemDisplayModel
import com.evtetec.commerce.hkdlcommercelib.view.optionpicker.OptionPickerDisplayModel
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.optionpickerdialog.OptionPickerDialogDisplayModel

/**
 * Stateless: every function lives in the companion object and works only on its arguments.
 */
class ProductOptionMapper {
    companion object {

        /**
         * Builds one pair per option group across all items, in item order and then group order,
         * so the result is one flat list rather than a list per item. optionPickerList is an
         * earlier result of this function; its SelectionGroups hold the current choices and win
         * over the basket and the configured defaults. requestedSelectedGroupErrorIndexes is
         * indexed by item, not by group: a true at position i marks every group of the i-th
         * filtered item as an error, unless that item is optional.
         */
        fun mapLevelOption(
            product: HKDLProductCatalog,
            requestedSelectedGroupErrorIndexes: List<Boolean> = listOf(),
            existBasket: BasketItemWithItemOptionGroupEntity? = null,
            applicationContext: Context,

            optionPickerList: List<Pair<OptionPickerDisplayModel, SelectionGroup>>
        ): List<Pair<OptionPickerDisplayModel, SelectionGroup>> {
            // Items without option groups are dropped before indexing, so every item index used
            // below counts only items that have groups. This covers the error flags, the
            // automation IDs and the flattened lookup.
            val listOfItemOptions = product.items.filter {
                !it.itemOptionGroups.isNullOrEmpty()
            }.sortedBy { it.displayOrder }

            // Because of the filter above, every item yields a list here. Example of the flattened
            // lookup: with item A having 2 groups and item B having 3, B's second group
            // (innerIndex 1) reads optionPickerList[2 + 1]. The positions only line up when
            // optionPickerList was built from the same product.
            val modelsWithSelectionGroups = listOfItemOptions.mapIndexedNotNull { index, item ->
                item.itemOptionGroups?.sortedBy { it.displayOrder }?.mapIndexed { innerIndex, itemOptionGroup ->
                    val error = !item.isOptional && requestedSelectedGroupErrorIndexes.getOrNull(index) == true
                    // The existing selection is looked up by the position of the option group in
                    // the flattened result.
                    val existingSelectionGroup = optionPickerList.getOrNull(
                        listOfItemOptions.take(index).sumOf { it.itemOptionGroups?.size ?: 0 } + innerIndex
                    )?.second
                    // Returns the group's display model, including its preselected option indexes
                    // and the summary text of the chosen sub-options.
                    val optionPicker = mapSelectionGroup(
                        index,
                        innerIndex,
                        item,
                        itemOptionGroup,
                        error,
                        existBasket,
                        applicationContext,
                        existingSelectionGroup
                    )
                    // The SelectionGroup is derived from the model just built, so its flags mirror
                    // defaultSelectedIndexes and each option's dialog default. The source
                    // ItemOptionGroup is kept as its extra value.
                    val selectionGroup = mapDefaultSelectionGroup(optionPicker, itemOptionGroup)
                    Pair(optionPicker, selectionGroup)
                }
            }
            // Flattens the per-item lists into one list whose positions match the flattened index
            // used for the lookup above.
            return modelsWithSelectionGroups.flatten()
        }

        /**
         * Builds the picker model for one option group. indexOfItem and indexOfOptionGroup are
         * positions from mapLevelOption and only feed automation IDs. It collects the positions of
         * preselected options in the sorted option list, plus the names of their chosen
         * sub-options for the summary label.
         */
        private fun mapSelectionGroup(
            indexOfItem: Int,
            indexOfOptionGroup: Int,
            item: Item,
            itemOptionGroup: ItemOptionGroup,
            isErrorCase: Boolean,
            existBasket: BasketItemWithItemOptionGroupEntity? = null,
            applicationContext: Context,
            selectionGroup: SelectionGroup?
        ): OptionPickerDisplayModel {

            val title = formatTitle(itemOptionGroup, isErrorCase, applicationContext)

            val itemOptionGroupDetail = itemOptionGroup.itemOptionGroupDetail

            // Filled in option order, so position n describes the n-th option by display order.
            val dialogLevelsDisplayModels = mutableListOf<OptionItemDisplayModel>()
            // Positions of preselected options, becoming defaultSelectedIndexes.
            val defaultListOptionItemId = mutableListOf<Int>()
            // Names of chosen sub-options, joined into the summary text by formatOptionString.
            val defaultListOption = mutableListOf<String>()

            // Options are visited in display order, so index matches the positions in optionItems
            // and in SelectionGroup.options. Each option gets four automation IDs built from
            // templates, with the item, group and option positions as placeholder values.
            itemOptionGroup.itemOptions.sortedBy { it.displayOrder }.forEachIndexed { index, itemOption ->

                val optionPickerAutoId = applyValue(
                    AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM,
                    hashMapOf(
                        "{# of item}" to indexOfItem.toString(),
                        "{# of option group}" to indexOfOptionGroup.toString(),
                        "{# of option item}" to index.toString()
                    )
                )

                val optionItemImageAutoId = applyValue(
                    AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_IMG_OPTION,
                    hashMapOf(
                        "{# of item}" to indexOfItem.toString(),
                        "{# of option group}" to indexOfOptionGroup.toString(),
                        "{# of option item}" to index.toString()
                    )
                )

                val optionItemLabelAutoId = applyValue(
                    AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_LBL_NAME,
                    hashMapOf(
                        "{# of item}" to indexOfItem.toString(),
                        "{# of option group}" to indexOfOptionGroup.toString(),
                        "{# of option item}" to index.toString()
                    )
                )

                val optionItemBtnAutoId = applyValue(
                    AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_BTN_CUSTOMIZED,
                    hashMapOf(
                        "{# of item}" to indexOfItem.toString(),
                        "{# of option group}" to indexOfOptionGroup.toString(),
                        "{# of option item}" to index.toString()
                    )
                )

                // hasItemOptionGroup is true whenever nested groups exist, but the dialog model is
                // built from the first nested group only.
                dialogLevelsDisplayModels.add(
                    OptionItemDisplayModel(
                        optionItemAutoId = optionPickerAutoId,
                        optionItemImageAutoId = optionItemImageAutoId,
                        optionItemLabelAutoId = optionItemLabelAutoId,
                        optionItemBtnAutoId = optionItemBtnAutoId,
                        optionTitle = itemOption.itemOptionName,
                        imageUrl = itemOption.itemOptionThumbnailUrl,
                        itemOptionButtonTitle = localize(applicationContext, "page_item_detail.btn.customize.text"),
                        hasItemOptionGroup = !itemOption.itemOptionGroups.isNullOrEmpty(),
                        dialogDisplayModel = itemOption.itemOptionGroups?.firstOrNull()?.let {
                            mapOptionPickerDialogDisplayModel(
                                indexOfItem,
                                indexOfOptionGroup,
                                itemOptionGroup = it, existBasket, applicationContext
                            )
                        }
                    )
                )

                // Preselection order for each option: earlier state wins, even when it marks
                // nothing selected; then the basket; then the group's configured default. Only one
                // branch runs per option.
                if (selectionGroup != null) {
                    // When the earlier state has fewer options than this list, the missing index
                    // leaves the option unselected.
                    selectionGroup.options.getOrNull(index)?.let { lvl1Model ->
                        if (lvl1Model.isSelected) {
                            val defaultOptionId = index
                            defaultListOptionItemId.add(defaultOptionId)

                            // Sub-option names are looked up by position in the first nested group
                            // sorted by display order. This is the same order
                            // mapOptionPickerDialogDisplayModel shows, so a selected lvl2 index
                            // maps back to the name it displayed.
                            lvl1Model.options?.forEachIndexed { innerIndex, lvl2Model ->
                                if (lvl2Model.isSelected) {
                                    getOptionName(itemOption, innerIndex)?.let { defaultListOption.add(it) }
                                }
                            }
                        }
                    }
                } else if (existBasket != null) {
                    // Only basket groups whose parentItemId equals this item's ID decide whether
                    // the top-level option is selected, so the same option ID under another item
                    // does not preselect it.
                    val options = existBasket.itemOptionGroups
                        .filter {
                            it.itemOptionGroup.parentItemId == item.itemId
                        }.flatMap {
                            it.itemOptions
                        }
                        .map { it.itemOptionId }
                    // Membership test: the option counts as in the basket if any collected ID
                    // equals its ID.
                    if (options.firstOrNull { it == itemOption.itemOptionId } != null) {
                        val defaultOptionId = index
                        defaultListOptionItemId.add(defaultOptionId)

                        var isExist = false
                        // Finds the first sub-option, across all nested groups in display order,
                        // whose ID appears anywhere in the basket; unlike the check above, this
                        // search is not limited to this item's groups. isExist stops further
                        // matches from adding names, so each option adds at most one name.
                        itemOption.itemOptionGroups?.sortedBy { it.displayOrder }?.forEach { groupsInGroup ->
                            groupsInGroup.itemOptions.sortedBy { it.displayOrder }.forEach { optionsInGroup ->
                                existBasket.itemOptionGroups.forEach { itemOptionGroupsWithOptionsEntity ->
                                    itemOptionGroupsWithOptionsEntity.itemOptions.forEach { itemOptionsEntity ->
                                        if (isExist.not() && itemOptionsEntity.itemOptionId == optionsInGroup.itemOptionId) {
                                            defaultListOption.add(optionsInGroup.itemOptionName)
                                            isExist = true
                                        }
                                    }
                                }
                            }
                        }
                        // If no basket sub-option matched, the summary falls back to the first
                        // nested group's default name. An option without nested groups adds no
                        // name.
                        if (isExist.not()) {
                            findDefaultOptionName(itemOption)?.let { defaultListOption.add(it) }
                        }
                    }

                } else if (itemOptionGroupDetail.default == itemOption.itemOptionId) {
                    // Without earlier state or a basket, only the option whose ID equals the
                    // group's configured default is preselected. If no option matches, nothing is
                    // selected here, unlike findDefaultIndex, which falls back to index 0.
                    val defaultOptionId = index
                    defaultListOptionItemId.add(defaultOptionId)
                    findDefaultOptionName(itemOption)?.let { defaultListOption.add(it) }
                }
            }

            // The group-level automation IDs use only the item and group positions.
            val optionPickerAutoId = applyValue(
                AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP,
                hashMapOf(
                    "{# of item}" to indexOfItem.toString(),
                    "{# of option group}" to indexOfOptionGroup.toString()
                )
            )

            val optionLabelAutoId = applyValue(
                AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_TITLE,
                hashMapOf(
                    "{# of item}" to indexOfItem.toString(),
                    "{# of option group}" to indexOfOptionGroup.toString()
                )
            )

            val selectedLabelAutoId = applyValue(
                AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_CUSTOMIZED,
                hashMapOf(
                    "{# of item}" to indexOfItem.toString(),
                    "{# of option group}" to indexOfOptionGroup.toString()
                )
            )
            val optionItemViewGroupAutoId = applyValue(
                AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM,
                hashMapOf(
                    "{# of item}" to indexOfItem.toString(),
                    "{# of option group}" to indexOfOptionGroup.toString()
                )
            )

            // In the error case the required label, the alert icon and orange colors replace the
            // summary. Otherwise selectedTitle is null when no sub-option names were collected,
            // because formatOptionString returns null for an empty list.
            return OptionPickerDisplayModel(
                optionPickerAutoId = optionPickerAutoId, // group content
                optionLabelAutoId = optionLabelAutoId, // group label
                selectedLabelAutoId = selectedLabelAutoId, // selected label
                optionItemViewGroupAutoId = optionItemViewGroupAutoId, // level 1 content
                parentTitle = title,
                parentTitleColor = if (isErrorCase) R.color.hyperion_color_orange_700 else R.color.hyperion_color_slate_900,
                selectedTitle = if (isErrorCase) localize(applicationContext, "page_detail.label.required.text") else formatOptionString(
                    defaultListOption,
                    applicationContext
                ),
                selectedTitleColor = if (isErrorCase) R.color.hyperion_color_orange_700 else R.color.hyperion_color_blue_600,
                selectionIcon = if (isErrorCase) R.drawable.icon_alert else null,
                sizeInSp = R.dimen.font_size_14,
                maxSelection = itemOptionGroupDetail.maxSelection,
                minSelection = itemOptionGroupDetail.minSelection,
                defaultSelectedIndexes = defaultListOptionItemId.toList(),
                optionItems = dialogLevelsDisplayModels.toList()
            )
        }

        /**
         * Returns the name of the default option in the option's first nested group, sorted by
         * display order. It is null when there are no nested groups or the first group has no
         * options. If the configured default is not among the options, findDefaultIndex yields 0
         * and the first option's name is returned.
         */
        private fun findDefaultOptionName(itemOptions: ItemOptionList): String? {
            return itemOptions.itemOptionGroups?.let { itemOptionGroups ->
                if (itemOptionGroups.isEmpty()) {
                    null
                } else {
                    itemOptionGroups.first()
                        .let {
                            val sortedOptions = it.itemOptions.sortedBy { option ->
                                option.displayOrder
                            }
                            val defaultIndex = findDefaultIndex(it, sortedOptions)
                            // getOrNull covers an empty option list, where the index 0 from
                            // findDefaultIndex does not exist.
                            sortedOptions.map { option -> option.itemOptionName }.getOrNull(defaultIndex)
                        }

                }
            }
        }

        /**
         * Returns the name at indexOfOption among the first nested group's display-ordered
         * options. It is null when there are no nested groups or the index is out of range.
         */
        private fun getOptionName(itemOptions: ItemOptionList, indexOfOption: Int): String? {
            return itemOptions.itemOptionGroups?.let { itemOptionGroups ->
                if (itemOptionGroups.isEmpty()) {
                    null
                } else {
                    itemOptionGroups.first()
                        .let { itemOptionGroup ->
                            val sortedOptions = itemOptionGroup.itemOptions.sortedBy { option ->
                                option.displayOrder
                            }
                            sortedOptions.map { option -> option.itemOptionName }.getOrNull(indexOfOption)
                        }

                }
            }
        }

        /**
         * Joins the localized select label and the group name with a space, prefixing an asterisk
         * in the error case. Example: "*<select text> Size" in the error case versus "<select
         * text> Size" otherwise.
         */
        private fun formatTitle(itemOptionGroup: ItemOptionGroup, isErrorCase: Boolean,applicationContext: Context): String {
            return if (isErrorCase) {
                "*${localize(applicationContext, "page_item_detail.title.select.text")} ${itemOptionGroup.itemOptionGroupName}"
            } else {
                "${localize(applicationContext, "page_item_detail.title.select.text")} ${itemOptionGroup.itemOptionGroupName}"
            }
        }

        /**
         * Builds the sub-option dialog for one nested group, always with exactly one default
         * index. Its automation IDs carry only the item and group positions, plus each option
         * label's own position.
         */
        private fun mapOptionPickerDialogDisplayModel(
            indexOfItem: Int,
            indexOfOptionGroup: Int,
            itemOptionGroup: ItemOptionGroup,
            existBasket: BasketItemWithItemOptionGroupEntity? = null,

            applicationContext: Context
        ): OptionPickerDialogDisplayModel {
            val sortedOptions = itemOptionGroup.itemOptions.sortedBy { it.displayOrder }
            // The basket overrides the configured default: the first option in display order whose
            // ID appears in any basket group is chosen, without filtering by parent item. Example:
            // sorted IDs [a, b, c], default c and a basket holding b give index 1. With none of
            // these IDs in the basket, the result is index 2 from the default.
            val defaultIndex = findDefaultIndex(itemOptionGroup, sortedOptions).let { currentDefaultIndex ->
                if (existBasket != null) {
                    val options = existBasket.itemOptionGroups
                        .flatMap {
                            (it.itemOptions)
                        }
                        .map { it.itemOptionId }
                    // indexOfFirst returns -1 when no option is in the basket, and the check below
                    // maps that case back to the default.
                    sortedOptions.indexOfFirst { option ->
                        options.firstOrNull { it == option.itemOptionId } != null
                    }.let { selectedIndex ->
                        if (selectedIndex != -1) {
                            selectedIndex
                        } else {
                            currentDefaultIndex
                        }
                    }
                } else {
                    currentDefaultIndex
                }
            }

            // The option labels, their automation IDs and the default index all use the same
            // sorted order.
            return OptionPickerDialogDisplayModel(
                dialogAutoId = applyValue(
                    AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE,
                    hashMapOf(
                        "{# of item}" to indexOfItem.toString(),
                        "{# of option group}" to indexOfOptionGroup.toString()
                    )
                ),
                lbsCustomizedAutoId = applyValue(
                    AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE_LBL_NAME,
                    hashMapOf(
                        "{# of item}" to indexOfItem.toString(),
                        "{# of option group}" to indexOfOptionGroup.toString()
                    )
                ),
                lbsOptionAutoId = sortedOptions.mapIndexed { index, _ ->
                    applyValue(
                        AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE_LBL_NAME_NUM_OF_OPTION,
                        hashMapOf(
                            "{# of item}" to indexOfItem.toString(),
                            "{# of option group}" to indexOfOptionGroup.toString(),
                            "{# of option}" to index.toString()
                        )
                    )
                },
                btnDoneAutoId = applyValue(
                    AutomationID.GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE_BTN_DONE,
                    hashMapOf(
                        "{# of item}" to indexOfItem.toString(),
                        "{# of option group}" to indexOfOptionGroup.toString()
                    )
                ),
                parentTitle = itemOptionGroup.itemOptionGroupName,
                list = sortedOptions.map { it.itemOptionName },
                defaultSelectedIndexList = listOf(defaultIndex),
                maxSelection = itemOptionGroup.itemOptionGroupDetail.maxSelection,
                minSelection = itemOptionGroup.itemOptionGroupDetail.minSelection,
                doneStr = localize(applicationContext, "customer.btn.done.text")
            )
        }

        /**
         * Rebuilds SelectionGroups from display models alone, one per model and in the same order.
         * Their extra value is null because no ItemOptionGroup is passed.
         */
        fun mapDefaultSelection(
            displayModels: List<OptionPickerDisplayModel>
        ): List<SelectionGroup> {
            val modelsSelection = mutableListOf<SelectionGroup>()
            displayModels.forEach { pickerDisplayModel ->
                modelsSelection.add(mapDefaultSelectionGroup(pickerDisplayModel))
            }
            return modelsSelection
        }

        /**
         * Derives selection flags from a display model. Each top-level option is selected when its
         * index is in defaultSelectedIndexes. Each entry of its dialog list gets a lvl2 flag, true
         * only for indexes in the dialog's defaultSelectedIndexList. Example:
         * defaultSelectedIndexes [1], with the second option's dialog having three entries and
         * default [2], gives lvl1 flags [false, true] and lvl2 flags [false, false, true] for that
         * option.
         */
        private fun mapDefaultSelectionGroup(
            pickerDisplayModel: OptionPickerDisplayModel,
            extra: ItemOptionGroup? = null
        ): SelectionGroup {
            val defaultSelectedIndexes = pickerDisplayModel.defaultSelectedIndexes
            val lvl1Selections = mutableListOf<SelectionGroupLvl1Selection>()
            pickerDisplayModel.optionItems.forEachIndexed { index, model ->
                val lvl1Selection = SelectionGroupLvl1Selection(
                    defaultSelectedIndexes.contains(index),
                    mutableListOf<SelectionGroupLvl2Selection>().apply {
                        run {
                            // Options without a dialog keep an empty lvl2 list.
                            model.dialogDisplayModel?.let {
                                // One lvl2 flag per dialog entry, so the lvl2 positions match the
                                // dialog's list and getOptionName's lookup.
                                it.list.forEachIndexed { optionIndex, _ ->
                                    val defaultLvl2Selection = model.dialogDisplayModel?.defaultSelectedIndexList?.firstOrNull { it == optionIndex }
                                    this.add(SelectionGroupLvl2Selection(defaultLvl2Selection != null))
                                }
                            }
                        }
                    }
                )
                lvl1Selections.add(lvl1Selection)
            }
            return SelectionGroup(SelectionGroupType.OPTION, lvl1Selections, extra)
        }

        /**
         * Returns null for a null or empty list, which leaves no summary. Otherwise it returns the
         * localized customize label followed by the names joined with ", ". Example: ["Large",
         * "Less ice"] gives "<customize text> Large, Less ice".
         */
        fun formatOptionString(lvl2OptionStrList: List<String>?, applicationContext: Context): String? {
            if (lvl2OptionStrList.isNullOrEmpty()) {
                return null
            }
            return "${localize(applicationContext, "page_item_detail.btn.customize.text")} ${
                lvl2OptionStrList.joinToString { option -> option }
            }"
        }

        /**
         * Returns the position of the group's configured default ID in the sorted options, or 0
         * when the ID is absent. It also returns 0 for an empty option list, so callers index the
         * result with getOrNull.
         */
        private fun findDefaultIndex(itemOptionGroup: ItemOptionGroup, sortedOptions: List<ItemOptionList>): Int {
            val defaultOptionId = itemOptionGroup.itemOptionGroupDetail.default
            val optionIds: List<String> = sortedOptions.map { it.itemOptionId }
            return optionIds.indexOf(defaultOptionId).let {
                if (it == (-1)) {
                    0
                } else {
                    it
                }
            }
        }
    }
}
