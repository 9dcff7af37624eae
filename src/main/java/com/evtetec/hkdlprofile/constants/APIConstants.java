/*
 * Holds string keys for API result status, entry points, a cookie key, language tags, preference
 * keys and server command names. Each group is a nested interface, and its fields are implicitly
 * public static final.
 */
package com.evtetec.hkdlprofile.constants;

public interface APIConstants {

    interface apiResponse {
        String SUCCESS_STATUS = "SUCCESS_STATUS";
        String ERROR_STATUS = "ERROR_STATUS";
        String ERROR_STATUS_GET_AVATAR_FAILED = "ERROR_STATUS_GET_AVATAR_FAILED";
        String ERROR_STATUS_GET_CARD_DETAILS = "ERROR_STATUS_GET_CARD_DETAILS";
        String ERROR_STATUS_UNKNOWN = "ERROR_STATUS_UNKNOWN";
        String ERROR_STATUS_502 = "ERROR_STATUS_502";
        String ERROR_STATUS_400 = "ERROR_STATUS_400";
        String ERROR_STATUS_205 = "ERROR_STATUS_205";
    }

    /**
     * Values do not follow the constant names: HKDL_PROFILE_ENTRY is "PROFILE" while HKDL_MINIGAME
     * is "HKDL_MINIGAME", so match on the value, not the name.
     */
    interface EntryParams {
        String HKDL_PROFILE_ENTRY = "PROFILE";
        String HKDL_LOGIN_ENTRY = "LOGIN";
        String HKDL_REGISTRATION_ENTRY = "REGISTRATION";
        String HKDL_FORGOTPASSWORD_ENTRY = "FORGOT_PASSWORD";
        String HKDL_HOWTOPLAY_ENTRY = "HOWTOPLAY_ENTRY";
        String HKDL_MA_CARD_REGISTRATION_ENTRY = "MA_CARD_REGISTRATION";
        String HKDL_MINIGAME = "HKDL_MINIGAME";
        String HKDL_GENERIC_WEBVIEW = "HKDL_GENERIC_WEBVIEW";
        String HKDL_CUSTOM_ENTRY = "CUSTOM_ENTRY";
        String HKDL_LOAD_HTML_WEB_ENTRY= "HKDL_LOAD_HTML_WEB_ENTRY";
    }
    interface URLPath {
        String COOKIES_KEY__P = "__p";
    }

    interface Language {
        String TRANDITIONAL_CHINESE= "zh-TW";
        String SIMPLIED_CHINESE= "zh-CN";
        String ENGLISH ="en-US";
    }

    interface preferenceObjectKey {

    }
    /**
     * Each value equals its constant's name.
     */
    interface preferenceKey {
        String PREFERENCE_KEY_PROFILE = "PREFERENCE_KEY_PROFILE";
        String PREFERENCE_KEY_PROFILE_PORTAL_TOKEN = "PREFERENCE_KEY_PROFILE_PORTAL_TOKEN";
        String PREFERENCE_KEY_PROFILE_TOKEN = "PREFERENCE_KEY_PROFILE_TOKEN";
        String PREFERENCE_KEY_PROFILE_USERPROFILE = "PREFERENCE_KEY_PROFILE_USERPROFILE";
        String PREFERENCE_KEY_PROFILE_IS_LOGIN = "PREFERENCE_KEY_PROFILE_IS_LOGIN";
        String PREFERENCE_KEY_PROFILE_HKDL_AVATAR = "PREFERENCE_KEY_PROFILE_HKDL_AVATAR";
    }

    /**
     * HKDLProfileConstants.APIConstants.ServerResponseKey repeats four of these with the same text
     * but has no SHOW_SHARE_SHEET; the two are separate fields, so editing one leaves the other
     * unchanged.
     */
    interface ServerResponseKey {
        String GET_LOGIN_STATUS = "getLoginStatus";
        String RETRIEVE_UPDATED_PROFILE = "retrieveUpdatedProfile";
        String NEW_BROWSER_POPUP="newBrowserPopup";
        String SHOW_SHARE_SHEET = "showShareSheet";
        String DISNEY_RA_WEB_VIEW_BRIDGE_CLOSE = "disneyRAWebViewBridgeClose";
    }
}
