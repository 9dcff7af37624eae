/*
 * Loads link-to-account data once when created, keeps the header as a plain property and publishes
 * the rows as CTAs through LiveData. Each row becomes a CTA that carries a deep link action and an
 * analytics map. Taps come back through onItemClick and are emitted as navigation events for the
 * fragment to act on.
 */
package account.link

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.facility.data.LinkToAccountSource
import app.glue.AppVersionChecker
import app.livedata.SingleLiveEvent
import com.evtetec.wdpro.facility.model.LinkToAccountHeader
import com.evtetec.wdpro.facility.model.LinkToAccountRowItem
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.Text
import javax.inject.Inject

class LinkingViewModelImpl @Inject constructor(
    private val appVersionUtils: AppVersionChecker,
    private val linkToAccountRepository: LinkToAccountSource,
) : ViewModel(),
    LinkingViewModel {
    override var linkToAccountHeader: LinkToAccountHeader? = null
        private set
    private val itemsImpl = MutableLiveData<List<CTA>>()
    override val items: MutableLiveData<List<CTA>> = itemsImpl

    private val navigateImpl = SingleLiveEvent<CTA>()
    override val navigateEvents: SingleLiveEvent<CTA> = navigateImpl

    private fun buildCta(item: LinkToAccountRowItem): CTA {
        val text = Text(item.title.text!!, item.title.accessibility)
        val tracking = buildAnalytics(item)
        val action = Action.DeepLink(item.url, loginRequired = item.needsLogin)
        return CTA(text, action, tracking)
    }

    private fun buildAnalytics(item: LinkToAccountRowItem): Map<String, String> {
        // For action "tap" and data {"k" to "v"}, the result is {"action" to "tap", "k" to "v"}. A
        // data entry also keyed "action" replaces the first one, because the right-hand map wins
        // on plus.
        val actionMap = item.analytics?.action?.let { mapOf(ANALYTICS_ACTION to it) }
            ?: emptyMap()
        return actionMap + item.analytics?.data.orEmpty()
    }

    private fun List<LinkToAccountRowItem>?.buildItems(): List<CTA> {
        // A row is kept only when the version check passes and both the title text and the url are
        // non-empty, which is what lets buildCta assert the title text.
        return this?.mapNotNull {
            if (appVersionUtils.isRequiredBelowAppVersion(
                    it.minAppVersion,
                    false
                ) && it.title?.text.isNullOrEmpty().not() && it.url.isNullOrEmpty().not()
            ) buildCta(it) else null
        } ?: emptyList()
    }

    init {
        linkToAccountRepository.getLinkToAccount().also { item ->
            setLinkToAccountHeader(item.header)
            itemsImpl.setValue(item.rows.buildItems())
        }
    }

    override fun onItemClick(item: CTA) {
        navigateImpl.setValue(item)
    }

    fun setLinkToAccountHeader(header: LinkToAccountHeader?) {
        linkToAccountHeader = header
    }
}


// Used to track analytics action
private const val ANALYTICS_ACTION = "action"
