package com.evtetec.id.android.constants;

/**
 * The request codes of the SDK's screens and silent requests (DIDWebUtils names them in logs;
 * DIDLightBoxInteraction shows the page of each).
 */
public interface DIDRequestCode {
    int REQUEST_LOGIN = 256;
    int REQUEST_REAUTH = 257;
    int REQUEST_UPDATE_PROFILE = 258;
    int REQUEST_CREATE_PROFILE = 259;
    int REQUEST_FORGOT_USERNAME = 260;
    int REQUEST_FORGOT_PASSWORD = 261;
    int REQUEST_UPDATE_DISPLAYNAME = 262;
    int REQUEST_NEWSLETTERS = 263;
    int REQUEST_SOCIAL_REGISTRATION = 264;
    int REQUEST_ACTIVITY = 265;
    int REQUEST_EMAIL_VERIFICATION = 266;
    int REQUEST_INLINE_NEWSLETTERS = 267;
    int REQUEST_REFRESH_GUEST_DATA = 513;
    int REQUEST_PPU = 516;
    int REQUEST_TOKEN_REFRESH = 517;
    int REQUEST_SSO_LOGIN = 518;
    int REQUEST_SSO_PPU = 519;
    int REQUEST_SOCIAL_LOGIN_EXCEPTION = 768;
    int REQUEST_SOCIAL_LOGIN_EXCEPTION_OTHER = 769;
}
