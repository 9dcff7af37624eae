/*
 * Request body that pairs the signed reset token with the new password.
 */
package com.evtetec.hkdlprofile.forgotpassword.apimodels

data class ResetPasswordRequest(
    val signedResetPasswordToken: String,
    val newPassword: String
)
