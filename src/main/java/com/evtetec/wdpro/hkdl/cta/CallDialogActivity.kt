/*
 * Shows a call confirmation dialog for a phone number carried in the launching URI, then closes
 * itself without animation. onCreate and onNewIntent both pass the intent to showCallDialog, which
 * finishes at once if no number is found. onStart turns off all-caps on the dialog's buttons, and
 * any dismissal ends the activity.
 */
package com.evtetec.wdpro.hkdl.cta

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.injection2.StringRes
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.support.dialog.CallDialogFragment

class CallDialogActivity : CommonsBaseActivity(), CallDialogFragment.Listener {

    private var callDialogFragment: CallDialogFragment? = null

    private fun showCallDialog(intent: Intent?) {
        val uri = intent?.extras?.getParcelable<Uri>("uri")
        // Takes the first tel query value, so ?tel=123&tel=456 gives 123, and a missing URI or
        // parameter gives null.
        val phoneNumber = uri?.getQueryParameters("tel")?.firstOrNull()
        if (phoneNumber.isNullOrEmpty()) {
            finish()
        } else if (phoneNumber.isNotEmpty()) {
            callDialogFragment = CallDialogFragment.Builder()
                .setDisclaimer(getString(StringRes.make_call_disclaimer))
                .setPhoneNumber(phoneNumber)
                .setDialNumber(phoneNumber)
                .build()
            callDialogFragment?.show(supportFragmentManager, "")
        }
    }

    override fun finish() {
        super.finish()
        // Passing zero for both the enter and exit animations suppresses the closing transition.
        overridePendingTransition(0, 0)
    }

    override fun onDialogDismissed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showCallDialog(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showCallDialog(intent)
    }

    override fun onStart() {
        super.onStart()
        // This is null until the fragment has built its dialog, and also if the dialog is not an
        // android.app.AlertDialog, in which case nothing is restyled.
        val customDialog = callDialogFragment?.dialog as? AlertDialog
        if (customDialog != null) {
            customDialog.setOnDismissListener { onCallDialogDismissed(it) }

            val btnPositive = customDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val btnNegative = customDialog.getButton(AlertDialog.BUTTON_NEGATIVE)

            btnPositive.isAllCaps = false
            btnNegative.isAllCaps = false
        }
    }

    private fun onCallDialogDismissed(di: DialogInterface) {
        finish()
    }

    companion object
}
