/*
 * Builds the Today list as a flat sequence of items from one ScheduleService.SchedulesEvent.
 * setCalendarEvents stores the event and appends a date header for the current calendar. It then
 * runs populateEvents, which adds the fireworks, parades and shows sections, or a single
 * empty-state message when all three are empty. Refurbishment and private-event closure sections
 * follow, then a divider, then one full data-change notification. Items are appended to whatever
 * the list already holds, so clearItems is what empties it before a rebuild. glueTextUtil must be
 * injected before any method that builds a section title.
 */
package app.brivania.adapter;

import android.content.Context;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.adapter.AccessibilityRecyclerAdapter;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.dashboard.res.ColorResources;
import app.dashboard.res.StringResources;

import app.brivania.TodayEventAdapter;
import app.jaldavo.DividerItem;
import app.jaldavo.FacilityHoursItem;
import app.jaldavo.ListHeaderItem;
import app.jaldavo.TitleSubtitleItem;
import app.jaldavo.ScheduleItem;
import app.facility.ScheduleService;
import sticky.StickyHeaderDecoration;
import app.facility5.FacilityFinderViewModel;
import app.glue.GlueTextLocalizer;

import java.text.DateFormat;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import androidx.collection.SparseArrayCompat;

public class TodayHoursAdapter extends AccessibilityRecyclerAdapter implements StickyHeaderDecoration.PinnedViewTypeChecker {

    @Inject GlueTextLocalizer glueTextUtil;

    private final Context context;
    private final DateUtils time;

    private ScheduleService.SchedulesEvent todayCalendarEvent;
    private FacilityFinderViewModel viewModel;

    @Inject
    public TodayHoursAdapter(@Named("todayBrivaNiaAdapter") Map<Integer, ViewHolderDelegate> delegates, Context context,
                      DateUtils time) {
        this.delegateAdapters = new SparseArrayCompat<>();
        for (Map.Entry<Integer, ViewHolderDelegate> entry : delegates.entrySet()) {
            this.delegateAdapters.put(entry.getKey(), entry.getValue());
        }
        this.context = context;
        this.time = time;
    }

    @Override
    public boolean isPinnedType(int adapterPosition) {
        // Answers the StickyHeaderDecoration.PinnedViewTypeChecker query: only the exact value
        // 16001 counts as pinned, and every other value returns false.
        return adapterPosition == 16001;
    }

    /**
     * Does not notify the RecyclerView by itself. The notifyDataSetChanged at the end of
     * populateEvents covers the change when the list is rebuilt.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Appends an error message row without notifying.
     */
    public void addErrorMessage() {
        addMessage(StringResources.cb_today_error_title, StringResources.cb_today_error_subtilte);
    }

    /**
     * An empty list adds nothing. Otherwise it adds an orange alert header that carries the
     * closure count, followed by the closures themselves.
     */
    private void addClosureSection(List<FacilityHoursItem> closures, String title) {
        if(!closures.isEmpty()) {
            items.add(new ListHeaderItem.Builder().setTitle(title)
                                                  .setItemCount(closures.size())
                                                  .setHeaderColor(ColorResources.snowball_alert_orange)
                                                  .build());
            items.addAll(closures);
        }
    }

    private void addTodayDate() {
        DateFormat format = time.createFormat(glueTextUtil.getText(context.getString(StringResources.cb_today_tab_date_format)));
        // The date shown comes from time.getCalendar(), not from the schedule event.
        ListHeaderItem dateHeader = new ListHeaderItem.Builder().setTitle(format.format(time.getCalendar().getTime())).build();
        items.add(dateHeader);
    }

    public void setCalendarEvents(ScheduleService.SchedulesEvent calendarEvent, boolean hasFilters) {
        todayCalendarEvent = calendarEvent;
        addTodayDate();
        populateEvents(hasFilters);
    }

    /**
     * For example, three parades add a header with an item count of 3, followed by those three
     * items; an empty list adds neither.
     */
    private void addEventSection(String headerTitle, List<ScheduleItem> events) {
        if (!events.isEmpty()) {
            ListHeaderItem header = new ListHeaderItem.Builder().setTitle(headerTitle).setItemCount(events.size()).build();
            items.add(header);
            items.addAll(events);
        }
    }

    private void addEmptyMessage(int message) {
        // cb_empty_string is the subtitle id that ResIdMessageAdapter checks to hide the subtitle
        // row.
        addMessage(message, StringResources.cb_empty_string);
    }

    private void addMessage(int title, int subtitle) {
        items.add(new TitleSubtitleItem.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .build());
    }

    private void addPrivateEventSection() {
        addClosureSection(todayCalendarEvent.getPrivateEvents(), glueTextUtil.getText(context.getString(StringResources
                .cb_closed_for_private_event)));
    }

    private void addRefurbishmentSection() {
        addClosureSection(todayCalendarEvent.getRefurbs(), glueTextUtil.getText(context.getString(StringResources
                .cb_closed_for_refurbishment)));
    }

    private void populateEvents(boolean hasFilter) {
        List<ScheduleItem> fwEvents = todayCalendarEvent.getFireworks();
        List<ScheduleItem> parades = todayCalendarEvent.getParades();
        List<ScheduleItem> shows = todayCalendarEvent.getShows();

        // An empty-state message appears only when all three event lists are empty. A filtered
        // view shows the filter-results text; otherwise the no-more-events text is shown.
        if (parades.isEmpty() && shows.isEmpty() && fwEvents.isEmpty()) {
            addEmptyMessage(hasFilter ? StringResources.cb_finder_list_filter_results_empty_tile : StringResources.cb_today_no_more_events);
        } else {
            addEventSection(glueTextUtil.getText(context.getString(StringResources.cb_today_fireworks_spectaculars_header_section)), fwEvents);
            addEventSection(glueTextUtil.getText(context.getString(StringResources.cb_today_parades_header_section)), parades);
            addEventSection(glueTextUtil.getText(context.getString(StringResources.cb_today_shows_header_section)), shows);
        }

        // Closure sections are added whether or not any events exist, refurbishments before
        // private events.
        addRefurbishmentSection();
        addPrivateEventSection();

        // The divider is always the last item of a rebuilt list.
        items.add(new DividerItem());

        // A full refresh is used because many items were appended without any per-item
        // notifications.
        notifyDataSetChanged();
    }

    public void setViewModel(FacilityFinderViewModel viewModel) {
        this.viewModel = viewModel;
        // Only TodayEventAdapter delegates receive the view model; other delegates are skipped.
        for (int i = 0; i < delegateAdapters.size(); i++) {
            ViewHolderDelegate delegate = delegateAdapters.valueAt(i);
            if (delegate instanceof TodayEventAdapter) {
                ((TodayEventAdapter) delegate).setViewModel(viewModel);
            }
        }
    }
}
