/*
 * Builds summary text for several kinds of facility, keyed on the item's display type. Dining
 * items are formatted from their facets by DiningFacetFormatter; shopping, spa, recreation and
 * event items use schedule text; tours and entertainment use time text. The short form adds a
 * status prefix through appendStatusPrefix, while the detailed form uses plain schedule text or
 * prepends the parent's detailed summary. matches accepts every item and the fallback is empty, so
 * this strategy acts as a catch-all.
 */
package app.facet.status;

import android.content.Context;

import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityItem;
import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.FacilityFacet;

import java.util.List;

import javax.inject.Inject;

public class DiningAndTourFacetStatusStrategy extends EntertainmentFacetStrategy {
    @Inject
    public DiningAndTourFacetStatusStrategy(Context context, DateUtils time, DiningFacetFormatter diningFacetStrategy,
            GlueTextLocalizer glueTextUtil) {
        // The formatter is handed to the superclass, which stores it as diningFacetStrategy;
        // glueTextUtil is an inherited field set separately.
        super(context, time, diningFacetStrategy);
        this.glueTextUtil = glueTextUtil;
    }

    @Override
    public CharSequence getSummary(FacilityItem item, List<FacilityFacet> facetList, WaitTimeIndex waitTimeIndex,
            ScheduleIndex scheduleIndex) {
        // Any display type not listed falls to the default branch and yields an empty summary.
        switch (item.getDisplayType()) {
            case DINING:
            case DINING_EVENT:
                // Uses the facetList argument, not the item's own facets; a null or empty list
                // yields "".
                return diningFacetStrategy.formatSummary(facetList);
            case SHOPPING:
            case SPAS:
            case RECREATION:
            case EVENTS:
                return appendStatusPrefix(item, getScheduleText(item, scheduleIndex), scheduleIndex);
            case TOURS:
            case ENTERTAINMENT:
                // toString() turns the time text into a plain string before the prefix is added,
                // so any spans on it are not passed along.
                return appendStatusPrefix(item, getTimeText(item, scheduleIndex).toString(), scheduleIndex);
            default:
                return "";
        }
    }

    @Override
    public CharSequence getDetailedSummary(FacilityItem item, List<FacilityFacet> facetList, WaitTimeIndex waitTimeIndex,
            ScheduleIndex scheduleIndex) {
        CharSequence result;
        switch (item.getDisplayType()) {
            case DINING:
            case DINING_EVENT:
                result = diningFacetStrategy.formatStyled(facetList);
                break;
            case SHOPPING:
            case SPAS:
            case RECREATION:
            case EVENTS:
                // Unlike getSummary, this branch returns the schedule text with no status prefix.
                result = getScheduleText(item, scheduleIndex);
                break;
            case TOURS:
            case ENTERTAINMENT:
                // toString() drops any styling the parent puts on its detailed summary.
                String prefix = super.getDetailedSummary(item, facetList, waitTimeIndex, scheduleIndex).toString();
                CharSequence timeText = getTimeText(item, scheduleIndex);

                // An empty time text blanks the whole result, so the parent's prefix is never
                // shown on its own.
                if (timeText.toString().isEmpty()) {
                    result = "";
                } else {
                    // String concatenation makes the result a plain String, even when timeText
                    // carried spans.
                    result = prefix + timeText;
                }
                break;
            default:
                result = "";
        }
        return result;
    }

    @Override
    public boolean matches(FacilityItem item, WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        // Always true, so any item that reaches this strategy is accepted.
        return true;
    }

    @Override
    public CharSequence getFallbackText(FacilityItem item, WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex) {
        return "";
    }
}
