/*
 * Serializable record of a selected search result: its ids, title and position.
 */
package com.evtetec.wdpro.facility.model

import java.io.Serializable

class DiscoverySearchSelectionRequest(
    val swid: String?,
    val queryId: String?,
    val documentId: String?,
    val title: String?,
    val position: Int,
) : Serializable
