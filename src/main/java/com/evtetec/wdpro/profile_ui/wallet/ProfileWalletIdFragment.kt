/*
 * Embeds a web-based wallet in a native screen and turns its failures into native actions.
 * onCreate injects dependencies, optionally blocks screen capture, and subscribes to the manager's
 * fragment and error streams. onViewCreated then starts the bridge and page load. A posted
 * fragment is swapped into the container and validated, and each error type leads to a banner, a
 * reauth lightbox or closing the screen. A successful reauth reloads the web view, a failed or
 * cancelled reauth closes it, and cookies are cleared on destroy.
 */
package com.evtetec.wdpro.profile_ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.profile_ui.ProfileConfiguration
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxCallbacks
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileBaseSecondLevelFragment
import com.evtetec.wdpro.profile_ui.wallet.web.WalletUIError
import com.evtetec.wdpro.profile_ui.wallet.web.WalletUIWebManager
import com.evtetec.wdpro.support.dialog.Banner
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment

import javax.inject.Inject

import websetup.PermissionsAppModule

class ProfileWalletIdFragment : ProfileBaseSecondLevelFragment(), LightBoxCallbacks {

    /**
     * Set by the inject call in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var profileConfiguration: ProfileConfiguration

    @Inject
    internal lateinit var walletUIManager: WalletUIWebManager

    override fun getHeaderTitle(): Int = R.string.payments_screen_title

    override fun getAnalyticsPageName(): String = "tools/account/profile/paymentmethod"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_wallet_id, container, false)
    }

    /**
     * Injection has to run first because every later step in this method reads
     * profileConfiguration or walletUIManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as ProfileUIComponentProvider).profileUiComponent.inject(this)

        // FLAG_SECURE keeps the window out of screenshots and screen recordings, and it is only
        // applied when recording is not enabled.
        if (!profileConfiguration.isScreenRecordingEnabled) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Runs before any page load, because loading only starts later in onViewCreated.
        PermissionsAppModule.initialize(
            requireActivity().application,
            profileConfiguration.walletIdConfig.startUrl
        )

        // Web Wrapper fragment helper
        walletUIManager.fragment.observe(this) { fragment ->
            childFragmentManager
                .beginTransaction()
                .replace(R.id.web_view_container, fragment)
                .commitNow()
            walletUIManager.validateWebView()
        }

        // Error handling
        walletUIManager.error.observe(this) { error ->
            when (error) {
                WalletUIError.NETWORK_ERROR -> Banner
                    .fromNetworkError(requireActivity())
                    .withType(Banner.BannerType.ERROR)
                    .withListener(errorBannerListener)
                    .show()

                WalletUIError.CANCEL_SIGNIN -> activity?.finish()

                WalletUIError.AUTH_ERROR, WalletUIError.HIGHTRUST_EXPIRED -> performReauth()

                WalletUIError.WEBVIEW_ERROR, WalletUIError.UNKNOWN_ERROR -> {
                    Banner
                        .from(getString(R.string.loading_screen_default_error_message), requireActivity())
                        .withType(Banner.BannerType.ERROR)
                        .withListener(errorBannerListener)
                        .show()
                }

                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
    }

    /**
     * Does nothing while the fragment has no activity. The cast throws if the host is not an
     * AppCompatActivity. It is called both at view creation and after a successful reauth.
     */
    private fun initWebView() {
        activity?.let {
            walletUIManager.initWebBridge(it as AppCompatActivity)
            walletUIManager.loadWebView(this)
        }
    }

    /**
     * Shared by both error banners: dismissing leaves the wallet, and retry reloads the page
     * without rebuilding the bridge.
     */
    private val errorBannerListener = object : ErrorBannerFragment.ErrorBannerListener {
        override fun onErrorBannerDismiss(tag: String?) {
            activity?.finish()
        }

        override fun onErrorBannerRetry(tag: String?) {
            walletUIManager.loadWebView(this@ProfileWalletIdFragment)
        }
    }

    /**
     * A reauth success needs the bridge and page set up again, so initWebView runs before the base
     * result is returned.
     */
    override fun onSuccess(): Boolean {
        initWebView()
        return super.onSuccess()
    }

    /**
     * A failed reauth leaves no usable session, so the screen closes.
     */
    override fun onError(): Boolean {
        activity?.finish()
        return super.onError()
    }

    override fun onCancel(): Boolean {
        activity?.finish()
        return super.onCancel()
    }

    /**
     * Opens the reauth lightbox with this fragment as its callbacks, so the result arrives in
     * onSuccess, onError or onCancel. The cast throws if the host is not a BaseActivity.
     */
    private fun performReauth() {
        (activity as BaseActivity)
            .navigate(
                "",
                LightBoxNavigationEntry.getBuilderForReauth(this)
                    .withCallbacks(this)
                    .build()
            )
    }

    /**
     * Cookies are cleared before the base teardown, every time the fragment is destroyed.
     */
    override fun onDestroy() {
        walletUIManager.cleanCookies()
        super.onDestroy()
    }
}
