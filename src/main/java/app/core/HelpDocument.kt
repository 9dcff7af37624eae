/*
 * Reads the "help" document, scoped to the given channel, as an observable list of About.
 */
package app.core

import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.ui.list2.ObservableList
import com.evtetec.wdpro.park.model.About

fun DatabaseSyncManager.fetchHelpDocument(couchBaseChannel: Channel): ObservableList<About> {
    return getDocument2(scopeToChannel("help", couchBaseChannel), About::class.java, null)
}
