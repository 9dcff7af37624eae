/*
 * TypeToken capturing StayLength; DlrAccommodationConverter$2 captures the identical type.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.resort_dlr.StayLength;
import com.google.gson.reflect.TypeToken;

class StayLengthConverter$1 extends TypeToken<StayLength> {
}
