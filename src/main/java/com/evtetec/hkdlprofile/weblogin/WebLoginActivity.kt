/*
 * Hosts a hybrid web login inside a fragment supplied by a view-model-built coordinator, and turns
 * its outcome into an activity result. A launching caller creates the intent through the
 * companion, which also stores a shared navigation entry that is later notified on success.
 * onCreate either hands an incoming JWT to the view model or loads the web page, then mirrors
 * view-model flows into the toolbar, loader, web container and empty view while resumed. Login
 * callbacks from the plugin, the hybrid listener and the back button each set RESULT_OK or
 * RESULT_CANCELED.
 */
package com.evtetec.hkdlprofile.weblogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evtetec.hkdlcore.views.components.HKDLToolbar
import com.evtetec.hkdlcore.views.components.NavbarType
import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.apiHelper.HybridLoginResultListener
import com.evtetec.hkdlprofile.common.HKDLBaseActivity
import com.evtetec.hkdlprofile.databinding.ActivityWebLoginBinding
import com.evtetec.hkdlprofile.extension.set
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WebLoginActivity : HKDLBaseActivity(), HybridLoginResultListener {

    companion object {

        /**
         * Held statically, so it is shared by every instance and each createNavigationEntry call
         * replaces the previous value.
         */
        private var lightBoxNavigationEntry: LightBoxNavigationEntry? = null
        /**
         * Read only in configureWebView, so changing it affects instances created afterwards.
         */
        var isDemoFlow: Boolean = false

        @JvmStatic
        fun createNavigationEntry(
            context: Context?,
            navigationEntry: LightBoxNavigationEntry?,
            jwt: String? = null,
            signature: String? = null
        ): IntentNavigationEntry {
            // Stored before the intent is built, even when the argument is null, which clears any
            // earlier entry.
            lightBoxNavigationEntry = navigationEntry
            return IntentNavigationEntry.Builder(
                Intent(
                    context,
                    WebLoginActivity::class.java
                ).apply {
                    putExtra(KEY_JWT, jwt)
                    putExtra(KEY_SIGNATURE, signature)
                }
            ).build()
        }

        const val KEY_JWT = "jwt"
        const val KEY_SIGNATURE = "signature"
        const val KEY_LOGIN_CHANNEL = "KEY_LOGIN_CHANNEL"
    }

    lateinit var binding: ActivityWebLoginBinding

    /**
     * A new random value per instance; it is not saved, so a recreated activity gets a different
     * one.
     */
    val signature = UUID.randomUUID().toString()

    @Inject
    lateinit var lightBoxSessionManager: LightBoxSessionManager

    /**
     * Created lazily through the shared factory on first access; configureWebView triggers that
     * access from onCreate.
     */
    internal val webLoginViewModel: WebLoginViewModel by viewModels { WebLoginViewModel.factory }

    private var coordinator: HybridCoordinator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureWebView()

        intent.getStringExtra(KEY_JWT)?.let {
            // A JWT is only accepted together with this instance's own signature
            val isFromOtherActivity =
                intent.getStringExtra(KEY_SIGNATURE) != signature
            // A mismatch cancels and closes the activity before any collector is started.
            if (isFromOtherActivity) {
                setResult(RESULT_CANCELED)
                finish()
                return
            }
            // Reached only when the signatures match, so the flag passed here is always false.
            webLoginViewModel.handleAuthCode(it, isFromOtherActivity)
        } ?: run {
            loadWebView()
        }

        lifecycleScope.launch {
            // Each collector below is cancelled when the activity leaves RESUMED and restarted
            // when it resumes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    webLoginViewModel.toolBarTitle.collectLatest {
                        binding.toolbar.setNavbarType(NavbarType.Close(it))
                    }
                }
                launch {
                    webLoginViewModel.showWebView.collectLatest {
                        binding.webContainer.visibility = it
                    }
                }
                launch {
                    webLoginViewModel.showLoading.collectLatest {
                        binding.loader.visibility = it
                    }
                }
                launch {
                    // Uses collect rather than collectLatest so every result event is applied in
                    // order.
                    webLoginViewModel.finishWithResultEvent.collect {
                        setResult(it)
                        finish()
                    }
                }

                launch {
                    webLoginViewModel.emptyViewStatus.collectLatest {
                        with(binding.emptyView.viewContainer) {
                            // A null status hides the empty view; a non-null one shows it, fills
                            // it and wires the retry button.
                            visibility = if (it != null) View.VISIBLE else View.GONE
                        }

                        if (it != null) {
                            binding.emptyView.set(it)
                            with(binding.emptyView.btnAction) {
                                setOnClickListener {
                                    webLoginViewModel.refresh()
                                }
                            }
                        }
                    }
                }

                launch {
                    webLoginViewModel.forceRefreshEvent.collect {
                        // Cookie removal runs asynchronously with an empty callback, and the
                        // reload is issued without waiting for it.
                        CookieManager.getInstance().removeAllCookies {  }
                        loadWebView()
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike onCreate, a signature mismatch here does not close the activity; the flag is
        // passed on to the view model instead.
        intent?.getStringExtra(KEY_JWT)?.let {
            val isFromOtherActivity =
                intent.getStringExtra(KEY_SIGNATURE) != signature
            webLoginViewModel.handleAuthCode(it, isFromOtherActivity)
        }
    }

    override fun getToolbar(): HKDLToolbar {
        return binding.toolbar
    }

    override fun onBackPressed() {
        // The result reflects the stored login state at the moment back is pressed, not how the
        // web flow ended.
        val result = when (HKDLProfileUtils.isLoggedIn(this)) {
            true -> RESULT_OK
            false -> RESULT_CANCELED
        }
        setResult(result)
        super.onBackPressed()
    }

    private fun configureWebView() {
        coordinator = webLoginViewModel.makeCoordinator().also {
            // The `as` cast throws if the plugin is missing or is of another type.
            val plugin = it.getPlugin("WebLoginPlugin") as WebLoginPlugin
            plugin.initAssignWebActivityReferenceInPlugin(this, isDemoFlow)
            // commit() is asynchronous, so the fragment is attached later on the main thread.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.webContainer, it.hybridFragment)
                .commit()
        }
    }

    internal fun loadWebView() {
        // Does nothing if configureWebView has not yet set a coordinator.
        coordinator?.let {
            // Posting puts the load on a later main-thread message, behind the fragment
            // transaction queued in configureWebView.
            Handler(Looper.getMainLooper()).post {
                with(it.hybridFragment) {
                    // Disables the cache so every load fetches a fresh login page.
                    webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    it.load("hybridWebView", emptyList())
                }
            }
        }
    }

    fun onLoginSucceeded() {
        // The session manager and callbacks are notified before the result is set and the activity
        // finishes.
        triggerLoginDataEvent()
        setResult(RESULT_OK)
        finish()
    }

    fun onLoginFailed() {
        // The activity stays open, so the user can retry or leave with back.
        setResult(RESULT_CANCELED)
    }

    // Reports the successful login to the session manager
    private fun triggerLoginDataEvent() {
        // A new Throwable is passed alongside the success message.
        lightBoxSessionManager.triggerLoginDataEvent(
            message = "SUCCESS_STATUS",
            throwable = Throwable()
        )

        // Notify application layers
        lightBoxNavigationEntry?.let { entry ->
            entry.callbacks?.onSuccess()
        }
    }

    override fun onHybridLoginResult(isSuccess: Boolean?) {
        // A false or null result leaves the activity open and its current result unchanged.
        if (isSuccess == true) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
