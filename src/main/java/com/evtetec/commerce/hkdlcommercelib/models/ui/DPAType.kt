/*
 * Lists the two DPA kinds, packaged and single, under lowercase constant names.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

enum class DPAType {
    packaged,
    single
}
