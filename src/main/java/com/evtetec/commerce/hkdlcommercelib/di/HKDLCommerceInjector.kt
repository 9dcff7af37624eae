package com.evtetec.commerce.hkdlcommercelib.di

/** public interface to expose the Injector */
interface HKDLCommerceInjector
