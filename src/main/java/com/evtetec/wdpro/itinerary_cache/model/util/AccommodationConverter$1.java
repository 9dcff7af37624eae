/*
 * Gson type token subclass carrying the target type Room for reflection.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.resort.Room;
import com.google.gson.reflect.TypeToken;

class AccommodationConverter$1 extends TypeToken<Room> {
}
