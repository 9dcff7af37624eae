/*
 * TypeToken naming Avatar as the type Gson should read or write.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.Avatar;
import com.google.gson.reflect.TypeToken;

class GuestConverter$1 extends TypeToken<Avatar> {
}
