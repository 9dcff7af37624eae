/*
 * Enum of product types, holding the single constant TICKET.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

enum class ProductType {
    TICKET
}
