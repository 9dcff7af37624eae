/*
 * Holds one second-level choice, which carries only its selected flag.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity

data class SelectionGroupLvl2Selection(
    var isSelected: Boolean = false
)
