/*
 * Turns change callbacks from the repository's observable config list into a Flow of
 * ConfigInfoResult values. Each value carries the success flag and first item. The listener is
 * added when collection starts. It is removed in awaitClose once the channel closes or the
 * collector cancels.
 */
package com.evtetec.hkdlreservation.domain

import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfo
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository
import com.evtetec.hkdlreservation.domain.entity.ConfigInfoResult
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ConfigInfoUseCase

@Inject constructor(private val configInfoRepository: HKDLConfigInfoRepository) {

    suspend fun configInfoCallbackFlow(): Flow<ConfigInfoResult> = callbackFlow {
        val changeListener =
            ResultCallback<ObservableList<HKDLConfigInfo>> { list ->
                val isSuccess = list.isSuccess()
                // Only the first config entry is sent, and an empty list gives null data.
                val data = list.firstOrNull()
                // trySendBlocking blocks the callback thread until the channel accepts the value.
                // A successful but empty update is emitted and the flow stays open for a later
                // one.
                trySendBlocking(ConfigInfoResult(list.isSuccess(), data))
                    .onSuccess {
                        // Close once a successful result carries data, or when the query failed
                        if (isSuccess) {
                            if (data != null) {
                                channel.close()
                            }
                        } else {
                            channel.close()
                        }
                    }
                    .onFailure {
                        // A failed send, for example to a closed or cancelled channel, also ends
                        // the flow.
                        channel.close()
                    }
            }
        configInfoRepository.getHkdlConfig().addChangeListener(changeListener)
        awaitClose {
            // Removal targets whatever getHkdlConfig returns at close time, so it must be the same
            // list the listener was added to.
            configInfoRepository.getHkdlConfig().removeChangeListener(changeListener)
        }
    }
}
