package com.evtetec.wdpro.ma.das.services.models.response

import java.time.LocalDateTime

/**
 * Container to hold experience details.
 *
 * @property type type of experience
 * @property name Name of the experience
 * @property available Indicates if the guest can redeem a return time now for the experience
 * @property nextAvailableStartDateTime The earliest date/time the guest is able to redeem for the experience
 */

data class ExperienceAvailabilityV2(
    val id: String?,
    val type: Type?,
    val name: String?,
    val available: Boolean?,
    val nextAvailableStartDateTime: LocalDateTime?,
    val nextAvailableEndDateTime: LocalDateTime?,
    val showTime: SingleExperienceAvailabilityResponseV3.ShowTimeSchedule?,
    val experienceEndsBeforeParkClose: Boolean
) {
    /**
     * Kind of experience held in the type property; that property is nullable, so code switching
     * on it needs a branch for null too.
     */
    enum class Type {
        ATTRACTION,
        ENTERTAINMENT
    }
}
