/*
 * Wires themeable-header storage for Dagger. Three singleton DAOs (public, semi-private and
 * private) all use the "themeheader" type key and the DASH_SECURE channel from the finderDB sync
 * manager. The repository provider combines the three into one singleton
 * ThemeableHeaderRepository. The public and semi-private DAOs share the query lambda, which builds
 * a Couchbase Lite query. That query selects the header properties plus the revision ID, aliased
 * as "_rev", from the given manager's database for exactly one document id. The module also
 * provides a ThemeableHeaderSubscriber built around its helper.
 */
package app.di5

import dagger.Module
import dagger.Provides
import analytics.AppInstanceId
import app.dashboard.store.PrivateDocumentDao
import app.dashboard.store.PublicDocumentDao
import app.dashboard.store.SemiPrivateDocumentDao
import app.dashboard.store.ThemeableHeaderRepository
import app.welderel.WeldeRelConfig
import app.di3.ThemeableHeaderNewRelicHelper
import app.di3.ThemeableHeaderSubscriber
import app.sync.Channel
import app.sync.DatabaseManager
import app.sync.DatabaseSyncManager
import auth2.UserSessionCache
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.dto.ThemeableHeaderDataDTO
import javax.inject.Named
import javax.inject.Singleton

@Module
class ThemeableHeaderModule {
    companion object {
        /**
         * The type key is passed to all three DAOs, so they address the same kind of document.
         */
        private const val THEMEABLE_HEADER_TYPE_KEY = "themeheader"
    }

    // Selects the themeable header document whose meta id matches
    private val query: (DatabaseSyncManager, String) -> Query = { database, metaId ->
        QueryBuilder.select(
            SelectResult.property("analyticsListValue"),
            SelectResult.property("id"),
            SelectResult.property("lastUpdate"),
            SelectResult.property("maxAppVersion"),
            SelectResult.property("minAppVersion"),
            SelectResult.property("name"),
            SelectResult.property("logo"),
            SelectResult.property("profile"),
            SelectResult.property("theme"),
            SelectResult.expression(Meta.revisionID).`as`("_rev")
        )
            .from(DataSource.database(database.database))
            .where(Meta.id.equalTo(Expression.string(metaId)))
    }

    /**
     * Dagger resolves each DAO from the providers below. Because those are singletons too, the
     * repository and any other consumer share the same DAO instances.
     */
    @Singleton
    @Provides
    fun provideThemeableHeaderRepository(
        publicDao: PublicDocumentDao<ThemeableHeaderDataDTO>,
        semiPrivateDao: SemiPrivateDocumentDao<ThemeableHeaderDataDTO>,
        privateDao: PrivateDocumentDao<ThemeableHeaderDataDTO>
    ):ThemeableHeaderRepository = ThemeableHeaderRepository(publicDao, semiPrivateDao, privateDao)

    /**
     * Despite the method name, this binds the ThemeableHeaderSubscriber type, constructed from the
     * injected helper.
     */
    @Singleton
    @Provides
    fun provideNewRelicHelper(themeableHeaderNewRelicHelper: ThemeableHeaderNewRelicHelper) :ThemeableHeaderSubscriber {
        return ThemeableHeaderSubscriber(themeableHeaderNewRelicHelper)
    }

    @Singleton
    @Provides
    fun providePrivateDao(
        @Named("finderDB") publicDB: DatabaseSyncManager,
        dbManager: DatabaseManager,
        weldeRelConfig: WeldeRelConfig,
        cbAuthStorage: UserSessionCache
    ): PrivateDocumentDao<ThemeableHeaderDataDTO> {
        // The channel comes from the finderDB manager, but that manager itself is not passed on.
        // The DAO instead gets DatabaseManager, the config and the session cache, with its sixth
        // argument passed as null.
        val channel = publicDB.getChannel(Channel.ChannelName.DASH_SECURE)
        return PrivateDocumentDao(
            THEMEABLE_HEADER_TYPE_KEY,
            channel,
            ThemeableHeaderDataDTO::class.java,
            dbManager,
            weldeRelConfig,
            null,
            cbAuthStorage
        )
    }

    @Singleton
    @Provides
    fun providePublicDao(
        @Named("finderDB") publicDB: DatabaseSyncManager
    ): PublicDocumentDao<ThemeableHeaderDataDTO> {
        val channel = publicDB.getChannel(Channel.ChannelName.DASH_SECURE)
        // Unlike the private DAO, the public one receives the finderDB manager itself plus the
        // shared query, so its query runs against that database.
        return PublicDocumentDao(
            publicDB,
            THEMEABLE_HEADER_TYPE_KEY,
            channel,
            ThemeableHeaderDataDTO::class.java, query)
    }

    @Singleton
    @Provides
    fun provideSemiPrivateDao(
        @Named("finderDB") publicDB: DatabaseSyncManager,
        @Named("finderSemiPrivateDb") semiPrivateDB: DatabaseSyncManager,
        appInstanceIdProvider: AppInstanceId
    ): SemiPrivateDocumentDao<ThemeableHeaderDataDTO> {
        // The id is read once, when this singleton is first created, so the DAO keeps that value
        // for the life of the component.
        val appInstanceId = appInstanceIdProvider.getAppInstanceId()
        val channel = publicDB.getChannel(Channel.ChannelName.DASH_SECURE)
        // Documents go through semiPrivateDB, which is also what the query lambda receives, while
        // the channel is still taken from publicDB.
        return SemiPrivateDocumentDao(
            appInstanceId,
            semiPrivateDB,
            THEMEABLE_HEADER_TYPE_KEY,
            channel,
            ThemeableHeaderDataDTO::class.java,
            query)
    }
}
