/*
 * Holds three distinct integer request codes, numbered consecutively from 123 to 125.
 */
package com.evtetec.wdpro.profile_ui.utils

object ProfilePreference {
    const val UPDATE_PROFILE_REQUEST_CODE = 123
    const val MAGIC_BAND_LINKED_REQUEST_CODE = 124
    const val SHOW_QR_REQUEST_CODE = 125
}
