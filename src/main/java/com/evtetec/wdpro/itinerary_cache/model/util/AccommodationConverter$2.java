/*
 * Subclassing TypeToken records PackageEntitlement as the type Gson should produce when parsing.
 */
package com.evtetec.wdpro.itinerary_cache.model.util;

import com.evtetec.wdpro.service.model.resort.PackageEntitlement;
import com.google.gson.reflect.TypeToken;

class AccommodationConverter$2 extends TypeToken<PackageEntitlement> {
}
