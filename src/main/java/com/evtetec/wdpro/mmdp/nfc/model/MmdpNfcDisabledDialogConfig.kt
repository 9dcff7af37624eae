/*
 * Texts for the NFC-disabled dialog, plus the callback that receives the user's chosen action.
 */
package com.evtetec.wdpro.mmdp.nfc.model

data class MmdpNfcDisabledDialogConfig(
    val title: String,
    val message: String,
    val settingsCta: String,
    val closeCta: String,
    val nfcDisabledDialogActionListener: (NfcDisabledDialogAction) -> Unit,
)
