package com.evtetec.commerce.hkdlcommercelib.models.ui

/**
 * Kind of a point of interest in a product's package: a ride or a show. Read from JSON by constant
 * name; an unknown name reads as null (addCommerceEnumAdapters).
 */
enum class POIType {
    ATTRACTION,
    SHOW
}
