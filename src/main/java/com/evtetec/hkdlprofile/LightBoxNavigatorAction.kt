/*
 * Light-box flows; LightBoxNavigator maps each to a session-manager start method.
 */
package com.evtetec.hkdlprofile

enum class LightBoxNavigatorAction {
    SIGN_IN,
    CREATE_ACCOUNT,
    REAUTH,
    UPDATE_PROFILE,
    GENERIC_WEBVIEW,
    MINIGAME,
    SECONDARY_SIGN_IN
}
