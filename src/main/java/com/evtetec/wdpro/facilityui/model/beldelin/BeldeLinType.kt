/*
 * Enumerates finder list types, each carrying its string id.
 */
package com.evtetec.wdpro.facilityui.model.beldelin

enum class BeldeLinType(val id: String) {
    TODAY("todays-showtimes"), DINING("dining")
}
