/*
 * Posted by BackgroundTaskVoucherUnavailableRefresh; it reads the activity through the refresh's
 * fragment and calls loadApi(false).
 */
package com.evtetec.hkdl.estamp.ui.fragment

import com.evtetec.hkdl.estamp.ui.activity.VoucherListTabActivity

internal class BackgroundTaskVoucherUnavailableRunOnUi(val refresh: BackgroundTaskVoucherUnavailableRefresh) : Runnable {
    override fun run() {
        (refresh.fragment.context as VoucherListTabActivity).loadApi(false)
    }
}
