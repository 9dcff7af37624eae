package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

/**
 * A virtual queue as the virtual-queue service answers it. Every value has a default, so an empty
 * Queue() stands in until the response arrives.
 */
class Queue(
    val queueId: String = "",
    val contentId: String = "",
    val name: String = "",
    val externalDefinitionId: String = "",
    val showRedeemBarcode: Boolean = false
) : Serializable
