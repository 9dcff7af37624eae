/*
 * Wraps a message and cause as an InMobileException fixed to the SDK_NOT_REGISTERED error
 * category.
 */
package com.belnevio

class SdkNotRegisteredException(
    message: String,
    cause: String
) : InMobileException(message, cause, InMobileException.ErrorCategory.SDK_NOT_REGISTERED)
