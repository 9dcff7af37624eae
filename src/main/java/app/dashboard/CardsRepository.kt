/*
 * Fans each load out to all card sources and reports when they finish. load adds the source count
 * to a pending counter, then on the handler thread bumps a sequence number and hands every source
 * a writer stamped with it. Writers queue cache edits on that handler and drop them once a newer
 * load has started; each onDone decrements the counter, posting COMPLETE at zero.
 */
package app.dashboard

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardSource
import com.evtetec.wdpro.support.dashboard.CardsWriter
import com.evtetec.wdpro.support.dashboard.Constraints
import java.util.concurrent.atomic.AtomicInteger

/**
 * Repository implementation handling all the card sources
 */
class CardsRepository(
    private val handler: Handler,
    private val sources: List<CardSource>,
    private val cache: CardCache,
    private val refresher: CardRefresher
) : DashboardSources {
    private val loadState: MutableLiveData<LoadState> = MutableLiveData()
    /**
     * Changed and compared only inside handler posts, so no lock is needed.
     */
    private var sequenceNumber: Long = 0

    private val taskCount = AtomicInteger(0)

    init {
        loadState.value = LoadState.INITIALIZED
    }

    override fun getLoadState(): LiveData<LoadState> {
        return loadState
    }

    /**
     * Only asks each source to stop refreshing; it starts no load and leaves loadState as is.
     */
    override fun refresh() {
        handler.post {
            for (source in sources) {
                source.onStopRefresh()
            }
        }
    }

    override fun load(constraints: Constraints) {
        // Added before the post so overlapping loads sum: two loads over 3 sources give 6, and
        // COMPLETE waits for all six onDone calls.
        taskCount.getAndAdd(sources.size)
        // Uses setValue, so load must run on the main thread.
        loadState.value = LoadState.LOADING
        handler.post {
            sequenceNumber++
            for (source in sources) {
                refresher.refresh(
                    source,
                    SequencedWriter(cache, sequenceNumber),
                    constraints,
                    ::onDone
                )
            }
        }
    }

    private fun onDone() {
        if (taskCount.decrementAndGet() == 0) {
            loadState.postValue(LoadState.COMPLETE)
        }
    }

    /**
     * Clears four fixed modules; sequenceNumber is unchanged, so writers of a running load can
     * still add cards back.
     */
    override fun cancel() {
        for (id in listOf(
            CardItem.Module.NEXT_PLAN, CardItem.Module.OFFER_LOB_1, CardItem.Module.OFFER_LOB_2,
            CardItem.Module.RESORT_RESERVATION
        )) {
            cache.removeModule(id)
        }
    }

    override fun getAll(): LiveData<List<CardItem>> {
        return cache.getAll()
    }

    private inner class SequencedWriter(private val cache: CardCache, private val seq: Long) :
        CardsWriter {
        override fun delete(id: CardItem.Module?) {
            handler.post {
                if (seq == sequenceNumber && id != null) {
                    cache.removeModule(id)
                }
            }
        }

        override fun delete(id: String?) {
            handler.post {
                if (seq == sequenceNumber && id != null) {
                    cache.remove(id)
                }
            }
        }

        override fun upsert(item: CardItem?) {
            handler.post {
                if (seq == sequenceNumber && item != null) {
                    cache.upsert(item)
                }
            }
        }
    }
}
