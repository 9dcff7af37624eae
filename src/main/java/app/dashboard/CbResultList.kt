/*
 * Adapts a LiveQuery into LiveData that follows its results while observed.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import app.sync.LiveQuery

fun <E> LiveQuery<E>.toLiveData(): LiveData<List<E>> {
    return ResultListLiveData(this)
}
