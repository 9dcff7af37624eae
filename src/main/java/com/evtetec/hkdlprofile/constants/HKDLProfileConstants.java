/*
 * Collects profile-module constants: deep link sub-feature names and parameters, web paths, card
 * types, bundle keys, a timeout, preference keys, and a nested APIConstants. That nested type
 * holds server command names, cookie values, language tags, status codes and entry parameters. As
 * interface fields, all of these are implicitly public static final.
 */
package com.evtetec.hkdlprofile.constants;

public interface HKDLProfileConstants {

    String EMPTY_STRING = "";

    // TODO: please update when there is any new version of build updating.
    interface BuildVersion {
        String currentBuildVersion = "20200204 2112";
        String currentBuildVersion_MESSAGE = "update api base endpoint";
    }

    /**
     * A boxed Boolean fixed at false; as an interface field it cannot be changed at run time.
     */
    Boolean IsGettingSampleData = false;

    /**
     * Sub-feature names mix case ("createaccount", "magicAccess"), so a match must use these exact
     * values.
     */
    String DEEPLINK_SUB_FEATURE_PROFILE = "profile";
    String DEEPLINK_SUB_FEATURE_LOGIN = "login";
    String DEEPLINK_SUB_FEATURE_CREATE_ACCOUNT = "createaccount";
    String DEEPLINK_SUB_FEATURE_MAGIC_ACCESS_VIEW_CARDS = "magicAccess";
    String DEEPLINK_SUB_FEATURE_MAGIC_ACCESS_REGISTRATION = "magicAccessRegistration";
    String DEEPLINK_SUB_FEATURE_MAGIC_ACCESS_TICKET_UPGRADE = "magicAccessTicketUpgrade";
    String DEEPLINK_SUB_FEATURE_20A_DIGITAL_DOWNLOAD = "20aDigitalDownload";
    String DEEPLINK_SUB_FEATURE_GENERIC_WEB_VIEW = "genericwebview";

    /**
     * Paths begin with a slash. WEB_PATH_MAGIC_ACCESS_REGISTRATION already ends in its query key,
     * so an ID is appended directly: ID 123 gives
     * "/plan/magic-access/registration/?transactionId=123".
     */
    String LOGIN_PATH = "/login";
    String WEB_PATH_MAGIC_ACCESS_VIEW_CARDS = "/profile/magic-access-cards";
    String WEB_PATH_MAGIC_ACCESS_REGISTRATION = "/plan/magic-access/registration/?transactionId=";
    String WEB_PATH_MAGIC_ACCESS_UPGRADE_TICKET = "/plan/magic-access/ticketupgrade-store-list";
    String WEB_PATH_20A_DIGITAL_DOWNLOAD = "/pages/20a-campaign";

    String CARD_TYPE_GOLD = "GOLD";
    String CARD_TYPE_PLATINUM = "PLATINUM";
    String CARD_TYPE_SLIVER = "SILVER";

    String BUNDLE_KEY = "ENTRY";

    String ENCRYPTION_KEY = "Debug_TAG";
    String ENCRYPTION_SALT = "Debug_TAG";

    /**
     * DEEPLINK_PARAM_VALUE_TRUE is the String "true", not a boolean, so it matches a parameter's
     * text as-is.
     */
    String DEEPLINK_PARAM_KEY_REQUIRE_LOGIN = "requireLogin";
    String DEEPLINK_PARAM_VALUE_TRUE = "true";
    String DEEPLINK_PARAM_KEY_TRANSACTION_ID = "transactionId";

    String BUNDLE_KEY_PROFILE_WEB_VIEW_ENTRY_POINT = "BUNDLE_KEY_PROFILE_WEB_VIEW_ENTRY_POINT";
    float MAX_BRIGHTNESS = 1f;
    /**
     * Milliseconds: 1000 * 60 = 60000, well inside int range.
     */
    int TIMEOUT_60_SECONDS = 1000 * 60;

