package app.dashboard

import analytics.DashboardAnalytics
import android.os.Looper
import app.config3.MobileFeature
import app.dashboard.store.DashboardDtoDao
import app.dashboard.store.DpaCardRepository
import app.dashboard.store.PublicDocumentDao
import app.dashboard2.DashboardOrderingSource
import app.dashboard2.DpaCardProvider
import app.dashboard2.LoginCardSource
import app.welderel.DashboardChannelRepository
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.facility.dto.DashboardDTO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase
import java.util.Optional

/**
 * The dashboard's card order as FinderModule's card repository (DashboardProviderImpl over
 * CardsRepository and the card cache) applies it to DashboardModule's sources: only the cards that
 * the content store's order names are shown, in its order.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardProviderImplTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE))

    @Test
    fun onlyTheOrderedCardsAreShownInTheStoresOrder() {
        val home = HomeGraph(db)
        val channel = DashboardChannelRepository(DashboardDtoDao(PublicDocumentDao(home.manager, "dashboard", MobileFeature.DASH_SECURE,
            DashboardDTO::class.java)), Optional.empty(), null)
        val cards = home.cards(setOf(
            DashboardOrderingSource(home.dashboard, channel, home.checker, app.dashboard3.AppConfig(home.context, home.parkConfig), home.parkConfig),
            LoginCardSource(home.dashboard, home.checker),
            DpaCardProvider(DpaCardRepository(home.manager, MobileFeature.DASHBOARD), home.checker, DashboardAnalytics(home.live, home.context),
                home.cardCache)))
        var shown: List<String> = emptyList()
        cards.getCards().observeForever { list -> shown = list.map { it.dynamicModuleId } }
        fun refreshUntil(expected: List<String>) {
            cards.refresh(false)
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (shown == expected) break
                Thread.sleep(50)
            }
            assertEquals(expected, shown)
        }

        // The signed-out order names the sign-in card, the today card and "explore": the DPA card, which it does not name, is left out.
        refreshUntil(listOf("com.evtetec.dashboard.module.login"))

        val order = listOf(mapOf("id" to "dpa-pass"), mapOf("id" to "com.evtetec.dashboard.module.login"))
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.dashboard.1_0.en_US.dashboard-order", mapOf(
            "channels" to listOf("hkdl.dashboard.1_0.en_US"), "modules" to listOf("unauthenticatedAndOffPropertyOrder",
                "unauthenticatedAndOnPropertyOrder").map { mapOf("id" to it, "modules" to order) })))
        refreshUntil(listOf("dpa-pass", "com.evtetec.dashboard.module.login"))
    }
}
