/*
 * Checks a single refresh of DpaCardProvider against the replicated "finder" database. The
 * provider reads the DPA document through DpaCardRepository. It deletes cards of its own group
 * that the document no longer holds, then upserts a showcase card for each entry that is for
 * everyone and for this app version. A fake CardCache reports one stale card for the provider's
 * group, so the first write must be that deletion and the second the one remaining card. Every
 * write lands in one list in write order. DashboardAnalytics gets a LiveConfigurations instance
 * whose constructor never ran.
 */
package app.dashboard2

import analytics.DashboardAnalytics
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.CardCache
import app.dashboard.store.DpaCardRepository
import app.facility4.LiveConfigurations
import app.glue.AppVersionChecker
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.ImageType
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCardItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase
import java.util.Locale

/**
 * The dashboard's DPA cards as the app reads them: the `dashboard-dpa-module` document of the
 * content store, pulled into the "finder" database, read by DpaCardRepository (DashboardModule's
 * DpaCardSource) and written by DpaCardProvider as showcase cards.
 */
@RunWith(RobolectricTestRunner::class)
class DpaCardProviderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A rule on the getter, rebuilt for every test instance, giving each test its own "finder"
     * database.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD))
    /**
     * Read lazily through a getter, so the manager is taken from the rule only after the rule has
     * set up the database.
     */
    private val manager get() = db.manager
    /**
     * The provider's AppVersionChecker is built from this configuration, so entries that do not
     * fit version 8.12.0 (code 812) are left out of the writes asserted below.
     */
    private val parkConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()

    /** A card that an earlier refresh wrote and that the document no longer holds. */
    private val staleCard = ShowcaseBaseCardItem(moduleId = CardItem.Module.DYNAMIC_ID, dynamicModuleId = "dpa-old",
        sourceGroupId = "DpaCardProvider", imageDefinition = null)

    /**
     * Only getByGroup carries data, and that is how the provider learns which cards an earlier
     * refresh wrote. getAll throws, so any call to it fails the test, and the other members do
     * nothing.
     */
    private val cache = object : CardCache {
        override fun removeModule(module: CardItem.Module) {}
        // The key is the sourceGroupId that the provider stamps on its cards, asserted on the new
        // card below; any other group gets no cards.
        override fun getByGroup(suggestionType: String): List<CardItem> =
            if (suggestionType == "DpaCardProvider") listOf(staleCard) else emptyList()
        override fun get(suggestionId: String): CardItem? = null
        override fun getAll(): LiveData<List<CardItem>> = throw UnsupportedOperationException()
        override fun remove(suggestionId: String) {}
        override fun upsert(item: CardItem) {}
    }

    /**
     * The card analytics read no live configuration (only the default list values do), so the
     * configurations are allocated without their constructor, which would start reading the
     * content store.
     */
    private fun unreadLiveConfigurations(): LiveConfigurations {
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, LiveConfigurations::class.java) as LiveConfigurations
    }

    @Test
    fun onlyCardsForEveryoneAndThisVersionAreWrittenAndCardsGoneFromTheDocumentAreDeleted() {
        // A plain list is enough because the assertions read it right after onRefreshRequested
        // returns, so the provider's writes must have finished by then.
        val written = mutableListOf<Any>()
        // Nulls are dropped, so only real upserts and deletions count toward the expected two
        // writes.
        val writer = object : CardsWriter {
            override fun upsert(item: CardItem?) { item?.let { written.add(it) } }
            override fun delete(id: String?) { id?.let { written.add(it) } }
            override fun delete(id: CardItem.Module?) { id?.let { written.add(it) } }
        }
        val analytics = DashboardAnalytics(unreadLiveConfigurations(), context)
        // The cache passed here is the fake above, so the provider sees exactly one earlier card,
        // "dpa-old".
        val provider = DpaCardProvider(DpaCardRepository(manager, MobileFeature.DASHBOARD), AppVersionChecker(parkConfig),
            analytics, cache)

        // Only the locale is set; sign-in and on-property state stay at the builder's defaults.
        provider.onRefreshRequested(writer, Constraints.Builder().withLocale(Locale.US).build())

        // The stale card is deleted first, by its dynamic module id string, not by its module
        // constant.
        assertEquals("dpa-old", written[0])
        // One deletion plus one upsert: every other entry in the document was filtered out.
        assertEquals(2, written.size)
        val card = written[1] as ShowcaseBaseCardItem
        assertEquals("dpa-pass", card.dynamicModuleId)
        assertEquals("DpaCardProvider", card.sourceGroupId)
        assertEquals("Priority ride pass", card.title?.text)
        assertEquals("Skip the regular queue", card.subtitle?.text)
        assertEquals(Action.DeepLink("hkdl://commerce/dpa"), card.primaryCta?.action)
        assertEquals("Buy now", card.primaryCta?.text?.text)
        assertEquals(null, card.secondaryCta)
        // The image definition keeps both references: the GIF as imageRef and a JPG as
        // imageFallback.
        assertEquals(ImageType.GIF, card.imageDefinition?.imageType)
        assertEquals("https://media.example/dpa.gif", card.imageDefinition?.imageRef)
        assertEquals("https://media.example/dpa.jpg", card.imageDefinition?.imageFallback)
    }
}
