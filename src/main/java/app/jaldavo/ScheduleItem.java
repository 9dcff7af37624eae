/*
 * Facility row whose hours come from a schedule index. getHours takes the facility's schedules,
 * sorts them by start time, keeps those still current or upcoming, and formats at most two of
 * them. getHours also stores a spoken form in accessibleSchedule, which describe reads. As a
 * result, describe includes timing only after getHours has produced a non-empty result. Instances
 * are made through the nested Builder.
 */
package app.jaldavo;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import app.facility.data2.ScheduleIndex;
import app.facility.ui.FinderUtils;
import app.map4.TimeFormatUtils;
import app.dashboard.res.StringResources;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.List;

public class ScheduleItem extends FacilityItem {
    private ScheduleIndex schedulesEvent;
    private String eventType;
    private DateUtils time;
    private Context context;
    /**
     * Written only by getHours, and stays null until a call collects at least one time.
     */
    private String accessibleSchedule;

    private ScheduleItem(Builder builder) {
        facility = Builder.readFacility(builder);
        schedulesEvent = Builder.readSchedulesEvent(builder);
        eventType = Builder.readEventType(builder);
        time = Builder.readTime(builder);
        context = Builder.readContext(builder);

    }

    @Override
    public String describe(Context context) {
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context)
                .appendPhrase(facility.getName());
        String descLocation = facility.getLocations().getList();
        if (!TextUtils.isEmpty(descLocation)) {
            contentDescriptionBuilder.appendResource(StringResources.accessibility_located_at)
                    .append(descLocation);
        }

        if (accessibleSchedule != null) {
            contentDescriptionBuilder.appendResource(StringResources.accessibility_timing)
                    .appendPhrase(accessibleSchedule);
        }

        contentDescriptionBuilder.appendResource(StringResources.accessibility_button_suffix);
        return contentDescriptionBuilder.toString();
    }

    @Override
    public String getHours() {
        List<String> schedules = Lists.newArrayList();
        List<String> accessibilitySchedules = Lists.newArrayList();
        if (schedulesEvent != null) {
            List<Schedule> schedule = schedulesEvent.getSchedules(facility.getId());
            schedule = sortSchedules(schedule);
            boolean isShowEllipsis = false;
            for (int index = 0; index < schedule.size(); index++) {
                Schedule scheduleItem = schedule.get(index);
                if (!Schedule.ScheduleType.NO_PERFORMANCE.equals(scheduleItem.getType())) {
                    long scheduleStartDate = scheduleItem.getStartDate();
                    long scheduleEndDate = scheduleItem.getEndDate();
                    // Both ends are formatted through the item's context and DateUtils. The
                    // formatted strings, not the raw millis, decide whether a show counts as a
                    // single time.
                    String startDate = TimeFormatUtils.formatTimeMillis(context, time, scheduleStartDate);
                    String endDate = TimeFormatUtils.formatTimeMillis(context, time, scheduleEndDate);
                    // A show that starts now or later is listed as one time when its start and end
                    // format identically, and as a range otherwise.
                    if (FinderUtils.isCurrentOrFuture(time.dateFromMillis(scheduleStartDate), null)) {
                        if (startDate.equals(endDate)) {
                            schedules.add(startDate);
                            accessibilitySchedules.add(startDate);
                        } else {
                            appendTimeRange(context, startDate, endDate, schedules, accessibilitySchedules);
                        }
                    } else if (scheduleStartDate != scheduleEndDate && FinderUtils.isCurrentOrFuture(time.dateFromMillis(scheduleEndDate), null)) {
                        appendTimeRange(context, startDate, endDate, schedules, accessibilitySchedules);
                    }
                    //Two shows collected and more schedules remain: show ellipsis
                    if (schedules.size() == 2 && index < schedule.size() - 1) {
                        isShowEllipsis = true;
                        break;
                    }
                }
            }
            // Example: three upcoming shows, each with a distinct start and end, stop the loop
            // after the second with the ellipsis flag set. The result is the first two ranges
            // joined with commas, followed by the ellipsis string. accessibleSchedule gets the
            // same shape built from the spoken forms.
            if (!schedules.isEmpty()) {
                String hours = FinderUtils.joinIterableWithComma(schedules);
                accessibleSchedule = FinderUtils.joinIterableWithComma(accessibilitySchedules);
                if (isShowEllipsis) {
                    hours += context.getString(StringResources.schedule_ellipsis);
                    accessibleSchedule += context.getString(StringResources.schedule_ellipsis);
                }
                return hours;
            }
        }
        return "";
    }

    /**
     * The display text joins start and end with the shared separator. The spoken text is
     * FinderUtils.formatHours applied to that joined string. The local variable time shadows the
     * DateUtils field of the same name.
     */
    private void appendTimeRange(Context context, String startDate, String endDate, List<String> schedules, List<String> accessibilitySchedules) {
        String time = FinderUtils.joinWithSeparator(context, startDate, endDate);
        String accessibilityTime = FinderUtils.formatHours(context, time);
        schedules.add(time);
        accessibilitySchedules.add(accessibilityTime);
    }

    /**
     * Returns a new list ordered by ascending start millis, leaving the index's own list in its
     * order. Comparing with < and > rather than subtracting keeps very large differences from
     * overflowing.
     */
    private List<Schedule> sortSchedules(List<Schedule> schedule) {
        return Ordering.from(new Comparator<Schedule>() {
            @Override
            public int compare(Schedule schedule1, Schedule schedule2) {
                if (schedule1.getStartDate() < schedule2.getStartDate()) {
                    return -1;
                } else if (schedule1.getStartDate() > schedule2.getStartDate()) {
                    return 1;
                }
                return 0;
            }
        }).sortedCopy(schedule);
    }

    @Override
    public String getType() {
        // Whatever was set on the builder, or null if setEventType was never called.
        return eventType;
    }

    public ScheduleIndex getSchedulesEvent() {
        return schedulesEvent;
    }

    @Override
    public int getViewType() {
        return 16002;
    }

    /**
     * Facility, context and DateUtils are required up front. The schedule index and event type are
     * optional and default to null. With no index getHours returns an empty string, and with no
     * event type getType returns null.
     */
    public static class Builder {
        private Facility facility;
        private ScheduleIndex schedulesEvent;
        private String eventType;
        private DateUtils time;
        private Context context;


        public Builder(Facility facility, Context context, DateUtils time) {
            this.facility = facility;
            this.context = context;
            this.time = time;
        }

        public Builder setSchedulesEvent(ScheduleIndex schedulesEvent) {
            this.schedulesEvent = schedulesEvent;
            return this;
        }

        public Builder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }


        public ScheduleItem build() {
            return new ScheduleItem(this);
        }

        static Facility readFacility(Builder builder) {
            return builder.facility;
        }

        static ScheduleIndex readSchedulesEvent(Builder builder) {
            return builder.schedulesEvent;
        }

        static String readEventType(Builder builder) {
            return builder.eventType;
        }

        static DateUtils readTime(Builder builder) {
            return builder.time;
        }

        static Context readContext(Builder builder) {
            return builder.context;
        }
    }

}
