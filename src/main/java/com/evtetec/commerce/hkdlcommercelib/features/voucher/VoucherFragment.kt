/*
 * Shows a voucher screen with two tabs, scan and manual input, in a ViewPager. It sets automation
 * content descriptions, handles back navigation and sends tab changes and button clicks to an
 * activity-scoped VoucherViewModel. Three view-model flows drive the footer: the selected-voucher
 * label, the apply button text, and a route event that prepares voucher info and navigates to
 * VoucherInfoRoute.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceVoucherBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoEntryPoint
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoRoute
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.applyDisneyStyle
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

class VoucherFragment : HKDLBaseFragment<CommerceVoucherBinding>() {

    private val args: VoucherFragmentArgs by navArgs()
    /**
     * activityViewModels scopes the view model to the host activity, so its state outlives this
     * fragment's view. The factory is given the application from requireActivity().
     */
    private val viewModel: VoucherViewModel by activityViewModels {
        VoucherViewModel.VoucherViewModelFactory(requireActivity().application)
    }

    /**
     * The same key gives both the toolbar title and maintenanceTitle(), so the two texts stay in
     * step.
     */
    private val titleKey = "page_header.title.use_voucher.text"

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceVoucherBinding {
        return CommerceVoucherBinding.inflate(layoutInflater)
    }

    override fun getAnalyticsPageName(): String = ""

    override fun maintenanceTitle(): String = this.localize(titleKey)

    override fun maintenanceDomainIfRequired(): MaintenanceDomain? = MaintenanceDomain.COMMERCE

    override fun CommerceVoucherBinding.onViewCreated() {

        tabLayout.setContentDesc(AutomationID.GENERAL_CON_INPUT)
        stickyBottomContainer.setContentDesc(AutomationID.GENERAL_CON_FOOTER)
        selectedVoucherLabel.setContentDesc(AutomationID.GENERAL_CON_FOOTER_NUMBER_OF_VOUCHER_LBL_DESCR)
        applyVoucher.setContentDesc(AutomationID.GENERAL_CON_FOOTER_BTN_CONFIRM)

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Because it is created enabled, it takes over system back: it pops the back stack and
        // then calls onClickBack, the same steps as the toolbar back action at 58.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
                viewModel.onClickBack()
            }
        })

        toolBar.setNavbarType(NavbarType.Back(this@VoucherFragment.localize(titleKey)) {
            findNavController().popBackStack()
            viewModel.onClickBack()
        })
        toolBar.binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        toolBar.binding.root.contentDescription = AutomationID.GENERAL_CON_HEADER.value
        toolBar.binding.toolbarIconLeft.contentDescription = AutomationID.GENERAL_CON_HEADER_BTN_BACK.value
        toolBar.binding.toolbarTitle.contentDescription = AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
        toolBar.binding.toolbarTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        viewPager.adapter = VoucherFragmentAdapter(this@VoucherFragment)
        // Tab 0 is the scan tab, tab 1 the manual input tab
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.contentDescription = when (position) {
                0 -> AutomationID.GENERAL_CON_INPUT_BTN_SCAN.value
                1 -> AutomationID.GENERAL_CON_INPUT_BTN_MANUAL.value
                else -> null
            }
            // Only positions 0 and 1 get text and a description. Any other position gets null for
            // both.
            tab.text = when (position) {
                0 -> this@VoucherFragment.localize("page_detail.label.scan_code.text")
                1 -> this@VoucherFragment.localize("page_detail.label.manual_input.text")
                else -> null
            }
        }.attach()

        // This records the first page view with false, matching tab 0, the scan tab, which is
        // shown first. The listener added below is attached after the mediator, so it reports only
        // later tab changes.
        viewModel.trackPageEvent(args.listingId, false)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position may be null when the tab is null, and onChangeTab still receives
                // it. Tracking is sent only for 0, which passes false, and 1, which passes true.
                viewModel.onChangeTab(tab?.position)
                when (tab?.position) {
                    0 -> viewModel.trackPageEvent(args.listingId, false)
                    1 -> viewModel.trackPageEvent(args.listingId, true)
                    else -> {}
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        tabLayout.applyDisneyStyle()

        applyVoucher.setOnClickListener {
            viewModel.onClickApplyVoucher(args.listingId)
        }

        // Each collector runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed. A null value hides the view and leaves its old text in place. A non-null
        // value shows the view and sets its text.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedVoucherText.collect {
                selectedVoucherLabel.visibility = if (it == null) View.GONE else View.VISIBLE
                it?.let { selectedVoucherLabel.text = it }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.applyVoucherText.collect {
                applyVoucher.visibility = if (it == null) View.GONE else View.VISIBLE
                it?.let { applyVoucher.text = it }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.routeToApplyVoucherEvent.collect {
                // For each route event this builds a prerequisite with the ApplyVoucher entry
                // point and this screen's listingId. initVoucherInfo is called before routing, so
                // the view model holds that data before the navigation to VoucherInfoRoute.
                val prerequisite = VoucherInfoPrerequisite(
                        VoucherInfoEntryPoint.ApplyVoucher,
                        args.listingId
                    )
                viewModel.initVoucherInfo(prerequisite)
                VoucherRouter().route(findNavController(), VoucherInfoRoute)
            }
        }
    }
}
