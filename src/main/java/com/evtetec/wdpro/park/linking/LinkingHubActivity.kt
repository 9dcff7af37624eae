/*
 * Hosts the linking screens: a caller builds the launch intent with newIntent, which turns a tab
 * name string into a LinkingTab extra plus an optional vid. onCreate must assign linkingViewModel
 * before anything else uses it, because the observers and handleIntent all go through it. The view
 * model then drives the spinner, the banner and the activity result, while handleIntent copies the
 * intent extras into it. The same parsing runs again for each new intent, and a code returned by
 * the camera screen is passed to the view model.
 */
package com.evtetec.wdpro.park.linking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.linking.CameraActivity
import com.evtetec.wdpro.support.widget.LoadingSpinner
import com.evtetec.wdpro.support.widget.TaltaTo
import javax.inject.Inject
import linking.LinkingHubTabFragment
import linking.LinkingHubTabViewModel
import resources.R
import linkinghub.LinkingTab

/**
 * Activity that hosts the linking tabs.
 */
class LinkingHubActivity : ScreenTypeActivity() {

    /**
     * Must be set before onCreate reaches the ViewModelProviders call, since reading an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var linkingViewModel: LinkingHubTabViewModel

    /**
     * Looked up on every access, so it only resolves after the layout has been set.
     */
    val toolbar: TaltaTo
        get() = findViewById(R.id.toolbar)

    companion object {
        /**
         * Creates an intent that opens the linking hub on the tab matching [tabType].
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            tabType: String?,
            vid: String?
        ): Intent {
            val targetIntent = Intent(context, LinkingHubActivity::class.java)
            // The mapping is "scan" to SCAN_VIEW and "manual_entry" to MANUAL_ENTRY_VIEW; any
            // other value, null included, falls to CAMERA_VIEW.
            targetIntent.putExtra(
                "tabBundleKey",
                when (tabType) {
                    "scan" -> {
                        LinkingTab.SCAN_VIEW
                    }
                    "manual_entry" -> {
                        LinkingTab.MANUAL_ENTRY_VIEW
                    }
                    else -> {
                        LinkingTab.CAMERA_VIEW
                    }
                }
            )
            // The extra is only written when vid is non-null, so handleIntent then reads null and
            // leaves deeplinkExtraData as it was.
            vid?.let { targetIntent.putExtra("vid", it) }
            return targetIntent
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.activity_linking_hub

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progressLayout = findViewById<ConstraintLayout>(R.id.linkingSpinner)
        val spinner = progressLayout.findViewById<LoadingSpinner>(R.id.spinner)
        linkingViewModel = ViewModelProviders.of(this, viewModelFactory)[LinkingHubTabViewModel::class.java]

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            navigator.to(LinkingHubTabFragment())
                .withContainer(R.id.fragment_container)
                .navigate()
        }

        // Shows and animates the spinner while loading, hides and pauses it otherwise.
        linkingViewModel.displayLoader.observe(
            this,
            Observer { isLoading ->
                if (isLoading) {
                    progressLayout.visibility = View.VISIBLE
                    spinner.playAnimation()
                } else {
                    progressLayout.visibility = View.GONE
                    spinner.pauseAnimation()
                }
            }
        )

        linkingViewModel.confirmationMessage.observe(this) { confirmationMessage ->
            Banner.dismiss()
            val errorBannerDialog = Banner.Builder(
                confirmationMessage,
                "LINKING_ERROR_BANNER_TAG",
                this
            ).build()
            Banner.show(errorBannerDialog, supportFragmentManager, "LINKING_ERROR_BANNER_TAG")
        }

        linkingViewModel.guestLinkingResult.observe(this) { success ->
            if (success == true) {
                setResult(100300)
            }
        }

        handleIntent(intent)
    }

    /**
     * Parse the intent passed by the deep link or launch calls.
     */
    private fun handleIntent(intent: Intent) {
        // The extra is read as Any? so that the is-check below can ignore both a missing value and
        // a value of another type.
        val tabBundleKey: Any? = intent.getSerializableExtra("tabBundleKey")
        // Passes the vid from the intent, if any, to the view model
        val vidIntentKey: String? = intent.getStringExtra("vid")
        vidIntentKey?.let {
            // The map is replaced rather than merged, so a later intent carrying a vid overwrites
            // the earlier one.
            linkingViewModel.deeplinkExtraData = mapOf("vid" to it)
        }

        if (tabBundleKey is LinkingTab) {
            // If the intent names a specific tab, set it as the initial tab.
            linkingViewModel.setInitialTab(tabBundleKey)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The code is forwarded only when this request code comes back with RESULT_CANCELED and
        // non-null data; a missing CODE_RESULT extra is skipped.
        if (requestCode == CameraActivity.getCameraActivityCode() && resultCode == Activity.RESULT_CANCELED && data != null) {
            data.getStringExtra("CODE_RESULT")?.let { linkingViewModel.submitCameraCode(it) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the activity is already displayed, a new intent is received.
        handleIntent(intent)
    }
}
