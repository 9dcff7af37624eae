/*
 * Lists the failure kinds a wallet UI flow can report, including a cancelled sign-in.
 */
package com.evtetec.wdpro.profile_ui.wallet.web

enum class WalletUIError {
    NETWORK_ERROR, WEBVIEW_ERROR, AUTH_ERROR, HIGHTRUST_EXPIRED, UNKNOWN_ERROR, CANCEL_SIGNIN
}
