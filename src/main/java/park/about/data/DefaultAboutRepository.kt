/*
 * Streams privacy and legal About entries from the experience channel of the sync database. Each
 * read of privacyAndLegal builds a new cold flow that fetches the help document, listens for its
 * changes and emits each successful, non-empty result. The change listener is removed when the
 * collector stops, and errors end the flow after being recorded.
 */
package park.about.data

import app.core.fetchHelpDocument
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.tracking.CrashHelper
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import com.evtetec.wdpro.park.model.About
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DefaultAboutRepository(
    val finderDB: DatabaseSyncManager,
    val crashHelper: CrashHelper,
    private val coroutineIODispatcher: CoroutineDispatcher
) : AboutRepository {

    override val privacyAndLegal: Flow<ObservableList<About>>
        get() = callbackFlow {
            val listener = ResultCallback<ObservableList<About>> {
                // send suspends, so the callback launches a coroutine in the producer scope to
                // emit; failed or empty results emit nothing.
                launch {
                    if (it.isSuccess && it.isNotEmpty()) {
                        send(it)
                    } else {
                        it.isEmpty()
                    }
                }
            }

            val channel = finderDB.getChannel(Channel.ChannelName.EXPERIENCE)
            val result = finderDB.fetchHelpDocument(channel).also {
                it.addChangeListener(listener)
            }

            // Keeps the flow open until the collector cancels, then detaches the listener.
            awaitClose {
                result.removeChangeListener(listener)
            }
        }.catch {
            // The error is recorded and the flow completes without rethrowing.
            crashHelper.recordHandledException(Exception("Privacy And Legal Error", it))
        }.flowOn(coroutineIODispatcher)

    companion object
}
