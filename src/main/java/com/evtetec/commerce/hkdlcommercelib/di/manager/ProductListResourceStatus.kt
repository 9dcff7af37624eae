/*
 * Lists load states for the product list, each with a mutable entry point.
 */
package com.evtetec.commerce.hkdlcommercelib.di.manager

enum class ProductListResourceStatus(var entryPoint: EntryPoint? = null) {
    LOADING, SUCCESS, FAILURE
}
