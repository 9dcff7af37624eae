/*
 * Shows the virtual queues a party can join, inside a pull-to-refresh container whose header is a
 * JoinQueueHeader. observeViewModel watches the activity-scoped OnboardingViewModel. A null queue
 * list makes the page step back or forward. A non-empty list themes the header and reveals the
 * join group. A join attempt fills the header with queue positions. refreshJoinState stores a
 * joined flag from JoinVqAnalytics, and onResume uses that flag once to reapply the
 * priority-experience selection.
 */
package recommender.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import analytics.JoinVqAnalytics
import app.resources2.LayoutResources
import app.ui.utils.fragmentViewBinding
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.recommender.databinding.FragmentJoinVqBinding
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment
import ftue.viewmodels.OnboardingViewModel
import injection.AppScopeProvider
import queue.ui.JoinQueueHeader
import recommender2.RecommenderFragment
import javax.inject.Inject

class JoinVqFragment : RecommenderFragment(), ErrorBannerFragment.ErrorBannerListener {

    private val binding by fragmentViewBinding(FragmentJoinVqBinding::bind)
    @Inject
    lateinit var joinVQAnalytics: JoinVqAnalytics
    private lateinit var headerView: JoinQueueHeader
    private var viewModel: OnboardingViewModel? = null
    /**
     * Reset to false on every resume.
     */
    private var hasRanCurrentPageActivate: Boolean = false

    @Inject
    lateinit var time: DateUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set by refreshJoinState and used up by the next onResume, which clears it before acting.
     */
    private var isVQJoined: Boolean = false

    override fun onErrorBannerDismiss(tag: String?) {
    }

    override fun onErrorBannerRetry(tag: String?) {
    }

    private fun observeViewModel() {
        viewModel?.let { vm ->
            vm.availableVirtualQueues?.observe(viewLifecycleOwner) { _ ->
                if (prePlanningFragment?.isCurrentFragment(this) == true) {
                    // Reads the current value back from the view model instead of using the
                    // observed argument.
                    val facilities = viewModel?.availableVirtualQueues?.value
                    if (facilities == null) {
                        val preplanningFragment = prePlanningFragment
                        if (preplanningFragment != null) {
                            // A null list means there is nothing to show, so the page is skipped
                            // in the direction of travel. For example, with previousPage 4 and
                            // currentPage 3 the user came backward and goes back again; otherwise
                            // the flow advances.
                            if (preplanningFragment.previousPage > preplanningFragment.currentPage) {
                                preplanningFragment.onBackPressed()
                            } else {
                                handleContinue()
                            }
                        }
                    } else {
                        prePlanningFragment?.hideUiFragment()
                        if (facilities.isNotEmpty()) {
                            val partySize = viewModel?.guestsInParty?.value?.size ?: 0
                            val arrivalDate = viewModel?.selectedDate()?.value ?: time.nowTrimed.time
                            // Keeps the text before the first ";", so "a;b" gives "a". A string
                            // without ";" is kept whole.
                            val splitResult = viewModel?.selectedPark()?.value?.ancestorThemeParkId?.substringBefore(";")
                            val splitResult2 = viewModel?.selectedPark()?.value?.ancestorThemePark ?: ""

                            // Header content is only set when the park id is present.
                            if (splitResult != null) {
                                headerView.setContent(requireNotNull(recommenderThemer), headerView.picContent, splitResult, splitResult2)
                            }

                            // refreshJoinState hides the group first, so it is shown only on this
                            // non-empty path. On the empty path it stays invisible.
                            refreshJoinState()
                            binding.joinQueueGroup.visibility = View.VISIBLE
                        } else {
                            refreshJoinState()
                        }
                    }
                }
            }

            vm.joinVirtualQueueAttempt?.observe(viewLifecycleOwner) { res ->
                val response = res?.consume()
                // Queue positions are only shown when the response has virtualQueuePositionsResponse. A
                // null result leaves the header unchanged.
                if (response?.virtualQueuePositionsResponse != null) {
                    val adapter = headerView.adapter
                    adapter?.setContent(
                        response.virtualQueuePositionsResponse!!.positions, recommenderThemer!!
                    )

                    headerView.setContent(recommenderThemer!!)
                    prePlanningFragment?.hideUiFragment()
                }
            }
        }
    }

    private fun refreshJoinState() {
        // INVISIBLE keeps the group's layout space while hiding it.
        binding.joinQueueGroup.visibility = View.INVISIBLE
        if (prePlanningFragment != null) {
            // The header is refreshed only when a PreplanningFragment was found in onAttach.
            headerView.refresh(true)
        }
        // The result is keyed by this class's simple name and read by the next onResume.
        isVQJoined =
            joinVQAnalytics.calculateJoinVQState(javaClass.simpleName, recommenderThemer)
    }

    private fun handleContinue() {
        // Hides the parent's UI fragment before moving the flow to the next page.
        prePlanningFragment?.hideUiFragment()
        prePlanningFragment?.advance()
    }

    override fun injectComponent(provider: AppScopeProvider) {
        super.injectComponent(provider)
        // Requires the fragment to be attached, since activity!! throws otherwise.
        val preplanningScopeModule = PreplanningScopeModule(activity!!)
        provider.contract!!.preplanningComponentBuilder.module(preplanningScopeModule).build()
            .injectFragment(this)
    }

    private fun applySelection() {
        // Re-selects the stored priority experience ids; nothing happens when none are stored.
        viewModel?.selectedPriorityExperiences?.value?.let { rideIds ->
            viewModel?.selectFacilities(rideIds)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[OnboardingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutResources.fragment_join_vq, container, false)
    }

    override fun onResume() {
        super.onResume()
        hasRanCurrentPageActivate = false
        // The flag is cleared before the work so that later resumes skip it until refreshJoinState
        // sets it again.
        if (isVQJoined) {
            isVQJoined = false
            val pullToRefreshContainer = binding.pullToRefreshContainer
            // Manual pulling is turned off while applySelection runs between beginRefresh and
            // endRefresh.
            pullToRefreshContainer.isEnabled = false
            pullToRefreshContainer.beginRefresh()
            applySelection()
            pullToRefreshContainer.endRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before headerView is assigned. LiveData delivers only once
        // viewLifecycleOwner is started, which is after this method returns.
        observeViewModel()

        headerView = JoinQueueHeader(requireContext())
        headerView.setRecommenderThemer(recommenderThemer)
        // The header is registered both as a UI handler and as the container's header view.
        binding.pullToRefreshContainer.addUiHandler(headerView)
        binding.pullToRefreshContainer.setHeaderView(headerView)
        binding.pullToRefreshContainer.isEnabled = true
        val recommenderThemer = recommenderThemer
        val pullToRefreshContainer = binding.pullToRefreshContainer
        recommenderThemer?.defaultStyle(requireContext(), pullToRefreshContainer)
    }

    companion object
}
