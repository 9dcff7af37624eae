/*
 * Seeds a replicated database with an experience config document and a linktoaccount document,
 * routes the manual-entry link through FinderModule's deep link provider, and builds
 * LinkingHubActivity from the resulting intent. app.inject wires a LinkingHubTabViewModel factory
 * and the camera and manual entry link sources into the activity and its fragments as they are
 * created. The test checks the toolbar title, both tab titles and the selected tab, then types
 * into the single manual entry row. A short number keeps the Link button disabled and a long
 * enough one enables it; after the click, the row shows the entry's error text and keeps the typed
 * number.
 */
package linking

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.di4.FinderModule
import app.di4.ViewResources
import app.media.ImageTypeResolver
import com.couchbase.lite.MutableDocument
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.BaseActivity
import com.evtetec.wdpro.commons.BaseFragment
import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.park.linking.LinkingHubActivity
import com.evtetec.wdpro.support.input.FloatLabelTextField
import com.evtetec.wdpro.support.widget.TaltaTo
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.R
import syncgateway.ReplicatedDatabase

/**
 * Ticket and pass linking as the app's link-to-account link (hkdl://finder/linktoaccount, FinderModule) opens it
 * once the content store's live configuration turns the hub on: LinkingHubActivity on the link's tab, with the content store's linktoaccount tabs (LinkSourcesModule's camera and manual entry); a typed
 * number that none of the app's validators takes shows the entry's error in its row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class LinkingHubActivityTest {

    /**
     * A JUnit rule wrapped around each test; every document that save writes goes into its default
     * collection, which HomeGraph reads.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE))

    private val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()

    /**
     * Each id gets the prefix hkdl.experience.8_12.en_US, and each document is placed in that
     * channel, so save("linktoaccount", …) stores hkdl.experience.8_12.en_US.linktoaccount.
     */
    private fun save(id: String, content: Map<String, Any>) = db.manager.getDatabase().defaultCollection.save(
        MutableDocument("hkdl.experience.8_12.en_US.$id", content + ("channels" to listOf("hkdl.experience.8_12.en_US"))))

    /**
     * Passes the home graph's checker, live config and experience, with a lambda that returns null
     * and nulls for the other arguments; the !! and the cast throw if the link yields no entry or
     * its target is not an Intent.
     */
    private fun route(home: HomeGraph, link: String) = FinderModule().provideDeepLinkNavigationProvider(app, { _: Uri -> null }, null, null,
        null, home.checker, home.live, null, null, home.experience, null).getNavigationEntry(Uri.parse(link))!!.target as Intent

    @Test
    fun theLinkOpensTheHubOnItsTabAndATypedNumberNoValidatorTakesShowsTheEntrysError() {
        val link = "hkdl://finder/linktoaccount?tab=manual_entry"
        // minAppVersionForLinkToAcctTab is the live setting that the route is expected to check
        // before it opens the hub.
        save("experience-config", mapOf("config" to mapOf("general" to mapOf("minAppVersionForLinkToAcctTab" to "8.0"))))
        // The camera CTA names TICKETS_AND_PASSES_VALIDATOR and the manual entry names
        // RESORT_VALIDATOR; the text entry's minRequiredChars of 8 decides when the Link button
        // turns on.
        save("linktoaccount", mapOf("title" to "Link Tickets", "tabs" to listOf("camera", "manual_entry"),
            "camera" to mapOf("title" to mapOf("text" to "Scan"), "mediaLinkInfo" to mapOf("title" to "Ticket", "items" to listOf<Any>()),
                "cta" to mapOf("title" to mapOf("text" to "Use camera"), "validators" to listOf("TICKETS_AND_PASSES_VALIDATOR"))),
            "manualEntry" to mapOf("title" to mapOf("text" to "Type it"), "manualEntries" to listOf(mapOf(
                "mediaLinkInfo" to mapOf("title" to "Park ticket", "items" to listOf<Any>()),
                "textEntries" to listOf(mapOf("entryHintText" to "Ticket number", "minRequiredChars" to 8)),
                "clientSpecified" to listOf("RESORT_VALIDATOR"),
                "errorState" to mapOf("text" to "We could not find that ticket", "textColor" to "#C62828"),
                "cta" to mapOf("title" to mapOf("text" to "Link")))))))
        // Built over the same database, so both route and the view model read the documents just
        // saved.
        val home = HomeGraph(db)
        val intent = route(home, link)
        assertEquals(LinkingHubActivity::class.java.name, intent.component?.className)

        // The hub's graph: LinkSourcesModule's tabs and validators (none), the view model over the content store.
        val gam = GamLookupUseCase(app, app.glueText, object : GamSearchApi {
            override fun fetchEntitlement(id: String, type: String?): HttpResponse<GamSearchResponse> = throw AssertionError(id)
        })
        // Every view model request is answered with a LinkingHubTabViewModel;
        // Dispatchers.Unconfined starts its coroutines on the calling thread, so idling the main
        // looper is enough to see their results.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                LinkingHubTabViewModel(home.experience, emptyMap(), app, gam, Dispatchers.Unconfined) as T
        }
        // The BaseActivity and BaseFragment wiring applies to every matching component first; the
        // when then adds each screen's own fields, and only the tab fragment gets the TabFactory
        // with the two link sources.
        app.inject = {
            (it as? BaseActivity)?.analyticsHelper = home.analytics
            (it as? BaseFragment)?.let(home::injectBase)
            when (it) {
                is LinkingHubActivity -> it.viewModelFactory = factory
                is LinkingHubTabFragment -> {
                    it.viewModelFactory = factory
                    it.linkingHubFactory = TabFactory(setOf(CameraLinkSource(), ManualEntryLinkSource()))
                }
                is ManualEntryFragment -> {
                    it.viewModelFactory = factory
                    it.glueTextUtil = app.glueText
                }
                is LinkingCameraFragment -> {
                    it.viewModelFactory = factory
                    it.glueTextUtil = app.glueText
                    it.mediaTypeUtil = ImageTypeResolver()
                }
            }
        }
        app.bottomBarWithoutTabs()
        val hub = Robolectric.buildActivity(LinkingHubActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Link Tickets", hub.findViewById<TaltaTo>(R.id.toolbar).headerTitle.toString())
        val tabs = hub.findViewById<TabLayout>(R.id.tabLayoutLinkingHub)
        assertEquals(listOf("Scan", "Type it"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The tabs follow the document's order, camera then manual_entry, so index 1 is the tab
        // named by the link's tab parameter.
        assertEquals(1, tabs.selectedTabPosition)
        // The manual entry list belongs to ManualEntryFragment, a child of the single tab
        // fragment, so it is reached through that fragment's childFragmentManager.
        val entries = hub.supportFragmentManager.fragments.filterIsInstance<LinkingHubTabFragment>().single().childFragmentManager.fragments.filterIsInstance<ManualEntryFragment>()
            .single().requireView().findViewById<RecyclerView>(ViewResources.manualEntriesList)
        // Measuring and laying out makes the RecyclerView create the row for the one manual entry.
        entries.measure(0, 0)
        entries.layout(0, 0, 1080, 1920)
        val row = entries.getChildAt(0)
        assertEquals("Park ticket", row.findViewById<TextView>(ViewResources.manualEntryTitle).text.toString())

        // 12345 has 5 characters, fewer than the required 8, so the button stays disabled;
        // HK123456 has 8 and enables it.
        row.findViewById<FloatLabelTextField>(ViewResources.confirmationNumberInput).editText.setText("12345")
        val button = row.findViewById<View>(ViewResources.manualEntryButton)
        assertEquals(false, button.isEnabled)
        row.findViewById<FloatLabelTextField>(ViewResources.confirmationNumberInput).editText.setText("HK123456")
        assertEquals(true, button.isEnabled)
        button.performClick()
        // The click's queued work is run, and the list is laid out again so that the rebound row
        // shows the error state.
        shadowOf(Looper.getMainLooper()).idle()
        entries.measure(0, 0)
        entries.layout(0, 0, 1080, 1920)

        val error = entries.getChildAt(0).findViewById<TextView>(ViewResources.errorMessageLine)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("We could not find that ticket", error.text.toString())
        // The typed number is still in the field after the rebind, read back through
        // FloatLabelTextField's text.
        assertEquals("HK123456", entries.getChildAt(0).findViewById<FloatLabelTextField>(ViewResources.confirmationNumberInput).text)
    }
}
