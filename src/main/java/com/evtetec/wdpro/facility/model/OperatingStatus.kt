/*
 * Maps status strings to enum constants by exact, case-sensitive comparison with each constant's
 * status value.
 */
package com.evtetec.wdpro.facility.model

enum class OperatingStatus(val status: String) {
    RESERVATION_ONLY("reservationOnly"),
    CAPACITY("capacity"),
    CLOSED("closed"),
    CLOSED_FOR_REFURBISHMENT("closedForRefurbishment"),
    CLOSED_FOR_PRIVATE_EVENT("closedForPrivateEvent"),
    TEMPORARILY_CLOSED("temporarilyClosed"),
    SEE_TIMES_GUIDE("seeTimesGuide"),
    RENEWAL("renewal"),
    COMING_SOON("comingSoon"),
    MULTIPLE_SCHEDULES("multipleSchedules"),
    VIRTUAL_QUEUE("virtualQueue"),
    OPEN("open");

    companion object {
        fun findByType(status: String): OperatingStatus {
            for (operatingStatus in OperatingStatus.values()) {
                if (operatingStatus.status == status) return operatingStatus
            }
            // Any string that matches no constant falls back to OPEN instead of failing; for
            // example, "Closed" returns OPEN because matching is case-sensitive.
            return OPEN
        }
    }
}
