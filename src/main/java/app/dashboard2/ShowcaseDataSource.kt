/*
 * Contract for a showcase source that exposes header cards and selection as mutable LiveData, plus
 * refresh and teardown calls.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData

interface ShowcaseDataSource {
    fun getCards(): MutableLiveData<DetailsHeader>
    fun refresh()
    fun getConfig(): HeaderOptions?
    fun getSelection(): MutableLiveData<ThemeableHeaderProfileDetails>
    fun getSupportedIds(): List<String>
    fun clear()
    fun release()
}
