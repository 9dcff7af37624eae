/*
 * Collects each non-null product and rebuilds the picker display list and the selection map of
 * group id → option id → nested option ids. Catalog defaults are prefilled for non-timeslot
 * products. A saved selection then replaces them, each saved group mapping onto an item's group or
 * onto the parent option of the previous saved group. Picker labels are refreshed for every
 * selected group last.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun ProductDetailViewModel.collectProductCatalog() {
    // filterNotNull skips null products, and collectLatest cancels the block still running when a
    // newer product arrives.
    _product.filterNotNull().collectLatest { product ->
        val existingProduct = _existingOptionSelection.value

        // Timeslot products get a picker built from the current timeslot groups; other products
        // get option pickers using the configured decimal places.
        _optionPickerComposeList.value = if (product.isContainValidTimeslot) {
            commerceResourceManager.productDetailUseCase.getTimeslotListDisplayModelList(
                product,
                _timeslotGroupList.value,
                _existingOptionSelection.value,
                applicationContext
            )
        } else {
            commerceResourceManager.productDetailUseCase.getMobileOrderOptionItemDisplayModelList(
                product,
                applicationContext,
                existingProduct,
                commonResourceManager.featureConfig.decimalPlace
            )
        }


        // region : Setup defalut option selection(s)
        val allItemOptionGroups = product.items.mapNotNull { it.itemOptionGroups }.flatten()

        // Prefill defalut selection(s) for UI display
        if (!product.isContainValidTimeslot) {
            val defaultSelectionLvl1List =
                allItemOptionGroups.filter { !it.itemOptionGroupDetail.default.isNullOrEmpty() }

            // Example: group G1 defaulting to O1, whose first nested group defaults to S1, gives
            // G1 → {O1: [S1]}; an empty nested default gives G1 → {O1: []}. A default id matching
            // no option still gets an entry.
            val defaultSelectionOptionMap = defaultSelectionLvl1List.mapNotNull {
                val lvl2DefaultId = it.itemOptionGroupDetail.default

                if (lvl2DefaultId != null) {
                    val findOption = it.itemOptions.firstOrNull { it.itemOptionId == lvl2DefaultId }
                    val lvl3DefaultID =
                        findOption?.itemOptionGroups?.firstOrNull()?.itemOptionGroupDetail?.default

                    return@mapNotNull it.itemOptionGroupId to linkedMapOf<String, MutableList<String>>(
                        lvl2DefaultId to if (!lvl3DefaultID.isNullOrEmpty()) arrayListOf(lvl3DefaultID) else arrayListOf()
                    )
                }
                null
            }

            // Merges into the map already held in value instead of assigning a new one, so keys
            // for other groups remain and matching group ids are overwritten.
            _optionSelectionIdMap.value.run {
                putAll(defaultSelectionOptionMap.toMap())
            }

        }

        // A non-null saved group list, even an empty one, discards the prefilled defaults so only
        // the saved selection is rebuilt below.
        if (existingProduct?.itemOptionGroups != null) {
            _optionSelectionIdMap.value = linkedMapOf()
        }

        if (product.isContainValidTimeslot) {
            val poi = existingProduct?.basketItem?.poi ?: ""
            val eventId = existingProduct?.basketItem?.eventID?.toString()

            // Without a saved event id the map is left as it was; otherwise it is replaced by a
            // single poi → event id entry.
            if (eventId != null) {
                _optionSelectionIdMap.value = linkedMapOf(
                    poi to linkedMapOf(eventId to arrayListOf())
                )
            }
        }

        // Prefill defalut selection(s) for Backend
        existingProduct?.itemOptionGroups?.mapIndexed { index, itemOptionGroupEntityWithItemOptionEntity ->
            val parentItemOptionGroupId = itemOptionGroupEntityWithItemOptionEntity.itemOptionGroup.parentItemOptionGroupId
            // The loop index is only used in Case 2 to reach the previous saved group; the mapped
            // result is discarded.
            val itemOptionIds = itemOptionGroupEntityWithItemOptionEntity.itemOptions.map {
                it.itemOptionId
            }

            // Null when the parent item is not in the catalog, has no groups, or has no group with
            // the saved parent group id.
            val found = product.items.firstOrNull {
                it.itemId == itemOptionGroupEntityWithItemOptionEntity.itemOptionGroup.parentItemId
            }?.itemOptionGroups?.firstOrNull { itemOptionGroup ->
                itemOptionGroup.itemOptionGroupId == parentItemOptionGroupId
            }

            if (found != null && parentItemOptionGroupId != null) {
                // Case 1 - parent group belongs to the item directly, indicate as lvl1
                val savedGroupMap =
                    _optionSelectionIdMap.value[parentItemOptionGroupId]

                // Selected option ids are added with empty nested lists; an id already present has
                // its nested list reset.
                if (savedGroupMap != null) {
                    itemOptionIds.forEach { selectedItemOptionId ->
                        savedGroupMap[selectedItemOptionId] = arrayListOf()
                    }
                } else {
                    _optionSelectionIdMap.value[parentItemOptionGroupId] =
                        linkedMapOf<String, MutableList<String>>().apply {
                            itemOptionIds.forEach { selectedItemOptionId ->
                                this[selectedItemOptionId] = arrayListOf()
                            }
                        }
                }
            } else {
                // Case 2 - nested group, attach the selections to the parent option of the previous group
                val lvl1ParentItemEntity =
                    existingProduct.itemOptionGroups.getOrNull(index - 1)

                // Picks the previous saved group's option whose entity id is one less than this
                // group's, e.g. group entity 12 looks for option entity 11. At index 0 there is no
                // previous group, so this is null.
                val lvl1ParentItemOptionEntity = lvl1ParentItemEntity?.itemOptions?.firstOrNull {
                    val lvl2ParentItemOptionGroupEntityId =
                        itemOptionGroupEntityWithItemOptionEntity.itemOptionGroup.itemOptionGroupEntityId
                    it.itemOptionGroupEntityId == (lvl2ParentItemOptionGroupEntityId - 1)
                }

                val allModelLvl1ItemOptionList = product.items.firstOrNull {
                    it.itemId == itemOptionGroupEntityWithItemOptionEntity.itemOptionGroup.parentItemId
                }?.itemOptionGroups?.map { it.itemOptions }?.flatten()

                val modelLvl1ItemOption = allModelLvl1ItemOptionList?.firstOrNull {
                    it.itemOptionId == lvl1ParentItemOptionEntity?.itemOptionId
                }

                // Keeps the parent option's nested options that were saved in this group; it is
                // only null-checked below, so an empty result still passes.
                val modelLvl1ItemOptionList = modelLvl1ItemOption?.itemOptionGroups?.firstOrNull()?.itemOptions?.filter { itemOption ->
                    itemOptionGroupEntityWithItemOptionEntity.itemOptions.firstOrNull {
                        it.itemOptionId == itemOption.itemOptionId
                    } != null
                }


                // Searches the groups of every item, not only the parent item, and stops at the
                // first group holding the parent option.
                val lvl1ItemOptionGroupModel = product.items.asSequence().mapNotNull {
                    it.itemOptionGroups
                }.flatten().firstOrNull {
                    it.itemOptions.any { itemOption -> itemOption.itemOptionId == lvl1ParentItemOptionEntity?.itemOptionId }
                }

                if (modelLvl1ItemOptionList != null && modelLvl1ItemOption != null && lvl1ItemOptionGroupModel != null) {
                    val existingGroupMap =
                        _optionSelectionIdMap.value[lvl1ItemOptionGroupModel.itemOptionGroupId]

                    if (existingGroupMap != null) {
                        // Each saved id is appended under the parent option, creating its list on
                        // first use, so several nested groups under one parent option accumulate.
                        itemOptionIds.forEach { selectedItemOptionId ->
                            existingGroupMap[
                                modelLvl1ItemOption.itemOptionId
                            ]?.add(selectedItemOptionId) ?: run {
                                existingGroupMap[
                                    modelLvl1ItemOption.itemOptionId
                                ] = arrayListOf(selectedItemOptionId)
                            }
                        }
                    } else {
                        _optionSelectionIdMap.value[lvl1ItemOptionGroupModel.itemOptionGroupId] =
                            linkedMapOf<String, MutableList<String>>(
                                modelLvl1ItemOption.itemOptionId to itemOptionIds.toMutableList()
                            )
                    }
                }
            }
        }
        //endregion


        _optionSelectionIdMap.value.keys.forEach { itemOptionGroupId ->
            updatePickerCustomLabel(itemOptionGroupId)
        }
    }
}
