/*
 * Builds the list of call-to-action rows from the repository's link-to-account data and passes
 * taps on as one-off navigation events. At construction the init block reads linkToAccount once,
 * keeps its header and sends its rows through getCTAList. getCTAList turns each qualifying row
 * into a CTA with buildCTA and getAnalytics. items exposes that fixed list, and onClick pushes the
 * chosen CTA into navigate for an observer to act on.
 */
package com.evtetec.wdpro.park.morescreen.linking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtetec.wdpro.commons.livedata.SingleLiveEvent
import com.evtetec.wdpro.commons.utils.AppVersionUtils
import com.evtetec.wdpro.facility.model.LinkToAccountHeader
import com.evtetec.wdpro.facility.model.LinkToAccountRowItem
import com.evtetec.wdpro.facility.repository.LinkToAccountRepository
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.Text
import javax.inject.Inject

class MoreLinkingViewModelImpl @Inject constructor(
        private val appVersionUtils: AppVersionUtils,
        private val linkToAccountRepository: LinkToAccountRepository) : ViewModel(), MoreLinkingViewModel {

    override var linkToAccountHeader: LinkToAccountHeader? = null
    override val items: MutableLiveData<List<CTA>>
    override val navigate: SingleLiveEvent<CTA>

    /**
     * The init block must stay below these two initializers, because Kotlin runs initializers and
     * init blocks in textual order; if init moved above them, items and navigate would be assigned
     * null.
     */
    private val itemsImpl: MutableLiveData<List<CTA>> = MutableLiveData()
    private val navigateImpl: SingleLiveEvent<CTA> = SingleLiveEvent()

    init {
        // The repository is read only here, so later changes to its data do not reach items.
        val linkToAccount = linkToAccountRepository.linkToAccount
        linkToAccountHeader = linkToAccount.header
        itemsImpl.value = getCTAList(linkToAccount.rows)
        items = itemsImpl
        navigate = navigateImpl
    }

    /**
     * navigate is a SingleLiveEvent, so each tap is delivered as one event rather than as state
     * that is replayed.
     */
    override fun onClick(item: CTA) {
        navigateImpl.value = item
    }

    /**
     * Keeps only rows for which appVersionUtils.lowerThanAppVersion(minAppVersion, false) returns
     * true and that have a title with non-empty text and a non-empty url. A null rows list gives
     * an empty list.
     */
    private fun getCTAList(rows: List<LinkToAccountRowItem>?): List<CTA> {
        val ctaList = ArrayList<CTA>()
        if (rows != null) {
            for (linkToAccountRowItem : LinkToAccountRowItem in rows)
            {
                if (appVersionUtils.lowerThanAppVersion(linkToAccountRowItem.minAppVersion, false)
                        && linkToAccountRowItem.title != null
                        && !linkToAccountRowItem.title.text.isNullOrEmpty()
                        && !linkToAccountRowItem.url.isNullOrEmpty()) {
                    ctaList.add(buildCTA(linkToAccountRowItem));
                }
            }
        }
        return ctaList
    }

    /**
     * Depends on getCTAList having checked that title text is non-empty before the !! below is
     * reached.
     */
    private fun buildCTA(linkToAccountRowItem: LinkToAccountRowItem): CTA {
        return CTA(
                Text(linkToAccountRowItem.title.text!!, linkToAccountRowItem.title.accessibility),
                Action.DeepLink(linkToAccountRowItem.url, loginRequired = linkToAccountRowItem.needsLogin),
                getAnalytics(linkToAccountRowItem)
        )
    }

    /**
     * The result is empty unless analytics, its action and its data are all non-null.
     */
    private fun getAnalytics(linkToAccountRowItem: LinkToAccountRowItem): Map<String, String> {
        var analytics: Map<String, String> = LinkedHashMap()
        if (linkToAccountRowItem.analytics != null && linkToAccountRowItem.analytics.action != null && linkToAccountRowItem.analytics.data != null) {
            // Map plus a pair adds the "action" key, or replaces an existing one. For example,
            // data {"a":"1"} with action "tap" gives {"a":"1","action":"tap"}.
            analytics = linkToAccountRowItem.analytics.data + Pair("action", linkToAccountRowItem.analytics.action)
        }
        return analytics as Map<String, String>
    }
}
