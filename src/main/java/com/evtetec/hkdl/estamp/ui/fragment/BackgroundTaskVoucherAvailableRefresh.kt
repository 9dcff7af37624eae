/*
 * Refreshes the available-voucher list, then posts BackgroundTaskVoucherAvailableRunOnUi to the UI
 * thread to reload through loadApi(false), but only when the activity's loading bar is not
 * showing.
 */
package com.evtetec.hkdl.estamp.ui.fragment

import android.app.Activity

import com.evtetec.hkdl.estamp.ui.activity.VoucherListTabActivity

internal class BackgroundTaskVoucherAvailableRefresh(
    val voucherAvailableFragment: BackgroundTaskVoucherAvailable
) : Runnable {

    override fun run() {
        // The adapter must be set, and the fragment must be attached to VoucherListTabActivity;
        // otherwise the !! or the casts throw.
        voucherAvailableFragment.adapter!!.notifyDataSetChanged()
        val ret = (voucherAvailableFragment.context as VoucherListTabActivity).isShowingLoadingBar
        if (!ret)
            (voucherAvailableFragment.context as Activity).runOnUiThread(
                BackgroundTaskVoucherAvailableRunOnUi(this)
            )
    }
}
