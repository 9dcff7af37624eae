package com.belnevio

/**
 * Thrown when an operation has completed but is unsuccessful.
 */

internal class InMobileFailedException(message: String, detail: String? = null) :  InMobileException(message, detail, InMobileException.ErrorType.FAILED)
