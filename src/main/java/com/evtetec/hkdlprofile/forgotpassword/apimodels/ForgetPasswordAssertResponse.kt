/*
 * Response values with otpTo, a completed flag, goodBefore and assertion, all non-null.
 */
package com.evtetec.hkdlprofile.forgotpassword.apimodels

data class ForgetPasswordAssertResponse(
    val otpTo:String,
    val completed:Boolean,
    val goodBefore:String,
    val assertion:String
)
