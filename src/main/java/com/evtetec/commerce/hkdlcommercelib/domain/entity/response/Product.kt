/*
 * Describes one product line; only signature and quantity are non-null, with quantity a plain Int.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class Product(val referenceId: String?,
                   val signature: String,
                   val detail: List<ProductDetail>?,
                   val quantity: Int,
                   val price: ProductPrice?)
