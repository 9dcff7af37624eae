/*
 * Shows text loaded for a URL from the navigation arguments on a scrolling screen with a back
 * toolbar. Setup labels the toolbar and text views for accessibility, then starts three collectors
 * on the view lifecycle scope: content goes into the text view, the loading flag becomes a loading
 * or idle outcome, and an empty-state type toggles a footer with a button. getTextFromUrl starts
 * the first load, and the footer button calls it again with the same URL.
 */
package com.evtetec.hkdlfulfillment.textinstuction

import app.resources.UiElementId
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.navArgs
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlfulfillment.model.Outcome
import app.ui.binding.ToolbarScrollBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loading.bindLoadingStateToFragment
import app.di.providers.TextInstructionFragmentArgs
import unnamed.bindEmptyState

class TextInstructionFragment : HKDLBaseFragment<ToolbarScrollBinding>() {

    /**
     * Supplies title for the toolbar and maintenance title, and contentUrl for every load request.
     */
    private val args: TextInstructionFragmentArgs by navArgs()

    // The view model is built with the application passed in through the creation extras.
    private val textViewModel: TextInstructionViewModel by lazy {
        val extras = MutableCreationExtras()
        extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = requireActivity().application
        // Keyed on the fragment's own viewModelStore, so the instance belongs to this fragment
        // rather than to its view or the activity.
        ViewModelProvider(viewModelStore, TextInstructionViewModel.factory(), extras)[TextInstructionViewModel::class.java]
    }

    override fun getAnalyticsPageName(): String = ""

    override fun maintenanceDomainIfRequired(): MaintenanceDomain = MaintenanceDomain.COMMERCE

    override fun maintenanceTitle(): String = args.title

    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ToolbarScrollBinding.inflate(layoutInflater)

    override fun ToolbarScrollBinding.onViewCreated() {
        toolbar.setNavbarType(NavbarType.Back(args.title))
        toolbar.binding.root.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            contentDescription = UiElementId.GENERAL_CON_HEADER.value
        }
        toolbar.binding.toolbarIconLeft.contentDescription = UiElementId.GENERAL_CON_HEADER_BTN_BACK.value
        toolbar.binding.toolbarTitle.apply {
            contentDescription = UiElementId.GENERAL_CON_HEADER_LBL_TITLE.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
        binding.titleText.apply {
            contentDescription = UiElementId.GENERAL_CON_TNC_LBL_TNC.value
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        // Tied to the view lifecycle so the collectors stop when the view is destroyed; each
        // collectLatest suspends while its flow runs, hence one child coroutine per flow so all
        // three run side by side.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                textViewModel.content.collectLatest { nullableTermsAndConditions ->
                    binding.titleText.text = nullableTermsAndConditions
                }
            }

            launch {
                // true maps to Outcome.Loading and false to Outcome.Idle; no other outcome is sent
                // from here.
                textViewModel.isLoading.collectLatest { isLoading ->
                    bindLoadingStateToFragment(
                        this@TextInstructionFragment,
                        if (isLoading) {
                            Outcome.Loading
                        } else {
                            Outcome.Idle
                        }
                    )
                }
            }

            launch {
                // A null type hides the footer container, and a non-null one shows it and binds
                // that state.
                textViewModel.emptyViewStatus.collectLatest { nullableEmptyStateType ->
                    binding.footerBinding.viewContainer.isVisible = nullableEmptyStateType != null
                    nullableEmptyStateType?.let { emptyStateType ->
                        val backingBinding = binding.footerBinding
                        backingBinding.bindEmptyState(
                            emptyStateType,
                        )
                        // Replaced on every non-null emission, so only one listener is ever
                        // attached.
                        backingBinding.button.setOnClickListener {
                            textViewModel.getTextFromUrl(args.contentUrl)
                        }
                    }
                }
            }
        }

        textViewModel.getTextFromUrl(args.contentUrl)
    }

}
