/*
 * Shows an orange, localized "temporarily closed" label for facilities whose wait-time entry
 * reports them as down. appliesTo reads only the wait-time index; the schedule is never consulted.
 * getStatusText and getStatusSubtext both route to getStatusDetail, which ignores its data
 * arguments, so every path yields the same label.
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
import com.evtetec.wdpro.facility.model.WaitTimeInfo;

import java.util.List;

import javax.inject.Inject;

public class TemporarilyClosedFacetStatusStrategy implements FacilityStatusStrategy {
    private final Context context;
    /**
     * Read from the context once at construction and reused on each label lookup.
     */
    private final Resources resources;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public TemporarilyClosedFacetStatusStrategy(Context context, GlueTextLocalizer glueTextUtil) {
        this.context = context;
        this.resources = context.getResources();
        this.glueTextUtil = glueTextUtil;
    }

    @Override
    public CharSequence getStatusText(FacilityItem itemData, List<FacilityFacet> facets,
            WaitTimeIndex waitTimes, ScheduleIndex operatingHours) {
        // The short text and the detailed text are the same label.
        return getStatusDetail(itemData, facets, waitTimes, operatingHours);
    }

    @Override
    public CharSequence getStatusDetail(FacilityItem itemData, List<FacilityFacet> facets,
            WaitTimeIndex waitTimes, ScheduleIndex operatingHours) {
        return FinderUtils.applyForegroundColor(
                glueTextUtil.getText(resources.getString(StringResources.cb_finder_detail_temporarily_closed)),
                ContextCompat.getColor(context, ColorResources.text_orange));
    }

    @Override
    public boolean appliesTo(FacilityItem itemData, WaitTimeIndex waitTimes, ScheduleIndex operatingHours) {
        // Stays false when there is no wait-time index, so the status never applies without wait
        // data.
        boolean result = false;

        if (waitTimes != null) {
            // Unlike ComingSoonFacetStatusStrategy, this does not check areWaitTimesAvailable()
            // first; a missing entry for the id also yields false.
            WaitTimeInfo info = waitTimes.getWaitTimeInfoById(itemData.getId());
            // Example: an entry that reports down gives true even if the schedule says OPERATING,
            // because the schedule is not read.
            result = info != null && info.isDown();
        }
        return result;
    }

    @Override
    public CharSequence getStatusSubtext(FacilityItem itemData, WaitTimeIndex waitTimes,
            ScheduleIndex operatingHours) {
        // Facets are passed as null because getStatusDetail does not use them.
        return getStatusDetail(itemData, null, waitTimes, operatingHours);
    }
}
