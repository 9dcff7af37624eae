/*
 * Fans a dashboard refresh out to every card source and funnels their writes into a shared cache,
 * which callers observe through getAll. Each request bumps a sequence number on the handler's
 * thread and gives each source a writer stamped with it. The writer re-posts every upsert or
 * delete to that thread and drops it unless its stamp still equals the current number, so only the
 * newest request changes the cache. A shared counter of outstanding source tasks moves loadState
 * from LOADING to COMPLETE.
 */
package com.evtetec.wdpro.park.dashboard

import app.dashboard.LoadState
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dashboard.LoadState.COMPLETE
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardItem.Module.NEXT_PLAN
import com.evtetec.wdpro.support.dashboard.CardItem.Module.OFFER_LOB_1
import com.evtetec.wdpro.support.dashboard.CardItem.Module.OFFER_LOB_2
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import java.util.concurrent.atomic.AtomicInteger

class SourcesImpl(
        private val handler: Handler,
        val sources: List<CardSource>,
        val cache: DashboardCache,
        val refresher: CardSourceRefresher
) : DashboardSources {

    var sequenceNumber: Long = 0
    private val items = cache.all
    val loadState = MutableLiveData<LoadState>().apply { value = LoadState.INITIALIZED }



    /**
     * Counts source tasks not yet finished across overlapping requests; with two sources and two
     * quick requests it reaches 4, and COMPLETE is posted only after all four callbacks.
     */
    var taskCount = AtomicInteger(0)
    override fun request(new: Constraints) {
        taskCount.getAndAdd(sources.size)
        loadState.value = LoadState.LOADING
        handler.post {
            sequenceNumber++
            val seq = sequenceNumber

            for (source in sources) {
                // The writer takes sequenceNumber as it stands when this runnable runs, so any
                // later request's increment makes these writes stale.
                refresher.refresh(source,
                        SimpleSourceCardsWriter(cache, sequenceNumber),
                        new) {
                    // postValue hands the update to the main thread's queue, so this callback can
                    // come from any thread.
                    if (taskCount.decrementAndGet() == 0) {
                        loadState.postValue(COMPLETE)
                    }
                }
            }
        }
    }

    override fun stopRequest() {
        for (source in sources) {
            source.onStopRefresh()
        }
    }

    override fun getAll(): LiveData<List<CardItem>> = items
    override fun loadState(): LiveData<LoadState> = loadState

    /**
     * Removes these modules straight from the cache, without going through the handler or any
     * sequence check.
     */
    override fun deleteAuthenticatedUserEntries() {
        val authUserModules = listOf(NEXT_PLAN, OFFER_LOB_1, OFFER_LOB_2)
        authUserModules.forEach { cache.remove(it) }
    }

    private inner class SimpleSourceCardsWriter(val cache: DashboardCache, val seq: Long) : CardsWriter {

        override fun upsert(item: CardItem) {
            handler.post {
                if (seq != sequenceNumber) {
                    // ignore writes coming from an outdated request.
                    return@post
                }
                cache.upsert(item)
            }
        }

        override fun delete(id: CardItem.Module) {
            handler.post {
                if (seq != sequenceNumber) {
                    // ignore writes coming from an outdated request.
                    return@post
                }
                cache.remove(id)
            }
        }

        override fun delete(id: String) {
            handler.post {
                if (seq != sequenceNumber) {
                    // ignore writes coming from an outdated request.
                    return@post
                }
                cache.remove(id)
            }
        }
    }
}
