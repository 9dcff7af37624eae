/*
 * Declares a suspending lookup that returns one of three enrollment states for an onProperty flag.
 */
package com.evtetec.wdpro.support.dashboard.module.onboarding

interface ClientCardSource {
    suspend fun fetchStatus(onProperty: Boolean): EnrollmentStatus

    enum class EnrollmentStatus {
        DISABLED,
        COMPLETED,
        INCOMPLETE,
    }
}
