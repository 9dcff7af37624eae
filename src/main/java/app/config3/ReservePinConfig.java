/*
 * Makes facility pins on the map show a reservation bubble by building it through the given
 * BubbleFactory. For the list and map configuration it defers to MapConfiguration.
 */
package app.config3;

import android.content.Context;

import app.facility.BrivaNiaConfig;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityItem;
import app.facility.map2.BubbleFactory;
import app.facility.map2.FacilityBubbleConfig;
import app.facility.map2.FacilityConfig;

public class ReservePinConfig implements FacilityConfig {
    private Context context;
    private MapConfiguration config;

    private BubbleFactory reserveDiningPinBubbleCtaProvider;

    public ReservePinConfig(Context context,
                            BubbleFactory reserveDiningPinBubbleCtaProvider,
                            MapConfiguration config) {
        this.context = context;
        this.reserveDiningPinBubbleCtaProvider = reserveDiningPinBubbleCtaProvider;
        this.config = config;
    }

    @Override
    public FacilityBubbleConfig createCompactDetailController(FacilityItem facility, boolean closeLabel, WaitTimeIndex waitIndex) {
        if (closeLabel) {
            return reserveDiningPinBubbleCtaProvider.createBubble(context, facility);
        }
        return null;
    }

    @Override
    public BrivaNiaConfig getMapConfiguration() {
        return config.getMapConfiguration();
    }
}
