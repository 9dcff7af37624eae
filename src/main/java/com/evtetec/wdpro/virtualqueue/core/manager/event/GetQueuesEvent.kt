/*
 * Event carrying a GetQueuesResponse, with headers readable through
 * VQResponseEvent.getHeaderValue.
 */
package com.evtetec.wdpro.virtualqueue.core.manager.event

import com.evtetec.wdpro.virtualqueue.service.model.GetQueuesResponse

class GetQueuesEvent : VQResponseEvent<GetQueuesResponse>()
