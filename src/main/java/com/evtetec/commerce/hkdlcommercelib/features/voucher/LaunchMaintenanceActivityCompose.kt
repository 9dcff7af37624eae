/*
 * Starts MaintenanceActivity for a result once for each string the flow emits, with the
 * fulfillment maintenance domain and the emitted string as the title extra. Each activity result
 * goes to onResult, which does nothing by default.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.views.maintenance.MaintenanceActivity
import kotlinx.coroutines.flow.Flow

@Composable
fun LaunchMaintenanceActivityCompose(
    routeToMaintenanceEvent: Flow<String>,
    onResult: (ActivityResult) -> Unit = {},
) {
    val context = LocalContext.current
    // The launcher must be created during composition, so it is remembered here and only used
    // later from inside the effect.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> onResult(result) },
    )
    // Keyed on the flow instance: passing a different flow cancels the running collection and
    // starts collecting the new one.
    LaunchedEffect(routeToMaintenanceEvent) {
        routeToMaintenanceEvent.collect {
            // Because the try sits inside the collect lambda, a failure while building or
            // launching one intent is caught and collection continues for later emissions.
            try {
                context.run {
                    val intent = Intent(this, MaintenanceActivity::class.java)
                    intent.putExtra("KEY_MAINTENANCE_DOMAIN", MaintenanceDomain.FULFILLMENT)
                    intent.putExtra("EXTRA_TITLE", it)
                    launcher.launch(intent)
                }
            } catch (ex: Throwable) {
                ex.toString()
            }
        }
    }
}
