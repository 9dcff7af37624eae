/*
 * Names the two token cookies that loadWebView sets and the entry point it loads.
 */
@file:JvmName("WalletUIWebManagerKt")

package com.evtetec.wdpro.profile_ui.wallet.web

internal const val WALLET_TOKEN_COOKIE: String = "__d_wallet_token"

internal const val AUTH_TOKEN_COOKIE: String = "__d_wallet_auth"

internal const val ENTRY_POINT_ID: String = "wallet-ui"
