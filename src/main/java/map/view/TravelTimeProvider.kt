package map.view

import app.facility.list.FacilityItem
import com.evtetec.wdpro.midichlorian.annotations.UIEvent

public interface TravelTimeProvider {
    /**
     * A TravelTime is always returned; when no estimate exists, it holds null minutes.
     */
    @UIEvent
    fun getTravelTime(finderItem: FacilityItem): TravelTime

    /**
     * Estimate time to arrive at (latitude, longitude)
     * @param latitude of the POI
     * @param longitude of the POI
     * @return travel time in minutes or null if cannot estimate
     */
    suspend fun estimateTravelTimeMinutes(latitude: Double, longitude: Double): Long?

    class TravelTime(val travelTimeInMinutes: Long?) {
        // False when no estimate could be made.
        fun hasTravelTime(): Boolean {
            return travelTimeInMinutes != null
        }
    }
}
