/*
 * Holds the fixed strings used as analytics categories, actions, sign-in error action labels, tag
 * keys, and state and page names. Each set sits in a nested interface used as a namespace, as in
 * AnalyticsConstants.action.SIGN_IN.
 */
package com.evtetec.hkdlprofile.analytics;

public interface AnalyticsConstants {

    interface category {
        String SIGN_IN = "Signin";
        String ONE_LAST_THING = "onelastthing";
        String ENTER_PIN_CODE = "EnterPinCode";
        String CHECK_YOUR_EMAIL = "CheckYourEmail";
        String RESET_PASSWORD = "ResetPassword";
    }

    /**
     * Values are exact text, and case differs between groups: category SIGN_IN is "Signin" while
     * action SIGN_IN is "SignIn".
     */
    interface action {
        String SIGN_IN = "SignIn";
        String NEED_HELP_SIGNING_IN = "NeedHelpSigningIn";
        String CREATE_ACCOUNT = "CreateAccount";
        String NOT_NOW = "notnow";
        String USE_BIOMETRIC_LOGIN = "UseBiometricLogin";
        String SUBMIT = "Submit";
        String COMPLETE = "complete";
        String DONE = "Done";
        String NEXT = "Next";
        String SIGN_UP = "Signup";
        String CONTINUE_AS_GUEST = "ContinueAsGuest";
        String AGREE_AND_CONTINUE = "AgreeandContinue";
    }

    /**
     * Unlike the other groups, these are readable phrases whose spaces and, in one case, closing
     * period are part of the value.
     */
    interface actionSignInError {
        String TRY_AGAIN = "Try Again";
        String STAY_ON_SIGN_IN = "Stay on the Sign In page";
        String DEVICE_NOT_ENROLLED_BIOMETRIC = "You have not enrolled biometric on your device.";
        String BIO_AUTH_FAILED = "Biometric Authentication Failed";
        String BIOMETRIC_NOT_ENROLLED = "Biometric not enrolled";
        String NO_BIOMETRIC = "No Biometric Sign In";
    }

    /**
     * Tag keys mix case ("eVar12", "Prop27"), and that case is part of each key.
     */
    interface tag {
        String PAGENAME = "pagename";
        String EVAR12 = "eVar12";
        String PROP27 = "Prop27";
        String EVAR22 = "eVar22";
    }

    interface state {
        String LOGIN_STATE = "tools/login";
        String CREATE_MY_ACCOUNT_STATE = "tools/login/createmyaccount";
        String PROFILE_STATE = "tools/account/profile";
        String ABOUTME_STATE = "tools/account/profile/aboutme";
        String HOWTOPLAY_STATE = "unknown/howtoplay";
        String ENTERPINCODE_STATE = "tools/login/enterpincode";
        String CHECKYOUREMAIL_STATE = "tools/login/checkyouremail";
        String RESET_PASSWORD_STATE = "tools/login/resetpassword";
        String NEWPASSWORD_STATE = "tools/login/newpassword";
    }

    /**
     * Several page values are the same text as state values, such as "tools/login" in both state
     * LOGIN_STATE and page LOGIN; they are separate fields, so editing one does not change the
     * other.
     */
    interface page {
        String LOGIN = "tools/login";
        String LOGIN_ONE_LAST_THING = "tools/login/guestsignin/onelastthing";
        String LOGIN_GUEST_SIGN_IN = "tools/login/guestsignin";
        String LOGIN_GUEST_SIGN_IN_OTP = "tools/login/guestsignin/otp";
        String LOGIN_ENTER_PIN_CODE = "tools/login/enterpincode";
        String LOGIN_CHECK_YOUR_EMAIL = "tools/login/checkyouremail";
        String LOGIN_RESET_PASSWORD = "tools/login/resetpassword";
        String LOGIN_NEW_PASSWORD = "tools/login/newpassword";
    }
}
