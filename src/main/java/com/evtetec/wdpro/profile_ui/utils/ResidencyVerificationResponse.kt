/*
 * Holds the result of a residency verification as a Serializable data class, so the whole result
 * can be passed along in one value. Each boolean check compares the status enum with one constant,
 * and the companion lists the error code strings.
 */
package com.evtetec.wdpro.profile_ui.utils

import java.io.Serializable

data class ResidencyVerificationResponse(
        val swid: String,
        val status: ResidencyVerificationStatus,
        val householdCount: Int,
        val validityEndDate: String?,
        val errorCode: String?
) : Serializable {
    companion object {
        // Error Codes
        const val SERVICE_FAILED_ERROR = "SERVICE_FAILED"
        const val VALIDATION_FAILED_ERROR = "VALIDATION_FAILED"
        const val USER_NOT_LOGGED_IN_ERROR = "USER_NOT_LOGGED_IN_ERROR"
        const val ACCESS_TOKEN_EXPIRED_ERROR = "ACCESS_TOKEN_EXPIRED_ERROR"
        const val PAGE_LOAD_ERROR = "PAGE_LOAD_ERROR"
        const val UNKNOWN_ERROR = "UNKNOWN_ERROR"
    }

    /**
     * Exactly one of success, error and cancelled is true, because status is a non-null enum with
     * only these three values.
     */
    fun success(): Boolean {
        return status == ResidencyVerificationStatus.SUCCESS
    }

    fun error(): Boolean {
        return status == ResidencyVerificationStatus.ERROR
    }

    fun cancelled(): Boolean {
        return status == ResidencyVerificationStatus.CANCEL
    }
}
