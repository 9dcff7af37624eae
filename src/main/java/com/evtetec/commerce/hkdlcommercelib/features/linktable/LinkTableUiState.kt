/*
 * A table is either pending a link, optionally showing an alert, or linked to a number.
 */
package com.evtetec.commerce.hkdlcommercelib.features.linktable

sealed interface LinkTableUiState {
    data class PendingToLink(
        val isShowAlert: Boolean = false
    ) : LinkTableUiState

    data class Linked(
        val tableNumber: String = ""
    ) : LinkTableUiState
}
