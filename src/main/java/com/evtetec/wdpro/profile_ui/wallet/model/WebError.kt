package com.evtetec.wdpro.profile_ui.wallet.model

import aw.a_2
import aw.c_2

/**
 * Both fields default to null, so a message that never arrives stays null.
 */
data class WebError(
    @a_2
    @c_2("auth_cookie_expired")
    var authCookieExpiredMessage: String? = null,
    @a_2
    @c_2("wallet_token_expired")
    var walletTokenExpiredMessage: String? = null)
