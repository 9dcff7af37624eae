package com.evtetec.hkdlcore.data.datasource.entity

/**
 * Error for a request the server refuses to fulfil.
 */
open class ForbiddenError(override val error: Throwable? = null,
                     override val errorResponse: AkamaiUDSErrorResponse<*>? = null,
                     override val errorMessage: String? = null,
                     override val errorCode: String? = null
                    ) : CustomError(error = error, errorResponse = errorResponse, errorMessage = errorMessage)
