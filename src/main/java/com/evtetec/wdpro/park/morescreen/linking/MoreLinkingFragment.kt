/*
 * Shows the link-to-account screen: a list of CTAs supplied by MoreLinkingViewModel. onCreate sets
 * the activity header's title and content description, falling back to a fixed text, and starts
 * observing items and navigate. onViewCreated builds the CTAAdapter and attaches it with a
 * vertical LinearLayoutManager. A tap goes from the adapter to viewModel.onClick; the view model's
 * navigate LiveData then drives handleAction, which opens deep links and records analytics.
 */
package com.evtetec.wdpro.park.morescreen.linking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils
import com.evtetec.wdpro.commons.viewmodels.ViewModelFragment
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.widget.TaltaTo

import kotlinx.android.synthetic.main.fragment_more_linking.*

class MoreLinkingFragment : ViewModelFragment<MoreLinkingViewModel>(), ActionHandler {
    private var adapter: CTAAdapter? = null
    override fun getOrCreateViewModel(factory: ViewModelProvider.Factory): MoreLinkingViewModel =
            ViewModelProviders.of(this, factory).get(MoreLinkingViewModelImpl::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.findViewById<TaltaTo>(R.id.header)?.let {
            // The fallback applies when the header is null or its title is null.
            val title = viewModel.linkToAccountHeader?.title ?: "Link to Account"
            it.headerTitle = title
        }

        activity?.findViewById<TaltaTo>(R.id.header)?.let {
            val copy = viewModel.linkToAccountHeader?.accessibility ?: "Link to Account"
            it.titleContentDescription = copy
        }

        viewModel.items.observe(this, Observer {
            // Observers tied to the fragment's lifecycle only receive values once it is started,
            // which is after onViewCreated has created the adapter. A null list clears the rows.
            adapter!!.setItems(value = it ?: emptyList())
        })
        // Every CTA emitted here is turned into navigation and analytics, using its action and
        // analytics map.
        viewModel.navigate.observe(this, Observer { handleAction(it.action, it.analytics) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_more_linking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The position argument is ignored; the view model receives only the CTA.
        adapter = CTAAdapter(onClick = { cta: CTA, position: Int -> viewModel.onClick(cta) })
        view.findViewById<RecyclerView>(R.id.list).run {
            // The qualified name is needed because, inside run, plain adapter refers to the
            // RecyclerView's own property.
            adapter = this@MoreLinkingFragment.adapter
        }

        list.layoutManager = LinearLayoutManager(context)
    }

    override fun handleAction(action: Action, analytics: Map<String, String>?) {
        // Only Action.DeepLink leads to navigation; any other action skips straight to the
        // analytics step below.
        when (action) {
            is Action.DeepLink -> childNavigator.to(DeepLinkUtils.addDeepLinkSchema(context!!, action.url))
                    .apply {
                        // Only an explicit true goes through withLoginCheck() first; any other
                        // value navigates directly.
                        if (action.loginRequired == true) withLoginCheck().navigate() else navigate()
                    }
        }

        // The "action" entry names the tracked action; the remaining entries are sent as its context data.
        val actionAnalyticName = analytics?.get("action")
        // Missing or blank action names skip tracking. For example, {"action":"link","x":"1"}
        // tracks "link" with {"x":"1"}.
        if (!actionAnalyticName.isNullOrBlank()) {
            analyticsHelper.trackAction(analytics?.get("action"), analytics?.filter { it.key != "action" })
        }
    }

    override fun getAnalyticsPageName(): String = "ignore"
}
