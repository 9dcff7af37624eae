package app.facility

import android.app.Application
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.dashboard.store.CategoryRepository
import app.dashboard.store.CouchbaseFacilityRepository
import app.dashboard.store.CouchbaseWaitTimeRepository
import app.dashboard.store.ExpGlueTextRepository
import app.dashboard.store.ScheduleRepository
import app.di.AppModule
import app.di.AppModule_ProvideFacilityTypesFactory
import app.di.AppModule_ProvidePropertiesFactory
import app.di4.InvocationProxyFactory
import app.facility4.AppConfigManager
import app.glue.GlueTextLocalizer
import app.sync.Channel
import app.tracking.CrashHelper
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.commons.DateUtils
import com.google.common.base.Optional
import syncgateway.ReplicatedDatabase
import java.util.Locale

/**
 * Test fixture: the finder's data as AppModule and FinderModule join it, over the content store in
 * [db] (replicating [channels]): the category, facility, schedule and wait-time repositories,
 * FacilityDataManager over them, and the FacilityDataService the screens use (FinderModule's proxy
 * of the manager), with the search tab's [search] client where a test gives one and the app's
 * feature flags (AppConfigManager with no stored config) and glue text (AppModule's repository over the finder store):
 * the detail's schedule reads both. Sources that the finder's list and
 * filters do not reach are left out (null).
 */
class FinderData(private val db: ReplicatedDatabase, search: facility.SearchService? = null) {
    companion object {
        val channels = listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE, MobileFeature.CATEGORIES, MobileFeature.CATEGORY_LIST,
            MobileFeature.CATEGORY_FILTERS, MobileFeature.FACILITIES, MobileFeature.FACILITY_STATUS, MobileFeature.TODAY, MobileFeature.CALENDAR)
    }

    val home = HomeGraph(db)
    private val manager = home.manager
    private val time = DateUtils()
    private val appModule = AppModule(home.context as Application, Locale.US)
    val properties = AppModule_ProvidePropertiesFactory.provideProperties(appModule)
    val glue = GlueTextLocalizer(home.live, CrashHelper())
    private val facilities = CouchbaseFacilityRepository(manager, manager.getChannel(Channel.ChannelName.FACILITIES),
        manager.getChannel(Channel.ChannelName.CATEGORY_FILTERS))
    val data = FacilityDataManager(home.context, time, facilities,
        ScheduleRepository(manager, time, manager.getChannel(Channel.ChannelName.TODAY), manager.getChannel(Channel.ChannelName.CALENDAR)),
        null, null, CouchbaseWaitTimeRepository(manager, manager.getChannel(Channel.ChannelName.FACILITY_STATUS)), search,
        properties, FacilityTypeResolver(AppModule_ProvideFacilityTypesFactory.provideFacilityTypes(appModule), Optional.absent()), null,
        home.mapConfiguration, AppConfigManager(home.context, home.parkConfig, null, null, home.checker), home.location,
        CategoryRepository(manager, manager.getChannel(Channel.ChannelName.CATEGORIES), manager.getChannel(Channel.ChannelName.CATEGORY_LIST)),
        home.parkConfig, home.auth, ExpGlueTextRepository(manager, MobileFeature.GLUETEXT), home.live)
    val service: FacilityDataService = InvocationProxyFactory.provideInvocationProxy(home.finder, home.proxies, data)

    /** Stores a content document under its channel's name, as the Sync Gateway delivers it. */
    fun save(channel: Channel.ChannelName, id: String, properties: Map<String, Any>) {
        val name = manager.getChannelDbName(manager.getChannel(channel))
        manager.getDatabase().defaultCollection.save(MutableDocument("$name.$id", properties + ("channels" to listOf(name))))
    }
}
