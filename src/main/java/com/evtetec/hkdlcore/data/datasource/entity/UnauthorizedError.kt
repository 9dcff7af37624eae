package com.evtetec.hkdlcore.data.datasource.entity

/**
 * Error for a request that lacks valid authentication.
 */
open class UnauthorizedError(override val error: Throwable? = null,
                        override val errorResponse: AkamaiUDSErrorResponse<*>? = null,
                        override val errorMessage: String? = null,
                        override val errorCode: String? = null
                       ) : CustomError(error = error, errorResponse = errorResponse, errorMessage = errorMessage)
