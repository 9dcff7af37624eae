/*
 * Runs four dashboard card sources against documents saved into the rule's database. Each refresh
 * uses a CardsWriter that records upserted cards and deleted ids or modules in one list. Each test
 * first refreshes with no document and expects only the deletion of that source's module. It then
 * saves content and checks which cards are written. Every source gets an AppVersionChecker over an
 * AppConfig at version 8.12.0, so entries that need 9.0.0 are dropped and those that need 8.0.0 or
 * 1.0.0 are kept.
 */
package app.dashboard2

import analytics.DashboardAnalytics
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.store.CarouselCTAsDao
import app.dashboard.store.DashboardModuleDao
import app.dashboard.store.DashboardRepository
import app.di4.FinderModule
import app.di4.FinderRepositoryFactory2
import app.di4.FinderServiceFactory
import app.facility4.LiveConfigurations
import app.glue.AppVersionChecker
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CarouselCTAsCardItem
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.MultiCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseLargeNCardItem
import com.evtetec.wdpro.support.dashboard.ShowcaseBaseCountdownCardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import syncgateway.ReplicatedDatabase

/**
 * The dashboard's content-store cards as DashboardModule joins them, from documents of the dashboard
 * channel: the countdown card (`enhanced-countdown`, read by DashboardRepository, written by
 * CountdownCardSource while its display window is open on a supported app version, deleted
 * otherwise) and the carousel of shortcuts (`dashboard-carouselcta-module`, read by CarouselCTAsDao,
 * written by CarouselCtasCardSource); the featured happenings (`featured-happenings`, read by
 * FinderModule's FeaturedHappeningRepository, written by FeaturedHappeningsCardSource) and the video
 * module (`dashboard-cards-module` of the mobile-network channel, read by DashboardModule's
 * DashboardModuleDao, written by VideoModuleCardSource).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardCardSourcesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.MOBILE_NETWORK,
        MobileFeature.FEATURED_HAPPENINGS, MobileFeature.FACILITIES, MobileFeature.CATEGORY_FILTERS))
    /**
     * The version name 8.12.0 is what the checker compares each minAppVersion against.
     */
    private val parkConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()

    /** The card analytics read no live configuration, so it is allocated without its constructor. */
    private fun unreadLiveConfigurations(): LiveConfigurations {
        // Reaches sun.misc.Unsafe by reflection and calls allocateInstance on it. The new object's
        // fields keep their JVM defaults: null, zero or false.
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, LiveConfigurations::class.java) as LiveConfigurations
    }

    /**
     * The id is the channel plus "." plus the name, and the channels list names that channel.
     * Saving the same name again replaces the document.
     */
    private fun save(name: String, properties: Map<String, Any>, channel: String = "hkdl.dashboard.1_0.en_US") {
        val document = MutableDocument("$channel.$name", properties + ("channels" to listOf(channel)))
        db.manager.getDatabase().defaultCollection.save(document)
    }

    /**
     * The display window opens in 2020 and the countdown targets 2099. Only the window's end and
     * the minimum version vary between calls, so each call rewrites the same document.
     */
    private fun saveCountdown(stopShowing: String, minAppVersion: String) {
        save("enhanced-countdown", mapOf(
            "beginShowing" to "2020-01-01T00:00:00.000Z", "stopShowing" to stopShowing, "minAppVersion" to minAppVersion,
            "countdown" to mapOf("timestamp" to "2099-06-01T10:00:00.000Z"),
            "beforeState" to mapOf("title" to mapOf("text" to "Grand opening"),
                "primaryCta" to mapOf("text" to "Learn more", "deeplink" to "hkdl://hub?id=opening"),
                "secondaryCta" to mapOf("deeplink" to "hkdl://finder"),
                "moduleCta" to mapOf("deeplink" to "hkdl://hub?id=opening"))))
    }

    /**
     * Builds a fresh checker and analytics for each refresh. The list is returned right after
     * onRefreshRequested, so these sources are expected to write within that call.
     */
    private fun refresh(source: (AppVersionChecker, DashboardAnalytics) -> CardSource): List<Any> {
        val written = mutableListOf<Any>()
        val writer = object : CardsWriter {
            override fun upsert(item: CardItem?) { item?.let { written.add(it) } }
            override fun delete(id: String?) { id?.let { written.add(it) } }
            override fun delete(id: CardItem.Module?) { id?.let { written.add(it) } }
        }
        source(AppVersionChecker(parkConfig), DashboardAnalytics(unreadLiveConfigurations(), context))
            .onRefreshRequested(writer, Constraints.Builder().build())
        return written
    }

    private fun refreshCountdown() = refresh { checker, analytics ->
        CountdownCardSource(DashboardRepository(db.manager, MobileFeature.DASHBOARD, checker), checker, analytics)
    }

    private fun refreshCarousel() = refresh { checker, analytics ->
        CarouselCtasCardSource(CarouselCTAsDao(db.manager, MobileFeature.DASHBOARD), analytics, checker)
    }

    @Test
    fun theCountdownIsWrittenOnlyWhileItsWindowIsOpenOnASupportedVersion() {
        // No document: the card is deleted.
        assertEquals(listOf(CardItem.Module.COUNTDOWN), refreshCountdown())

        // The window runs from 2020 to 2099 and 8.0.0 is at most 8.12.0, so the card is written.
        saveCountdown(stopShowing = "2099-12-31T00:00:00.000Z", minAppVersion = "8.0.0")
        val card = refreshCountdown().single() as ShowcaseBaseCountdownCardItem
        assertEquals("Grand opening", card.title!!.text)
        // The countdown timestamp becomes the event start in epoch milliseconds.
        assertEquals(java.time.Instant.parse("2099-06-01T10:00:00Z").toEpochMilli(), card.eventStartDate)
        assertEquals(Action.DeepLink(url = "hkdl://hub?id=opening"), card.primaryCta!!.action)
        // A button needs text as well as a link; the card's own link takes the title's text.
        assertNull(card.secondaryCta)
        assertEquals("Grand opening", card.moduleCta!!.text.text)

        // The window ended in 2021, so the card is deleted.
        saveCountdown(stopShowing = "2021-01-01T00:00:00.000Z", minAppVersion = "8.0.0")
        assertEquals(listOf(CardItem.Module.COUNTDOWN), refreshCountdown())
        // 9.0.0 is above 8.12.0, so the card is deleted even with the window open.
        saveCountdown(stopShowing = "2099-12-31T00:00:00.000Z", minAppVersion = "9.0.0")
        assertEquals(listOf(CardItem.Module.COUNTDOWN), refreshCountdown())
    }

    @Test
    fun theCarouselKeepsTheShortcutsOfThisVersionInTheirPlaces() {
        // With no carousel document, only the carousel's deletion is written.
        assertEquals(listOf(CardItem.Module.CAROUSEL_CTAS), refreshCarousel())

        // Three shortcuts are saved, and only "New" needs a version above 8.12.0.
        save("dashboard-carouselcta-module", mapOf("ctas" to listOf(
            mapOf("title" to "Map", "deeplink" to "hkdl://finder", "minAppVersion" to "8.0.0"),
            mapOf("title" to "New", "deeplink" to "hkdl://hub?id=new", "minAppVersion" to "9.0.0"),
            mapOf("title" to "Hours", "deeplink" to "hkdl://brivania", "minAppVersion" to "1.0.0"))))
        val items = (refreshCarousel().single() as CarouselCTAsCardItem).items
        // "New" is dropped and the others keep their stored order.
        assertEquals(listOf("Map", "Hours"), items.map { it.title.text })
        assertEquals(Action.DeepLink("hkdl://brivania"), items[1].moduleCta!!.action)
        // ctaOrder is the position in the stored list over the stored count. "Hours" is "3:3", not
        // "2:2", so a dropped shortcut still holds its slot.
        assertEquals(listOf("1:3", "3:3"), items.map { it.moduleCta!!.analytics!!["ctaOrder"] })
    }

    @Test
    fun theFeaturedHappeningsOfThisVersionMakeOneShowcaseOrACarousel() {
        // The featured-happenings repository is built through FinderModule's factories, over a
        // finder service on the same manager.
        val finder = FinderModule()
        val facilities = FinderServiceFactory.provideFinderService(finder, db.manager)
        fun refreshFeatured() = refresh { checker, analytics ->
            FeaturedHappeningsCardSource(context, FinderRepositoryFactory2.provideFinderRepository(finder, db.manager, facilities, checker, context),
                analytics)
        }
        // The "cardcta" link becomes the card's module button; the minappversion setting decides
        // whether the happening is kept.
        fun happening(title: String, minAppVersion: String) = mapOf("configurations" to mapOf("minappversion" to minAppVersion),
            "sections" to mapOf("title" to title, "subtitle" to "Today"),
            "deepLinks" to listOf(mapOf("id" to "cardcta", "href" to "hkdl://hub?id=$title", "title" to "More")),
            "media" to listOf(mapOf("url" to "https://media.example/$title.jpg")))
        val channel = "hkdl.featured-happenings.1_0.en_US"
        // With no document, only the featured-happenings deletion is written.
        assertEquals(listOf(CardItem.Module.FEATURED_HAPPENINGS), refreshFeatured())

        // Fireworks needs 9.0.0 and is dropped. The one happening left gives a single showcase
        // card.
        save("featured-happenings", mapOf("modules" to listOf(happening("Parade", "8.0.0"), happening("Fireworks", "9.0.0"))), channel)
        val single = refreshFeatured().single() as ShowcaseBaseCardItem
        assertEquals("Parade", single.title!!.text)
        assertEquals(Action.DeepLink("hkdl://hub?id=Parade"), single.moduleCta!!.action)

        // Two supported happenings give a carousel card, in stored order.
        save("featured-happenings", mapOf("modules" to listOf(happening("Parade", "8.0.0"), happening("Castle", "1.0.0"))), channel)
        val carousel = refreshFeatured().single() as ShowcaseLargeNCardItem
        assertEquals(listOf("Parade", "Castle"), carousel.items.map { it.title!!.text })
    }

    @Test
    fun theVideoModuleShowsTheListOfWhereTheGuestIs() {
        // onProperty is passed through Constraints and chooses which of the document's lists the
        // source shows.
        fun refreshVideo(onProperty: Boolean): List<Any> {
            val written = mutableListOf<Any>()
            VideoModuleCardSource(DashboardModuleDao(db.manager, MobileFeature.MOBILE_NETWORK),
                DashboardAnalytics(unreadLiveConfigurations(), context)).onRefreshRequested(object : CardsWriter {
                override fun upsert(item: CardItem?) { item?.let { written.add(it) } }
                override fun delete(id: String?) { id?.let { written.add(it) } }
                override fun delete(id: CardItem.Module?) { id?.let { written.add(it) } }
            }, Constraints.Builder().onProperty(onProperty).build())
            return written
        }
        fun video(name: String) = mapOf("thumbnailUrl" to "https://media.example/$name.jpg", "accessibilityTitle" to name,
            "ctas" to mapOf("text" to "Watch", "deeplink" to "hkdl://video?id=$name"))
        // With no video document, only the multi-video deletion is written.
        assertEquals(listOf(CardItem.Module.MULTI_VIDEO), refreshVideo(onProperty = false))

        // This document is in the mobile-network channel. Its offPark list is visible with two
        // videos, and its inPark list is hidden.
        save("dashboard-cards-module", mapOf("title" to "Stories", "subtitle" to "Watch before you go",
            "primaryCta" to mapOf("text" to "All videos", "deeplink" to "hkdl://videos"),
            "offPark" to mapOf("visible" to true, "cards" to listOf(video("castle"), video("parade"))),
            "inPark" to mapOf("visible" to false, "cards" to listOf(video("today")))), "hkdl.mobile-network.1_0.en_US")
        // Off the property, the card holds the offPark videos, each with a button taken from that
        // video's ctas.
        val card = refreshVideo(onProperty = false).single() as MultiCardItem
        assertEquals("Stories", card.title!!.text)
        assertEquals(listOf(Action.DeepLink("hkdl://video?id=castle"), Action.DeepLink("hkdl://video?id=parade")),
            card.items.map { it.primaryCta!!.action })
        assertEquals(Action.DeepLink("hkdl://videos"), card.primaryCta!!.action)
        // In the park the list is hidden: the card goes.
        assertEquals(listOf(CardItem.Module.MULTI_VIDEO), refreshVideo(onProperty = true))
    }
}
