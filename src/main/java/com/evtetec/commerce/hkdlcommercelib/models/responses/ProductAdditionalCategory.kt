/*
 * Names the kinds of supplementary text a product can carry.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

enum class ProductAdditionalCategory{
    CANCELLATION_POLICY,
    TERMS_AND_CONDITION,
}
