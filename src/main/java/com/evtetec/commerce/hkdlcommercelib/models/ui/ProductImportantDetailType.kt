/*
 * Names three product detail kinds, spelled the same as the DPADetailSectionItemIcon constants.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

enum class ProductImportantDetailType {
    PHONE_IS_DPA,
    RESERVED_VIEWING_AREA,
    RESERVATION_AND_ADMISSION
}
