/*
 * Tests MoreLinkingActivity against the replicated database. A feature-link-account document saved
 * to the default collection gives the screen its header and rows. The application's inject hook
 * sets the activity's fields from a HomeGraph over the same database. It gives the fragment a
 * ViewModelFactory2 that builds LinkingViewModelImpl over a DbEntitiesFactory source. Tapping the
 * first row must record one deep-link navigation whose target has the hkdl scheme and which
 * requires sign-in.
 */
package com.evtetec.wdpro.park.morescreen.linking

import account.link.LinkingViewModelImpl
import account.link.MoreLinkingFragment
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.di.DbEntitiesFactory
import app.di.TeldeRiaModule2
import app.di4.ViewResources
import app.tracking.CrashHelper
import app.viewmodel2.ViewModelFactory2
import com.couchbase.lite.MutableDocument
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.squareup.otto.StickyEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import syncgateway.ReplicatedDatabase
import javax.inject.Provider

/**
 * Link tickets and passes to the account, as finder/linktoaccount opens it while the linking hub is off
 * (FinderModule: MoreLinkingActivity.createIntent, a foundation screen with the bottom bar): the content
 * store's feature-link-account document titles the screen and lists its rows (the graph's
 * LinkToAccountRepository and LinkingViewModelImpl); a tapped row opens its link behind the sign-in check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class MoreLinkingActivityTest {

    /**
     * Replicates the dashboard, experience and link-to-account channels into one test database.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE, MobileFeature.LINK_TO_ACCOUNT_CHANNEL))

    @Test
    fun theDocumentsRowsAreListedAndATappedRowOpensItsLinkAfterSignIn() {
        val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()
        // Supplies the analytics, auth, version checker and recorded navigations that the screen
        // uses and the assertions read.
        val home = HomeGraph(db)
        // The document's channel matches the id's prefix. Both rows need app version 8.0. Only the
        // first row sets needsLogin, and the second leaves it out.
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.feature-link-account.1_0.en_US.feature-link-account", mapOf(
            "channels" to listOf("hkdl.feature-link-account.1_0.en_US"),
            "header" to mapOf("title" to "Link Tickets and Passes", "accessibility" to "Link your tickets"),
            "rows" to listOf(
                mapOf("title" to mapOf("text" to "Scan a ticket"), "url" to "finder/linktoaccount?tab=camera", "minAppVersion" to "8.0",
                    "needsLogin" to true),
                mapOf("title" to mapOf("text" to "Annual pass"), "url" to "hub?id=passes", "minAppVersion" to "8.0")))))
        // The entity source reads the same databases that HomeGraph wraps, so the saved document
        // is visible to the view model.
        val source = DbEntitiesFactory.provide(TeldeRiaModule2(), home.databases)
        // Called for each object that asks to be injected. The activity gets plain field
        // assignments, and the fragment gets base injection plus the view model factory.
        app.inject = {
            when (it) {
                is MoreLinkingActivity -> {
                    it.analyticsHelper = home.analytics
                    it.authenticationManager = home.auth
                    it.crashHelper = CrashHelper()
                    it.bus = StickyEventBus()
                    it.time = DateUtils()
                }
                is MoreLinkingFragment -> it.apply {
                    home.injectBase(this)
                    // The provider builds a new LinkingViewModelImpl on every call, over the
                    // graph's version checker and the document source.
                    viewModelFactory = ViewModelFactory2(mapOf<Class<out ViewModel>, Provider<ViewModel>>(LinkingViewModelImpl::class.java to
                        Provider { LinkingViewModelImpl(home.checker, source) }))
                }
            }
        }
        app.bottomBarWithoutTabs()

        // setup() takes the activity through create, start and resume with the intent from
        // createIntent.
        val screen = Robolectric.buildActivity(MoreLinkingActivity::class.java, MoreLinkingActivity.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The list and its row text views are found by the ids in ViewResources.
        val list = screen.findViewById<RecyclerView>(ViewResources.list)

        assertEquals("Link Tickets and Passes", screen.header!!.headerTitle.toString())
        // Rows are read from the list's laid-out children, in the document's order.
        assertEquals(listOf("Scan a ticket", "Annual pass"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(ViewResources.text).text.toString() })
        // The click goes to the first row's text view.
        list.getChildAt(0).findViewById<TextView>(ViewResources.text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap records exactly one navigation, and it must be a deep-link entry.
        val opened = home.navigations.single() as DeepLinkNavigationEntry
        // The row's relative URL is opened under the hkdl scheme, with its query kept.
        assertEquals(Uri.parse("hkdl://finder/linktoaccount?tab=camera"), opened.target)
        // The row's needsLogin true carries over as a login requirement.
        assertTrue(opened.isLoginRequired)
    }
}
