package com.evtetec.commerce.hkdlcommercelib.di

/** public interface to expose the component */
interface HKDLCommerceComponentProvider {
    /**
     * Callers obtain the commerce component through this property without depending on the class
     * that builds it.
     */
    val hKDLCommerceComponent: HKDLCommerceComponent
}
