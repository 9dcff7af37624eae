/*
 * Shows a park hub as a pull-to-refresh list of cards, driven by a view model shared through the
 * host activity. On attach, the fragment subscribes to the view model's card list, deep-link and
 * package-launch streams. On view creation it builds the pull-to-refresh container, the
 * RecyclerView with its CardAdapter and the header animation, then observes the header title and
 * load state. Each resume re-applies the header setup and asks the view model to refresh, and each
 * pause pauses the view model and detaches the scroll animation. Actions raised by the adapter
 * come back through handleAction and go straight to the view model.
 */
package com.evtetec.wdpro.park.fragments

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.deeplink.DeepLinkUtils
import com.evtetec.wdpro.commons.viewmodels.ViewModelFragment
import com.evtetec.wdpro.park.R
import app.dashboard.LoadState
import com.evtetec.wdpro.park.hub.HubViewModel
import com.evtetec.wdpro.park.hub.HubViewModelImpl
import com.evtetec.wdpro.park.views.PtrHubHeader
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder
import com.evtetec.wdpro.support.anim.StackHeaderAnimation
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardAdapter
import com.evtetec.wdpro.support.dashboard.CardViewItem
import com.evtetec.wdpro.support.util.AccessibilityUtil
import com.evtetec.wdpro.support.widget.TaltaTo
import com.evtetec.wdpro.support.widget.pull_to_refresh.handler.PtrHandler
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrBaseContainer
import com.evtetec.wdpro.support.widget.pull_to_refresh.view.PtrDisneyContainer
import com.google.android.material.appbar.AppBarLayout

/**
 * Hub screen for a park
 */
class HubFragment : ViewModelFragment<HubViewModel>(), ActionHandler {
    private lateinit var listvw: RecyclerView
    private lateinit var adapter: CardAdapter
    private lateinit var headerAnimation: StackHeaderAnimation
    private lateinit var accessibilityUtil: AccessibilityUtil
    private lateinit var headerView: PtrHubHeader


    /**
     * The view model is scoped to the host activity, so it is shared with that activity's other
     * users and outlives a recreated fragment. activity!! throws if this is called while the
     * fragment is detached.
     */
    override fun getOrCreateViewModel(factory: ViewModelProvider.Factory): HubViewModel {
        val activity = activity!!
        return ViewModelProviders.of(activity, factory).get(HubViewModelImpl::class.java)
    }

    override fun getAnalyticsPageName(): String {
        return "ignore"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        accessibilityUtil = AccessibilityUtil.getInstance(context)
        // These observers use the fragment itself as lifecycle owner and are registered before
        // onViewCreated assigns adapter. LiveData delivers only once the owner is started, which
        // comes after the view and adapter exist.
        viewModel.cards().observe(this, Observer<List<CardViewItem<*>>> { cards -> adapter.submitList(cards!!) })

        viewModel.navigate().observe(this, Observer<String> { deeplink ->
            deeplink?.let { deeplink ->
                if (Patterns.WEB_URL.matcher(deeplink).matches()) {
                    childNavigator.to(Uri.parse(deeplink)).launchWithImplicitIntent().navigate()
                } else {
                    childNavigator.to(DeepLinkUtils.addDeepLinkSchema(context, deeplink)).navigate()
                }
            }
        })

        viewModel.navigateWithPackage().observe(this, Observer<String> { pkg ->
            pkg?.let { pkg ->
                val packageManager: PackageManager = context.packageManager
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, and the result is handed to the navigator as is.
                val launchIntent = packageManager.getLaunchIntentForPackage(pkg)
                childNavigator.to(launchIntent).navigate()
            }
        })

    }

