package com.evtetec.wdpro.support.activities

import android.os.Bundle
import com.evtetec.wdpro.commons.CommonsBaseActivity
import com.evtetec.wdpro.support.dialog.CallDialogFragment

/**
 * Hosts the call dialog that the finder's call-to-book link opens (FinderModule.createCallDialogFlow):
 * the disclaimer of the string resource DISCLAIMER_RES_ID above the number PHONE_NUMBER, which the
 * call button dials. The activity closes with the dialog, or at once when no number is given.
 */
class CallDialogActivity : CommonsBaseActivity(), CallDialogFragment.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val phoneNumber = intent.getStringExtra("PHONE_NUMBER")
        if (phoneNumber.isNullOrEmpty()) {
            finish()
            return
        }
        // A recreated activity keeps the dialog that the fragment manager restores.
        if (savedInstanceState == null) {
            CallDialogFragment.Builder()
                .setDisclaimer(getString(intent.getIntExtra("DISCLAIMER_RES_ID", 0)))
                .setPhoneNumber(phoneNumber)
                .setDialNumber(phoneNumber)
                .build()
                .show(supportFragmentManager, "")
        }
    }

    override fun onDialogDismissed() {
        finish()
    }
}
