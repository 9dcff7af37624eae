/*
 * Shows a purchases screen as a pager with one page per DPAItemUsageStatus value, and holds back
 * the toolbar title, the pager adapter and the first fetch until the shared common resources stop
 * loading. onViewCreated calls checkIsDPAReady, which either runs onDpaReady at once or waits on
 * the resource manager's LiveData. onDpaReady installs the adapter and dispatches Fetch on the
 * activity-scoped MyPurchaseViewModel. The loading overlay follows both the resource status and
 * the view model's isProcessing. A login result re-fetches if the user is now logged in and
 * finishes the activity otherwise.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.list

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceBasePagerFragmentBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.getDPAReadyStatus
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.setLoading
import com.evtetec.commerce.hkdlcommercelib.features.base.BasePagerFragment
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.MyPurchaseViewModel
import com.evtetec.commerce.hkdlcommercelib.models.enums.IntentRequest
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAItemUsageStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.displayName
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.extensions.visibleGone
import com.evtetec.hkdlcore.viewmodels.HKDLBaseViewModel
import com.evtetec.hkdlcore.viewmodels.init
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils

class MyPurchaseListFragment : BasePagerFragment() {

    private val args: MyPurchaseListFragmentArgs by navArgs()
    /**
     * Pages and tab labels follow the enum's declaration order, and lazy builds the list once per
     * fragment instance.
     */
    private val status: List<DPAItemUsageStatus> by lazy { DPAItemUsageStatus.values().toList() }
    /**
     * activityViewModels scopes this view model to the host activity, so it outlives this
     * fragment's view.
     */
    private val myPurchaseViewModel: MyPurchaseViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkIsDPAReady()
    }

    override fun CommerceBasePagerFragmentBinding.onViewCreated() {
        binding.toolBar.binding.toolbarIconLeft.setContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BACK)
        binding.toolBar.binding.toolbarTitle.setContentDesc(AutomationID.DPA_LABEL_NAVIGATION_BAR_TITLE)
        tabLayout.visibleGone(false)
        myPurchaseViewModel.analyticsTracker.trackPage("commerce/mypurchases/")
    }

    private fun checkIsDPAReady() {
        // While resources load, the overlay covers the screen but keeps the toolbar enabled.
        setLoading(
            if (myPurchaseViewModel.getDPAReadyStatus() != CommonResourceStatus.loading)
                LoadingState.Completed
            else
                LoadingState.FullScreenLoadingEnableToolbar
        )
        if (myPurchaseViewModel.getDPAReadyStatus() == CommonResourceStatus.loading) {
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed;
            // it reacts to every emitted non-loading value, not only the first.
            myPurchaseViewModel.commonResourceManager().isResourceUpdated
                .observe(viewLifecycleOwner) {
                    if (it != CommonResourceStatus.loading) {
                        onDpaReady()
                    }
                }
        } else {
            onDpaReady()
        }
    }

    private fun onDpaReady() {
        binding.toolBar.setNavbarType(
            NavbarType.Back(title())
        )
        // The adapter is attached only here, so no page fragment is created before resources are
        // ready.
        binding.viewPager.adapter = createPagerFragmentAdapter()
        // The fetch is dispatched only after the adapter is attached.
        myPurchaseViewModel.dispatch(MyPurchaseViewModel.Input.Fetch, true)
    }

    override fun createPagerFragmentAdapter(): FragmentStateAdapter {
        return object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return status.size
            }

            override fun createFragment(position: Int): Fragment {
                val item = status[position]
                val listingsId = args.listingsId
                // A null listingsId becomes "" through orEmpty, so every page receives a non-null
                // id.
                return MyPurchasePagerFragment.create(item, listingsId.orEmpty())
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        myPurchaseViewModel.init(this)

        // This observer uses the fragment as owner, not viewLifecycleOwner. The overlay clears
        // only when processing is false and resources are no longer loading; for example,
        // isProcessing false while the status is still loading keeps the full-screen overlay.
        myPurchaseViewModel.isProcessing.observe(this) { isProcessing ->
            setLoading(
                if (!isProcessing && myPurchaseViewModel.getDPAReadyStatus() != CommonResourceStatus.loading)
                    LoadingState.Completed
                else
                    LoadingState.FullScreenLoadingEnableToolbar
            )
        }
    }

    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)
        // requestCode is matched against IntentRequest ordinals; an unmatched code gives null and
        // falls through to the empty else branch.
        val request = IntentRequest.values().find { it.ordinal == requestCode }
        when (request) {
            IntentRequest.login -> {
                // If the fragment is not attached to an activity, the result is ignored.
                activity?.let {
                    if (HKDLProfileUtils.isLoggedIn(requireContext())) {
                        myPurchaseViewModel.dispatch(MyPurchaseViewModel.Input.Fetch, true)
                    } else {
                        // If login was not completed, the whole host activity is closed.
                        it.finish()
                    }
                }
            }

            else -> {}
        }
    }

    override fun tabName(index: Int): String {
        // index is used directly on status, so it must lie within the enum's range.
        return status[index].displayName(requireContext())
    }

    override fun title(): String {
        return localize("my_purchases_page_title")
    }
}
