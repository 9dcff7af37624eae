/*
 * Shows a Compose maintenance screen built from a MaintenanceDomain and a title passed as intent
 * extras. onCreate reads both extras, hands them to a MaintenanceViewModel, and renders
 * MaintenanceView from the view model's state and title flows. The view's close action goes to the
 * view model. Each value the view model emits on dismissWithResult becomes the activity result and
 * then finishes the screen.
 */
package com.evtetec.hkdlcore.views.maintenance

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Activity that tells the user the app is under maintenance.
 * Pressing back opens the home page and finishes this activity.
 */
class MaintenanceActivity : DaggerAppCompatActivity() {
    companion object {
        const val KEY_MAINTENANCE_DOMAIN = "KEY_MAINTENANCE_DOMAIN"
        /**
         * The value differs from the constant's name, so senders must use this constant.
         */
        const val KEY_TITLE = "EXTRA_TITLE"
    }

    override fun onBackPressed() {
        // If startActivity throws, for example when nothing handles the deep link, finish is
        // skipped and the screen stays open.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse("hkdl://home") })
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33+ uses the typed overload; older releases cast safely, so a missing or wrong-typed
        // extra yields null.
        @Suppress("DEPRECATION")
        val domain = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(KEY_MAINTENANCE_DOMAIN, MaintenanceDomain::class.java)
        else
            intent.getSerializableExtra(KEY_MAINTENANCE_DOMAIN) as? MaintenanceDomain
        val title = intent.getStringExtra(KEY_TITLE)
        setContent {
            val viewModel: MaintenanceViewModel = viewModel(factory = MaintenanceViewModel.Factory)
            viewModel.setDomain(domain)
            viewModel.setTitle(title)
            // Keyed on Unit, so collection starts once and lasts while this composition is active.
            LaunchedEffect(Unit) {
                viewModel.dismissWithResult.collectLatest { result ->
                    setResult(result)
                    runCatching {
                        // Reopen the home page on a successful result
                        if (result == RESULT_OK) {
                            startActivity(Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse("hkdl://home") })
                        }
                        // Runs for every result code, unless the preceding startActivity threw.
                        finish()
                    }
                }
            }

            // collectAsState makes the view recompose whenever these flows emit.
            val state by viewModel.state.collectAsState()
            val maintenanceTitle by viewModel.title.collectAsState()
            MaintenanceView(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                navigationTitle = maintenanceTitle,
                close = viewModel::close,
            )
        }
    }
}
