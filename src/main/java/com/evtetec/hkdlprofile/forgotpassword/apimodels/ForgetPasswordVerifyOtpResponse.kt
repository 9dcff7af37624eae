/*
 * Response carrying a completed flag and an assertion string, both non-null.
 */
package com.evtetec.hkdlprofile.forgotpassword.apimodels

data class ForgetPasswordVerifyOtpResponse(
    val completed:Boolean,
    val assertion:String
)
