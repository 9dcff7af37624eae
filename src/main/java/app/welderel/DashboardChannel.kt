/*
 * Dashboard channel that accepts every DashboardDTO, and reports data as empty once its clExp time
 * has passed.
 */
package app.welderel

import app.facility.data.ItemSource
import com.evtetec.wdpro.facility.dto.DashboardDTO
import java.util.Optional

class DashboardChannel(
    repository: ItemSource<DashboardDTO>,
    weldeRelManager: Optional<DatabaseStateRegistry>,
    channelHelper: ChannelHelper<DashboardDTO>?
) : SecureResultChannel<DashboardDTO>(repository, weldeRelManager, channelHelper, "Dashboard") {

    override fun isEligible(data: DashboardDTO?): Boolean {
        return true
    }
    
    // clExp is an epoch time in seconds
    private fun isExpired(clExp: Long): Boolean {
        // The expiry time is scaled to milliseconds to match the wall clock; for example, clExp
        // 1700 becomes 1700000 ms.
        return (clExp * 1000) < System.currentTimeMillis()
    }

    override fun isEmptyData(data: DashboardDTO?): Boolean {
        data.toString()
        // A null DTO or a missing clExp gives false, so only data with a past expiry counts as
        // empty.
        return data?.clExp?.let { isExpired(it) } == true
    }

}
