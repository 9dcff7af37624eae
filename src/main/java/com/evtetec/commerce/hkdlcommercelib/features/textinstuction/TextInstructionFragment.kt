/*
 * Shows text fetched from a URL passed in navigation arguments, under a back toolbar titled from
 * those same arguments. Once the view exists, it sets accessibility content descriptions from
 * automation IDs. It then starts collectors for the view model's content, loading and empty-view
 * flows, and finally asks the view model to fetch the text. The empty view's action button repeats
 * that fetch, and the maintenance title reuses the title argument.
 */
package com.evtetec.commerce.hkdlcommercelib.features.textinstuction

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceTermsAndConditionsFragmentBinding
import com.evtetec.commerce.hkdlcommercelib.extensions.set
import com.evtetec.commerce.hkdlcommercelib.extensions.setLoading
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TextInstructionFragment : HKDLBaseFragment<CommerceTermsAndConditionsFragmentBinding>() {

    /**
     * Supplies title, used for the toolbar and the maintenance title, and contentUrl, the text to
     * fetch.
     */
    private val args: TextInstructionFragmentArgs by navArgs()

    /** Kept in this fragment's view model store, so it is cleared with the fragment. */
    private val viewModel: TextInstructionViewModel by viewModels { TextInstructionViewModel.factory }

    override fun createViewBinding(layoutInflater: LayoutInflater): CommerceTermsAndConditionsFragmentBinding {
        return CommerceTermsAndConditionsFragmentBinding.inflate(layoutInflater)
    }

    override fun CommerceTermsAndConditionsFragmentBinding.onViewCreated() {
        toolBar.setNavbarType(NavbarType.Back(args.title))
        toolBar.binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        toolBar.binding.root.contentDescription = AutomationID.GENERAL_CON_HEADER.value
        toolBar.binding.toolbarIconLeft.contentDescription = AutomationID.GENERAL_CON_HEADER_BTN_BACK.value
        toolBar.binding.toolbarTitle.apply {
            contentDescription = AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        binding.content.apply {
            contentDescription = AutomationID.GENERAL_CON_TNC_LBL_TNC.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        // The view lifecycle scope stops these collectors when the view is destroyed. Each flow
        // gets its own child launch because collectLatest suspends, so a single coroutine could
        // collect only one flow.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.content.collectLatest { content ->
                    binding.content.text = content
                }
            }

            launch {
                viewModel.isLoading.collectLatest {
                    // True shows full-screen loading that keeps the toolbar usable; false clears
                    // the loading.
                    setLoading(
                        if (it) LoadingState.FullScreenLoadingEnableToolbar else LoadingState.Completed
                    )
                }
            }

            launch {
                viewModel.emptyViewStatus.collectLatest {
                    // A null status hides the empty view and returns early. Any other status shows
                    // it, fills it through set and wires the retry button.
                    binding.emptyView.viewContainer.isVisible = it != null
                    it ?: return@collectLatest

                    binding.emptyView.apply {
                        set(it)
                        btnAction.setOnClickListener {
                            viewModel.getTextFromUrl(args.contentUrl)
                        }
                    }
                }
            }
        }

        // This runs on every view creation, so a recreated view fetches the text again.
        viewModel.getTextFromUrl(args.contentUrl)
    }

    override fun getAnalyticsPageName(): String {
        return ""
    }

    override fun maintenanceDomainIfRequired(): MaintenanceDomain {
        return MaintenanceDomain.COMMERCE
    }

    override fun maintenanceTitle(): String {
        return args.title
    }
}
