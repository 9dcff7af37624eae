/*
 * Shows a guest's passes in a pull-to-refresh list and redraws the screen from the states its view
 * model publishes. onActivityCreated registers observers and asks for screen content. The
 * ScreenContentRetrieved state then builds the header and hands the passes detail from the
 * fragment arguments to the view model. Later states fill the list, show or hide the transparent
 * loader, or raise banners. Results from the change-design and add-passes screens come back
 * through onActivityResult. The loader is shown there again and hidden by the next rendering or
 * error state, and every view access goes through the nullable binding.
 */
package com.evtetec.wdpro.mmdp.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationAnimations
import com.evtetec.wdpro.ma.support.banner.BannerFactory
import com.evtetec.wdpro.ma.support.core.data.MAConsumeOnceEvent
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.MmdpBaseFragment
import com.evtetec.wdpro.mmdp.common.ext.lazySingleThread
import com.evtetec.wdpro.mmdp.common.ext.navigateToChangeDesignFromFragment
import com.evtetec.wdpro.mmdp.common.ext.setAsGone
import com.evtetec.wdpro.mmdp.common.ext.setAsVisible
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.evtetec.wdpro.mmdp.common.ext.setRoleDescription
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.common.navigation.MmdpNavigationEventListener
import com.evtetec.wdpro.mmdp.common.navigation.ScreenNavigationHelper
import com.evtetec.wdpro.mmdp.common.viewmodel.ViewModelFactory
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail
import com.evtetec.wdpro.mmdp.databinding.MmdpFragmentManagePassesBinding
import com.evtetec.wdpro.mmdp.di.header.MmdpActivityComponentProvider
import com.evtetec.wdpro.mmdp.errors.banner.MmdpErrorBannerMessagesDataSource
import com.evtetec.wdpro.mmdp.errors.banner.MmdpUiErrors
import com.evtetec.wdpro.mmdp.manage.adapter.ManagePassesAdapter
import com.evtetec.wdpro.mmdp.manage.custom.AddPassesIconView
import com.evtetec.wdpro.mmdp.manage.di.MmdpManagePassesModule
import com.evtetec.wdpro.mmdp.manage.ptr.MmdpManagePullToRefresh
import com.evtetec.wdpro.mmdp.nfc.model.MmdpNfcDisabledDialogConfig
import com.evtetec.wdpro.mmdp.nfc.ui.MmdpNfcDisabledDialog
import com.evtetec.wdpro.mmdp.stack.MmdpStackFlowActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import javax.inject.Inject

class MmdpManagePassesFragment : MmdpBaseFragment(), MmdpNavigationEventListener {

