/*
 * Option ids chosen under one option group of one parent item.
 */
package com.evtetec.commerce.hkdlcommercelib.models.requests

data class BasketCreateSelectedItemOption(
    val itemOptionIds: List<String>,
    val parentItemOptionGroup: String,
    val parentItem: String
)
