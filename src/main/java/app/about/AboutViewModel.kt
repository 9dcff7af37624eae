/*
 * Exposes the help document fetched from the sync database for the injected channel as LiveData of
 * an observable list of About entries.
 */
package app.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.core.fetchHelpDocument
import app.map4.asLiveData
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.ui.list2.ObservableList
import com.evtetec.wdpro.park.model.About

class AboutViewModel(
    private val database: DatabaseSyncManager,
    private val channel: Channel
) : ViewModel() {

    /**
     * Each call starts a fresh fetchHelpDocument query; the fragment calls it once in onCreate.
     */
    fun getAboutLiveData(): LiveData<ObservableList<About>> {
        return database
            .fetchHelpDocument(couchBaseChannel = channel)
            .asLiveData()
    }
}
