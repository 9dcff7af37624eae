/*
 * Two non-null string-keyed maps, one of prices and one of localizations.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class ProductPriceResponse(val productPrice:Map<String,Price>,val code: Map<String,Localization>)
