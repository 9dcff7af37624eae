/*
 * Pull-to-refresh header with a fixed prepare message and a last-updated line shown when a refresh
 * begins. The timestamp is first set when custom attributes are initialised and reset each time a
 * refresh completes, so the begin message shows the time of the previous completed refresh.
 */
package com.evtetec.wdpro.mmdp.manage.ptr

import android.content.Context
import android.util.AttributeSet
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PullToRefreshHeaderView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MmdpManagePullToRefresh @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PullToRefreshHeaderView(context, attrs, defStyleAttr) {

    private var lastUpdate: Date? = null
    /**
     * Locale.US keeps month names and the AM/PM marker in English whatever the device locale.
     */
    private val ptrDateFormat: SimpleDateFormat = SimpleDateFormat(PULL_TO_REFRESH_FORMAT, Locale.US)

    companion object {
        const val PULL_TO_REFRESH_FORMAT = "MMM d, yyyy 'at' h:mm a"
    }

    override fun getPrepareRefreshMessage(): Int {
        return R.string.mmdp_manage_passes_ptr_prepare_message
    }

    override fun getRefreshBeginMessage(): String {
        val lastUpdate = lastUpdate?.let { ptrDateFormat.format(it) }

        return resources.getString(R.string.mmdp_manage_passes_ptr_last_updated, lastUpdate)
    }

    override fun initCustomAttributes() {
        lastUpdate = Date()
    }

    override fun onRefreshComplete() {
        lastUpdate = Date()
    }
}
