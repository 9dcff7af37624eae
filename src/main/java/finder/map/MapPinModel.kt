package finder.map

import com.evtetec.wdpro.facility.model.FacilityLocation
import java.io.Serializable

/**
 * Only uniqueId is fixed; changing any var field changes equals and hashCode, so a pin held in a
 * hash set can no longer be found.
 */
data class MapPinModel(
    var latitude: Double,
    var longitude: Double,
    //Unique id of this pin
    val uniqueId: String,
    var iconId: String?, //Pin icon ID
    var pinLabel: String?, //Pin label
    var analyticsMap: Map<String, String>?,
    var pinType: PinType, //Pin type
    var mapPinItemBubble: MapPinItemBubble?,
    var facilityBounds: FacilityLocation?,
    var iconColor: String?,
    var pinBackgroundGradientStart: String?,
    var pinBackgroundGradientEnd: String?,
    var facilityType: String?
) : Serializable
