/*
 * Maps a single enum entry to the relative property path string for redemption locations.
 */
package com.evtetec.hkdlcore.domain.entity

enum class RedemptionLocationPropertyPath(val path: String) {
    REDEMPTION_LOCATION(path = "/property/redemption-location/fnb/property")
}
