/*
 * Reverse-geocodes a Location on the IO dispatcher by asking the platform Geocoder, with a US
 * locale, for at most one address. It then returns either that address's country code or a
 * CurrentPlace built from it, and any exception yields null.
 */
package com.evtetec.wdpro.locationservices.location_core.geocoder

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.evtetec.wdpro.locationservices.location_core.geofence.model.CurrentPlace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Responsible for translating latitude/longitude values to countrycode values
 */
class GeocoderHelper(
    private val appContext: Context,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun getCountryCode(location: Location): String? =
        withContext(Dispatchers.IO) {
            try {
                // getFromLocation is a blocking call, hence the IO dispatcher; maxResults of 1
                // limits the list to one address.
                Geocoder(appContext, Locale.US).getFromLocation(
                    location.latitude,
                    location.longitude,
                    1,
                )?.firstNotNullOfOrNull {
                    // Addresses whose countryCode is null are skipped, so a found address without
                    // a code still returns null.
                    it.countryCode
                }
            } catch (t: Throwable) {
                null
            }
        }

    @Suppress("TooGenericExceptionCaught")
    suspend fun getCurrentPlaceCode(location: Location): CurrentPlace? =
        withContext(Dispatchers.IO) {
            try {
                // The CurrentPlace's latitude and longitude come from the matched address, not
                // from the input location.
                with(Geocoder(appContext, Locale.US).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()) {
                    if (this != null) {
                        CurrentPlace(
                            isoCountryCode = this.countryCode,
                            state = this.adminArea,
                            city = this.locality,
                            latitude = this.latitude,
                            longitude = this.longitude,
                        )
                    } else {
                        null
                    }
                }
            } catch (t: Throwable) {
                null
            }
        }
}
