/*
 * Shows a list of collectables in a recycler view. A row tap opens a detail screen, and the
 * experience action opens the item's external link. The link opens at once when the user is signed
 * in; otherwise a dialog offers sign-in or skip. On sign-in the item is parked in the view model
 * and the sign-in activity is launched for a result; after a RESULT_OK return, the parked item's
 * link is opened. The view model's list, loading and success flows drive the adapter, the loading
 * overlay, the refresh spinner and an error dialog.
 */
package com.evtetec.commerce.hkdlcommercelib.features.collectable

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evtetec.commerce.hkdlcommercelib.extensions.setLoading
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseRecyclerViewFragment
import com.evtetec.commerce.hkdlcommercelib.features.collectable.adapter.CollectableListAdapter
import com.evtetec.commerce.hkdlcommercelib.features.collectable.dialog.CollectableSignInDialogFragment
import com.evtetec.commerce.hkdlcommercelib.features.collectable.dialog.CollectableSignInDialogFragmentListener
import com.evtetec.commerce.hkdlcommercelib.features.collectable.model.CollectableListItem
import com.evtetec.commerce.hkdlcommercelib.features.collectable.viewmodel.CollectableListViewModel
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import com.evtetec.hkdlcore.views.bases.HKDLViewHolder
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CollectableListFragment : BaseRecyclerViewFragment() {
    /** Kept in this fragment's view model store, so it is cleared with the fragment. */
    private val collectableViewModel: CollectableListViewModel by viewModels { CollectableListViewModel.Factory }
    /**
     * The first lambda routes to goToExperience and the second navigates to the detail screen with
     * the item; the onClickRoot override sends a tap on the row root to the same detail
     * destination.
     */
    private val adapter = object : CollectableListAdapter(
        { goToExperience(it) },
        { findNavController().navigate(CollectableListFragmentDirections.actionCollectibleListFragmentToCollectableDetailFragment(it)) }
    ) {
        override fun HKDLViewHolder.onClickRoot(model: CollectableListItem) {
            findNavController().navigate(CollectableListFragmentDirections.actionCollectibleListFragmentToCollectableDetailFragment(model))
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = adapter

    private fun goToExperience(model: CollectableListItem) {
        // A blank link does nothing at all: no link is opened, and neither the dialog nor sign-in
        // is shown.
        if (model.actionLink.isNotBlank()) {
            val isLoggedIn = HKDLProfileUtils.isLoggedIn(requireContext())
            if (isLoggedIn) {
                try {
                    // ActivityNotFoundException is swallowed, so a link no installed app can
                    // handle leaves the screen unchanged.
                    startActivity(Intent(Intent.ACTION_VIEW, model.actionLink.toUri()))
                } catch (e: ActivityNotFoundException) {
                    // no app can open the link; ignore
                }
            } else {
                openSignInDialog(model)
            }
        }
    }

    private fun openSignInDialog(model: CollectableListItem) {
        // When the fragment has no activity, no dialog is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            CollectableSignInDialogFragment(
                model,
                object : CollectableSignInDialogFragmentListener {
                    override fun signIn(section: CollectableListItem) {
                        // Stores the outer model rather than the section argument, and
                        // onIntentLauncherResult reads it back when sign-in returns.
                        collectableViewModel.setPendingModel(model)
                        val target = SignInActivity.createNavigationEntry(requireContext(), null).target
                        target.putExtra("KEY_LOGIN_CHANNEL", "collectables-APP")
                        // The request code is the LOGIN ordinal, 0, and onIntentLauncherResult
                        // matches against the same value.
                        launchForResult(target, IntentRequest.LOGIN.ordinal)
                    }

                    // Skip opens the link without signing in, and nothing is stored in the view
                    // model.
                    override fun skip(section: CollectableListItem) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, model.actionLink.toUri()))
                        } catch (e: ActivityNotFoundException) {
                            // no app can open the link; ignore
                        }
                    }
                }
            ).show(fragmentManager, CollectableSignInDialogFragment.TAG)
        }
    }

    /**
     * Pull-to-refresh asks the view model for a new fetch; the results reach the screen through
     * the collectors in onViewCreated.
     */
    override val refreshListener: SwipeRefreshLayout.OnRefreshListener by lazy {
        SwipeRefreshLayout.OnRefreshListener {
            collectableViewModel.fetch(requireContext())
        }
    }

    override fun getAnalyticsPageName(): String = "CollectibleListFragment"

    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)
        // Results with other request codes are left to the superclass call above.
        if (requestCode == IntentRequest.LOGIN.ordinal) {
            if (result.resultCode == Activity.RESULT_OK) {
                val targetModel = collectableViewModel.getPendingModel()
                if (targetModel != null) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, targetModel.actionLink.toUri()))
                    } catch (e: ActivityNotFoundException) {
                        // no app can open the link; ignore
                    }
                }
            }
            // Cleared on every LOGIN result, including a cancelled one, so a later sign-in cannot
            // open a link left from an earlier attempt.
            collectableViewModel.setPendingModel(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolBar.setNavbarType(NavbarType.Back(localize("collectible_listing.title.text")))

        // The three collectors run in the view lifecycle scope and stop when the fragment's view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            launch {
                collectableViewModel.collectableList.collectLatest {
                    adapter.submit(it)
                }
            }

            launch {
                collectableViewModel.loading.collectLatest {
                    // True shows a full-screen loading state that keeps the toolbar usable, and
                    // the refresh spinner follows the same flag.
                    if (it) {
                        setLoading(LoadingState.FullScreenLoadingEnableToolbar)
                    } else {
                        setLoading(LoadingState.Completed)
                    }
                    binding.refresher.isRefreshing = it
                }
            }

            launch {
                collectableViewModel.succeed.collectLatest {
                    // show error only when failed
                    if (!it) {
                        activity?.let { activity ->
                            HKDLCoreApiErrorHelper.showErrorDialog(activity, activity.localize("RUNTIME_EXCEPTION"))
                        }

                        collectableViewModel.consumeFailedState()
                    }
                }
            }
        }

        // Called after the collectors are launched, so their scope is already set up when the
        // fetch begins.
        collectableViewModel.fetchIfReady(this)
    }

    /**
     * Ordinals serve as request codes, so adding or reordering entries changes the values that are
     * sent and matched.
     */
    enum class IntentRequest {
        LOGIN
    }
}
