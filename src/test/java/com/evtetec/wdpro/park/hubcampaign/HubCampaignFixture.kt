/*
 * Builds a HubCampaignViewModel for Robolectric tests from real collaborators, with reflective
 * proxies for the interfaces it needs. The facility manager knows one ride whose status is always
 * "Operating". Its wait-time source answers null. The view model's documents come from the public
 * document store of the replicated database passed in. Guest segments resolve through a Braze
 * proxy that answers one hub segment.
 */
package com.evtetec.wdpro.park.hubcampaign

import analytics3.BrazeService
import android.content.Context
import app.analytics.SegmentGroupResolver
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
import com.google.common.base.Optional
import facility.PreferencesClient
import hub.cards.HubCardMapper
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import syncgateway.ReplicatedDatabase

/**
 * Answers by method name only and ignores the arguments. An unchecked exception thrown in answer
 * reaches the caller as it is, because the Proxy API wraps only undeclared checked exceptions.
 */
private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

/** The park's facilities as the facility store holds them: the ride ride-1, operating, without wait times yet. */
private fun facilities(): HubCampaignFacilityManager {
    // Applies to every item and gives the subtext "Operating" whatever wait times or schedules it
    // receives.
    val operating = object : FacilityStatusStrategy {
        override fun getStatusText(item: FacilityItem, facets: List<FacilityFacet>, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = ""
        override fun getStatusDetail(item: FacilityItem, facets: List<FacilityFacet>, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = ""
        override fun appliesTo(item: FacilityItem, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = true
        override fun getStatusSubtext(item: FacilityItem, waitTimes: WaitTimeIndex?, schedules: ScheduleIndex?) = "Operating"
    }
    // The ride's id is ride-1. The repository proxy returns it for any getFacilitiesByCategoryIds
    // call, whatever ids are asked for.
    val ride = Facility.Builder().id("ride-1").type(Facility.FacilityDataType.ATTRACTIONS).build()
    // The wait-time proxy answers getWaitTimes with null, and each of the three sources throws on
    // any method the hub is not expected to call.
    return HubCampaignFacilityManager(FacilityStatusRule(listOf(operating)), FacilityTypeResolver(FacilityType.values().toList(), Optional.absent()),
        answering { if (it == "getFacilitiesByCategoryIds") listOf(ride) else throw UnsupportedOperationException(it) },
        answering { if (it == "getWaitTimes") null else throw UnsupportedOperationException(it) },
        answering { if (it == "getSchedulesById") emptyList<Any>() else throw UnsupportedOperationException(it) }, DateUtils())
}

/**
 * Test fixture: the hub campaign page's view model with what its @Inject constructor gets in the app's graph, over the
 * hub channel of the content store replicated into [db]; the guest's Braze hub segment is "fans", the facilities are
 * those above, the app is 8.12.0.
 */
fun hubCampaignViewModel(context: Context, auth: AuthenticationManager, db: ReplicatedDatabase): HubCampaignViewModel {
    // Gives AppVersionChecker the version name 8.12.0 and version code 812 for the hkdl
    // destination, with release set to false.
    val appConfig = AppConfig.Builder().setAppId("app").setAppVersionName("8.12.0").setDestinationCode("hkdl")
        .setBuildInfo("build").setRelease(false).setAppVersionCode(812).setAppNameResource(0x7f010001)
        .setBuildConfig(Any()).setAppIdentifier(AppIdentifier.HKDL).build()
    // getHubSegmentIds answers ["fans"], and every other BrazeService method answers null. The
    // third argument throws on any call, so these paths must not use it.
    val segments = SegmentGroupResolver(answering<BrazeService> { if (it == "getHubSegmentIds") listOf("fans") else null },
        auth, answering { throw UnsupportedOperationException(it) })
    // The title "production" is the environment name that HubCampaignUserPreferencesManager
    // matches when it picks a module's preference id, as its own test shows.
    val hub = object : CampaignIdentifiable {
        override val title: String? = "production"
    }
    // The preference client gets only the authentication manager, with null for its first two
    // arguments.
    val preferences = HubCampaignUserPreferencesManager(context, hub, PreferencesClient(null, null, auth), Dispatchers.IO, Dispatchers.Main)
    // Every AnalyticsHelper method answers null. The view model and the document flow each get
    // their own CrashHelper.
    return HubCampaignViewModel(AppVersionChecker(appConfig), answering<AnalyticsHelper> { null }, segments, auth,
        HubCampaignDataSource(facilities(), preferences, auth), Dispatchers.IO, HubCardMapper(context),
        ArcDocumentProviderFlow(PublicDocumentStore(db.manager), CrashHelper(), Dispatchers.IO, Dispatchers.Main), CrashHelper(), context)
}
