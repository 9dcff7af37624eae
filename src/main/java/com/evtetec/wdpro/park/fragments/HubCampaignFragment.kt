/*
 * Shows one campaign's cards in a scrolling list under a collapsing header, using a view model
 * scoped to the host activity. The campaign id travels from the arguments set in newInstance into
 * onAttach, and onViewCreated passes it to the view model once the list and adapter exist.
 * Observers registered in onAttach fill the adapter, set or hide the header, and open navigation
 * targets either as web URLs or as in-app deep links. Taps on cards return to the view model
 * through handleAction. The header scroll animation is attached in onResume and detached in
 * onPause.
 */
package com.evtetec.wdpro.park.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils
import com.evtetec.wdpro.commons.viewmodels.ViewModelFragment
import com.evtetec.wdpro.park.R
import com.evtetec.wdpro.park.hubcampaign.HubCampaignViewModel
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import com.evtetec.wdpro.support.anim.StackHeaderAnimation
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardAdapter
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.widget.TaltaTo
import com.google.android.material.appbar.AppBarLayout

class HubCampaignFragment : ViewModelFragment<HubCampaignViewModel>(), ActionHandler {

    private lateinit var campaignId: String
    private lateinit var adapter: CardAdapter
    private lateinit var headerAnimation: StackHeaderAnimation
    private lateinit var accessibilityUtil: AccessibilityUtil

    companion object {
        /**
         * The id is stored under "campaignId", and onAttach reads it with non-null assertions, so
         * a fragment created without this factory fails on attach.
         */
        fun newInstance(campaignId: String) = HubCampaignFragment().apply {
            arguments = bundleOf("campaignId" to campaignId)
        }
    }

    override fun getOrCreateViewModel(factory: ViewModelProvider.Factory): HubCampaignViewModel {
        // Because the view model is scoped to the activity, every fragment in the same activity
        // that asks for it gets the same instance.
        return ViewModelProviders.of(activity!!, factory)[HubCampaignViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        accessibilityUtil = AccessibilityUtil.getInstance(context)
        campaignId = arguments!!.getString("campaignId")!!

        // These observers use adapter and requireView(), which are only ready after onViewCreated.
        // The view model gets the campaign id only at the end of that method.
        viewModel.cards().observe(this, Observer {
            adapter.submitList(it)
        })

        viewModel.headerTitle().observe(this, Observer {
            // In the pair, first is the visible title and second goes into the toolbar's content
            // description. An empty title hides the header and leaves the old description in
            // place.
            if (it.first.isEmpty()) {
                requireView().findViewById<TaltaTo>(R.id.hub_header).visibility = View.GONE
            } else {
                requireView().findViewById<TaltaTo>(R.id.hub_header).headerTitle = it.first
                requireView().findViewById<AppBarLayout>(R.id.toolbar_container).contentDescription =
                        ContentDescriptionBuilder(context)
                                .append(it.second)
                                .append(R.string.common_header_for_accessibility)
                                .toCharSequence()
                requireView().findViewById<TaltaTo>(R.id.hub_header).visibility = View.VISIBLE
            }
        })

        viewModel.navigate().observe(this, Observer {
            it?.let {
                // Web URLs open externally; anything else is treated as an in-app deep link
                if (Patterns.WEB_URL.matcher(it).matches()) {
                    childNavigator.to(Uri.parse(it)).launchWithImplicitIntent().navigate()
                } else {
                    childNavigator.to(DeepLinkUtils.addDeepLinkSchema(context, it)).navigate()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hub_campaign, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listvw)) {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(activity)
            // The adapter gets this fragment as its ActionHandler, so card taps reach handleAction
            // below.
            this@HubCampaignFragment.adapter = CardAdapter(this@HubCampaignFragment)

            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listvw).adapter = this@HubCampaignFragment.adapter
        }

        // If context is null here, headerAnimation stays uninitialized, even though onResume and
        // onPause both read it.
        context?.let {
            headerAnimation = StackHeaderAnimation(it, requireView().findViewById(R.id.hub_header),
                    this.resources.getDimension(R.dimen.finder_detail_facility_image_height))
        }

        // The id is set last, so the cards it produces arrive once the adapter exists.
        viewModel.setCampaignId(campaignId)
    }

    override fun onResume() {
        super.onResume()
        // The screen reader check runs again on every resume, so toggling it while the screen is
        // paused takes effect.
        setupHeader()
    }

    override fun onPause() {
        super.onPause()
        // This removal pairs with the add in setupHeader, so each pause/resume cycle attaches only
        // one scroll listener.
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listvw).removeOnScrollListener(headerAnimation)
    }

    private fun setupHeader() {
        // With the screen reader on, the toolbar is hidden and no scroll animation is attached.
        // The list then scrolls with no header effect.
        if (accessibilityUtil.isVoiceOverEnabled) {
            requireView().findViewById<AppBarLayout>(R.id.toolbar_container).visibility = View.GONE
        } else {
            requireView().findViewById<AppBarLayout>(R.id.toolbar_container).visibility = View.VISIBLE
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listvw).addOnScrollListener(headerAnimation)
        }
    }

    override fun handleAction(action: Action, analytics: Map<String, String>?) {
        // The action is forwarded along with its analytics map, which may be null.
        viewModel.handleAction(action, analytics)
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

}
