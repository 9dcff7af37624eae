/*
 * Binds the tour times row from a facility's OPERATING schedules. An empty list shows the no-hours
 * text. A multi-day schedule shows the open-24-hours text. Otherwise, schedules are sorted by
 * start time and each one becomes a single time or a range. Display text puts one entry per line,
 * while the content description joins spoken "opens and closes" phrases with commas.
 */
package app.finder.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.collect.Ordering;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import app.dashboard.res.StringResources;

import app.facility.ui.FinderUtils;
import app.facility.ui.HoursViewHolder;

import app.finder.detail2.FinderFacetItem;

import app.melnetix.MelneTixViewModel;

import app.glue.GlueTextLocalizer;

import app.map4.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TourTimesAdapter extends BaseScheduleAdapter {

    private final DateUtils time;
    private final GlueTextLocalizer glueTextUtil;

    @Inject
    public TourTimesAdapter(final Context context, final DateUtils time, final GlueTextLocalizer glueTextUtil) {
        // The inherited context field used below is filled by the base constructor; the second
        // argument is passed as null.
        super(context, null);
        this.time = time;
        this.glueTextUtil = glueTextUtil;
    }

    @Override
    public void onBindViewHolder(final HoursViewHolder viewHolder, final FinderFacetItem item) {
        final MelneTixViewModel melneTixViewModel = item.getMelneTixViewModel();
        final List<Schedule> operatingSchedules = melneTixViewModel.getSchedules(
                Schedule.ScheduleType.OPERATING);

        final String title = glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_tour_times));
        viewHolder.header.setText(title);

        ContentDescriptionBuilder contentDescription = new ContentDescriptionBuilder(context);
        contentDescription.append(title);

        // operatingSchedules must be non-null, since only isEmpty() is checked.
        if (operatingSchedules.isEmpty()) {
            String hours = glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_no_hours));
            viewHolder.value.setText(hours);
            contentDescription.append(hours);
        } else if (TimeFormatUtils.hasMultiDaySchedule(operatingSchedules)) {
            String hours = glueTextUtil.getText(context.getString(StringResources.cb_finder_detail_open_24_hours));
            viewHolder.value.setText(hours);
            contentDescription.append(hours);
        } else {
            String formattedHours = "";
            List<String> hours = new ArrayList<>();
            List<String> accessibleHours = new ArrayList<>();
            // Sort operating schedules by start time
            Iterable<Schedule> orderedSchedules = Ordering.from((Schedule o1, Schedule o2) -> {
                        long time1 = o1.getStartDate();
                        long time2 = o2.getStartDate();

                        if (time1 > time2) {
                            return 1;
                        } else if (time1 == time2) {
                            return 0;
                        }
                        return -1;
                    }
            ).sortedCopy(operatingSchedules);

            for (Iterator iterator = orderedSchedules.iterator(); iterator.hasNext(); ) {
                Schedule schedule = (Schedule) iterator.next();
                String start = TimeFormatUtils.formatTimeMillis(context, this.time, schedule.getStartDate());
                String end = TimeFormatUtils.formatTimeMillis(context, this.time, schedule.getEndDate());
                String accessibleTime = start;
                String displayTime = start;

                // Start and end are compared as formatted strings, so two different millis that
                // format the same show as one time. For example, 9:00 to 17:00 displays as start,
                // separator, end, and is spoken through the cb_hours_opens_closes format with
                // start and end as arguments.
                if(!start.equals(end)) {
                    displayTime = start + TimeFormatUtils.getTimeSeparator(this.context) + end;
                    accessibleTime = String.format(glueTextUtil
                            .getText(context.getString(StringResources.cb_hours_opens_closes)), start, end);
                }
                hours.add(displayTime);
                accessibleHours.add(accessibleTime);
            }

            if (!hours.isEmpty()) {
                // Display text uses one line per tour, while the spoken text joins the accessible
                // phrases with commas.
                formattedHours = FinderUtils.joinIterableLines(hours);
                String formattedAccessibleHours = FinderUtils.joinIterableWithComma(accessibleHours);
                contentDescription.append(formattedAccessibleHours);
            }
            viewHolder.value.setText(formattedHours);
        }
        // Set on the whole row and covers the title plus the hours text from whichever branch ran.
        viewHolder.itemView.setContentDescription(contentDescription.toString());
    }
}
