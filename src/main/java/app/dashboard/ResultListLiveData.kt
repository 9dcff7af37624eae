/*
 * Bridges LiveQuery change callbacks into LiveData, registering the listener only while observers
 * are active.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import app.sync.LiveQuery
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback

class ResultListLiveData<E>(
    private val cbResultList: LiveQuery<E>
) : LiveData<List<E>>() {

    private val listener = ResultCallback<ObservableList<E>> {
        // Uses postValue, as the callback thread is not assumed to be main.
        postValue(it)
    }

    override fun onActive() {
        super.onActive()
        cbResultList.addChangeListener(listener)
    }

    override fun onInactive() {
        cbResultList.removeChangeListener(listener)
        super.onInactive()
    }
}
