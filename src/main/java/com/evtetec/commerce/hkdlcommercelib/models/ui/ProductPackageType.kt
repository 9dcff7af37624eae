package com.evtetec.commerce.hkdlcommercelib.models.ui

/**
 * Package type of a product's item: SINGLE is one access to one point of interest; a product
 * without it is a package of several.
 */
enum class ProductPackageType {
    SINGLE
}
