/*
 * Typed failures that each carry a localized message body; every subclass overrides errorBody so
 * it counts in that data class's equality and toString.
 */
package com.evtetec.wdpro.ma.das.api.model

sealed class DasError(open val errorBody: DasLocalizedErrorBody) {
    data class ServiceError(override val errorBody: DasLocalizedErrorBody, val statusCode: Int) : DasError(errorBody)
    data class NotEligible(override val errorBody: DasLocalizedErrorBody) : DasError(errorBody)
    data class UnknownError(override val errorBody: DasLocalizedErrorBody, val e: Exception) : DasError(errorBody)
}
