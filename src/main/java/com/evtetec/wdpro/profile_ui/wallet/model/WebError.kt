/*
 * Holds expiry messages read by Gson from a web error payload; each field stays null when its key
 * is absent.
 */
package com.evtetec.wdpro.profile_ui.wallet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WebError(
    @Expose
    @SerializedName("auth_cookie_expired")
    var authCookieExpiredMessage: String? = null,
    @Expose
    @SerializedName("wallet_token_expired")
    var walletTokenExpiredMessage: String? = null)
