/*
 * Handles the QR-code API result. On success it parses the response into the fragment's
 * qrCodeIdentity and posts CollectionToolsMyQrFragmentOnSuccess to the UI thread. On failure it
 * shows the general API error dialog.
 */
package com.evtetec.hkdl.estamp.ui.fragment

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.evtetec.hkdl.estamp.services.business.QRCodeAPIClient
import com.evtetec.hkdl.estamp.ui.http.MyInterface
import com.evtetec.hkdl.estamp.ui.utils.DialogUtils

class CollectionToolsMyQrFragmentCallApi(private val fragment: CollectionToolsMyQrFragment, private val supportFragmentManager: FragmentManager) :
    MyInterface {
    override fun onSuccess(response: String) {
        // The parsed result is stored even when the fragment has detached; in that case only the
        // UI update below is skipped.
        this.fragment.qrCodeIdentity = QRCodeAPIClient().getObj(response)

        // A null context means the fragment is detached, so there is no Activity to post to.
        if (this.fragment.context != null) {
            (this.fragment.context as Activity).runOnUiThread(CollectionToolsMyQrFragmentOnSuccess(this))
        }
    }

    /**
     * The dialog is shown only while the fragment is attached. Its context is cast to Activity, then to d_2.
     */
    override fun onFailure(response: String) {
        if (this.fragment.context != null) {
            DialogUtils.showGeneralApiErrorMsnManualDismiss(supportFragmentManager, this.fragment.context as Activity as FragmentActivity)
        }
    }
}
