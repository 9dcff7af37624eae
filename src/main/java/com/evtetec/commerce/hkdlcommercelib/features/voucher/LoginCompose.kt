/*
 * A composable that turns each emission of routeToLoginEvent into a launch of the sign-in screen
 * for a result, with the commerce maintenance domain added as an intent extra. It hands the
 * returned ActivityResult to onResult. The launcher is registered once through
 * rememberLauncherForActivityResult, and a LaunchedEffect collects the flow while the composable
 * stays in composition.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlprofile.login.views.SignInActivity
import kotlinx.coroutines.flow.Flow

@Composable
fun LaunchSignInActivity(
    routeToLoginEvent: Flow<Unit>,
    onResult: (ActivityResult) -> Unit = {}
) {
    val context = LocalContext.current

    // If the context is not an Activity, the function returns before it registers a launcher or
    // collects, so events are never acted on.
    val activity = context as? Activity ?: return

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> onResult(result) }
    )

    // Keyed on the flow, so passing a new Flow instance cancels the old collection and starts a
    // new one.
    LaunchedEffect(routeToLoginEvent) {
        routeToLoginEvent.collect {
            // Catching here stops a failing launch from ending the collect loop, so later events
            // still try to launch.
            runCatching {
                launcher.launch(
                    SignInActivity.createNavigationEntry(activity.baseContext, null).target.apply {
                        putExtra(
                            "KEY_MAINTENANCE_DOMAIN",
                            MaintenanceDomain.COMMERCE,
                        )
                    },
                )
            }.onFailure {
                // A failed launch is swallowed; the error is only turned into text.
                it.toString()
            }
        }
    }
}
