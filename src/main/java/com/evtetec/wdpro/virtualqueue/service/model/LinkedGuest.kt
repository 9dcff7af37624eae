package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

/**
 * A guest linked to the signed-in user, as the virtual-queue service answers it.
 */
class LinkedGuest(
    val guestId: String = ""
) : Serializable
