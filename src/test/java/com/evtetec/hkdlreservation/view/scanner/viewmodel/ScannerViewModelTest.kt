/*
 * Runs the scanner view model against a config replicated into the database. That config maps
 * scanner mode reservation.mode/ticket to a WEBVIEW link whose ":code" is filled from the scan,
 * and limits the key code to the regex [A-Z0-9]{8}. Each test builds a fresh view model and starts
 * collectors on a main-thread scope before calling setDeeplinkInfo. It polls the main looper until
 * the expected state or event arrives, and tearDown cancels the scope.
 */
package com.evtetec.hkdlreservation.view.scanner.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoDao
import com.evtetec.hkdlreservation.domain.ConfigInfoUseCase
import com.evtetec.hkdlreservation.domain.ScannerUseCase
import com.evtetec.hkdlreservation.domain.TranslationUseCase
import com.evtetec.hkdlreservation.domain.entity.ScannerConfigType
import com.evtetec.hkdlreservation.view.scanner.entity.ScannerDeepLink
import com.evtetec.hkdluilib.view.scanner.FloatingPromptDisplayModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase
import java.io.File

/**
 * The scanner link hub's rules: the sub-feature's mode is looked up in the HKDL config (replicated
 * from the Sync Gateway stand-in and read through HKDLConfigInfoDao, as the app reads it); a
 * scanned code fills the mode's link only when the whole code matches the key's input regex.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val channel = MobileFeature.FEATURE_MENU
    private val folder = TemporaryFolder()
    /**
     * The ":code" in the link value is the placeholder that a valid scan replaces, as the route
     * assertion shows.
     */
    private val db = ReplicatedDatabase("hkdl", listOf(channel)) {
        val channelFolder = File(folder.root, "hkdl/hkdl.feature-menu.8_12.en_US").apply { mkdirs() }
        File(channelFolder, "hkdl.feature-menu.8_12.en_US.hkdl-config.json").writeText(
            """{"channels":["${channelFolder.name}"],
               "deeplink":{"scanner":{"reservation.mode":{"ticket":
                   {"type":"WEBVIEW","key":"code","value":"https://park.example/ticket/:code"}}}},
               "inputRegex":{"code":"[A-Z0-9]{8}"}}"""
        )
        folder.root
    }
    /**
     * This is a getter so that the manager is read when the view model is built, after the rule
     * has opened the database.
     */
    private val manager get() = db.manager
    /**
     * With Main.immediate, a launch from the main thread starts collecting at once, so the
     * collectors are subscribed before the view model emits anything.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(folder).around(db)

    @After
    fun tearDown() {
        scope.cancel()
    }

    /**
     * The config use case reads through the same DAO class and channel that the app uses, on this
     * test's database.
     */
    private fun viewModel() = ScannerViewModel(
        TranslationUseCase(context),
        ConfigInfoUseCase(HKDLConfigInfoDao(manager, channel)),
        ScannerUseCase()
    )

    /**
     * Polls for up to 10 s, idling the main looper every 20 ms, and names the missing item in the
     * AssertionError.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("no $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCodeThatMatchesTheKeysRegexRoutesTheModesLinkAndOthersAreRefused() {
        val viewModel = viewModel()
        val prompts = mutableListOf<FloatingPromptDisplayModel>()
        val routes = mutableListOf<ScannerDeepLink>()
        scope.launch { viewModel.validationEvent.collect { prompts.add(it) } }
        scope.launch { viewModel.routeDeepLinkEvent.collect { routes.add(it) } }

        viewModel.setDeeplinkInfo("reservation", "ticket")
        // Both conditions are needed: the config must have arrived and loading must be over before
        // scans are judged.
        waitFor("configuration") { viewModel.scannerConfig.value != null && !viewModel.isLoading.value }

        // "ab12" is lowercase and only four characters long, so it fails [A-Z0-9]{8}. "AB12CD34"
        // is eight upper-case letters and digits, so it passes and fills ":code".
        viewModel.onScanCode("ab12")
        waitFor("prompt") { prompts.isNotEmpty() }
        assertFalse(prompts.single().isValid)
        assertEquals("scanner.label.invalid.text", prompts.single().message)

        viewModel.onScanCode("AB12CD34")
        waitFor("route") { routes.isNotEmpty() }
        assertEquals(ScannerDeepLink(ScannerConfigType.WebView, "https://park.example/ticket/AB12CD34"), routes.single())
    }

    @Test
    fun aModeThatTheConfigurationLacksFinishesTheScreen() {
        val viewModel = viewModel()
        var finished = false
        scope.launch { viewModel.finishEvent.collect { finished = true } }

        // "unknown" is not a mode under reservation.mode, so the screen is told to finish and
        // loading never clears.
        viewModel.setDeeplinkInfo("reservation", "unknown")
        waitFor("finish") { finished }
        assertTrue(viewModel.isLoading.value)
    }
}