    /**
     * Shares four keys, with the same text, with the top-level APIConstants.preferenceKey. It
     * lacks TOKEN and IS_LOGIN and adds the migration flag. Each value equals its name.
     */
    interface PreferenceKey {
        String PREFERENCE_KEY_PROFILE = "PREFERENCE_KEY_PROFILE";
        String PREFERENCE_KEY_PROFILE_PORTAL_TOKEN = "PREFERENCE_KEY_PROFILE_PORTAL_TOKEN";
        String PREFERENCE_KEY_PROFILE_USERPROFILE = "PREFERENCE_KEY_PROFILE_USERPROFILE";
        String PREFERENCE_KEY_PROFILE_HKDL_AVATAR = "PREFERENCE_KEY_PROFILE_HKDL_AVATAR";
        String PREFERENCE_KEY_HAS_PROFILE_DATA_MIGRATION_COMPLETED = "PREFERENCE_KEY_HAS_PROFILE_DATA_MIGRATION_COMPLETED";
    }

    /**
     * Shares its simple name with com.evtetec.hkdlprofile.constants.APIConstants but is a separate
     * type, reached as HKDLProfileConstants.APIConstants; a file that uses both must qualify one
     * of them.
     */
    interface APIConstants {
        /**
         * The value includes a space and a capital T, and both are part of the text.
         */
        interface ServerResponseLoginStatus {
            String TOKEN_UPDATE = "Token update";
        }

        /**
         * Values are case-sensitive command names; ON_TRIGGER_ADJUST_BRIGHTNESS is
         * "onAdjustBrightness", which does not follow the constant's name.
         */
        interface ServerResponseKey {
            String GET_LOGIN_STATUS = "getLoginStatus";
            String RETRIEVE_UPDATED_PROFILE = "retrieveUpdatedProfile";
            String NEW_BROWSER_POPUP = "newBrowserPopup";
            String DISNEY_RA_WEB_VIEW_BRIDGE_CLOSE = "disneyRAWebViewBridgeClose";
            String OPEN_QR_CODE = "openQrCode";
            String ON_CHANGE_PRIMARY_MA_CARD = "onChangePrimaryMACard";
            String LOGIN_AND_REDIRECT = "loginAndRedirect";
            String CREATE_ACCOUNT_AND_REDIRECT = "createAccountAndRedirect";
            String SEND_PAGE_TITLE_KEY = "sendPageTitleKey";
            String ON_TRIGGER_SCANNER = "onTriggerScanner";
            String ON_TRIGGER_SELFIE_CAMERA = "onTriggerSelfieCamera";
            String ON_TRIGGER_ADJUST_BRIGHTNESS = "onAdjustBrightness";
            String REQUEST_BIOMETRIC_STATUS_COMMAND_NAME = "requestBiometricStatus";
            String REQUEST_SESSION_DATA = "requestSessionData";
            String ENABLE_BIOMETRIC_COMMAND_NAME = "enableBiometric";
        }

        /**
         * SHOW_HYBRID_NAV_BAR and HIDE_HYBRID_NAV_BAR are the strings "1" and "0", text rather
         * than numbers, and are grouped with the use_hybrid_navigation_bar key.
         */
        interface Cookie {
            String SHOW_HYBRID_NAV_BAR = "1";
            String HIDE_HYBRID_NAV_BAR = "0";
            String COOKIES_KEY_HYBRID_NAV_BAR = "use_hybrid_navigation_bar";
            String COOKIES_KEY__P = "__p";
        }
        
        interface Language {
            String TRANDITIONAL_CHINESE = "zh-TW";
            String SIMPLIED_CHINESE = "zh-CN";
            String ENGLISH = "en-US";
        }

        /**
         * ApiResponse and EntryParams repeat the top-level APIConstants groups value for value, so
         * an edit to one leaves the other unchanged.
         */
        interface ApiResponse {
            String SUCCESS_STATUS = "SUCCESS_STATUS";
            String ERROR_STATUS = "ERROR_STATUS";
            String ERROR_STATUS_GET_AVATAR_FAILED = "ERROR_STATUS_GET_AVATAR_FAILED";
            String ERROR_STATUS_GET_CARD_DETAILS = "ERROR_STATUS_GET_CARD_DETAILS";
            String ERROR_STATUS_UNKNOWN = "ERROR_STATUS_UNKNOWN";
            String ERROR_STATUS_502 = "ERROR_STATUS_502";
            String ERROR_STATUS_400 = "ERROR_STATUS_400";
            String ERROR_STATUS_205 = "ERROR_STATUS_205";
        }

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
    }
}
