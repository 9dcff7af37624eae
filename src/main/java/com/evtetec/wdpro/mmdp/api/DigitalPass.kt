package com.evtetec.wdpro.mmdp.api

interface DigitalPass {

    fun initialize()

    /**
     * This call may block the calling thread. A failed eligibility lookup reports DISABLED rather
     * than an error.
     */
    fun getEnrollmentStatus(request: EnrollmentStatusRequest): EnrollmentStatus

    data class EnrollmentStatusRequest(
        private val isOnProperty: Boolean
    )

    /**
     * COMPLETED:   Guest is enrolled, and is logged in.
     * INCOMPLETE:  Guest is eligible for enrollment, and is logged in.
     * DISABLED:    MMDP is disabled or the authenticated
     *              guest is NOT eligible for enrollment.
     */
    enum class EnrollmentStatus {
        COMPLETED,
        INCOMPLETE,
        DISABLED
    }
}
