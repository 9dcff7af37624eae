/*
 * Declares an empty final class with no fields, methods or logic.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

public final class ForgotPasswordViewsPlaceholder {
}
