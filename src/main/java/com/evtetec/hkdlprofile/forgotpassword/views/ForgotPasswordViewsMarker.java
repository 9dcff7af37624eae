/*
 * Declares an empty final class that has no members or behavior.
 */
package com.evtetec.hkdlprofile.forgotpassword.views;

public final class ForgotPasswordViewsMarker {
}
