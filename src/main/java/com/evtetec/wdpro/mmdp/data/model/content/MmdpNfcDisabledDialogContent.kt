/*
 * Plain strings for a dialog's title, message and two button labels.
 */
package com.evtetec.wdpro.mmdp.data.model.content

data class MmdpNfcDisabledDialogContent (
    val title: String,
    val message: String,
    val settingsCta: String,
    val closeCta: String
)
