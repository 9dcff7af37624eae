/*
 * Marks a facility as closed and shows an orange, localized "closed" label for it. matches decides
 * whether the status applies: it uses a land's wait-time entry when there is one and the schedule
 * type otherwise. Both summary methods return getFallbackText, and that method reads neither the
 * facet list nor the indexes, so every caller gets the same label. The context and glueTextUtil
 * fields are inherited from BaseFinderStrategy.
 */
package app.facet.status;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import app.dashboard.res.ColorResources;
import app.dashboard.res.StringResources;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityItem;
import app.facility.ui.FinderUtils;
import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;

import java.util.List;

import javax.inject.Inject;

public class ClosedFacetStatusStrategy extends BaseFinderStrategy {
    /**
     * Taken from the constructor's context once and reused for each string lookup in
     * getFallbackText.
     */
    private final Resources resources;

    @Inject
    public ClosedFacetStatusStrategy(Context context, DateUtils time, GlueTextLocalizer glueTextUtil) {
        super(context, time);
        // glueTextUtil is not a super() argument, so it is assigned here, after the superclass
        // constructor has returned.
        this.glueTextUtil = glueTextUtil;
        this.resources = context.getResources();
    }

    @Override
    public CharSequence getSummary(FacilityItem item, List<FacilityFacet> facetList, WaitTimeIndex waitTimeIndex,
            ScheduleIndex scheduleIndex) {
        return getFallbackText(item, waitTimeIndex, scheduleIndex);
    }

    @Override
    public CharSequence getDetailedSummary(FacilityItem item, List<FacilityFacet> facetList,
            WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        return getFallbackText(item, waitTimeIndex, scheduleIndex);
    }

    @Override
    public boolean matches(FacilityItem item, WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        // Stays null unless the item is a land and a wait-time entry exists for its id; null hands
        // the decision to the schedule.
        WaitTimeInfo waitTimeInfo = null;
        Facility.FacilityDataType type = item.getType();
        //closed status is determined by wait time for lands if it's available, otherwise by schedule data
        if (type == Facility.FacilityDataType.LAND && waitTimeIndex != null) {
            waitTimeInfo = waitTimeIndex.getWaitTimeInfoById(item.getId());
        }

        // The wait-time lookup uses getId() but the schedule lookup uses getDisplayId().
        // scheduleIndex is dereferenced without a null check, so it must be non-null whenever no
        // wait-time info was found. Example: a non-land item counts as closed only when its
        // schedule type is CLOSED, whatever the wait-time index says about it.
        return waitTimeInfo != null ? waitTimeInfo.isClosed() :
                scheduleIndex.getScheduleType(item.getDisplayId()) == Schedule.ScheduleType.CLOSED;
    }

    @Override
    public CharSequence getFallbackText(FacilityItem item, WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        // Resolves the string resource, passes it through the localizer, then colors the whole
        // text orange. The item and both indexes are ignored.
        return FinderUtils.applyForegroundColor(glueTextUtil.getText(resources.getString(StringResources.cb_closed)),
                ContextCompat.getColor(context, ColorResources.text_orange));
    }
}
