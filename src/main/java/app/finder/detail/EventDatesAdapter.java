/*
 * Binds the event-dates facet row: a localized header, then either a start-to-end date range or a
 * localized not-available text. The dates come from the facility wrapper as ISO strings. They are
 * parsed with the ISO format that DateUtils supplies and written back out in the pattern named by
 * the events date format resource. The two results are then placed into a localized subtext
 * template.
 */
package app.finder.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.DateUtils;
import com.google.common.base.Strings;

import app.dashboard.res.StringResources;
import app.facility.list.FacilityItemWrapper;
import app.finder.detail2.FinderFacetItem;
import app.glue.GlueTextLocalizer;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

public class EventDatesAdapter extends FacetAdapter {
    /**
     * Provides the ISO parser and builds the display formatter from a pattern string.
     */
    private final DateUtils time;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public EventDatesAdapter(Context context,
                             DateUtils time,
                             GlueTextLocalizer glueTextUtil) {
        // A null category is passed because the dates come from the facility wrapper, not from a
        // facet category.
        super(context, null);
        this.time = time;
        this.glueTextUtil = glueTextUtil;
    }

    @Override
    public void onBindViewHolder(FacetViewHolder holder, FinderFacetItem item) {
        FacilityItemWrapper facilityItem = (FacilityItemWrapper) item.getMelneTixViewModel().getFinderItem();
        String eventsDateHeader = glueTextUtil.getText(
                context.getResources().getString(StringResources.cb_finder_detail_events_dates_header));
        holder.header.setText(eventsDateHeader);
        SimpleDateFormat isoDf = time.getIsoDateFormat();
        String subText;

        // Both dates must be non-empty. A start without an end, or the reverse, shows the
        // not-available text rather than half a range.
        if (!Strings.isNullOrEmpty(facilityItem.getStartDate()) &&
                !Strings.isNullOrEmpty(facilityItem.getEndDate())) {
            SimpleDateFormat eventsDf = time.createFormat(
                    context
                            .getString(StringResources.events_date_format));
            // The start date fills the template's first placeholder and the end date its second,
            // in that order.
            subText = String.format(
                    glueTextUtil.getText(context.getString(StringResources.cb_events_dates_subtext_display_format)),
                    DateUtils.reformatDate(facilityItem.getStartDate(), isoDf, eventsDf),
                    DateUtils.reformatDate(facilityItem.getEndDate(), isoDf, eventsDf));
        } else {
            subText = glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_events_dates_not_available));
        }

        holder.value.setText(subText);


    }
}
