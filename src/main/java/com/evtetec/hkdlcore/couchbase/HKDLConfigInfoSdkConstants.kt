/*
 * Pairs each config constant with the field name string it stands for.
 */
package com.evtetec.hkdlcore.couchbase

enum class HKDLConfigInfoSdkConstants(val field: String) {
    Profile("hkdlprofile"),
    Reservation("reservation")
}
