/*
 * Gives Gson the BoardingGroup type through the generic superclass of a TypeToken subclass.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.virtual_queue.BoardingGroup;
import com.google.gson.reflect.TypeToken;

class VirtualQueueConverter$1 extends TypeToken<BoardingGroup> {
}
