package com.belnevio

/**
 * Thrown when the configuration is invalid.
 */
internal class InvalidConfigException(message: String, detail: String? = null) : InMobileException(message, detail, InMobileException.ErrorType.INVALID_CONFIG)