    companion object {
        fun getInstance(): HubFragment {
            return HubFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_opshub_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupPTR calls requireView, so it can only run once onCreateView has returned the
        // layout. It must also come before the load-state observer below, which ends refreshes on
        // the same container.
        setupPTR()
        listvw = view.findViewById<RecyclerView>(R.id.listvw).apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(activity)
        }
        adapter = CardAdapter(this)
        listvw.adapter = adapter
        // When cards are inserted at position 0 while the list is already at its top (it cannot
        // scroll further up), the list scrolls to 0 so the new first card is shown.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0 && !listvw.canScrollVertically(-1)) {
                    listvw.smoothScrollToPosition(0)
                }
            }
        })

        context?.let {
            // The animation wraps the hub_header view and receives the facility image height
            // dimension in pixels. setupHeader adds it as a scroll listener, and onPause removes
            // it.
            headerAnimation = StackHeaderAnimation(
                it,
                requireView().findViewById(R.id.hub_header),
                resources.getDimension(R.dimen.finder_detail_facility_image_height)
            )
        }

        // Only the name of the first payload entry is used, and a null or empty payload leaves the
        // title unchanged. The same name, followed by the common header accessibility string,
        // becomes the toolbar's content description.
        viewModel.headerTitle().observe(viewLifecycleOwner, Observer { response ->
            response?.payload?.getOrNull(0)?.name?.let {
                requireView().findViewById<TaltaTo>(R.id.hub_header).setHeaderTitle(it)
                requireView().findViewById<AppBarLayout>(R.id.toolbar_container)
                    .contentDescription = ContentDescriptionBuilder(context)
                    .append(it)
                    .append(R.string.common_header_for_accessibility)
                    .toCharSequence()
            }
        })

        // Only COMPLETE acts: it ends a pull-to-refresh that is in progress. Other states do
        // nothing.
        viewModel.loadState().observe(viewLifecycleOwner, Observer { loadState ->
            when (loadState) {
                null -> {
                    // Do nothing
                }
                LoadState.COMPLETE -> {
                    if (requireView().findViewById<PtrDisneyContainer>(R.id.pullToRefreshContainer).isRefreshing) {
                        requireView().findViewById<PtrDisneyContainer>(R.id.pullToRefreshContainer).refreshComplete()
                    }
                }
            }
        })
    }

    private fun setupPTR() {
        headerView = PtrHubHeader(requireContext())
        requireView().findViewById<PtrDisneyContainer>(R.id.pullToRefreshContainer).addPtrUIHandler(headerView)
        requireView().findViewById<PtrDisneyContainer>(R.id.pullToRefreshContainer).headerView = headerView

        requireView().findViewById<PtrDisneyContainer>(R.id.pullToRefreshContainer).setEnablePtr(true)
        requireView().findViewById<PtrDisneyContainer>(R.id.pullToRefreshContainer).setLoadingMinTime(1500)

        // Pulling disables the container and calls viewModel.refresh(), and onRefreshFinish
        // re-enables it. The refresh itself is ended by the COMPLETE branch of the load-state
        // observer.
        requireView().findViewById<PtrDisneyContainer>(R.id.pullToRefreshContainer).ptrHandler = object : PtrHandler {
            override fun onRefreshBegin(frame: PtrBaseContainer) {
                requireView().findViewById<PtrDisneyContainer>(R.id.pullToRefreshContainer).isEnabled = false
                viewModel.refresh()
            }

            override fun onRefreshFinish() {
                requireView().findViewById<PtrDisneyContainer>(R.id.pullToRefreshContainer).isEnabled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the header follows the accessibility setting current at
        // that moment.
        setupHeader()
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()

        viewModel.pause()
        // This balances the addOnScrollListener in setupHeader. Without it, each resume would
        // attach another copy of the same listener.
        listvw.removeOnScrollListener(headerAnimation)
    }

    private fun setupHeader() {
        if (context != null) {
            // When accessibilityUtil.isVoiceOverEnabled is true, the toolbar is hidden and no
            // scroll animation is attached. Otherwise the toolbar is shown and animates on scroll.
            if (accessibilityUtil.isVoiceOverEnabled) {
                requireView().findViewById<AppBarLayout>(R.id.toolbar_container).visibility = View.GONE
            } else {
                requireView().findViewById<AppBarLayout>(R.id.toolbar_container).visibility = View.VISIBLE
                listvw.addOnScrollListener(headerAnimation)
            }
        }
    }

    /**
     * The CardAdapter received this fragment as its handler, so its actions arrive here and are
     * forwarded unchanged, along with their analytics map.
     */
    override fun handleAction(action: Action, analytics: MutableMap<String, String>?) {
        viewModel.handleAction(action, analytics)
    }
}
