/*
 * Groups a SignedIdentity object with an assertType string, both non-null.
 */
package com.evtetec.hkdlprofile.forgotpassword.apimodels

data class ForgotPasswordAssertIdentityParameters(
    val signedIdentity: SignedIdentity,
    val assertType:String,
)
