/*
 * Passes message and cause straight to InMobileException with error type UBA_URL_NOT_SET.
 */
package com.belnevio.uba

import com.belnevio.InMobileException

class UbaUrlNotSetException(message: String, cause: String) :
    InMobileException(message, cause, InMobileException.ErrorType.UBA_URL_NOT_SET)