    companion object {

        private const val ARG_GUEST_PASSES_DETAILS = "ARG_GUEST_PASSES_DETAILS"
        internal const val TAG = "MANAGE_PASSES_FRAGMENT_TAG"

        /**
         * The passes detail is stored in the arguments under ARG_GUEST_PASSES_DETAILS and is read
         * back only when the ScreenContentRetrieved state arrives, not when the fragment is
         * created.
         */
        fun createNavigationEntry(guestPassesDetail: MmdpGuestPassesDetail): FragmentNavigationEntry {

            val fragment = MmdpManagePassesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_GUEST_PASSES_DETAILS, guestPassesDetail)
                }
            }

            val defaultNavRequest = FragmentNavigationEntry.Builder(fragment)
                .withTag(TAG)
                .noPush()
                .clearHistory()

            return defaultNavRequest.withAnimations(
                NavigationAnimations.CustomAnimation(
                    R.anim.mmdp_fade_in_anim,
                    R.anim.mmdp_fade_out_anim
                )
            ).build()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses a safe call, so a state
     * or click handled after the view is gone changes nothing.
     */
    private var binding: MmdpFragmentManagePassesBinding? = null

    /**
     * Resolved on first access through the injected factory and scoped to this fragment, so
     * initDependencyInjection must already have filled managePassesViewModelFactory or the
     * lateinit read throws.
     */
    private val managePassesViewModel: MmdpManagePassesViewModel by lazySingleThread {
        ViewModelProviders.of(this, managePassesViewModelFactory).get(MmdpManagePassesViewModel::class.java)
    }

    @Inject
    internal lateinit var managePassesViewModelFactory: ViewModelFactory<MmdpManagePassesViewModel>

    @Inject
    internal lateinit var managePassesAdapter: ManagePassesAdapter

    @Inject
    internal lateinit var screenNavigationHelper: ScreenNavigationHelper

    @Inject
    internal lateinit var bannerFactory: BannerFactory<MmdpUiErrors, MmdpErrorBannerMessagesDataSource>

    /**
     * The hosting activity must implement MmdpActivityComponentProvider; any other host, or a null
     * activity, makes the cast throw before any injected field is set.
     */
    override fun initDependencyInjection() {
        val activityComponentProvider = this.activity as MmdpActivityComponentProvider
        activityComponentProvider.activitySubComponent
            .managePassesFragmentComponent()
            .managePassesModule(MmdpManagePassesModule(this))
            .build().inject(this)
    }

    override fun layoutId(): Int {
        return R.layout.mmdp_fragment_manage_passes
    }

    /**
     * subscribeToModelChanges runs first and disables pull-to-refresh, and initPullToRefresh then
     * enables it again, so the gesture is available once setup finishes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        subscribeToModelChanges()
        initPullToRefresh()
        initRecyclerView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = MmdpFragmentManagePassesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Only RESULT_OK results for these two request codes act; any other pair is ignored. A null
     * data intent passes a null design id on to updateThemeForSelectedGuest.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Result of the change design screen
            requestCode == 500 && resultCode == Activity.RESULT_OK -> {
                binding?.transparentLoader?.setAsVisible()
                managePassesViewModel.updateThemeForSelectedGuest(
                    data?.getStringExtra(
                        "DESIGN_ID_SELECTED"
                    )
                )
            }
            // Result of the add passes flow
            requestCode == MmdpStackFlowActivity.ADD_PASSES_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                binding?.transparentLoader?.setAsVisible()
                managePassesViewModel.fetchPassesData()
            }
        }
    }

    override fun onDestroyView() {
        // The same observer instance kept in stateLiveDataObserver is removed here, before the
        // view is torn down and the binding dropped.
        managePassesViewModel.stateLiveData.removeObserver(stateLiveDataObserver)
        super.onDestroyView()
        binding = null
    }

    /**
     * Every navigation event is forwarded to the view model, and returning false reports it as not
     * consumed by this fragment.
     */
    override fun onNavigationEvent(event: MmdpNavigationEventListener.NavigationEvent): Boolean {
        managePassesViewModel.onBackPressed(event)
        return false
    }

    /**
     * Undoes the setEnablePtr(false) from onRefreshBegin; it is called on rendering and on error,
     * so a failed refresh does not leave the gesture disabled.
     */
    private fun finishRefresh() {
        binding?.apply {
            pullToRefreshContainer.refreshComplete()
            pullToRefreshContainer.setEnablePtr(true)
        }
    }

    /**
     * getPayloadIfNotHandled yields the config only the first time, so a value delivered again to
     * a new observer does not reopen the dialog.
     */
    private fun handleNfcOffDialogEvent(dialogEvent: MAConsumeOnceEvent<MmdpNfcDisabledDialogConfig>) {
        dialogEvent.getPayloadIfNotHandled()?.let {
            MmdpNfcDisabledDialog(requireActivity()).showDialog(it)
        }
    }

    /**
     * Does nothing when the fragment has no context. The add icon first notifies the view model
     * and then starts MmdpStackFlowActivity with ADD_PASSES_REQUEST_CODE from this fragment, which
     * is the case onActivityResult matches to refetch; with no navigator only the view model call
     * happens.
     */
    private fun initHeader(title: String, rightViewContentDescription: String?) {
        context?.let { safeContext ->
            baseHeaderActions.apply {
                showTitle(true)
                updateTitle(title)
                addRightView(AddPassesIconView(safeContext).apply {
                    setRoleDescription(
                        resources.getString(
                            R.string.role_description_button
                        )
                    )
                    contentDescription = rightViewContentDescription
                    setOnDebouncedClickListener {
                        managePassesViewModel.onAddPassesIconClicked()
                        screenNavigationHelper.navigator?.let {
                            it.to(
                                MmdpStackFlowActivity.createIntent(
                                    safeContext,
                                    true,
                                    FlowType.MANAGE
                                )
                            )?.noAnimation()?.withRequestCode(
                                MmdpStackFlowActivity.ADD_PASSES_REQUEST_CODE
                            )?.fromFragment(this@MmdpManagePassesFragment)?.navigate()
                        }
                    }
                })
            }
        }
    }

    /**
     * The same MmdpManagePullToRefresh instance is both the header view and a UI handler, so it
     * draws the header and receives pull progress. onRefreshBegin disables further pulls until
     * finishRefresh runs.
     */
    private fun initPullToRefresh() {
        context?.let {
            val mmdpManagePullToRefresh = MmdpManagePullToRefresh(it)
            binding?.apply {
                pullToRefreshContainer.setEnablePtr(true)
                pullToRefreshContainer.setHeaderView(mmdpManagePullToRefresh)
                pullToRefreshContainer.addPtrUIHandler(mmdpManagePullToRefresh)
                pullToRefreshContainer.setPullToRefresh(true)
                pullToRefreshContainer.setPtrHandler(object : PtrDefaultHandler() {
                    override fun onRefreshBegin(frame: PtrFrameLayout) {
                        pullToRefreshContainer.setEnablePtr(false)
                        managePassesViewModel.onPullToRefresh()
                    }
                })
            }
        }
    }

    private fun initRecyclerView() {
        binding?.apply {
            passesList.adapter = managePassesAdapter
            passesList.layoutManager =
                LinearLayoutManager(context)
        }
    }

    /**
     * submitList diffs the new items against the current ones; the refresh indicator and loader
     * are cleared after the list is handed over.
     */
    private fun presentPasses(models: List<MADiffUtilAdapterItem>) {
        managePassesAdapter.submitList(models)
        finishRefresh()
        binding?.transparentLoader?.setAsGone()
    }

    /**
     * Held in a field rather than passed as a lambda so onDestroyView can remove this exact
     * instance.
     */
    private val stateLiveDataObserver = Observer<MmdpManagePassesViewModel.ManagePassesState> {
        onManagePassesState(it)
    }

    private fun onManagePassesState(state: MmdpManagePassesViewModel.ManagePassesState) {
        when (state) {
            is MmdpManagePassesViewModel.ManagePassesState.ScreenContentRetrieved -> {
                // A missing argument bundle or key passes null to initializePasses.
                with(state) {
                    initHeader(title, rightViewContentDescription)
                    managePassesViewModel.initializePasses(
                        arguments?.getParcelable(
                            ARG_GUEST_PASSES_DETAILS
                        )
                    )
                }
            }
            is MmdpManagePassesViewModel.ManagePassesState.RenderScreenViews ->
                presentPasses(state.models)

            is MmdpManagePassesViewModel.ManagePassesState.WaitForChangeThemeResultState -> {
                // With no navigator this state changes nothing on screen, including the loader.
                screenNavigationHelper.navigator?.let { navigator ->
                    with(state) {
                        navigator.navigateToChangeDesignFromFragment(
                            context,
                            this@MmdpManagePassesFragment,
                            currentThemeId,
                            currentGuest,
                            FlowType.MANAGE,
                            passId
                        )
                    }
                }
            }

            is MmdpManagePassesViewModel.ManagePassesState.ErrorState -> {
                // The loader and refresh indicator are cleared before the banner, so the user can
                // pull again after an error.
                binding?.transparentLoader?.setAsGone()
                finishRefresh()
                bannerFactory.showBannerForMessageType(
                    state.errorType,
                    state.bannerListener
                )
            }

            is MmdpManagePassesViewModel.ManagePassesState.LoadingState -> {
                binding?.transparentLoader?.setAsVisible()
            }

            is MmdpManagePassesViewModel.ManagePassesState.AddPassesInvokedWhileLoadingState -> {
                // Only hides the loader; the list keeps its current items.
                binding?.transparentLoader?.setAsGone()
            }

            is MmdpManagePassesViewModel.ManagePassesState.SomePassesWithErrorsState -> {
                // Partial results are rendered like a full result and then flagged with a banner
                // that has no listener.
                presentPasses(state.models)
                bannerFactory.showBannerForMessageType(
                    state.errorType,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner and registered before retrieveScreenContent,
     * so the states that call triggers reach onManagePassesState.
     */
    private fun subscribeToModelChanges() {
        managePassesViewModel.showNfcOffDialogLiveData.observe(viewLifecycleOwner) {
            handleNfcOffDialogEvent(it)
        }
        managePassesViewModel.stateLiveData.observe(viewLifecycleOwner, stateLiveDataObserver)
        managePassesViewModel.retrieveScreenContent()
        binding?.pullToRefreshContainer?.setEnablePtr(false)
    }
}
