/*
 * Shows an orange, localized "closed for private event" label when the schedule marks a facility
 * that way. matches checks only the schedule type. getSummary and getFallbackText both delegate to
 * getDetailedSummary, which ignores its facets and indexes, so every path yields the same text.
 * context and glueTextUtil are inherited from BaseFinderStrategy; resources is cached from the
 * constructor's context.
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
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;

import java.util.List;

import javax.inject.Inject;

public class PrivateEventFacetStatusStrategy extends BaseFinderStrategy {
    private final Resources resources;

    @Inject
    public PrivateEventFacetStatusStrategy(Context context, DateUtils time, GlueTextLocalizer glueTextUtil) {
        super(context, time);
        // glueTextUtil is not passed to super(), so it is assigned here.
        this.glueTextUtil = glueTextUtil;
        this.resources = context.getResources();
    }

    @Override
    public CharSequence getSummary(FacilityItem item, List<FacilityFacet> facetList, WaitTimeIndex waitTimeIndex,
            ScheduleIndex scheduleIndex) {
        // The short summary is the detailed one.
        return getDetailedSummary(item, facetList, waitTimeIndex, scheduleIndex);
    }

    @Override
    public CharSequence getDetailedSummary(FacilityItem item, List<FacilityFacet> facetList,
            WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        return FinderUtils.applyForegroundColor(
                glueTextUtil.getText(resources.getString(StringResources.cb_finder_detail_closed_for_private_event)),
                ContextCompat.getColor(context, ColorResources.text_orange));
    }

    @Override
    public boolean matches(FacilityItem item, WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        // Looks the schedule up by getId(), not getDisplayId(); scheduleIndex must be non-null
        // because there is no guard.
        ScheduleType type = scheduleIndex.getScheduleType(item.getId());
        // Only the exact CLOSED_FOR_PRIVATE_EVENT type matches; a plain CLOSED schedule does not.
        return type == ScheduleType.CLOSED_FOR_PRIVATE_EVENT;
    }

    @Override
    public CharSequence getFallbackText(FacilityItem item, WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        // A null facet list is fine here because getDetailedSummary never reads it.
        return getDetailedSummary(item, null, waitTimeIndex, scheduleIndex);
    }
}
