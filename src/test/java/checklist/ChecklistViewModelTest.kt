/*
 * Drives ChecklistViewModel on Dispatchers.IO over the rule's real database. The test flow is:
 * publish writes the shared documents into the checklist channel; the view model is built and
 * given a sample id; awaitModel polls its LiveData until the explore tab fills. A tick then moves
 * an item, and a fresh guest repository reads the saved completed document back. An
 * uncaught-exception handler collects whatever the view model's coroutines throw, and the test
 * requires that list to stay empty.
 */
package checklist

import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.checklist.ChecklistDataSource
import app.checklist.guestChecklistRepository
import app.config3.MobileFeature
import app.glue.AppVersionChecker
import app.sync.Channel
import app.sync.DatabaseManager
import app.welderel.DatabaseStateListener
import app.welderel.DatabaseStateRegistry
import app.welderel.WeldeRelConfig
import auth2.UserSessionCache
import checklist3.ChecklistModel
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase

/**
 * The checklist screen's view model for the signed-in guest, on the app's own database whose state
 * registry reports it available at registration (as the app's registry does once it is open): the
 * sample's items show on the explore tab, and a ticked item moves to the completed tab and is saved in
 * the guest's own document.
 */
@RunWith(RobolectricTestRunner::class)
class ChecklistViewModelTest {

    /** The checklist's channel, which this version's MobileFeature does not name: here the user-data channel. */
    private object ChecklistChannel : Channel by MobileFeature.USERDATA {
        /**
         * Only the base name differs; every other Channel member is delegated to the user-data
         * channel.
         */
        override fun getBaseName() = Channel.ChannelName.CHECKLIST
    }

    /**
     * The database replicates both the user-data channel and the checklist channel that publish
     * writes to.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.USERDATA, ChecklistChannel))

    private val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()

    /**
     * Every call answers null, so analytics calls do nothing.
     */
    private val analyticsHelper = Proxy.newProxyInstance(
        AnalyticsHelper::class.java.classLoader, arrayOf(AnalyticsHelper::class.java)
    ) { _, _, _ -> null } as AnalyticsHelper

    private object OpenDatabase : DatabaseStateRegistry {
        /**
         * addListener calls onAvailable at once, so the view model finds the database open when it
         * registers.
         */
        override fun addListener(listener: DatabaseStateListener) = listener.onAvailable()
        override fun removeListener(listener: DatabaseStateListener) = true
        override fun start() {}
    }

    /**
     * Parses the JSON into a map and saves it as a document whose id is scoped to the checklist
     * channel.
     */
    private fun publish(docId: String, json: String) {
        @Suppress("UNCHECKED_CAST")
        val content = Gson().fromJson(json, Map::class.java) as Map<String, Any>
        db.manager.database.defaultCollection.save(MutableDocument(db.manager.scopeToChannel(docId, ChecklistChannel), content))
    }

    /**
     * Polls for up to 20 s, idling the main looper and sleeping 50 ms between checks. A posted
     * error fails at once. A null value, or a model that does not yet meet the condition, means
     * keep waiting.
     */
    private fun ChecklistViewModel.awaitModel(shown: (ChecklistModel) -> Boolean): ChecklistModel {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val (model, error) = checklist.value ?: (null to null)
            assertNull(error)
            if (model != null && shown(model)) return model
            Thread.sleep(50)
        }
        throw AssertionError("checklist not shown: ${checklist.value}")
    }

    @Test
    fun theGuestsItemsShowAndATickedItemMovesToCompleted() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // What would crash the app: an exception that the view model's coroutines do not handle.
        val crashes = mutableListOf<Throwable>()
        // Kept so it can be restored before the final check.
        val appHandler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // The document ids start with the sample id later passed to setSampleId.
        publish("s1-items-lookup", """{"items":{"ride":{"title":{"text":"Ride"}},"show":{"title":{"text":"Show"}}}}""")
        publish("s1-checklist-ui", """{"header":{"minAppVersion":"1.0.0"}}""")
        publish("s1-explore-list", """{"groups":[{"id":"g1","name":{"text":"Park"},"groupItems":[{"id":"ride"},{"id":"show"}]}]}""")
        val authenticationManager = guestAuthenticationManager(context, "{G1}")
        val session = UserSessionCache(authenticationManager).apply { isUserAuthenticated.set(true) }
        // The DatabaseManager registers the rule's manager under the name "finder", the same name
        // the WeldeRelConfig uses.
        val viewModel = ChecklistViewModel(
            Dispatchers.IO, context, db.manager, DatabaseManager(context).apply { add("finder", db.manager) },
            WeldeRelConfig("finder", listOf(MobileFeature.USERDATA), true), authenticationManager, OpenDatabase,
            analyticsHelper, AppVersionChecker(appConfig), session
        )

        viewModel.setSampleId("s1")
        // Waits until the explore tab has items, since loading runs on the IO dispatcher.
        val shown = viewModel.awaitModel { it.exploreItems.isNotEmpty() }
        assertEquals(listOf("ride", "show"), shown.exploreItems.single().items.map { it.id })

        // Ticks the first item, "ride".
        viewModel.onCheckedStatusChange(shown.exploreItems.single().items.first(), true)
        val moved = viewModel.awaitModel { it.completedItems.isNotEmpty() }
        // After the tick, "show" stays on explore while "ride" moves to completed.
        assertEquals(listOf("show"), moved.exploreItems.single().items.map { it.id })
        assertEquals(listOf("ride"), moved.completedItems.single().items.map { it.id })
        val saved = runBlocking {
            withTimeout(10_000) {
                // A fresh repository for the same guest reads what the view model saved.
                ChecklistDataSource(guestChecklistRepository(context, db, authenticationManager, session))
                    .observeCompletedItems().first()
            }
        }
        assertEquals(listOf("ride"), saved.getOrThrow().groupItems.map { it.id })
        // Cancels the view model's coroutines before the handler is restored, so no work outlives
        // the test.
        viewModel.viewModelScope.cancel()
        Thread.currentThread().uncaughtExceptionHandler = appHandler
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
