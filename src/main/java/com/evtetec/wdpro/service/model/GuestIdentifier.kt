package com.evtetec.wdpro.service.model

import java.io.Serializable

/**
 * One id of a guest (swid, xid, guid, pernr, ...): its type and value.
 */
class GuestIdentifier(val type: String?, val value: String?) : Serializable
