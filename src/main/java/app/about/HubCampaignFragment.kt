/*
 * Shows one tab of the hub as a vertical card list and reports which cards were seen. The tab
 * index comes from the fragment arguments. View model streams, observed from attach, feed the
 * list, its background and shadow colors, and scroll-to-top requests for this tab. A scroll
 * listener, attached only between resume and pause, reports the visible range on each vertical
 * scroll; pause reports once more before the view model tracks and clears the impressions. Card
 * actions go back to the view model, and deep links block scroll-to-top until the next resume.
 */
package app.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.FragmentHubCampaignPageBinding
import app.di4.ColorResources
import app.di4.Layouts
import app.viewmodel2.BaseViewModelFragment
import com.evtetec.wdpro.park.hubcampaign.HubCampaignViewModel
import com.evtetec.wdpro.park.hubcampaign.HubShadowItemDecoration
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.ActionHandler
import com.evtetec.wdpro.support.dashboard.CardAdapter

/**
 * A fragment displayed as a tab in the hub view
 */
class HubCampaignFragment : BaseViewModelFragment<HubCampaignViewModel>(), ActionHandler {
    /**
     * Null between onDestroyView and the next onCreateView, so every view access goes through a
     * safe call.
     */
    private var binding: FragmentHubCampaignPageBinding? = null
    private lateinit var impressionTracker: androidx.recyclerview.widget.RecyclerView.OnScrollListener

    // position of this tab, read from the fragment arguments
    private var tabPosition = 0

    // Set while navigating away through a deep link; scroll-to-top requests are ignored meanwhile
    private var isDeeplinkingAway = false

    // Adapter for dashboard list view
    private lateinit var adapter: CardAdapter

    private lateinit var hubItemDecoration: HubShadowItemDecoration

    /**
     * Scoped to the activity, so every hub tab fragment in the same activity shares one view model
     * and its streams.
     */
    public override fun createViewModel(factory: ViewModelProvider.Factory): HubCampaignViewModel {
        return ViewModelProviders.of(requireActivity(), factory).get(HubCampaignViewModel::class.java)
    }

    override fun getAnalyticsPageName() = "ignore"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments tabPosition stays 0, the first tab.
        arguments?.let {
            tabPosition = it.getInt("tabPosition")
        }

        // Falls back to white grout and black shadow when no colors, or no grout color, are given.
        viewModel.getBackground().observe(this) { backgroundColors ->
            binding?.listvw?.let {
                it.setBackgroundColor(
                    backgroundColors?.groutColor?.getColor(requireContext())
                        ?: ContextCompat.getColor(requireContext(), ColorResources.white)
                )
            }
            hubItemDecoration.setShadowColor(backgroundColors?.shadowColor?.getColor(
                requireContext(),
                ColorResources.black)
                ?: ContextCompat.getColor(
                    requireContext(),
                    ColorResources.black))
            // Item decorations are drawn from cached state, so they are invalidated for the new
            // shadow color to show.
            binding?.listvw?.invalidateItemDecorations()
        }

        viewModel.getTabs().observe(this) { tabs ->
            if (tabPosition < tabs.size) {
                binding?.listvw?.invalidateItemDecorations()
                adapter.submitList(tabs[tabPosition].cards)
            }
        }

        viewModel.getScrollToTopTrigger().observe(this) { scrollTab ->
            if (scrollTab.tabName.contains(String.format("%d-", tabPosition))) {
                scrollToTop(scrollTab.isSmoothScroll)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentHubCampaignPageBinding.inflate(inflater, container, false)
        return binding?.root
                ?: inflater.inflate(
                    Layouts.fragment_hub_campaign_page,
                    container,
                    false
                )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Detached first so no scroll callback adds impressions after the final report below.
        binding?.listvw?.removeOnScrollListener(impressionTracker)

        reportVisibleItems()
        super.onPause()
        // Runs after the last visible range is recorded; the state is then cleared so the next
        // resume starts fresh.
        viewModel.trackImpressionAnalyticsAction()

        viewModel.clearImpressionState()
    }

    override fun onResume() {
        super.onResume()

        binding?.listvw?.addOnScrollListener(impressionTracker)

        // Returning to the tab after a deep link re-enables scroll-to-top.
        isDeeplinkingAway = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { it ->
            it.listvw.let {
                it.setHasFixedSize(true)

                it.setItemAnimator(DefaultItemAnimator())
                it.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
                // Observers registered in onAttach receive values only once the fragment is
                // started, which comes after this, so the decoration exists when the color
                // observer uses it.
                hubItemDecoration = HubShadowItemDecoration(it.context)
                it.addItemDecoration(hubItemDecoration)
            }
        }

        val itemAnimator = binding?.listvw?.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // Turn off item change animations
            itemAnimator.setSupportsChangeAnimations(false)
        }

        adapter = CardAdapter(this)
        binding?.listvw?.adapter = adapter
        impressionTracker = object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Movement with no vertical change is ignored, so only vertical scrolls report a
                // new range.
                if (dy != 0) {
                    reportVisibleItems()
                }
            }
        }
    }

    override fun handleAction(action: Action, analyticsData: Map<String, String>?) {
        if (action is Action.DeepLink) {
            // Set before the action runs so a scroll-to-top request that arrives during navigation
            // is ignored.
            isDeeplinkingAway = true
        }

        viewModel.performAction(action, analyticsData)
    }

    private fun reportVisibleItems() {
        // Report the visible item range of this tab to the view model
        val tabPosition = tabPosition
        val listvw = binding?.listvw
        (listvw?.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.let { layoutManager ->
            val start = layoutManager.findFirstVisibleItemPosition()
            val end = layoutManager.findLastVisibleItemPosition()
            // The layout manager returns NO_POSITION when no items are laid out, and nothing is
            // reported then.
            if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION) {
                viewModel.buildCardsImpressionOrder(tabPosition, start, end)
            }
        }
    }

    private fun scrollToTop(isSmoothScroll: Boolean) {
        if (isDeeplinkingAway.not()) {
            when (isSmoothScroll) {
                true -> binding?.listvw?.smoothScrollToPosition(0)
                false -> binding?.listvw?.scrollToPosition(0)
            }
        }
    }

    companion object
}
