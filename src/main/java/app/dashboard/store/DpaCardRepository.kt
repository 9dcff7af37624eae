/*
 * Reads the DPA card module document for the given channel from the synced database.
 */
package app.dashboard.store

import app.facility.data.DpaCardSource
import app.sync.DatabaseSyncManager
import app.sync.Channel
import com.evtetec.wdpro.facility.model.DpaCardModule

class DpaCardRepository(private val database: DatabaseSyncManager, private val dpaChannel: Channel) : DpaCardSource {

    override fun getDpaCardModule(): DpaCardModule? {
        // The document id is scoped to the channel.
        val dpaStateChannel = database.scopeToChannel("dashboard-dpa-module", dpaChannel)
        val documentList = database.getDocument2(dpaStateChannel, DpaCardModule::class.java, DpaCardModuleJsonModule())
        // Only the first matching document is returned; an empty result gives null.
        return documentList.firstOrNull()
    }
}
