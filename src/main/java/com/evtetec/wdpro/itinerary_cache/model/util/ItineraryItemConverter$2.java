/*
 * Same pattern for List<Allergy>: the generic superclass keeps the element type for Gson.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.itinerary.Allergy;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ItineraryItemConverter$2 extends TypeToken<List<Allergy>> {
}
