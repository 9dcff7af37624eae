package com.evtetec.hkdlreservation.view.scanner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.evtetec.hkdlreservation.HKDLReservationSDK
import com.evtetec.hkdlreservation.domain.entity.ScannerConfigType
import com.evtetec.hkdlreservation.view.scanner.entity.ScannerDeepLink
import com.evtetec.hkdlreservation.view.scanner.viewmodel.ScannerViewModel
import com.evtetec.hkdlreservation.view.web.WebViewActivity
import com.evtetec.hkdluilib.view.scanner.CameraState
import dagger.android.support.DaggerAppCompatActivity

/**
 * The scanner link hub that the app's "scanner" deep link opens (HKDLReservationSDK.createScannerIntent):
 * it scans a code and routes the link that the sub-feature's scanner configuration builds from it.
 */
class ScannerActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing sub-feature or mode matches no configuration, so the screen finishes once the
        // configuration has loaded.
        val subFeature = intent.getStringExtra(HKDLReservationSDK.KEY_SUB_FEATURE) ?: ""
        val mode = intent.getStringExtra(HKDLReservationSDK.KEY_MODE) ?: ""
        setContent {
            ScannerContent(activity = this, subFeature = subFeature, mode = mode)
        }
    }

    /**
     * Asks for the camera permission once and shows the scanner; a refusal shows the button that
     * opens this app's system settings.
     */
    @Composable
    fun ScannerScreenWithPermissionDialog(
        viewModel: ScannerViewModel,
        title: String,
        scanState: CameraState?,
        onIsGrantedStateChanged: (Boolean) -> Unit,
        onScanCode: (String) -> Unit,
    ) {
        val requestPermissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(onIsGrantedStateChanged)
        )
        LaunchedEffect(Unit) {
            requestCameraPermission(requestPermissionLauncher)
        }
        ScannerScreen(
            viewModel = viewModel,
            title = title,
            state = scanState,
            onScanCode = ScanCodeCallback(onScanCode),
            onClickPermissionButton = OpenAppSettings(LocalContext.current, this),
        )
    }

    /**
     * A web-view link opens in WebViewActivity; a deep link goes to the app's link handling as a
     * view intent. A link that nothing can open is dropped and the scanner stays.
     */
    fun handleDeepLink(context: Context, deepLink: ScannerDeepLink) {
        val intent = when (deepLink.type) {
            ScannerConfigType.WebView -> WebViewActivity.createIntent(context, deepLink.value)
            ScannerConfigType.DeepLink -> Intent(Intent.ACTION_VIEW, Uri.parse(deepLink.value))
        }
        runCatching { startActivity(intent) }
    }
}
