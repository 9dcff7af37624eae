/*
 * Marks a facility as "coming soon" and renders that status as an orange, localized label.
 * appliesTo combines the schedule type with the wait-time flag when wait times are available. The
 * text methods return the same label whatever data they receive, so the facets and indexes passed
 * to them are never read. getStatusText and getStatusSubtext both route through getStatusDetail.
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

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;

import java.util.List;

import javax.inject.Inject;

public class ComingSoonFacetStatusStrategy implements FacilityStatusStrategy {
    private final Context context;
    /**
     * Read from the context once at construction and reused on every label lookup.
     */
    private final Resources resources;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public ComingSoonFacetStatusStrategy(Context context, GlueTextLocalizer glueTextUtil) {
        this.context = context;
        this.resources = context.getResources();
        this.glueTextUtil = glueTextUtil;
    }

    @Override
    public CharSequence getStatusText(FacilityItem itemData, List<FacilityFacet> facets, WaitTimeIndex waitTimes,
            ScheduleIndex operatingHours) {
        // The short text and the detailed text are the same label.
        return getStatusDetail(itemData, facets, waitTimes, operatingHours);
    }

    @Override
    public CharSequence getStatusDetail(FacilityItem itemData, List<FacilityFacet> facets, WaitTimeIndex waitTimes,
            ScheduleIndex operatingHours) {
        return FinderUtils.applyForegroundColor(
                glueTextUtil.getText(resources.getString(StringResources.cb_common_coming_soon)),
                ContextCompat.getColor(context, ColorResources.text_orange));
    }

    @Override
    public boolean appliesTo(FacilityItem itemData, WaitTimeIndex waitTimes, ScheduleIndex operatingHours) {
        // Looked up before any wait-time check, so operatingHours must be non-null even when wait
        // times end up deciding.
        ScheduleType type = operatingHours.getScheduleType(itemData.getDisplayId());

        // When wait times are loaded, either source can flag the item. Example: a missing
        // wait-time entry with a COMING_SOON schedule still returns true, and an info marked
        // coming soon returns true even when the schedule says OPERATING.
        if (waitTimes != null && waitTimes.areWaitTimesAvailable()) {
            WaitTimeInfo info = waitTimes.getWaitTimeInfoById(itemData.getId());
            return (info != null && info.isComingSoon()) || type == ScheduleType.COMING_SOON;
        }
        // With no index, or one whose wait times are not available, only the schedule type
        // decides.
        return type == ScheduleType.COMING_SOON;
    }

    @Override
    public CharSequence getStatusSubtext(FacilityItem itemData, WaitTimeIndex waitTimes, ScheduleIndex operatingHours) {
        // Facets are passed as null because getStatusDetail does not read them.
        return getStatusDetail(itemData, null, waitTimes, operatingHours);
    }
}
