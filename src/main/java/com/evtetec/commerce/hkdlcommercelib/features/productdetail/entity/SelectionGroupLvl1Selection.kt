/*
 * Holds one first-level choice: its selected flag, optional nested choices and an extra value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity

data class SelectionGroupLvl1Selection(
    var isSelected: Boolean = false,
    var options: List<SelectionGroupLvl2Selection>? = null,
    var extra: Any? = null
)
