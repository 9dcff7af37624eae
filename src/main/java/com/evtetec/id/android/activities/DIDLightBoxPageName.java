/*
 * Maps each LightBox page to the name the web side expects. getName returns that string: for
 * example, UPDATE_PROFILE.getName() is "updateProfile" while UPDATE_PROFILE.name() stays
 * "UPDATE_PROFILE".
 */
package com.evtetec.id.android.activities;

/**
 * The LightBox web pages that the native side asks to show (didNativeToWeb.showPage('name')).
 */
public enum DIDLightBoxPageName {
    READY("ready"),
    LOGIN("login"),
    REAUTH("reauth"),
    UPDATE_PROFILE("updateProfile"),
    CREATE_PROFILE("createProfile"),
    FORGOT_USERNAME("forgotUsername"),
    FORGOT_PASSWORD("forgotPassword"),
    UPDATE_DISPLAYNAME("updateDisplayName"),
    NEWSLETTERS("newsletters"),
    SOCIAL_REGISTRATION("socialRegistration"),
    REQUEST_ACTIVITY("requestActivity"),
    EMAIL_VERIFICATION("emailVerification"),
    SOCIAL_LOGIN_EXCEPTION_HANDLER("socialLoginExceptionHandler"),
    PPU("ppu");

    /**
     * Kept in a field of its own, because Enum.name() is final and returns the constant's Java
     * name.
     */
    private final String name;

    DIDLightBoxPageName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
