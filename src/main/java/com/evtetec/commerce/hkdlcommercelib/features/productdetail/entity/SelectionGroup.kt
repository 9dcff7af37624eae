/*
 * Holds one selection group: its kind, its first-level choices and an untyped extra value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity

data class SelectionGroup(
    var type: SelectionGroupType = SelectionGroupType.OPTION,
    var options: List<SelectionGroupLvl1Selection> = emptyList(),
    var extra: Any? = null
)
