package com.evtetec.wdpro.profile_ui.ui.views

import android.app.ProgressDialog
import android.content.Context

/**
 * The blocking progress dialog of the profile screens; its loader message is the dialog's message.
 */
@Suppress("DEPRECATION")
class DLRProgressBar(context: Context) : ProgressDialog(context) {

    fun setLoaderMessage(loaderMessage: String?) {
        setMessage(loaderMessage)
    }
}
