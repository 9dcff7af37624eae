/*
 * Shows a screen of text fetched from a URL given in the navigation arguments. It has a back
 * toolbar, a loading overlay and a status view whose button retries the fetch. onViewCreated first
 * sets accessibility labels on the toolbar and content view. It then collects the view model's
 * content, loading and status flows in the view lifecycle scope and asks the view model to fetch
 * the text. The navigation title is also used as the maintenance title.
 */
package com.evtetec.hkdlcore.views.textInstruction

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.evtetec.hkdlcore.constants.AutomationID
import com.evtetec.hkdlcore.databinding.TermsAndConditionsFragmentBinding
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.extensions.set
import com.evtetec.hkdlcore.extensions.setLoading
import com.evtetec.hkdlcore.viewmodels.TextInstructionViewModel
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlcore.views.loading.LoadingState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TextInstructionFragment : HKDLBaseFragment<TermsAndConditionsFragmentBinding>() {
    override fun createViewBinding(layoutInflater: LayoutInflater): TermsAndConditionsFragmentBinding {
        return TermsAndConditionsFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Holds title, contentUrl and maintenanceDomain, which are read by the view setup, the retry
     * button and the maintenance overrides.
     */
    private val args: TextInstructionFragmentArgs by navArgs()

    /** Kept in this fragment's view model store, so it is cleared with the fragment. */
    private val viewModel: TextInstructionViewModel by viewModels { TextInstructionViewModel.Factory }

    override fun TermsAndConditionsFragmentBinding.onViewCreated() {
        // Toolbar
        toolBar.setNavbarType(NavbarType.Back(args.title))
        toolBar.apply {
            binding.root.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = AutomationID.GENERAL_CON_HEADER.value
            }
            binding.toolbarIconLeft.contentDescription =
                AutomationID.GENERAL_CON_HEADER_BTN_BACK.value
            binding.toolbarTitle.apply {
                contentDescription = AutomationID.GENERAL_CON_HEADER_LBL_TITLE.value
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
        binding.content.apply {
            contentDescription = AutomationID.GENERAL_CON_TNC_LBL_TNC.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        // Collect ui state
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow is collected in its own child coroutine because collectLatest suspends for
            // as long as its flow is active, so a single sequential block would never reach the
            // later collectors or the fetch.
            launch {
                viewModel.content.collectLatest {
                    binding.content.text = it
                }
            }
            launch {
                viewModel.isLoading.collectLatest {
                    // true shows a full-screen loader that keeps the toolbar usable, and false
                    // clears it.
                    setLoading(if (it) LoadingState.FullScreenLoadingEnableToolbar else LoadingState.Completed)
                }
            }
            launch {
                viewModel.emptyViewStatus.collectLatest { status ->
                    binding.emptyView.viewContainer.isVisible = status != null
                    // A null status hides the view and stops here, so only a non-null status fills
                    // the view and wires its button.
                    status ?: return@collectLatest
                    binding.emptyView.apply {
                        set(status)
                        // The listener is set again on every non-null emission and replaces the
                        // earlier one; it always retries the same contentUrl.
                        btnAction.setOnClickListener {
                            viewModel.getTextFromUrl(args.contentUrl)
                        }
                    }
                }
            }
            // Load the text from the content url
            viewModel.getTextFromUrl(args.contentUrl)
        }
    }

    override fun getAnalyticsPageName(): String = ""

    /**
     * The argument string must match an enum constant name exactly; valueOf throws on any other
     * name, and runCatching turns that into null, so a missing or unknown name means no
     * maintenance domain.
     */
    override fun maintenanceDomainIfRequired(): MaintenanceDomain?  = args.maintenanceDomain?.let {
        runCatching {
            MaintenanceDomain.valueOf(it)
        }.getOrNull()
    }

    override fun maintenanceTitle(): String = args.title
}
