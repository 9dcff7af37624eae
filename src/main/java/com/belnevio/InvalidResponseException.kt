package com.belnevio

/**
 * Thrown when a response is invalid.
 */
internal class InvalidResponseException(message: String, detail: String? = null) : InMobileException(message, detail, InMobileException.ErrorType.INVALID_RESPONSE)
