/*
 * Two request kinds, login and checkout, with lowercase constant names.
 */
package com.evtetec.commerce.hkdlcommercelib.models.enums

enum class IntentRequest {
    login,
    checkout
}
