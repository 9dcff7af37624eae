/*
 * Builds a ChecklistRepository for one sampleId by creating its four DAOs, each named by appending
 * a fixed suffix to sampleId. The public documents are bound to the CHECKLIST channel of publicDB.
 * The completed-items document goes on the USERDATA channel and also receives the database, config
 * and authentication collaborators. Every call creates new DAO instances and a new repository,
 * with nothing cached.
 */
package app.checklist

import app.dashboard.store.PublicDocumentDao
import app.welderel.WeldeRelConfig
import app.seldavel.WeldeRelDocument
import app.sync.Channel
import app.sync.Channel.ChannelName
import app.sync.DatabaseManager
import app.sync.DatabaseSyncManager
import auth2.UserSessionCache
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager

class ChecklistRepositoryFactory {
    fun createRepository(
        sampleId: String,
        publicDB: DatabaseSyncManager,
        dbManager: DatabaseManager,
        weldeRelConfig: WeldeRelConfig,
        authenticationManager: AuthenticationManager,
        cbAuthStorage: UserSessionCache
    ): ChecklistRepository {
        // The three public documents share the CHECKLIST channel. Completed items use the USERDATA
        // channel through WeldeRelDocument instead.
        val channel: Channel = publicDB.getChannel(ChannelName.CHECKLIST)
        // For sampleId "abc" the three public document ids are abc-items-lookup, abc-checklist-ui
        // and abc-explore-list; each DAO also receives its DTO class.
        val itemsDao: PublicDocumentDao<ItemsDto> = PublicDocumentDao<ItemsDto>(
            publicDB, String.format("%s-items-lookup", sampleId),
            channel, ItemsDto::class.java
        )
        val uiDao: PublicDocumentDao<UiDto> = PublicDocumentDao<UiDto>(
            publicDB, String.format("%s-checklist-ui", sampleId),
            channel, UiDto::class.java
        )
        val exploreListDao: PublicDocumentDao<ExploreListDto> = PublicDocumentDao<ExploreListDto>(
            publicDB, String.format("%s-explore-list", sampleId),
            channel, ExploreListDto::class.java
        )

        // USERDATA is also taken from publicDB, not from dbManager.
        val userdataChannel: Channel = publicDB.getChannel(ChannelName.USERDATA)
        // Unlike the others, this document also needs dbManager, weldeRelConfig,
        // authenticationManager and cbAuthStorage.
        val completedItemsDao: WeldeRelDocument<CompletedItemsDto> =
            WeldeRelDocument<CompletedItemsDto>(
                String.format("%s-cci", sampleId), userdataChannel, CompletedItemsDto::class.java,
                dbManager, weldeRelConfig, authenticationManager, cbAuthStorage
            )

        return ChecklistRepository(
            sampleId,
            itemsDao,
            uiDao,
            exploreListDao,
            completedItemsDao
        )
    }

    companion object
}
