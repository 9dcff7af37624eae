/*
 * Lists the two kinds a SelectionGroup can have; SelectionGroup defaults to OPTION.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity

enum class SelectionGroupType {
    OPTION,
    TIMESLOT,
}
