package com.belnevio

import support.BiometricErrors

/**
 *  Thrown when biometric authentication reports an error.
 *
 * @param biometricErrorCode  Biometric error code
 * @param biometricErrorMessage  Biometric error message
 */
class BiometricAuthException(
    /**
     * Biometric error code
     */
    val biometricErrorCode: Int,
    /**
     * Biometric error message
     */
    val biometricErrorMessage: CharSequence
) : InMobileException(
    BiometricErrors.messageFor(biometricErrorCode),
    biometricErrorMessage.toString(),
    InMobileException.ErrorType.FAILED)
