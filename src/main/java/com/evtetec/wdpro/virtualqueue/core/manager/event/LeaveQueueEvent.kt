package com.evtetec.wdpro.virtualqueue.core.manager.event

import com.evtetec.wdpro.commons.FileStore
import com.evtetec.wdpro.virtualqueue.service.model.LeaveQueueResponse

/**
 * Extends FileStore directly, so no response headers are kept here.
 */
class LeaveQueueEvent : FileStore<LeaveQueueResponse>()
