/*
 * Holds the table-link state and one-off navigation events for the link-table screen. State starts
 * as PendingToLink: updateTableNumber switches it to Linked and signals a return, clearTableNumber
 * resets it, and showAlert raises the alert only while still pending. Scanner navigation requests
 * pass through a buffered channel, so each request reaches a single collector.
 */
package com.evtetec.commerce.hkdlcommercelib.features.linktable

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update

class LinkTableViewModel : ViewModel() {
    private val _linkTableUiState = MutableStateFlow<LinkTableUiState>(LinkTableUiState.PendingToLink())
    val linkTableUiState = _linkTableUiState.asStateFlow()

    /**
     * trySend queues requests until a collector reads them, and each request is delivered only
     * once.
     */
    private val _routeToScannerTicket = Channel<RouteToScannerRegexData>(Channel.BUFFERED)
    val routeToScannerTicket = _routeToScannerTicket.receiveAsFlow()

    private val _routeBack = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )
    /**
     * Each collector stops after its first back event, and with no replay, events emitted before
     * collection begins are missed.
     */
    val routeBack = _routeBack.asSharedFlow()
        .take(1)

    fun clearTableNumber() {
        _linkTableUiState.value = LinkTableUiState.PendingToLink()
    }

    fun routeToScannerTicket(scannerRegex: String, manualInputRegex: String, poiLocationConfigUrl: String) {
        _routeToScannerTicket.trySend(RouteToScannerRegexData(scannerRegex, manualInputRegex, poiLocationConfigUrl))
    }

    fun showAlert() {
        // Once Linked, the alert request is ignored.
        if (_linkTableUiState.value !is LinkTableUiState.PendingToLink) {
            return
        }

        _linkTableUiState.update {
            (_linkTableUiState.value as LinkTableUiState.PendingToLink).copy(
                isShowAlert = true
            )
        }
    }

    fun updateTableNumber(validatedTableNumber: String) {
        _linkTableUiState.value = LinkTableUiState.Linked(validatedTableNumber)
        _routeBack.tryEmit(Unit)
    }
}
