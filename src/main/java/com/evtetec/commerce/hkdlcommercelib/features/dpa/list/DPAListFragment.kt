/*
 * Shows the DPA product list as a tabbed pager with one page per DPAType, but only after the
 * common resources have left the loading state. onViewCreated tracks the page view and calls
 * checkIsDPAReady, which either runs onDpaReady at once or shows loading and waits on the resource
 * status. onDpaReady either jumps straight to the detail screen, when the launching intent names a
 * facility that resolves to a known product, or builds the toolbar, the basket button, the pager
 * and, after a short delay, the tabs. The delayed tab setup runs on tabSetupHandler, and
 * onDestroyView drops any pending work.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.list

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.extensions.commonResourceManager
import com.evtetec.commerce.hkdlcommercelib.extensions.getDPAReadyStatus
import com.evtetec.commerce.hkdlcommercelib.extensions.setDPAContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.base.BasePagerFragment
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPAType
import com.evtetec.commerce.hkdlcommercelib.models.ui.displayName
import com.evtetec.hkdlcore.di.managers.CommonResourceStatus
import com.evtetec.hkdlcore.extensions.applyDisneyStyle
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.components.NavbarType
import com.google.android.material.tabs.TabLayoutMediator

class DPAListFragment: BasePagerFragment() {

    val viewModel: DPAListViewModel by activityViewModels()
    /**
     * Lazy list of every DPAType in declaration order; it sets the page count and the order of
     * both pages and tab labels.
     */
    private val dpaTypes by lazy { DPAType.values().toList() }
    /**
     * Main-thread handler, cleared in onDestroyView so a pending tab setup does not run after the
     * view is gone.
     */
    private val tabSetupHandler = Handler(Looper.getMainLooper())

    private fun checkIsDPAReady() {
        if (viewModel.getDPAReadyStatus() == CommonResourceStatus.loading) {
            showLoading()

            // Every emission other than loading calls onDpaReady, and the observer stays
            // registered for the view's lifetime.
            viewModel.commonResourceManager().isResourceUpdated.observe(viewLifecycleOwner) {
                if (it != CommonResourceStatus.loading) {
                    onDpaReady()
                }
            }
        } else {
            onDpaReady()
        }
    }

    private fun onDpaReady() {

        binding.toolBar.binding.toolbarIconLeft.setDPAContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BACK)
        binding.toolBar.binding.toolbarTitle.setDPAContentDesc(AutomationID.DPA_LABEL_NAVIGATION_BAR_TITLE)
        binding.toolBar.binding.toolbarIconRight.setDPAContentDesc(AutomationID.DPA_BUTTON_NAVIGATION_BAR_BASKET)
        binding.toolBar.setNavbarType(NavbarType.Back(title()))
        // Direct entry: a facility ID in the launching intent that maps to a product the view
        // model can find opens that product's detail as root, with isDirectEntry true.
        val id = activity?.intent?.getStringExtra("dpaFacilityId")
        id?.let {
            viewModel.getProductIdByFacilityId(id)?.let { productId ->
                viewModel.getProductByProductId(productId)?.let {
                    findNavController().navigate(
                        DPAListFragmentDirections.actionDPAListFragmentToDPADetailFragmentAsRoot(productId,
                    true))
                    // Returning here skips the basket button, pager and tab setup entirely.
                    return
                }
            }
        }

        binding.toolBar.setRightImageButton { imageButton ->
            imageButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_basket
                )
            )
            imageButton.setOnClickListener {
                // Navigates from the button's own view to the basket list destination.
                imageButton.findNavController().navigate(R.id.DPABasketListFragment)
            }
        }
        binding.viewPager.adapter = createPagerFragmentAdapter()
        // Any dpaType extra other than "single", including a missing one, selects the package
        // page; the index is that type's position in DPAType.values(), the same order as dpaTypes.
        val selectedIndex = when(activity?.intent?.getStringExtra("dpaType")) {
            "single" -> DPAType.values().indexOf(DPAType.single)
            else -> DPAType.values().indexOf(DPAType.`package`)
        }
        // Passing false moves to the page without the scroll animation.
        binding.viewPager.setCurrentItem(selectedIndex, false)
        // Tabs are attached 250 ms later on the main thread, and the loading indicator stays
        // visible until then.
        tabSetupHandler.postDelayed({
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
            ) { tab, position ->
                tab.text = tabName(position)
                // Position 0 gets the package automation ID and position 1 the single one; any
                // later position gets none.
                if (position == 0) {
                    tab.view.setDPAContentDesc(AutomationID.DPA_BUTTON_PACKAGE)
                } else if(position == 1) {
                    tab.view.setDPAContentDesc(AutomationID.DPA_BUTTON_SINGLE)
                }
            }.attach()
            binding.tabLayout.applyDisneyStyle()
            hideLoading()
        }, 250L)
    }

    override fun createPagerFragmentAdapter(): FragmentStateAdapter {
        return object: FragmentStateAdapter(this) {
            /**
             * One page per DPAType, each a DPAListPagerFragment built for the type at that
             * position.
             */
            override fun getItemCount() = dpaTypes.size
            override fun createFragment(position: Int) = DPAListPagerFragment
                .create(dpaTypes[position])
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.analyticsTracker.trackPage("content/finder/dpa/listing")
        checkIsDPAReady()
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message, including the delayed tab
        // setup.
        tabSetupHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Label is the type's display name for the fragment's context; requireContext throws if the
     * fragment is detached.
     */
    override fun tabName(index: Int) = dpaTypes[index].displayName(requireContext())

    override fun title() = localize("dpa_listing_page_title")
}
