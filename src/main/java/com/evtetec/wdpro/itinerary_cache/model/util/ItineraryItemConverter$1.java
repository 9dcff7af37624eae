/*
 * Records List<SpecialRequest> through the TypeToken superclass so Gson can recover the element
 * type.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.itinerary.SpecialRequest;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ItineraryItemConverter$1 extends TypeToken<List<SpecialRequest>> {
}
