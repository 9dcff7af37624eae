/*
 * Runs a first-time-user flow for one feature. createIntent packs the feature id, an optional
 * success URL and the ignoreOptionals flag into extras, and onCreate reads them back and passes
 * them to FtueViewModel.startFlow. The activity then watches the view model's startLob stream.
 * Each emission names a FlowStyle, and observeViewModel builds the matching fragment from it,
 * which replaceFragment swaps into the container. If the feature extra is missing or startFlow
 * throws, the activity finishes before any observer is attached.
 */
package com.evtetec.wdpro.support.ftue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.evtetec.wdpro.commons.CommonsBaseActivity
import app.zalnotix.FlowStyle
import app.zalnotix.FtueViewModel
import app.zalnotix.permissions.MultiPermissionFragment
import app.lorletra.SinglePermissionFragment
import app.zalnotix.halfstack.HalfStackFragment
import app.permissions2.LocationPermissionPrompt
import app.di2.LayoutIds
import app.di2.ViewIds
import lorletra.FtueStepByStepFragment
import ftue.StepByStepHalfFragment
import javax.inject.Inject
import javax.inject.Named

class FtueActivity : CommonsBaseActivity() {

    companion object {
        /**
         * successUrl is added only when it is non-null, so onCreate reads null for it otherwise.
         * ignoreOptionals is always written and defaults to true.
         */
        fun createIntent(context: Context, lobId: String, successUrl: String? = null, ignoreOptionals: Boolean = true): Intent {
            val intent = Intent(context, FtueActivity::class.java)
            // This is the action handed on to startFlow. onCreate falls back to the same value
            // when the intent carries no action.
            intent.action = "ftue_start_lob"
            intent.putExtra("feature", lobId)
            if (successUrl != null) {
                intent.putExtra("success", successUrl)
            }
            intent.putExtra("ignoreOptionals", ignoreOptionals)
            return intent
        }
    }

    @Inject
    @field:Named("locationSettingsDefault")
    lateinit var locationSettings: LocationPermissionPrompt

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    private lateinit var viewModel: FtueViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.ftue_activity)

        // The view model is scoped to this activity and built through the injected factory.
        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(FtueViewModel::class.java)

        val startAction = intent.action ?: "ftue_start_lob"
        val feature = intent.getStringExtra("feature")
        // createIntent never writes this extra, so it is null unless a caller added it to the
        // intent.
        val permissionId = intent.getStringExtra("ftue_permission_id")
        val successUrl = intent.getStringExtra("success")
        val ignoreOptionals = intent.getBooleanExtra("ignoreOptionals", true)

        // A missing feature throws inside the try. It takes the same path as a startFlow failure:
        // the activity finishes and returns without observing the view model.
        try {
            feature?.run { viewModel.startFlow(startAction, feature, successUrl, permissionId, ignoreOptionals) }
                    ?: run { throw IllegalStateException("no LOB, expecting feature parameter") }

        } catch (e: Exception) {
            finish()
            return
        }

        observeViewModel()

        // Passing zero for both animation resources suppresses the window transition.
        overridePendingTransition(0, 0)
    }

    private fun observeViewModel() {
        // Runs for each startLob value. The when is an expression, so it must cover every
        // FlowStyle. Each branch passes only the fields its fragment takes: for example, only
        // STEP_BY_STEP_SINGLE gets permissionId and only FULL_MULTIPLE gets ignoreOptionals.
        viewModel.startLob.observe(this, { d ->
            val fragment: Fragment = when (d.type) {
                FlowStyle.FULL_SINGLE -> {
                    SinglePermissionFragment.newInstance(d.lob, d.successUrl)
                }
                FlowStyle.HALF_STACK -> {
                    // Both half-height styles hide the status bar before their fragment is shown,
                    // and no other branch resets the flag.
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

                    HalfStackFragment.create(d.lob, d.successUrl)
                }
                FlowStyle.FULL_MULTIPLE -> {
                    MultiPermissionFragment.newInstance(d.lob, d.successUrl, d.ignoreOptionals)
                }
                FlowStyle.STEP_BY_STEP_SINGLE -> {
                    FtueStepByStepFragment.newInstance(d.lob, d.successUrl, d.permissionId)
                }
                FlowStyle.STEP_BY_STEP_HALF -> {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

                    StepByStepHalfFragment.create(d.lob, d.successUrl)
                }
            }

            replaceFragment(fragment)
        })
    }

    /**
     * Replacing rather than adding leaves one flow fragment in the container per emission. The
     * fragment is tagged with its simple class name, and commit schedules the change instead of
     * running it at once.
     */
    private fun replaceFragment(fragment: Fragment) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(ViewIds.container, fragment, fragment::class.simpleName)
        ft.commit()
    }
}
