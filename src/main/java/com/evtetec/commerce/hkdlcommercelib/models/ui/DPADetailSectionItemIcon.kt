/*
 * Maps each DPA detail section icon kind to the drawable resource id it shows, held in drawable.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import com.evtetec.commerce.hkdlcommercelib.R

enum class DPADetailSectionItemIcon(val drawable: Int) {
    PHONE_IS_DPA(R.drawable.phone_is_dpa),
    RESERVED_VIEWING_AREA(R.drawable.reserved_viewing_area),
    RESERVATION_AND_ADMISSION(R.drawable.reservation_and_admission)
}
