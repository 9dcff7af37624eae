/*
 * Enum of product subtypes, holding the single constant DPA.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

enum class ProductSubType {
    DPA
}
