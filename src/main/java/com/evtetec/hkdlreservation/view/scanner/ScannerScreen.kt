/*
 * Provides Compose screens for a titled scanning flow: a loading variant with a toolbar over a
 * centred spinner, and a scanner variant that embeds a classic Android camera scan view.
 * ScannerScreen stacks the toolbar above ScannerView, which hosts the view through AndroidView,
 * rebinds it to the current camera state and callbacks, and turns the view model's validation
 * events into prompts on that view. Nothing appears below the toolbar until a camera state is
 * supplied.
 */
package com.evtetec.hkdlreservation.view.scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.evtetec.hkdlreservation.view.common.LoadingView
import com.evtetec.hkdlreservation.view.common.ToolBarWidget
import com.evtetec.hkdlreservation.view.scanner.viewmodel.ScannerViewModel
import com.evtetec.hkdluilib.view.scanner.CameraScanView
import com.evtetec.hkdluilib.view.scanner.CameraState

@Composable
fun LoadingScreen(title: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolBarWidget(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            title = title
        )
        // The Box takes the remaining space so the 72dp spinner sits centred under the toolbar.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LoadingView(
                modifier = Modifier.size(72.dp)
            )
        }
    }
}

@Composable
fun ScannerScreen(
    viewModel: ScannerViewModel,
    title: String,
    state: CameraState?,
    onScanCode: (String) -> Unit,
    onClickPermissionButton: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolBarWidget(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            title = title
        )
        ScannerView(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            viewModel = viewModel,
            state = state,
            onScanCode = onScanCode,
            onClickPermissionButton = onClickPermissionButton
        )
    }
}

@Composable
fun ScannerView(
    modifier: Modifier,
    viewModel: ScannerViewModel,
    state: CameraState?,
    onScanCode: (String) -> Unit,
    onClickPermissionButton: () -> Unit
) {
    // A null state draws nothing and also skips the effect below, so validation events are not
    // collected until a state arrives.
    if (state == null) {
        return
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val cameraScanView =  CameraScanView(LocalContext.current)
    // The factory runs once to attach the view, while update runs again when the state or
    // callbacks change, so bind receives the latest values each time.
    AndroidView(
        factory = { cameraScanView },
        modifier = modifier,
        update = { view ->
            view.bind(
                cameraState = state,
                onScanCode = onScanCode,
                onClickPermissionButton = onClickPermissionButton,
                lifecycleOwner = lifecycleOwner
            )
        }
    )
    // Keyed on Unit, the collection starts once and keeps running for as long as this branch stays
    // in composition.
    LaunchedEffect(Unit) {
        viewModel.validationEvent.collect {
            cameraScanView.showScanPrompt(it) {
            }
        }
    }
}
