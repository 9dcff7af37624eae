/*
 * Lets Gson resolve VirtualQueueStatus by reading this TypeToken subclass's type argument.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.virtual_queue.VirtualQueueStatus;
import com.google.gson.reflect.TypeToken;

class VirtualQueueConverter$2 extends TypeToken<VirtualQueueStatus> {
}
