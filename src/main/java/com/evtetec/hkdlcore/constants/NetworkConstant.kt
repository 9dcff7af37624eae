package com.evtetec.hkdlcore.constants

object NetworkConstant {
    /**
     * HTTP response header field that sets an HTTP cookie.
     */
    const val SET_COOKIE_HEADER = "Set-Cookie"
    /**
     * Cookie name as it appears in a Set-Cookie header, with a double underscore.
     */
    const val COOKIES_KEY__P = "__p"

    const val COOKIES_KEY = "KEY_HKDL_APP_COOKIES"

    /**
     * Error codes are compared as exact strings, so case matters.
     */
    const val ERROR_AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED"
    const val ERROR_AUTHORIZATION_FAILED = "AUTHORIZATION_FAILED"
    const val ERROR_DOWNSTREAM_AUTHENTICATION_FAILED = "DOWNSTREAM_AUTHENTICATION_FAILED"
    const val ERROR_DOWNSTREAM_AUTHORIZATION_FAILED = "DOWNSTREAM_AUTHORIZATION_FAILED"

    /**
     * HTTP header value identifying the app's user agent
     */
    const val HEADER_VALUE_USER_AGENT = "DisneyRAWebView/Android"

    /**
     * HTTP header fields
     */
    const val HEADER_CONVERSATION_ID = "x-disney-conversation-id"
    const val HEADER_USER_AGENT = "User-Agent"
    const val HEADER_SERVICE_TOKEN = "x-service-token"

    /**
     * 304 means a cached copy is still current; 401 means credentials were rejected.
     */
    const val HTTP_STATUS_CODE_NOT_MODIFIED = 304
    const val HTTP_STATUS_CODE_UNAUTHORIZED = 401
}
