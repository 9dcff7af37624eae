/*
 * Declares an empty final class; it has no members or behavior.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

public final class ForgotPasswordViewsSentinel {
}
