/*
 * Maps each config-info SDK entry to its field-name string.
 */
package com.evtetec.hkdlreservation.constants

enum class HKDLConfigInfoSdkConstants(val field: String) {
    Reservation("reservation");
}
