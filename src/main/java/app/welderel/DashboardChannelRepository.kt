/*
 * Turns a DashboardChannel's callbacks into a Flow of dashboard module ids. Each collection
 * creates its own channel and enables it with three callbacks. The first callback emits the
 * non-null module ids of each model. The channel is disabled when the second callback fires or
 * when collection stops.
 */
package app.welderel

import app.facility.data.ItemSource
import com.evtetec.wdpro.facility.dto.DashboardDTO
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class DashboardChannelRepository @Inject constructor(
    private val weldeRelRepository: ItemSource<DashboardDTO>,
    private val weldeRelManager: Optional<DatabaseStateRegistry>,
    private val channelHelper: ChannelHelper<DashboardDTO>?
) {
    fun getDashboardOrder(): Flow<List<String>> = callbackFlow {
        val dao = DashboardChannel(weldeRelRepository, weldeRelManager, channelHelper)

        dao.enable(
            { model, _ ->
                // Emit the ids of the dashboard modules that have one
                model?.modules?.map { it.id }?.filterNotNull()?.let { ids ->
                    ids.toString()
                    // launch lets the callback return without waiting for the collector to take
                    // the list.
                    launch {
                        send(ids)
                    }
                }
            },
            {
                dao.disable()
            },
            {}
        )

        // Keeps the flow open until the collector cancels, then disables the channel.
        awaitClose {
            dao.disable()
        }

    }
}
