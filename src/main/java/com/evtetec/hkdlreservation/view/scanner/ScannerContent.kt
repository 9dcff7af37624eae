/*
 * Builds the scanner screen from a ScannerViewModel. On entry it loads deep link info and watches
 * finish events once. While isLoading is true it shows a loading screen; otherwise it shows the
 * permission-aware scanner, wired to the view model by callback objects.
 */
package com.evtetec.hkdlreservation.view.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evtetec.hkdlreservation.view.scanner.viewmodel.ScannerViewModel

@Composable
fun ScannerContent(
    activity: ScannerActivity,
    subFeature: String,
    mode: String
) {
    val factory = ScannerViewModel.Factory
    // Returns the owner-scoped view model, so recompositions reuse one instance instead of
    // building a new one.
    val viewModel = viewModel<ScannerViewModel>(factory = factory)


    // Keyed on Unit, so it runs once on entering composition and not again on recomposition.
    LaunchedEffect(Unit) {
        loadDeeplinkInfo(
            viewModel = viewModel,
            subFeature = subFeature,
            mode = mode,
        )
    }
    LaunchedEffect(Unit) {
        observeFinishEvent(
            viewModel = viewModel,
            activity = activity,
        )
    }

    val isLoading by viewModel.isLoading.collectAsState()
    if (isLoading) {
        val title by viewModel.title.collectAsState()
        LoadingScreen(title = title)
        // While loading, the scanner and the deep link observer are not set up
        return
    } else {
        val title by viewModel.title.collectAsState()
        val scanState by viewModel.scanState.collectAsState()
        activity.ScannerScreenWithPermissionDialog(
            viewModel,
            title = title,
            scanState = scanState,
            onIsGrantedStateChanged = SetGrantedCallback(
                viewModel = viewModel,
            ),
            onScanCode = ScanCodeViewModelCallback(
                viewModel = viewModel,
            ),
        )
    }
    val context = LocalContext.current
    // Reached only after isLoading turns false; if loading resumes, this effect leaves composition
    // and its collection is cancelled.
    LaunchedEffect(Unit) {
        observeDeepLinks(
            viewModel = viewModel,
            activity = activity,
            context = context,
        )
    }
}
