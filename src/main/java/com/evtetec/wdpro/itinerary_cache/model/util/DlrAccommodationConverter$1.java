/*
 * TypeToken for DlrRoom, giving Gson the concrete target type to build.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.resort_dlr.DlrRoom;
import com.google.gson.reflect.TypeToken;

class DlrAccommodationConverter$1 extends TypeToken<DlrRoom> {
}
