/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

public final class ForgotPasswordViewsHolder {
}
