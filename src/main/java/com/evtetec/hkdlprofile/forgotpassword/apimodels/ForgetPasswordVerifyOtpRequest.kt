/*
 * Pairs the entered OTP text with a signedIdentity string, both non-null.
 */
package com.evtetec.hkdlprofile.forgotpassword.apimodels

data class ForgetPasswordVerifyOtpRequest(
    val otpInput:String,
    val signedIdentity:String,
)
