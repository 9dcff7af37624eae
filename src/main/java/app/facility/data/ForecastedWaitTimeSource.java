/*
 * Declares a lookup of the forecasted wait time for one facility id.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.ForecastedWaitTime;

public interface ForecastedWaitTimeSource
{
    ForecastedWaitTime getForecastedWaitTime(String facilityId);
}
