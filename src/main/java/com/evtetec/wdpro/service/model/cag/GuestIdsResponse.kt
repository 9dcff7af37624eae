package com.evtetec.wdpro.service.model.cag

import com.evtetec.wdpro.service.model.GuestIdentifier
import java.io.Serializable

/**
 * The ids of one guest, as the guest service lists them.
 */
class GuestIdsResponse(val guestIdentifiers: List<GuestIdentifier>?) : Serializable
