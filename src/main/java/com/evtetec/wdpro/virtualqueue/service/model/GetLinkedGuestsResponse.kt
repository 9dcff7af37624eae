package com.evtetec.wdpro.virtualqueue.service.model

import java.io.Serializable

/**
 * The payload type of its virtual-queue event; no caller in the tree reads a member of it.
 */
class GetLinkedGuestsResponse : Serializable
