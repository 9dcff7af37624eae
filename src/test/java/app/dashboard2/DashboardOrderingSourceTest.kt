/*
 * Checks two dashboard sources under Robolectric against the replicated "finder" database that the
 * rule provides. The ordering source writes one OrderingItem whose order depends on whether the
 * guest is signed in and on property. The login card source upserts a sign-in card for a
 * signed-out guest and deletes the card by module for a signed-in one. Both sources write through
 * one CardsWriter that queues every upserted item and every deleted id or module, so each
 * assertion takes the next entry off that queue in the order the source wrote it.
 */
package app.dashboard2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.store.DashboardDtoDao
import app.dashboard.store.DashboardRepository
import app.dashboard.store.PublicDocumentDao
import app.glue.AppVersionChecker
import app.welderel.DashboardChannelRepository
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.facility.dto.DashboardDTO
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.Inline2ButtonCardItem
import com.evtetec.wdpro.support.dashboard.OrderingItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase
import java.util.Locale
import java.util.Optional
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The dashboard's card order as the app reads it: the `dashboard-order` document of the content
 * store (stubs/data/syncgateway, served by the Sync Gateway stand-in) pulled into the "finder"
 * database, read by DashboardRepository (DashboardModule's DashboardSource) and written by
 * DashboardOrderingSource as the ordering item that DashboardProviderImpl ranks the cards by.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardOrderingSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Annotated on the getter so JUnit finds a public rule; JUnit makes a new test instance per
     * test, so each test gets its own "finder" database.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD))
    /**
     * A getter rather than a stored value, so the manager is read from the rule when a test runs;
     * a property initializer would read it at construction, before the rule has run.
     */
    private val manager get() = db.manager
    /**
     * Every object under test that takes an AppConfig gets this one, so the expected orders and
     * texts below hold for version 8.12.0 (code 812) of the HKDL app.
     */
    private val parkConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()

    /**
     * A getter, so each access builds a new checker over the same configuration, and each source
     * gets its own.
     */
    private val checker get() = AppVersionChecker(parkConfig)
    /**
     * A blocking queue lets the ordering test wait up to ten seconds for a write that may arrive
     * after onRefreshRequested returns, while the login test only takes what is already queued.
     */
    private val written = LinkedBlockingQueue<Any>()
    /**
     * Nulls are dropped before offer, because LinkedBlockingQueue.offer throws on a null element;
     * a null write therefore leaves the queue unchanged.
     */
    private val writer = object : CardsWriter {
        override fun upsert(item: CardItem?) { item?.let { written.offer(it) } }
        override fun delete(id: String?) { id?.let { written.offer(it) } }
        override fun delete(id: CardItem.Module?) { id?.let { written.offer(it) } }
    }

    /**
     * The locale is fixed to US so that the card texts match the English strings asserted below;
     * onProperty defaults to false because the login test varies only the sign-in state.
     */
    private fun constraints(authenticated: Boolean, onProperty: Boolean = false) =
        Constraints.Builder().isAuthenticated(authenticated).onProperty(onProperty).withLocale(Locale.US).build()

    /**
     * Builds a fresh source for each call, starts one refresh, and takes the first write within
     * ten seconds. If nothing arrives, poll gives null and the cast throws instead of an assertion
     * failing. The refresh is stopped before the next call builds another source.
     */
    private fun orderFor(authenticated: Boolean, onProperty: Boolean): List<String> {
        // Reads the secure dashboard documents from the same manager as the ordering repository;
        // the empty Optional and the null leave the repository's last two inputs unset.
        val channelRepository = DashboardChannelRepository(
            DashboardDtoDao(PublicDocumentDao(manager, "dashboard", MobileFeature.DASH_SECURE, DashboardDTO::class.java)),
            Optional.empty(), null)
        val source = DashboardOrderingSource(DashboardRepository(manager, MobileFeature.DASHBOARD, checker),
            channelRepository, checker, app.dashboard3.AppConfig(context, parkConfig), parkConfig)
        source.onRefreshRequested(writer, constraints(authenticated, onProperty))
        val item = written.poll(10, TimeUnit.SECONDS) as OrderingItem
        source.onStopRefresh()
        assertEquals(CardItem.Module.ORDERING, item.moduleId)
        return item.order
    }

    @Test
    fun theOrderOfTheGuestsSituationComesFromTheReplicatedDocument() {
        // Signed out and off property, the login module leads the order. Signed in and on
        // property, it is gone and the other two keep their relative order.
        assertEquals(listOf("com.evtetec.dashboard.module.login", "com.evtetec.dashboard.module.todayInfo", "explore"),
            orderFor(authenticated = false, onProperty = false))
        assertEquals(listOf("com.evtetec.dashboard.module.todayInfo", "explore"), orderFor(authenticated = true, onProperty = true))
    }

    @Test
    fun aSignedOutGuestGetsTheSignInCardAndASignedInGuestLosesIt() {
        // This source is not built through orderFor, so it gets no channel repository and no app
        // configuration.
        val source = LoginCardSource(DashboardRepository(manager, MobileFeature.DASHBOARD, checker), checker)
        source.onRefreshRequested(writer, constraints(authenticated = false))
        // poll() without a timeout: the card must already be queued when onRefreshRequested
        // returns, or null fails the cast.
        val card = written.poll() as Inline2ButtonCardItem
        assertEquals(CardItem.Module.LOGIN, card.moduleId)
        assertEquals("Sign in to plan your day", card.text?.text)
        assertEquals(Action.DeepLink("hkdl://hkdlprofile/login"), card.primaryCta?.action)
        assertEquals(mapOf("action" to "SignIn"), card.primaryCta?.analytics)

        source.onRefreshRequested(writer, constraints(authenticated = true))
        // A signed-in refresh deletes by module, so the queue holds the LOGIN module constant
        // rather than a card or an id string.
        assertEquals(CardItem.Module.LOGIN, written.poll())
    }
}
