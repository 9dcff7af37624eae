/*
 * Selects "times guide" facilities and builds their summary by facility type. matches needs a
 * wait-time entry flagged as a times guide, plus a schedule that is missing or an operating or
 * extra-hours type. The summary is schedule text for shopping, recreation, spas, events and
 * hotels, styled facets for dining, and time text for tours and entertainment. getSummary and
 * getDetailedSummary return the same value, and the fallback is empty.
 */
package app.facet.status;

import android.content.Context;

import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityItem;
import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;

import java.util.List;

import javax.inject.Inject;

public class TimesGuideFacetStatusStrategy extends EntertainmentFacetStrategy {

    @Inject
    public TimesGuideFacetStatusStrategy(Context context, DateUtils time, DiningFacetFormatter diningFacetStrategy,
            GlueTextLocalizer glueTextUtil) {
        // The formatter goes to the superclass, which keeps it as diningFacetStrategy;
        // glueTextUtil is an inherited field set on the next line.
        super(context, time, diningFacetStrategy);
        this.glueTextUtil = glueTextUtil;

    }

    @Override
    public CharSequence getSummary(FacilityItem item, List<FacilityFacet> facetList, WaitTimeIndex waitTimeIndex,
            ScheduleIndex scheduleIndex) {
        // The short summary reuses the detailed one, so both keep the same spans.
        return getDetailedSummary(item, facetList, waitTimeIndex, scheduleIndex);
    }

    @Override
    public CharSequence getDetailedSummary(FacilityItem item, List<FacilityFacet> facetList, WaitTimeIndex waitTimeIndex,
            ScheduleIndex scheduleIndex) {
        // Switches on getType(), not getDisplayType() as DiningAndTourFacetStatusStrategy does,
        // and it also covers HOTELS.
        switch (item.getType()) {
            case SHOPPING:
            case RECREATION:
            case SPAS:
            case EVENTS:
            case HOTELS:
                return getScheduleText(item, scheduleIndex);
            case DINING:
                // Dining facets come from the facetList argument; null or empty gives "".
                return diningFacetStrategy.formatStyled(facetList);

            case TOURS:
            case ENTERTAINMENT:
                return getTimeText(item, scheduleIndex);
            default:
                return "";
        }
    }

    @Override
    public boolean matches(FacilityItem item, WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        boolean result = false;
        // Without a wait-time index the result stays false, whatever the schedule says.
        if (waitTimeIndex != null) {
            String id = item.getId();
            WaitTimeInfo info = waitTimeIndex.getWaitTimeInfoById(id);
            // A null scheduleIndex makes type null, which the check below accepts.
            ScheduleType type = scheduleIndex != null ? scheduleIndex.getScheduleType(id) : null;
            // Example: an entry flagged as a times guide with schedule EXTRA_MAGIC_HOURS matches,
            // but the same entry with schedule CLOSED does not; a missing entry never matches.
            if (info != null && info.isTimesGuide() && (type == null || type == ScheduleType.OPERATING
                    || type == ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING
                    || type == ScheduleType.EXTRA_MAGIC_HOURS)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public CharSequence getFallbackText(FacilityItem item, WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        return "";
    }
}
