/*
 * Supplies the refurbishment status of a facility. appliesTo matches when the schedule index gives
 * the facility's display id the REFURBISHMENT schedule type. For such a facility, each text method
 * returns the same localized closed-for-refurbishment string, coloured orange. getStatusText and
 * getStatusSubtext both delegate to getStatusDetail, which reads none of its arguments, so all
 * three texts are identical.
 */
package facetstatus;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import app.dashboard.res.ColorResources;
import app.dashboard.res.StringResources;
import app.facet.status.FacilityStatusStrategy;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityItem;
import app.facility.ui.FinderUtils;
import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;

import java.util.List;

import javax.inject.Inject;

/**
 * A facility whose park schedule is a refurbishment: shows the orange refurbishment label. The app's
 * status list takes it fifth (FacilityUiModule.provideAdapterItems), where the module's factory passes a
 * status.RefurbishmentStrategy: one class under two names.
 */
public class SeasonalFacetStrategy implements FacilityStatusStrategy {
    private final Context context;
    private final Resources resources;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public SeasonalFacetStrategy(Context context, GlueTextLocalizer glueTextUtil) {
        this.context = context;
        // Resources are read once here; the context is kept as well because the colour is looked
        // up through ContextCompat.
        this.resources = context.getResources();
        this.glueTextUtil = glueTextUtil;
    }

    @Override
    public CharSequence getStatusText(FacilityItem itemData, List<FacilityFacet> facets, WaitTimeIndex waitTimes,
            ScheduleIndex operatingHours) {
        return getStatusDetail(itemData, facets, waitTimes, operatingHours);
    }

    @Override
    public CharSequence getStatusDetail(FacilityItem itemData, List<FacilityFacet> facets, WaitTimeIndex waitTimes,
            ScheduleIndex operatingHours) {
        // The string goes through the glue localizer first and the colour span is applied after,
        // so the orange covers whatever text the localizer returns.
        return FinderUtils.applyForegroundColor(
                glueTextUtil.getText(resources.getString(StringResources.cb_closed_for_refurbishment)),
                ContextCompat.getColor(context, ColorResources.text_orange));
    }

    /**
     * Decided by the schedule alone (FacilityStatusRule asks only with a schedule index).
     */
    @Override
    public boolean appliesTo(FacilityItem itemData, WaitTimeIndex waitTimes, ScheduleIndex operatingHours) {
        // The schedule index must be non-null, or this throws. Any other schedule type, or a null
        // one, leaves this strategy out.
        return operatingHours.getScheduleType(itemData.getDisplayId()) == ScheduleType.REFURBISHMENT;
    }

    @Override
    public CharSequence getStatusSubtext(FacilityItem itemData, WaitTimeIndex waitTimes, ScheduleIndex operatingHours) {
        // Null is passed for the facets, which getStatusDetail never reads.
        return getStatusDetail(itemData, null, waitTimes, operatingHours);
    }
}
