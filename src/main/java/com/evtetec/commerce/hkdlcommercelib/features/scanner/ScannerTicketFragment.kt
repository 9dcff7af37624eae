/*
 * Scans a ticket code with the camera, or takes typed input, and hands the value to the
 * activity-scoped LinkTableViewModel as a table number. Navigation arguments supply the scanner
 * regex, the manual-input regex and a config URL, which the view-model factories read when each
 * model is first accessed. Once the view exists, a coroutine waits for the link table's routeBack
 * signal and leaves the screen. The binding callback builds a Compose scanner screen with a
 * manual-input bottom sheet.
 */
package com.evtetec.commerce.hkdlcommercelib.features.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evtetec.commerce.hkdlcommercelib.features.linktable.LinkTableViewModel
import com.evtetec.hkdlcore.databinding.ScannerCameraBinding
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdlcore.viewmodels.ScannerCameraViewModel
import com.evtetec.hkdlcore.views.bases.HKDLBaseFragment
import com.evtetec.hkdlcore.views.scanner.ManualInputBottomSheet
import com.evtetec.hkdlcore.views.scanner.ScannerCameraComposable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ScannerTicketFragment :
    HKDLBaseFragment<ScannerCameraBinding>() {
    
    private val args: ScannerTicketFragmentArgs by navArgs()
    /**
     * These getters read navArgs on every access and are not stored, so the factories below get
     * the current arguments when the models are first created.
     */
    private val scannerRegex: String get() = args.scannerRegex
    private val manualInputRegex: String get() = args.manualInputRegex
    private val poiLocationConfigUrl: String get() = args.poiLocationConfigUrl
    
    /** Collects the values of all groups of every match of the scanner regex in [qrCode]. */
    fun scannerRegexValidator(qrCode: String) = scannerRegex.run {
        // Each match's groups start with group 0, the whole match, followed by the capture groups;
        // an optional group that did not take part is null. For example, the pattern T(\d+) on
        // "T12" gives ["T12", "12"].
        Regex(this, RegexOption.IGNORE_CASE).let { regex ->
            regex.findAll(qrCode)
                .map { it.groups }
                .flatten()
                .map { it?.value }
                .toList()
        }
    }
    
    /**
     * Fragment-scoped and created lazily. The factory receives the validator as a lambda, so
     * validation always uses this fragment's regex.
     */
    val scannerViewModel: ScannerCameraViewModel by viewModels(factoryProducer = {
        ScannerCameraViewModel.Factory(
            scannerRegex,
            { scannerRegexValidator(it) },
            manualInputRegex
        )
    })
    val scannerTicketViewModel: ScannerTicketViewModel by viewModels(factoryProducer = {
        ScannerTicketViewModel.Factory(poiLocationConfigUrl)
    })
    /**
     * Activity-scoped, so table-number updates stay visible after this fragment is popped.
     */
    val linkTableViewModel: LinkTableViewModel by activityViewModels()
    
    override val analyticsPageName: String
        get() = ""
    
    override fun createViewBinding(layoutInflater: LayoutInflater) =
        ScannerCameraBinding.inflate(layoutInflater)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so collection stops when the view is destroyed. Each
        // routeBack emission pops this screen.
        viewLifecycleOwner.lifecycleScope.launch {
            linkTableViewModel.routeBack.collectLatest {
                findNavController().popBackStack()
            }
        }
    }
    
    override fun ScannerCameraBinding.onViewCreated() {
        // Consumes all window insets on the root view.
        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, _ ->
            WindowInsetsCompat.CONSUMED
        }
        binding.composeView.setContent {
            val manualInputDisplayModel by
            scannerTicketViewModel.manualInputDisplayModel.collectAsState()
            val context = LocalContext.current
            
            ScannerCameraComposable(
                scannerViewModel = scannerViewModel,
                topBarText = context.localize("scanner.title.scanner.text"),
                manualInputBtnText = context.localize("scanner.btn.manual_input.text"),
                onBackClick = { findNavController().popBackStack() },
                onResultList = { validatedList ->
                    if (validatedList.isNotEmpty()) {
                        // Only the first validated value is used, and an empty list is ignored.
                        linkTableViewModel.updateTableNumber(validatedList.first())
                    }
                },
                onManualInputClick = { scannerViewModel.toggleManualInput() },
            ) {
                ManualInputBottomSheet(
                    viewModel = scannerViewModel,
                    displayModel = manualInputDisplayModel,
                    onResult = { result ->
                        when (result.isValid) {
                            true -> {
                                // Only a valid result is applied. The table number is updated
                                // first, then manual input is toggled, the same call the
                                // manual-input button makes. An invalid result changes nothing.
                                linkTableViewModel.updateTableNumber(result.validatedText)
                                scannerViewModel.toggleManualInput()
                            }
                            else -> {
                            }
                        }
                    },
                )
            }
        }
    }

}
