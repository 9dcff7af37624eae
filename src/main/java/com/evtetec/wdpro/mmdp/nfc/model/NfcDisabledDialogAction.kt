/*
 * User actions reported from the NFC-disabled dialog: open settings or close.
 */
package com.evtetec.wdpro.mmdp.nfc.model

enum class NfcDisabledDialogAction {
    SETTINGS,
    CLOSE,
}
