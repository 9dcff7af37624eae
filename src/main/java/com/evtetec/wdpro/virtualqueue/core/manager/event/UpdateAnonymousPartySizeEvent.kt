package com.evtetec.wdpro.virtualqueue.core.manager.event

import com.evtetec.wdpro.commons.ResponseEvent
import com.evtetec.wdpro.virtualqueue.service.model.UpdateAnonymousPartySizeResponse

/**
 * Extends ResponseEvent directly, so no response headers are kept here.
 */
class UpdateAnonymousPartySizeEvent : ResponseEvent<UpdateAnonymousPartySizeResponse>()
