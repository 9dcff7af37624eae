/*
 * Holds an itinerary member's profile and builds it from a ProfileDTO, unwrapping the DTO's Guava
 * Optional values into nullable strings. fromProfileDTO first resolves the name, then copies the
 * remaining fields, and isManaged is computed from type on each read.
 */
package com.evtetec.wdpro.service.model.itinerary

import com.evtetec.wdpro.service.dto.ProfileDTO
import com.google.common.base.Optional

open class ItineraryProfile constructor(val age: Int? = null,
                                        val avatarId: String? = null,
                                        val errors: Error? = null,
                                        val id: String? = null,
                                        val name: Name? = null,
                                        val swid: String? = null,
                                        val type: String? = null,
                                        val serialNumber: String? = null) {

    /**
     * True only for a non-null type equal to "managed" in any letter case.
     */
    val isManaged: Boolean
        get() = type != null && type.equals("managed", ignoreCase = true)

    class Name constructor(val firstName: String? = null, val lastName: String? = null)

    class Error constructor(val message: String? = null, val typeId: String? = null)

    companion object {

        @JvmStatic
        fun fromProfileDTO(profileDTO: ProfileDTO?): ItineraryProfile {
            // A null DTO, or a null or absent name, gives a Name with both parts null; a present
            // name keeps each part only if that part's own Optional is present.
            val name = if (profileDTO != null && profileDTO.name != null && profileDTO.name.isPresent) Name(getStringFromOptional(profileDTO.name
                    .get().firstName), getStringFromOptional(profileDTO.name.get().lastName)) else Name()
            // A null DTO falls back to an empty profile, so the name built above is discarded;
            // errors is never filled from the DTO.
            return profileDTO?.let {
                ItineraryProfile(it.age, it.avatarId, null, it.id, name, it.swid, it.type, getStringFromOptional(it.mepSerialNumber))
            } ?: ItineraryProfile()
        }

        // An absent Optional maps to null; the Optional itself must be non-null.
        private fun getStringFromOptional(value: Optional<String>): String? = if (value.isPresent) value.get() else null
    }
}
