/*
 * Follows the same flow for BackgroundTaskVoucherUnavailable. It notifies that fragment's adapter,
 * then posts a reload to the UI thread, but only while no loading bar is showing.
 */
package com.evtetec.hkdl.estamp.ui.fragment

import android.app.Activity

import com.evtetec.hkdl.estamp.ui.activity.VoucherListTabActivity

internal class BackgroundTaskVoucherUnavailableRefresh(
    val fragment: BackgroundTaskVoucherUnavailable
) : Runnable {

    override fun run() {
        fragment.adapter!!.notifyDataSetChanged()
        val ret = (fragment.context as VoucherListTabActivity).isShowingLoadingBar
        if (!ret)
            (fragment.context as Activity).runOnUiThread(
                BackgroundTaskVoucherUnavailableRunOnUi(this)
            )
    }
}
