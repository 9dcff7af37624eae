/*
 * Sealed hierarchy of product-list failures; extends Throwable, so each case can be thrown.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.error

sealed class ProductListError : Throwable() {
    class ProductListJSONNotFound: ProductListError()
}
