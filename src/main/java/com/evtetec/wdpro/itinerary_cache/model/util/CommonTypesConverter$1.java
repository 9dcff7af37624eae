/*
 * Preserves the generic Map<String, Link> type, which erasure would otherwise hide from Gson.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.itinerary.Link;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class CommonTypesConverter$1 extends TypeToken<Map<String, Link>> {
}
