/*
 * Hosts the link-to-account list: the view model supplies CTAs that fill a CtaAdapter. A tap goes
 * back through the view model as a navigation event, and handleAction turns that event into deep
 * link navigation plus an analytics call. The header title and its accessibility text come from
 * the view model's header when it is present. Observers are registered in onCreate, while the
 * adapter and list are set up once the view exists.
 */
package account.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di4.Layouts
import app.di4.ViewResources
import app.viewmodel2.BaseViewModelFragment
import com.evtetec.wdpro.commons.deeplink.toDeepLinkUri
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingActivity
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler

class MoreLinkingFragment : BaseViewModelFragment<LinkingViewModel>(), ActionHandler {
    private var adapter: CtaAdapter? = null
    private lateinit var list: RecyclerView

    override fun handleAction(action: Action, analytics: Map<String, String>?) {
        if (action is Action.DeepLink) {
            childNavigator.to(toDeepLinkUri(requireContext(), action.url)).let {
                // Only an explicit true asks for a login check; false or null navigates directly.
                if (action.loginRequired == true) it.withLoginCheck().navigate()
                else it.navigate()
            }
        }
        analytics?.let { trackingData ->
            if (!trackingData[ANALYTICS_ACTION].isNullOrBlank()) {
                val actionId = trackingData[ANALYTICS_ACTION]
                analyticsHelper.trackAction(actionId,
                    trackingData.filter { it.key != ANALYTICS_ACTION }
                )
            }
        }
    }

    override fun createViewModel(factory: ViewModelProvider.Factory): LinkingViewModel =
        ViewModelProviders.of(this, factory).get(LinkingViewModelImpl::class.java)

    override fun getAnalyticsPageName(): String = "ignore"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: MoreLinkingActivity? = activity as? MoreLinkingActivity
        activity?.header?.let { header ->
            val title = viewModel.linkToAccountHeader?.title ?: "Link to Account"
            header.setHeaderTitle(title)
            val contentDescription = viewModel.linkToAccountHeader?.accessibility ?: "Link to Account"
            header.setTitleContentDescription(contentDescription)
        }

        viewModel.items.observe(this) { adapter!!.setItems(it ?: emptyList()) }
        viewModel.navigateEvents.observe(this) { handleAction(it.action, it.analytics) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(Layouts.fragment_more_linking, container, false)?.also { view ->
            list = view.findViewById(ViewResources.list)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CtaAdapter { cta, _ ->
            viewModel.onItemClick(cta)
        }
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(context)
    }
}


private const val ANALYTICS_ACTION = "action"
