/*
 * Mutable wallet settings that default to empty strings, with walletUseHyperion set to true.
 */
package com.evtetec.wdpro.profile_ui.wallet.rest

class WalletConfig {

    var tokenUrl = ""
    var startUrl = ""
    var walletApiKey = ""
    var walletUseHyperion = true
    var paymentClientId = ""
    var locale = ""
    var idType = ""
}
