package com.evtetec.hkdlcore.data.datasource.entity

/**
 * Error for a requested resource that could not be found.
 */
open class NotFoundError(override val error: Throwable? = null,
                    override val errorResponse: AkamaiUDSErrorResponse<*>? = null,
                    override val errorMessage: String? = null,
                    override val errorCode: String? = null
) : CustomError (error = error, errorResponse = errorResponse, errorMessage = errorMessage)
