/*
 * Wraps the list of items that make up one ordered product's detail.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

data class OrderProductDetails(val itemList: List<OrderProductItem>)
