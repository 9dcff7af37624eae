// Stand-in for the reCAPTCHA Enterprise SDK (com.google.android.recaptcha), which no registry
// serves: the name of a protected user action.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    public String getAction() {
        return action;
    }
}
