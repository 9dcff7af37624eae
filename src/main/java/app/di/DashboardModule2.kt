/*
 * Dagger bindings that build the dashboard storage chain from the bottom up. PublicDocumentDao is
 * opened on a database taken from DatabaseManager, together with that database's secure dashboard
 * channel and a query builder. DashboardDtoDao wraps that DAO. DashboardChannelRepository then
 * combines DashboardDtoDao with an optional DatabaseStateRegistry and a DashboardSubscriber. Every
 * binding here is a singleton, so all consumers share one instance at each level of the chain.
 */
package app.di

import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder.select
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.dto.DashboardDTO
import app.di3.DashboardSubscriber
import app.dashboard.store.DashboardDtoDao
import app.dashboard.store.PublicDocumentDao
import app.welderel.DashboardChannelRepository
import app.welderel.DatabaseStateRegistry
import app.sync.Channel
import app.sync.DatabaseManager
import app.sync.DatabaseSyncManager
import dagger.Module
import dagger.Provides
import java.util.Optional
import javax.inject.Singleton

@Module
class DashboardModule2 {

    /**
     * Maps a DatabaseSyncManager and a document id to a Couchbase Lite query over that manager's
     * database. The query returns six named properties of the one document whose Meta.id equals
     * the id, or no rows when no document has that id. The module never calls the lambda itself;
     * it only hands it to PublicDocumentDao.
     */
    private val query : (DatabaseSyncManager, String) -> Query = { database: DatabaseSyncManager, metaId : String ->
        select(
            SelectResult.property(WELDEREL_ANALYTICS_LIST_VALUE),
            SelectResult.property(WELDEREL_ID),
            SelectResult.property(WELDEREL_LAST_UPDATE),
            SelectResult.property(WELDEREL_MAX_APP_VERSION),
            SelectResult.property(WELDEREL_MIN_APP_VERSION),
            SelectResult.property(WELDEREL_MODULES)
        )
            .from(
                DataSource.database(
                    database.database
                )
            )
            .where(
                Meta.id.equalTo(
                    Expression.string(
                        metaId
                    )))
    }

    @Provides
    @Singleton
    fun provideDashboardDao(dbManager: DatabaseManager): PublicDocumentDao<DashboardDTO> {
        // The same publicDB supplies both the DAO's database and the channel passed next, so the
        // two always refer to one database.
        val publicDB = dbManager.getDatabase("finder.81202")
        // Arguments are positional: database, the document type key, channel, DTO class for
        // mapping, then the query builder.
        return PublicDocumentDao(publicDB,
            DASHBOARD,
            publicDB.getChannel(Channel.ChannelName.DASH_SECURE),
            DashboardDTO::class.java,
            query
        )
    }


    @Provides
    @Singleton
    fun provideChannelHelper() : DashboardSubscriber {
        // Plain construction; the singleton scope makes the repository below share this one
        // subscriber.
        return DashboardSubscriber()
    }

    @Provides
    @Singleton
    fun provideSecureRepository(publicDao: PublicDocumentDao<DashboardDTO>): DashboardDtoDao {
        return DashboardDtoDao(publicDao)
    }

    /**
     * The registry is optional, so the repository is built even when no DatabaseStateRegistry
     * binding is present.
     */
    @Provides
    @Singleton
    fun provideWeldeRelManager(secureRepository: DashboardDtoDao, weldeRelManager: Optional<DatabaseStateRegistry>, channelHelper: DashboardSubscriber): DashboardChannelRepository {
        return DashboardChannelRepository(secureRepository, weldeRelManager, channelHelper)
    }

    companion object {
        /**
         * Document type key handed to the DAO; the remaining constants are the property names the
         * query selects.
         */
        private const val DASHBOARD = "dashboard"
        private const val WELDEREL_ANALYTICS_LIST_VALUE = "analyticsListValue"
        private const val WELDEREL_ID = "id"
        private const val WELDEREL_LAST_UPDATE = "lastUpdate"
        private const val WELDEREL_MAX_APP_VERSION = "maxAppVersion"
        private const val WELDEREL_MIN_APP_VERSION = "minAppVersion"
        private const val WELDEREL_MODULES = "modules"
    }
}
