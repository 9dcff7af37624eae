/*
 * Describes facilities by their wait times and operating schedule, on top of
 * EntertainmentFacetStrategy. It accepts an item when live wait data shows it running. If there is
 * no wait-time index, it falls back to the schedule type. Summary text depends on the item's type
 * and display type: dining goes to the dining formatter, entertainment joins the parent prefix
 * with schedule text, and shopping-like kinds use schedule text only. Wait-time strings are built
 * from localized format strings and then parsed as HTML.
 */
package app.facet.status;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.core.text.HtmlCompat;

import app.dashboard.res.StringResources;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityItem;
import app.facility.map2.FacilityConfig;
import app.facility4.LiveConfigurations;
import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.evtetec.wdpro.facility.model.WaitTimeInfo;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

public class WaitTimeStrategy extends EntertainmentFacetStrategy {
    private final FacilityConfig facilityConfig;
    private final LiveConfigurations liveConfigurations;

    @Inject
    public WaitTimeStrategy(Context context, DateUtils time,
                            DiningFacetFormatter diningFacetStrategy, FacilityConfig facilityConfig,
                            LiveConfigurations liveConfigurations, GlueTextLocalizer glueTextUtil) {
        super(context, time, diningFacetStrategy);
        // glueTextUtil is assigned here but not declared in this class. It and context are used
        // for every localized string below.
        this.glueTextUtil = glueTextUtil;
        this.facilityConfig = facilityConfig;
        this.liveConfigurations = liveConfigurations;

    }

    /**
     * Returns an empty string when there is no index or no wait-time text. Otherwise the wait time
     * is put into the localized wait-times format string.
     */
    private String formatWaitTime(FacilityItem finderItem, WaitTimeIndex waitTimesEvent) {
        if (waitTimesEvent == null) {
            return "";
        }

        String waitTime = waitTimesEvent.getWaitTimeText(finderItem);
        if (Strings.isNullOrEmpty(waitTime)) {
            return "";
        }

        String nearsString = glueTextUtil.getText(context.getString(StringResources.cb_finder_wait_times_text));

        return String.format(nearsString, waitTime);
    }


    /**
     * Only the three schedule types below count as operating. A null index or any other type gives
     * false.
     */
    private boolean isOperating(FacilityItem finderItem, ScheduleIndex schedulesEvent) {
        if (schedulesEvent == null) {
            return false;
        }

        ScheduleType scheduleType = schedulesEvent.getScheduleType(finderItem.getId());

        return scheduleType == ScheduleType.OPERATING ||
                scheduleType == ScheduleType.EXTRA_MAGIC_HOURS ||
                scheduleType == ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING;
    }

    @Override
    public CharSequence getSummary(FacilityItem finderItem, List<FacilityFacet> facets,
                                      WaitTimeIndex waitTimesEvent, ScheduleIndex schedulesEvent) {

        // Dining is decided by the item's data type here, before getDetailedSummary switches on
        // display type. A dining item therefore gets formatSummary instead of formatStyled.
        if (finderItem.getType() == FacilityDataType.DINING) {
            return diningFacetStrategy.formatSummary(facets);
        }

        return getDetailedSummary(finderItem, facets, waitTimesEvent, schedulesEvent);
    }

    @Override
    public CharSequence getDetailedSummary(FacilityItem finderItem, List<FacilityFacet> facets,
                                        WaitTimeIndex waitTimesEvent, ScheduleIndex schedulesEvent) {
        // The display type, not the data type, chooses the text. Kinds not listed return an empty
        // string.
        switch (finderItem.getDisplayType()) {
            case SHOPPING:
            case SPAS:
            case RECREATION:
            case RECREATION_ACTIVITY:
            case TOURS:
            case EVENTS:
                return getScheduleText(finderItem, schedulesEvent);
            case ENTERTAINMENT:
                final CharSequence scheduledStatusText = getScheduleText(finderItem, schedulesEvent);
                // The parent's prefix is computed before the emptiness check and is thrown away
                // when there is no schedule text.
                final String prefixStatusText = super
                        .getDetailedSummary(finderItem, facets, waitTimesEvent,
                                schedulesEvent).toString();

                // An entertainment item with no schedule text shows nothing at all, not a lone
                // prefix.
                if (scheduledStatusText.toString().isEmpty()) {
                    return "";
                }
                return prefixStatusText + scheduledStatusText;
            case DINING:
                return diningFacetStrategy.formatStyled(facets);
            default:
                return "";
        }
    }

    @Override
    public boolean matches(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
                             ScheduleIndex schedulesEvent) {
        // When a wait-time index is present, the schedule index is ignored.
        if (waitTimesEvent != null) {
            // If wait times are unavailable for the whole index, this strategy accepts every item.
            if (!waitTimesEvent.areWaitTimesAvailable()) {
                return true;
            }

            WaitTimeInfo waitTimeInfo = waitTimesEvent.getWaitTimeInfo(finderItem);
            // The item must have wait-time info and must be neither coming soon nor down. It must
            // also be operating or displayable. Missing info for the item rejects it.
            return waitTimeInfo != null && !waitTimeInfo.isComingSoon()
                    && !waitTimeInfo.isDown() && (waitTimeInfo.isOperating() || waitTimeInfo.isDisplayable());
        }

        return isOperating(finderItem, schedulesEvent);
    }

    @Override
    public CharSequence getFallbackText(FacilityItem finderItem, WaitTimeIndex waitTimesEvent,
                                         ScheduleIndex schedulesEvent) {
        // This strategy contributes no fallback text.
        return "";
    }

    @Override
    public CharSequence getWaitTimeText(FacilityItem finderItem, WaitTimeIndex waitTimesEvent) {
        // Dereferences waitTimesEvent without a null check. FacilityStatusRule only calls this
        // after hasWaitTimes has confirmed a non-null index.
        String waitTime = waitTimesEvent.getWaitTimeText(finderItem);

        String waitTimeText = "";

        if (!Strings.isNullOrEmpty(waitTime)) {
            switch (finderItem.getDisplayType()) {

                case DINING:
                case DINING_EVENT:
                    try {
                        // Dining kinds use the estimated-times format string instead of the
                        // wait-times one.
                        waitTimeText = glueTextUtil.getText(context.getString(StringResources.cb_finder_estimated_times_text));
                    } catch (NullPointerException ex) {
                        // falls back to an empty format string
                    }
                    // After a caught NullPointerException or a null lookup the format is empty, so
                    // formatting yields "" and the dining item shows no wait text.
                    waitTimeText = String.format(Strings.nullToEmpty(waitTimeText), waitTime);
                    break;
                default:
                    // formatWaitTime reads the wait time again from the index and applies the
                    // wait-times format.
                    waitTimeText = formatWaitTime(finderItem, waitTimesEvent);
            }
        }

        // The text is parsed as legacy-mode HTML, so markup in the localized string is rendered.
        // An empty input gives an empty builder, never null.
        return new SpannableStringBuilder(HtmlCompat.fromHtml(waitTimeText, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

}
