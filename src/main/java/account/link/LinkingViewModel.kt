/*
 * Exposes the CTA list, the header and one-off navigation events to the view, and takes row taps
 * back.
 */
package account.link

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.facility.model.LinkToAccountHeader
import com.evtetec.wdpro.support.dashboard.CTA

interface LinkingViewModel {
    val items: LiveData<List<CTA>>
    val navigateEvents: LiveData<CTA>
    val linkToAccountHeader: LinkToAccountHeader?
    fun onItemClick(item: CTA)
}
