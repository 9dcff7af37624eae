/*
 * Holds List<Asset> in its superclass signature so Gson keeps the element type.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.itinerary.Asset;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CommonTypesConverter$2 extends TypeToken<List<Asset>> {
}
