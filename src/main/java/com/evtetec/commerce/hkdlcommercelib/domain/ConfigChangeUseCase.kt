/*
 * Exposes the next change to the stored config info as a flow that delivers one list and then
 * completes.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.hkdlcore.couchbase.HKDLConfigInfo
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository

import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import javax.inject.Inject

class ConfigChangeUseCase @Inject constructor(
    private val configInfoRepository: HKDLConfigInfoRepository
) {

    suspend fun configInfoChange(): Flow<ObservableList<HKDLConfigInfo>> = callbackFlow {
        // Emit the first change, then close the flow
        val changeListener = ResultCallback<ObservableList<HKDLConfigInfo>> {
            // trySendBlocking may block the listener's thread until the value fits in the channel;
            // closing right after ends the flow after one emission.
            trySendBlocking(it)
            channel.close()
        }
        configInfoRepository.getHkdlConfig().apply {
            addChangeListener(changeListener)
        }
        // Runs when the channel closes or the collector cancels, so the listener is removed in
        // both cases.
        awaitClose { configInfoRepository.getHkdlConfig().removeChangeListener(changeListener) }
    }
}
