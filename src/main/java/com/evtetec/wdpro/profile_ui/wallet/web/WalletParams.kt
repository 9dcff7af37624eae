/*
 * Holds the auth_cookie_expired key, the same key that WebError maps.
 */
package com.evtetec.wdpro.profile_ui.wallet.web

object WalletParams {
    const val AUTH_COOKIE_EXPIRED = "auth_cookie_expired"
}
