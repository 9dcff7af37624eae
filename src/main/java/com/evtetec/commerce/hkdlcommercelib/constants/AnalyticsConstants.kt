/*
 * Defines string constants, grouped by nested interface into tag keys, action labels, category
 * labels and page paths. Each value sits in a companion object, so it is read as, for example,
 * AnalyticsConstants.Page.LOGIN without an instance. Because each is declared const val, it is a
 * compile-time constant.
 */
package com.evtetec.commerce.hkdlcommercelib.constants

interface AnalyticsConstants {

    /**
     * Values are case-sensitive strings, so mixed casing such as eVar12 beside Prop27 must be kept
     * exactly as written.
     */
    interface Tag {
        companion object {
            const val PAGENAME: String = "pagename"
            const val EVAR12: String = "eVar12"
            const val EVAR22: String = "eVar22"
            const val PROP27: String = "Prop27"
        }
    }

    interface Action {
        companion object {
            /**
             * These two are all lowercase, while the labels below are camel case.
             */
            const val NOT_NOW: String = "notnow"
            const val COMPLETE: String = "complete"

            const val NEED_HELP_SIGNING_IN: String = "NeedHelpSigningIn"
            const val CONTINUE_AS_GUEST: String = "ContinueAsGuest"
            const val SUBMIT: String = "Submit"
            const val DONE: String = "Done"
            const val SIGN_IN: String = "SignIn"
            const val USE_BIOMETRIC_LOGIN: String = "UseBiometricLogin"
            const val AGREE_AND_CONTINUE: String = "AgreeandContinue"
            const val SIGN_UP: String = "Signup"
            const val CREATE_ACCOUNT: String = "CreateAccount"
            const val NEXT: String = "Next"
        }
    }

    interface Category {
        companion object {
            /**
             * Category values differ from the same-named actions, for example Category.SIGN_IN is
             * Signin while Action.SIGN_IN is SignIn.
             */
            const val UNLOCK_THE_MAGIC: String = "UnlocktheMagic"
            const val ONE_LAST_THING: String = "onelastthing"
            const val SIGN_IN_AS_GUEST: String = "SigninAsGuest"
            const val ENTER_PIN_CODE: String = "EnterPinCode"
            const val CHECK_YOUR_EMAIL: String = "CheckYourEmail"
            const val RESET_PASSWORD: String = "ResetPassword"
            const val SIGN_IN: String = "Signin"
        }

    }

    interface Page {

        companion object {
            /**
             * Every path is nested under tools/login; LOGIN_ONE_LAST_THING and
             * LOGIN_GUEST_SIGN_IN_OTP each add one segment to LOGIN_GUEST_SIGN_IN.
             */
            const val LOGIN: String = "tools/login"
            const val LOGIN_RESET_PASSWORD: String = "tools/login/resetpassword"
            const val LOGIN_CHECK_YOUR_EMAIL: String = "tools/login/checkyouremail"
            const val LOGIN_ONE_LAST_THING: String = "tools/login/guestsignin/onelastthing"
            const val LOGIN_GUEST_SIGN_IN: String = "tools/login/guestsignin"
            const val LOGIN_GUEST_SIGN_IN_OTP: String = "tools/login/guestsignin/otp"
            const val LOGIN_ENTER_PIN_CODE: String = "tools/login/enterpincode"
            const val LOGIN_NEW_PASSWORD: String = "tools/login/newpassword"
        }
    }
}
