/*
 * Maps an Item to its itemOptionGroups, usable wherever a plain (Item) -> List<ItemOptionGroup>
 * function is expected.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.responses.ItemOptionGroup
import com.evtetec.commerce.hkdlcommercelib.models.ui.Item

internal object PickerDataItemForLv2Insert : (Item) -> List<ItemOptionGroup> by { it.itemOptionGroups }
