/*
 * Exposes one call that evicts the parkReservations cache region through the CacheEvict
 * annotation.
 */
package app.di4

import com.evtetec.wdpro.midichlorian.CacheContextModifier
import com.evtetec.wdpro.midichlorian.annotations.CacheEvict

interface ParkReservationCache : CacheContextModifier<ParkReservationCache> {

    @CacheEvict(regions = ["parkReservations"])
    fun evictParkReservations()
}
