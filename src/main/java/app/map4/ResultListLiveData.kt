/*
 * Exposes an ObservableList as LiveData. A change callback is registered only while the LiveData
 * has active observers, and the same list instance is posted on each reported change.
 */
package app.map4

import androidx.lifecycle.LiveData
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback

/**
 * A [j0_2] backed by an [ObservableList], posting the list each time it reports a change.
 */

open class ResultListLiveData<E>(private val resultList: ObservableList<E>
) : LiveData<ObservableList<E>>() {

    /**
     * postValue lets changes reported on any thread be delivered to observers on the main thread.
     */
    private val listener =
        ResultCallback<ObservableList<E>> { list -> postResultList(this, list) }

    override fun onActive() {
        super.onActive()

        resultList.addChangeListener(listener)
    }

    override fun onInactive() {
        resultList.removeChangeListener(listener)

        super.onInactive()
    }

    private fun postResultList(owner: ResultListLiveData<E>, list: ObservableList<E>) {
        owner.postValue(list)
    }
}

fun <E> ObservableList<E>.asLiveData(): LiveData<ObservableList<E>> = ResultListLiveData(this)
