package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

/**
 *
 * @property storeType type of the store
 * @property storeName   name of the store
 */
data class AnalyticsKeys(val storeType: String?, val storeName: String?)
