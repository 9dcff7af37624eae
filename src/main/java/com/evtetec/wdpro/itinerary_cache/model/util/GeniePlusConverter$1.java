/*
 * Keeps List<GeniePlusFeature> visible at runtime so Gson builds typed feature elements rather
 * than generic maps.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.genie_plus.GeniePlusFeature;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GeniePlusConverter$1 extends TypeToken<List<GeniePlusFeature>> {
}
