/*
 * Decides whether a facility gets the orange refurbishment label and supplies that label.
 * appliesTo matches a facility whose wait-time entry has the renewal flag while its schedule type
 * is missing or one of the operating kinds. The status text, detail and subtext all return the
 * same colored string.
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

/**
 * A facility under renewal: its wait-time entry carries the renewal flag while the park schedule
 * still has it operating. Shows the orange refurbishment label.
 */
public class ContextualFacetStatusStrategy implements FacilityStatusStrategy {
    private final Context context;
    private final Resources resources;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public ContextualFacetStatusStrategy(Context context, GlueTextLocalizer glueTextUtil) {
        this.context = context;
        this.resources = context.getResources();
        this.glueTextUtil = glueTextUtil;
    }

    @Override
    public CharSequence getStatusText(FacilityItem itemData, List<FacilityFacet> facets, WaitTimeIndex waitTimes,
            ScheduleIndex operatingHours) {
        // The facets are not read, so the status text is identical to the detail.
        return getStatusDetail(itemData, facets, waitTimes, operatingHours);
    }

    @Override
    public CharSequence getStatusDetail(FacilityItem itemData, List<FacilityFacet> facets, WaitTimeIndex waitTimes,
            ScheduleIndex operatingHours) {
        // The resource string is first passed through the glue localizer, then colored with the
        // orange text color resolved from the context.
        return FinderUtils.applyForegroundColor(
                glueTextUtil.getText(resources.getString(StringResources.cb_closed_for_refurbishment)),
                ContextCompat.getColor(context, ColorResources.text_orange));
    }

    @Override
    public boolean appliesTo(FacilityItem itemData, WaitTimeIndex waitTimes, ScheduleIndex operatingHours) {
        // Without a wait-time index no renewal flag can be read, so the strategy does not apply.
        if (waitTimes == null) {
            return false;
        }
        // Wait times are looked up by the item's id, whereas the schedule below is looked up by
        // its display id.
        WaitTimeInfo info = waitTimes.getWaitTimeInfoById(itemData.getId());
        if (info == null || !info.isRenewal()) {
            return false;
        }
        // Any other schedule (closed, refurbishment...) is left to its own strategy.
        ScheduleType type = operatingHours != null ? operatingHours.getScheduleType(itemData.getDisplayId()) : null;
        // A missing schedule index or schedule type counts as operating. For example, a renewal
        // entry with operatingHours null yields true.
        return type == null || type == ScheduleType.OPERATING || type == ScheduleType.EXTRA_MAGIC_HOURS
                || type == ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING;
    }

    @Override
    public CharSequence getStatusSubtext(FacilityItem itemData, WaitTimeIndex waitTimes, ScheduleIndex operatingHours) {
        // Null facets are passed because getStatusDetail ignores them.
        return getStatusDetail(itemData, null, waitTimes, operatingHours);
    }
}
