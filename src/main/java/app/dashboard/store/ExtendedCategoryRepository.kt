package app.dashboard.store

import app.facility.data.ExtendedCategorySource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.ui.list2.ObservableList
import com.evtetec.wdpro.facility.model.extended_categories.ExtendedCategory

class ExtendedCategoryRepository(
    private val database: DatabaseSyncManager,
    private val channel: Channel,
) : ExtendedCategorySource {
    override fun getExtendedCategory(docId: String?): ObservableList<ExtendedCategory>? {
        // A null docId yields null without touching the database. Otherwise the id is scoped to
        // the channel through scopeToChannel.
        return docId?.let {
            database.getDocument2(database.scopeToChannel(it, channel), ExtendedCategory::class.java, null)
        }
    }
}
