/*
 * Binds VQResponseEvent to GetMyDayResponse as a distinct event type for My Day responses.
 */
package com.evtetec.wdpro.virtualqueue.core.manager.event

import com.evtetec.wdpro.virtualqueue.service.model.GetMyDayResponse

class GetMyDayEvent() : VQResponseEvent<GetMyDayResponse>()
