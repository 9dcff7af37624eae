/*
 * Calls OnboardingSource.onRefreshRequested against a recording CardsWriter and checks what it
 * writes for the notifications card. Each refresh builds a new OnboardingManager and source, so
 * only PrefsStore, the database and the granted permissions carry over between refreshes. written
 * keeps every upserted item and every deleted id or module in call order. A trailing
 * OnboardingCardItem means the card is shown; a lone CardItem.Module.ONBOARDING means it was
 * removed.
 */
package onboarding2

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import app.dashboard.store.OnBoardingModuleDao
import app.device.NotificationsEnrollmentSource
import app.glue.AppVersionChecker
import app.glue.PrefsStore
import app.permissions2.LocationPermissionHelper
import app.permissions2.NotificationPermissionPrompt
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.support.dashboard.Action
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import com.evtetec.wdpro.support.dashboard.OnboardingCardItem
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase

/**
 * The dashboard's onboarding card as FinderModule wires it: the permission cards of the content
 * store's `dashboard-onboarding-card-module` (OnBoardingModuleDao), shaped by OnboardingManager and
 * written by OnboardingSource for each permission that the device has not granted yet.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingSourceTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.MOBILE_NETWORK))
    /**
     * Dynamic proxy answering every AnalyticsHelper call with null.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, _, _ -> null } as AnalyticsHelper
    /**
     * Version checker for app version 8.12.0.
     */
    private val checker = AppVersionChecker(AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build())
    private val written = mutableListOf<Any>()
    private val writer = object : CardsWriter {
        // Null items and ids are dropped, so written holds only real writes.
        override fun upsert(item: CardItem?) { item?.let { written.add(it) } }
        override fun delete(id: String?) { id?.let { written.add(it) } }
        override fun delete(id: CardItem.Module?) { id?.let { written.add(it) } }
    }

    /**
     * One refresh of a signed-out, off-property guest in the US locale.
     */
    private fun refresh() {
        // The stage resolver overrides nothing, so only the interface's default members decide the
        // guest stage.
        val manager = OnboardingManager(context, OnBoardingModuleDao(db.manager, MobileFeature.MOBILE_NETWORK), object : GuestStageResolver {}, checker)
        val notifications = NotificationsEnrollmentSource(NotificationPermissionPrompt(context, LocationPermissionHelper(), analytics))
        // Only the notifications card source is mapped, so at most one card item can be written.
        OnboardingSource(checker, manager, DateUtils(), ClientCardSources(mapOf("notifications_permissions" to ClientCardSourceWrapper(notifications))))
            .onRefreshRequested(writer, Constraints.Builder().isAuthenticated(false).onProperty(false).withLocale(Locale.US).build())
    }

    @Test
    fun theCardAsksForNotificationsUntilTheyAreGranted() {
        refresh()
        // single() holds because notifications is the only mapped card source.
        val item = (written.last() as OnboardingCardItem).items.single()
        assertEquals("Notifications are on", item.title.text)
        assertEquals(Action.DeepLink("hkdl://system/notificationsettings"), item.primaryCta.action)
        assertEquals("Turn on", item.primaryCta.text.text)
        // The swipe analytics report that notifications are disabled.
        assertEquals("notificationsDisabled", item.swipeAnalytics!!["service.response"])
        assertFalse(item.optedIn)

        // After the grant, the next refresh removes the card instead of upserting it.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        written.clear()
        refresh()
        assertEquals(listOf(CardItem.Module.ONBOARDING), written)
    }

    @Test
    fun aCardShownForTheSameStageWaitsItsHoursBetweenShowing() {
        // Last shown for stage GENERAL 23 hours ago, which is still inside the wait, so the
        // refresh removes the card.
        PrefsStore.putString(context, "onboarding.last_guest_stage", "GENERAL")
        PrefsStore.putLong(context, "onboarding.last_shown_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(23))
        refresh()
        assertEquals(listOf(CardItem.Module.ONBOARDING), written)

        // At 25 hours the wait has passed, so the notifications card is written again; the wait
        // therefore ends between 23 and 25 hours.
        PrefsStore.putLong(context, "onboarding.last_shown_time", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25))
        written.clear()
        refresh()
        assertEquals("notifications_permissions", (written.last() as OnboardingCardItem).items.single().id)
    }
}
