/*
 * Posted by the refresh; it reaches the activity through the refresh's fragment and calls
 * loadApi(false).
 */
package com.evtetec.hkdl.estamp.ui.fragment

import com.evtetec.hkdl.estamp.ui.activity.VoucherListTabActivity

internal class BackgroundTaskVoucherAvailableRunOnUi(val refresh: BackgroundTaskVoucherAvailableRefresh) : Runnable {
    override fun run() {
        (refresh.voucherAvailableFragment.context as VoucherListTabActivity).loadApi(false)
    }
}
