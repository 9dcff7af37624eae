/*
 * Shows an alert dialog offering to open the system NFC settings, with its texts and an action
 * callback taken from a config. One inner listener serves both buttons: close reports CLOSE, while
 * settings opens NFC settings and reports SETTINGS only when an activity resolves the intent. The
 * dialog is dismissed either way. The activity is held weakly, so nothing is shown or launched
 * once it has been collected.
 */
package com.evtetec.wdpro.mmdp.nfc.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.evtetec.wdpro.mmdp.nfc.model.MmdpNfcDisabledDialogConfig
import com.evtetec.wdpro.mmdp.nfc.model.NfcDisabledDialogAction
import androidx.appcompat.app.AlertDialog
import java.lang.ref.WeakReference

class MmdpNfcDisabledDialog(activity: Activity) {

    /**
     * Every use calls get() and skips its work on null.
     */
    private val weakActivity = WeakReference(activity)

    fun showDialog(config: MmdpNfcDisabledDialogConfig) {
        val dialogListener = NfcDisabledDialogListener(config.nfcDisabledDialogActionListener)
        weakActivity.get()?.let {
            AlertDialog.Builder(it)
                .setTitle(config.title)
                .setMessage(config.message)
                .setPositiveButton(config.settingsCta, dialogListener)
                .setNegativeButton(config.closeCta, dialogListener)
                .show()
        }
    }

    inner class NfcDisabledDialogListener(private val actionListener: (NfcDisabledDialogAction) -> Unit) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, buttonClicked: Int) {
            when (buttonClicked) {
                DialogInterface.BUTTON_NEGATIVE -> actionListener(NfcDisabledDialogAction.CLOSE)
                // With no activity left, settings reports nothing and the dialog is only
                // dismissed.
                DialogInterface.BUTTON_POSITIVE -> weakActivity.get()?.let { launchNfcSettings(it) }
            }
            dialog.dismiss()
        }

        // Opens the NFC settings screen only when some activity can handle it
        private fun launchNfcSettings(activity: Activity) {
            val intent = Intent(Settings.ACTION_NFC_SETTINGS)
            val resolveInfo = activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            resolveInfo?.let {
                activity.startActivity(intent)
                actionListener(NfcDisabledDialogAction.SETTINGS)
            }
        }
    }

}
