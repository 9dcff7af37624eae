package com.evtetec.wdpro.profile_ui.lightbox

/**
 * LightBoxNavigatorAction enumerates the LightBox action to navigate to
 */
enum class LightBoxNavigatorAction {
    /**
     * Adding a constant requires a matching branch in navigateWithLightBox.
     */
    SIGN_IN,
    CREATE_ACCOUNT,
    REAUTH,
    UPDATE_PROFILE,
    SECONDARY_SIGN_IN
}
