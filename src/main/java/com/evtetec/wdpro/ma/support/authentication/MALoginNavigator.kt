package com.evtetec.wdpro.ma.support.authentication

import h50.g_2

interface MALoginNavigator {

    /**
     * Only SUCCESS lets the executor run the high-trust action.
     */
    enum class LoginResult {
        SUCCESS, FAILED
    }

    fun requestReAuthentication(): g_2<LoginResult>
}
