/*
 * Declares an empty final class that holds no members or logic.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

public final class ForgotPasswordViewsToken {
}
