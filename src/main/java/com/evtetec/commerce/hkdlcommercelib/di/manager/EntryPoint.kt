package com.evtetec.commerce.hkdlcommercelib.di.manager

/** Enum to track the entry point */
enum class EntryPoint {
    /**
     * Declaration order fixes each constant's ordinal: INITIALIZATION is 0, PRODUCT_LIST is 1 and
     * CHECKOUT is 2.
     */
    INITIALIZATION, PRODUCT_LIST, CHECKOUT
}
