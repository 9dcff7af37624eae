/*
 * Shows a voucher eligibility screen that is driven by a VoucherViewModel shared across the
 * activity. onViewCreated sets up the lists, the confirm button and back handling so they call the
 * view model. It then collects each view-model flow on the view lifecycle to toggle visibility and
 * fill text and adapters. A confirm ends in backToCheckoutPageEvent, which posts the selected
 * vouchers and entry point as a fragment result and pops back to the checkout screen. Results from
 * a launched intent either reload the voucher info or leave the screen.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceVoucherInfoBinding
import com.evtetec.commerce.hkdlcommercelib.domain.entity.error.ErrorRoute
import com.evtetec.commerce.hkdlcommercelib.extensions.isFragmentInBackStack
import com.evtetec.commerce.hkdlcommercelib.extensions.set
import com.evtetec.commerce.hkdlcommercelib.extensions.setContentDesc
import com.evtetec.commerce.hkdlcommercelib.extensions.setLoading
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherViewModel
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.MarginDecoration
import com.evtetec.hkdlcore.extensions.replaceItemDecorations
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VoucherInfoFragment : HKDLBaseFragment<CommerceVoucherInfoBinding>() {
    /**
     * Scoped to the activity, so the same instance, and its state, is shared with any other
     * fragment of that activity that uses activityViewModels with this type.
     */
    private val viewModel: VoucherViewModel by activityViewModels {
        VoucherViewModel.VoucherViewModelFactory(
            requireActivity().application
        )
    }

    /**
     * The fragment-result listener must use the same request key and read the same two result
     * keys, or it never receives the data.
     */
    companion object {
        const val REQUEST_KEY_VOUCHER_INFO_FRAGMENT = "REQUEST_KEY_VOUCHER_INFO_FRAGMENT"
        const val RESULT_KEY_VOUCHER_ENTITY_LIST = "RESULT_KEY_VOUCHER_ENTITY_LIST"
        const val RESULT_KEY_ENTRY_POINT = "RESULT_KEY_ENTRY_POINT"
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceVoucherInfoBinding {
        return CommerceVoucherInfoBinding.inflate(layoutInflater)
    }

    override fun getAnalyticsPageName(): String {
        return ""
    }

    override fun maintenanceDomainIfRequired(): MaintenanceDomain {
        return MaintenanceDomain.COMMERCE
    }

    /**
     * Reads the flow's current value when called, so it is null until the toolbar text has been
     * set.
     */
    override fun maintenanceTitle(): String? {
        return viewModel.voucherInfoToolbarText.value
    }

    override fun CommerceVoucherInfoBinding.onViewCreated() {
        label.setContentDesc(AutomationID.GENERAL_CON_MAIN_LBL_DESCR)
        recyclerView.setContentDesc(AutomationID.GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE)
        notEligibleVoucherRecyclerView.setContentDesc(AutomationID.GENERAL_CON_NON_USABLE_VOUCHER)
        notEligibleVoucherTitle.setContentDesc(AutomationID.GENERAL_CON_NON_USABLE_VOUCHER_CON_LBL_TITLE)
        notEligibleVoucherSubtitle.setContentDesc(AutomationID.GENERAL_CON_NON_USABLE_VOUCHER_CON_LBL_DESCR)
        confirmButton.setContentDesc(AutomationID.GENERAL_CON_BTN_CONFIRM)

        // Tied to viewLifecycleOwner, so the callback is removed with the view. Enabled from the
        // start, so it always takes over system back. Toolbar back at 138 runs the same three
        // steps in the same order (pop, clear loading, notify view model); keep the two in step.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
                setLoading(LoadingState.Completed)
                viewModel.onClickBack()
            }
        })

        // The collector at 163 casts this adapter to BulletPointAdapter, so swapping the adapter
        // type here would throw a ClassCastException there.
        notEligibleVoucherRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BulletPointAdapter()
        }

        recyclerView.apply {
            setContentDesc(AutomationID.GENERAL_CON_USABLE_VOUCHER)
            layoutManager = LinearLayoutManager(context)
            replaceItemDecorations(MarginDecoration(vertical = root.resources.getDimensionPixelSize(
                R.dimen.margin_normal)))
            // The click callback gets a pair and forwards only its second element; the collector
            // at 190 likewise casts to VoucherInfoAdapter.
            adapter = VoucherInfoAdapter {
                viewModel.onClickEligibilityItem(it.second)
            }
        }

        confirmButton.setOnClickListener {
            viewModel.onClickConfirm()
        }

        // Each flow runs in its own coroutine on the view lifecycle, so collection stops when the
        // view is destroyed. collectLatest drops unfinished handling of an older value when a
        // newer one arrives. A null title hides the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.voucherInfoNotEligibleVoucherTitle.collectLatest { text ->
                notEligibleVoucherTitle.isVisible = text != null
                notEligibleVoucherTitle.text = text
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.voucherInfoNotEligibleVoucherSubtitle.collectLatest { text ->
                notEligibleVoucherSubtitle.isVisible = text != null
                notEligibleVoucherSubtitle.text = text
            }
        }

        // On null the label is hidden but keeps its old text, since the assignment is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.voucherInfoLabel.collectLatest { labelText ->
                label.isVisible = labelText != null
                labelText ?: return@collectLatest

                label.text = labelText
            }
        }

        // A non-null status shows the empty view, and its action button reloads with
        // initVoucherInfo(null), the same call a successful intent result makes at 219.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.emptyPage.collectLatest { status ->
                emptyViewContainer.isVisible = status != null
                status ?: return@collectLatest

                emptyView.apply {
                    set(status)
                    btnAction.setOnClickListener { viewModel.initVoucherInfo(null) }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null emissions are skipped, so the toolbar keeps its previous navbar. Each non-null
            // text rebuilds the navbar and then reapplies the accessibility settings below.
            viewModel.voucherInfoToolbarText.collectLatest {
                it ?: return@collectLatest

                toolBar.setNavbarType(NavbarType.Back(it) {
                    findNavController().popBackStack()
                    setLoading(LoadingState.Completed)
                    viewModel.onClickBack()
                })
                with(toolBar.binding) {
                    root.apply {
                        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        contentDescription = AutomationID.GENERAL_CON_HEADER.value
                    }
                    toolbarIconLeft.contentDescription = AutomationID.GENERAL_CON_HEADER_BTN_BACK.value
                    toolbarTitle.contentDescription = AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
                    toolbarTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
        }

        // Visibility is set before the elvis return, so null hides the button and leaves its old
        // text in place.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.voucherInfoConfirmButtonText.collectLatest { buttonText ->
                confirmButton.isVisible = buttonText != null

                confirmButton.text = buttonText ?: return@collectLatest
            }
        }

        // Subtitle visibility is also set by the flow at 107, and whichever emits last wins. For
        // example, a non-null subtitle followed by a null list leaves the subtitle hidden.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.voucherInfoNotEligibleDisplayModelList.collectLatest { list ->
                notEligibleVoucherSubtitle.isVisible = list != null
                notEligibleVoucherRecyclerView.isVisible = list != null

                list ?: return@collectLatest
                (notEligibleVoucherRecyclerView.adapter as BulletPointAdapter).itemList = list
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingState.collectLatest {
                setLoading(it)
            }
        }

        // Only SessionExpiredError is routed; every other error type is ignored by this collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorEvent.collectLatest { error ->
                if (error is SessionExpiredError) {
                    VoucherInfoRouter().route(
                        findNavController(),
                        ErrorRoute(error, requireActivity(), this@VoucherInfoFragment)
                    )
                }
            }
        }

        // A null list is ignored and the recycler keeps its previous items. Unlike the
        // non-eligible list, visibility is never toggled here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.voucherInfoDisplayModelList.collectLatest { list ->
                list ?: return@collectLatest
                (recyclerView.adapter as VoucherInfoAdapter).itemList = list
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The event is destructured into the selected vouchers and the entry point. Both must
            // be types that bundleOf accepts, or it throws IllegalArgumentException.
            viewModel.backToCheckoutPageEvent.collectLatest { (selectedVoucherEntityList, entryPoint) ->
                setFragmentResult(
                    REQUEST_KEY_VOUCHER_INFO_FRAGMENT,
                    bundleOf(
                        RESULT_KEY_VOUCHER_ENTITY_LIST to selectedVoucherEntityList,
                        RESULT_KEY_ENTRY_POINT to entryPoint
                    )
                )
                // The pop is inclusive=false, so CheckoutFragment stays on top. If checkout is not
                // in the back stack, the result is still set but this screen stays open.
                if((findNavController()).isFragmentInBackStack(R.id.CheckoutFragment))
                    findNavController().popBackStack(R.id.CheckoutFragment, false)
            }
        }

    }

    /**
     * super runs first. The launch uses the fragment's lifecycleScope, not the view's, and it
     * handles only request code 100001; any other code does nothing here.
     */
    override fun onIntentLauncherResult(result: ActivityResult, requestCode: Int) {
        super.onIntentLauncherResult(result, requestCode)
        lifecycleScope.launch {
            when (requestCode) {
                100001 -> {
                    // RESULT_OK reloads the voucher info. Any other result clears the loading
                    // state and then leaves this screen.
                    if (result.resultCode == Activity.RESULT_OK) {
                        viewModel.initVoucherInfo(null)
                    } else {
                        setLoading(LoadingState.Completed)
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

}
