package com.evtetec.wdpro.park.hubcampaign

import analytics3.BrazeService
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.analytics.SegmentGroupResolver
import app.config3.MobileFeature
import app.dashboard.store.PublicDocumentStore
import app.facet.status.FacilityStatusRule
import app.facet.status.FacilityStatusStrategy
import app.facility.FacilityTypeResolver
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityItem
import app.facility2.FacilityType
import app.glue.AppVersionChecker
import app.tracking.CrashHelper
import branerel.ArcDocumentProviderFlow
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.commons.AppIdentifier
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.FacilityFacet
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.support.dashboard.HubDisclaimerCardItem
import com.evtetec.wdpro.support.dashboard.HubFacilityCardItem
import com.evtetec.wdpro.support.dashboard.HubMainCopyCardItem
import com.google.common.base.Optional
import facility.PreferencesClient
import hub.cards.HubCardMapper
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase

/**
 * The hub campaign page as the hub link opens it: the campaign document of the content store's hub
 * channel becomes the page's cards, module by module, for the guest's app version and segments, a
 * facility's card with the facility's status; a guest who is not signed in gets the campaign's error
 * screen instead.
 */
@RunWith(RobolectricTestRunner::class)
class HubCampaignViewModelTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.HUB), destination = MobileFeature.DESTINATION)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val auth = guestAuthenticationManager(context, null)

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /** The park's facilities as the facility store holds them: the ride ride-1, operating, without wait times yet. */
    private fun facilities(): HubCampaignFacilityManager {
        val operating = object : FacilityStatusStrategy {
            override fun getStatusText(item: FacilityItem, facets: List<FacilityFacet>, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = ""
            override fun getStatusDetail(item: FacilityItem, facets: List<FacilityFacet>, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = ""
            override fun appliesTo(item: FacilityItem, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = true
            override fun getStatusSubtext(item: FacilityItem, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = "Operating"
        }
        val ride = Facility.Builder().id("ride-1").type(Facility.FacilityDataType.ATTRACTIONS).build()
        return HubCampaignFacilityManager(FacilityStatusRule(listOf(operating)), FacilityTypeResolver(FacilityType.values().toList(), Optional.absent()),
            answering { if (it == "getFacilitiesByCategoryIds") listOf(ride) else throw UnsupportedOperationException(it) },
            answering { if (it == "getWaitTimes") null else throw UnsupportedOperationException(it) },
            answering { if (it == "getSchedulesById") emptyList<Any>() else throw UnsupportedOperationException(it) }, DateUtils())
    }

    private fun viewModel(): HubCampaignViewModel {
        val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
            .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
            .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()
        // The guest's Braze hub segments.
        val segments = SegmentGroupResolver(answering<BrazeService> { if (it == "getHubSegmentIds") listOf("fans") else null },
            auth, answering { throw UnsupportedOperationException(it) })
        val hub = object : CampaignIdentifiable {
            override val title: String? = "production"
        }
        val preferences = HubCampaignUserPreferencesManager(context, hub, PreferencesClient(null, null, auth), Dispatchers.IO, Dispatchers.Main)
        return HubCampaignViewModel(AppVersionChecker(appConfig), answering<AnalyticsHelper> { null }, segments, auth,
            HubCampaignDataSource(facilities(), preferences, auth), Dispatchers.IO, HubCardMapper(context),
            ArcDocumentProviderFlow(PublicDocumentStore(db.manager), CrashHelper(), Dispatchers.IO, Dispatchers.Main), CrashHelper(), context)
    }

    private fun <T> LiveData<T>.observed(): AtomicReference<T?> = AtomicReference<T?>().also { seen -> observeForever { seen.set(it) } }

    private fun <T> AtomicReference<T?>.await(shows: (T) -> Boolean = { true }): T {
        val end = System.currentTimeMillis() + 20_000
        while (get()?.let(shows) != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return get()?.takeIf(shows) ?: throw AssertionError("not shown within 20 s: ${get()}")
    }

    @Test
    fun aSignedInGuestSeesTheCampaignsModulesAsCardsInOrder() {
        auth.saveUserData("{guest}", "guest@example.com", null)
        auth.setAuthToken(AuthenticationManager.GUEST_TOKEN, "token")
        val viewModel = viewModel()
        val cards = viewModel.getModules().observed()
        val errorScreen = viewModel.getUnauthorizedUserContent().observed()

        viewModel.setCampaignId("summer")

        // The pass holders' module (a segment the guest is not in) and the one for apps up to 8.0.0 are left
        // out; the ride's card follows the ride's status once the facility store answers.
        val shown = cards.await { it.size == 3 && (it[1]?.cardItem as? HubFacilityCardItem)?.statusBarText?.text == "Operating" }
            .map { it?.cardItem }
        assertEquals("Summer is here", (shown[0] as HubMainCopyCardItem).header?.text)
        assertEquals("Splash Ride", (shown[1] as HubFacilityCardItem).title?.text)
        assertEquals("Times may change", (shown[2] as HubDisclaimerCardItem).multilineText.text)
        assertNull(errorScreen.get())
    }

    @Test
    fun aGuestWhoIsNotSignedInGetsTheCampaignsErrorScreen() {
        val viewModel = viewModel()
        val errorScreen = viewModel.getUnauthorizedUserContent().observed()

        viewModel.setCampaignId("summer")

        val shown = errorScreen.await()
        assertEquals("Sign in to see your summer plans", shown.title.text)
        assertEquals("This page is for signed-in guests", shown.subtitle.text)
    }
}
