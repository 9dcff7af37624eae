package com.belnevio

/**
 * Thrown when an operation can not be executed due to connectivity or resource unavailable issues.
 */
internal class InMobileNetworkException(message: String, detail: String? = null) : InMobileException(message, detail, InMobileException.ErrorType.NETWORK)
