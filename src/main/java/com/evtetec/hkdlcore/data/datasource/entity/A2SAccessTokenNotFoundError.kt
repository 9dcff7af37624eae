/*
 * Error type for an access token that cannot be found.
 */
package com.evtetec.hkdlcore.data.datasource.entity

/**
 * Open to subclassing, and every field defaults to null, so callers supply only the parts they
 * have.
 */
open class A2SAccessTokenNotFoundError(override val error: Throwable? = null,
                                  override val errorResponse: AkamaiUDSErrorResponse<*>? = null,
                                  override val errorMessage: String? = null,
                                  override val errorCode: String? = null
) : CustomError(error = error, errorResponse = errorResponse, errorMessage = errorMessage)
