/*
 * Shows today's entertainment schedule and refurbishment closures for the configured destination
 * as a list with pinned section headers. onCreateView stamps today's date, starts the park
 * calendar request and installs the adapter. The calendar result arrives in onCalendarRetrived,
 * which splits events into parades, fireworks/spectaculars and shows, stages rows in todayItemList
 * and then publishes them to the adapter with a trailing disclaimer row. Tapping a row that has a
 * facility id logs an analytics action and requests the matching finder item. When that lookup
 * succeeds, the item is handed to the hosting activity through ParkInfoTodayActions.
 */
package com.evtetec.wdpro.facilityui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.ParkCalendar;
import com.evtetec.wdpro.facility.model.ParkCalendarMode;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.facilityui.views.PinnedSectionListView;
import com.evtetec.wdpro.support.widget.CircleImageView;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to display today info.
 */
public class ParkInfoTodayFragment extends BaseFragment {

    @Inject
    protected BrivaNiaManager brivaNiaManager;

    @Inject
    protected FacilityUIManager facilityManager;

    /**
     * Supplies the destination that onCreateView passes to the calendar lookup.
     */
    @Inject
    protected FacilityConfig facilityConfig;

    /**
     * Clock used both for the date header and as the base day against which schedule start times
     * are checked in convertEvents.
     */
    @Inject
    protected Time time;

    private PinnedSectionListView todayListView;
    private ParkInfoTodayAdapter todayAdapter;

    private Loader todayLoader;
    private View topGradientView;

    /**
     * Hosting activity, captured in onAttach; it receives the finder item once a tapped row's
     * facility lookup succeeds.
     */
    private ParkInfoTodayActions activity;

    /**
     * Staging list: the adapter's add* methods append rows here and refreshList copies them into
     * the adapter. It is recreated in each onCreateView and emptied by clearList.
     */
    private List<GenericTodayItem> todayItemList;

    /**
     * Callback interface for ParkInfoTodayFragment.
     */
    public interface ParkInfoTodayActions {
        /**
         * Called only with a non-null finder item from a successful lookup.
         */
        void onFacilityClicked(FinderItem finderItem);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time, rather than at the first tap, when the host cannot receive
        // facility clicks.
        if (activity instanceof ParkInfoTodayActions) {
            this.activity = (ParkInfoTodayActions) activity;
        } else {
            throw new ClassCastException(activity.getLocalClassName() + " must implement " + ParkInfoTodayActions.class.getName());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must implement FacilityUIComponentProvider, or this cast throws.
        // Injection happens here, before onCreateView reads time and brivaNiaManager.
        final FacilityUIComponentProvider facilityUIComponentProvider = (FacilityUIComponentProvider) getActivity().getApplication();
        facilityUIComponentProvider.getFacilityUiComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_park_info_today, container, false);
        // The date is formatted in the Time calendar's zone rather than the device default, so the
        // header shows the same day that convertEvents uses when filtering schedules.
        SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.today_tab_date_format));
        sdf.setTimeZone(time.getCalendar().getTimeZone());
        TextView todayDate = (TextView) rootView.findViewById(R.id.today_date);
        todayDate.setText(sdf.format(time.getCalendar().getTime()));

        todayListView = (PinnedSectionListView) rootView.findViewById(R.id.today_list);
        todayLoader = (Loader) rootView.findViewById(R.id.today_loader);
        topGradientView = rootView.findViewById(R.id.view_top_gradient);
        todayItemList = Lists.newArrayList();

        // Passes null as the second argument and ALL_DAY mode. The rows are built only when
        // onCalendarRetrived receives the result, and refreshScreen then swaps the loader for the
        // list.
        brivaNiaManager.lookupParkCalendar(facilityConfig.getDestination(), null, ParkCalendarMode.ALL_DAY);
        todayAdapter = new ParkInfoTodayAdapter();
        todayListView.setAdapter(todayAdapter);
        todayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Headers, messages and the disclaimer row are built without a facility id, so
                // only event and refurbishment rows react to taps.
                GenericTodayItem item = (GenericTodayItem) adapterView.getItemAtPosition(position);
                if(item.getfacilityId()!=null&&!item.getfacilityId().isEmpty()) {
                    // The result comes back through onFinderItemRetrived, which forwards it to the
                    // activity.
                    facilityManager.getFinderItemByFacilityId(item.getfacilityId());
                    // Event rows report their own event type and all other rows report the
                    // attractions type. refurb is "1" only for refurbishment rows, and oneSourceId
                    // keeps the text before the first ';', so "A;B" gives "A".
                    analyticsHelper.trackAction("TodayEventDetails",
                            Maps.immutableEntry("link.category","TimesGuide"),
                            item.getType() == GenericTodayItem.TYPE_EVENT ? Maps.immutableEntry("entity.type",item.getEventType()):Maps.immutableEntry("entity.type",FacilityType.FacilityTypes.ATTRACTIONS.name()),
                            Maps.immutableEntry("page.detailName",item.getTitle()),
                            Maps.immutableEntry("location", item.getPark()),
                            Maps.immutableEntry("oneSourceId", item.getfacilityId().split(";")[0]),
                            item.getType() == GenericTodayItem.TYPE_REFURB ? Maps.immutableEntry("refurb","1"):Maps.immutableEntry("refurb","0"));
                }
            }
        });
        return rootView;
    }

    @Override
    public String getAnalyticsPageName() {
        return "content/timesguide";
    }

    @Subscribe
    public void onFinderItemRetrived(FacilityUIManager.FindFacilityByIdEvent event) {
        // Failed lookups and null payloads are ignored, so the tap then has no visible effect.
        if (event.isSuccess()) {
            FinderItem item = event.getPayload();
            if (item != null) {
                activity.onFacilityClicked(item);
            }
        }
    }

    @Subscribe
    public void onCalendarRetrived(BrivaNiaManager.ParkCalendarEvent event) {
        // Clears both the adapter rows and the staging list, so a repeated calendar event replaces
        // the previous content instead of appending to it.
        todayAdapter.clearList();

        if (event.isSuccess()) {

            List<ParkCalendar.Location> parkCalendarLocations = event.getParkCalendarLocations();
            List<GenericTodayItem> fireworksSpectacularNight = Lists.newArrayList();
            List<GenericTodayItem> parades = Lists.newArrayList();
            List<GenericTodayItem> shows = Lists.newArrayList();
            boolean scheduleAvailable = false;
            for (ParkCalendar.Location location : parkCalendarLocations) {
                // scheduleAvailable is sticky: once any location has events it stays true for the
                // rest of the loop. For example, locations [with events, without events] still end
                // with true.
                if (location.getEvents().isPresent() || scheduleAvailable) {
                    scheduleAvailable = true;
                } else {
                    scheduleAvailable = false;
                }

                if (location.getEvents().isPresent()) {
                    // The location's title becomes the park label on every event row built from
                    // it.
                    todayAdapter.addEvents(location.getTitle(), location.getEvents().get(), parades, fireworksSpectacularNight, shows);
                }

            }

            // There are three outcomes: no location had events gives the error message, events
            // exist but none matched or none are still upcoming gives the "no more events"
            // message, and otherwise the non-empty sections are added.
            if (!scheduleAvailable) {
                todayAdapter.addMessage(getResources().getString(R.string.today_error_title)
                        , getResources().getString(R.string.today_error_subtilte));
            } else if (parades.isEmpty() && shows.isEmpty() && fireworksSpectacularNight.isEmpty()) {

                // The empty subtitle makes getView hide the subtitle view.
                todayAdapter.addMessage(getResources().getString(R.string.today_no_more_events), "");

            } else {
                //add parades section,then fireworks section, then shows section.If there are more events
                todayAdapter.addEventHeader(getResources().getString(R.string.today_parades_header_section), parades);
                todayAdapter.addEventHeader(getResources().getString(R.string.today_fireworks_spectaculars_header_section), fireworksSpectacularNight);
                todayAdapter.addEventHeader(getResources().getString(R.string.today_shows_header_section), shows);
            }

            // Refurbishments follow whichever message or sections came before, on every successful
            // result.
            todayAdapter.addRefurbishmentsSection(event.getRefurbs());
            // The top gradient is made visible only on the success path.
            topGradientView.setVisibility(View.VISIBLE);
        } else {
            todayAdapter.addMessage(getResources().getString(R.string.today_error_title)
                    , getResources().getString(R.string.today_error_subtilte));
        }
        // Publishing step: it appends the disclaimer row and copies the staged rows into the
        // adapter, so it must follow every add* call above.
        todayAdapter.refreshList(todayItemList);
        refreshScreen();
    }

    /**
     * Runs after both the success and the failure branch, so the loader is hidden whichever one
     * ran.
     */
    private void refreshScreen() {
        todayLoader.setVisibility(View.GONE);
        todayListView.setVisibility(View.VISIBLE);
        todayLoader.clearAnimation();
    }

    /**
     * Marker type so that any holder can be stored in, and read back from, a row view's tag.
     */
    public interface ViewHolder {
    }

    private class DisclaimerViewHolder implements ViewHolder {
        TextView disclaimerView;

        public DisclaimerViewHolder(final View view) {
            // setPadding takes pixels, so this left inset is 48 raw pixels on every screen
            // density; the other sides keep the layout's values.
            view.setPadding(48, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            this.disclaimerView = (TextView) view.findViewById(R.id.park_disclaimer_message);
        }
    }

    private class MessageViewHolder implements ViewHolder {
        TextView messageTitle;
        TextView messageSubtitle;

        public MessageViewHolder(final View view) {
            this.messageTitle = (TextView) view.findViewById(R.id.park_hours_message_title);
            this.messageSubtitle = (TextView) view.findViewById(R.id.park_hours_message_subtitle);
        }
    }

    private class EventRefurbViewHolder implements ViewHolder {
        CircleImageView imageView;
        TextView title, hours, park;

        public EventRefurbViewHolder(final View view) {
            this.imageView = (CircleImageView) view.findViewById(R.id.today_image);
            this.title = (TextView) view.findViewById(R.id.today_event_title);
            this.hours = (TextView) view.findViewById(R.id.today_hours);
            this.park = (TextView) view.findViewById(R.id.today_park);
        }
    }

    private class HeaderViewHolder implements ViewHolder {
        TextView headerView;

        public HeaderViewHolder(final View view) {
            // Same 48-pixel left inset as the disclaimer row.
            view.setPadding(48, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            this.headerView = (TextView) view.findViewById(R.id.park_hours_item_header);
        }
    }

    /**
     * One list row of any kind: rowType picks the layout in the adapter, and the optional fields
     * set depend on it. Events carry hours and event type, refurbishments carry a facility id,
     * park and image, and messages carry a subtitle.
     */
    private static class GenericTodayItem {
        /**
         * Row type values must stay within 0 to 4, because the adapter reports five view types and
         * ListView requires each type to be below that count.
         */
        public static final int TYPE_HEADER = 0;
        public static final int TYPE_EVENT = 1;
        public static final int TYPE_REFURB = 2;
        public static final int TYPE_MESSAGE = 3;
        public static final int TYPE_EMPTY = 4;
        public String getSubtitle() {
            return subtitle;
        }

        private String title;
        private int rowType;
        private String park;
        private String imageUrl;
        private List<Schedule> hours;
        private String facilityId;
        private String eventType;
        private String subtitle;
        /**
         * Used only by getHours to choose between 12- and 24-hour output.
         */
        private Context context;
        private GenericTodayItem(Builder builder) {
            title = builder.title;
            rowType = builder.rowType;
            imageUrl = builder.imageUrl;
            park = builder.park;
            hours = builder.hours;
            facilityId = builder.facilityId;
            eventType = builder.eventType;
            subtitle = builder.subtitle;
            context = builder.context;
        }

        public int getType() {
            return rowType;
        }

        public String getTitle() {
            return title;
        }

        public String getEventType() {
            return eventType;
        }

        public String getfacilityId() {
            return facilityId;
        }

        public String getPark() {
            return park;
        }

        /**
         * Parses each start and end as HH:mm:ss and reformats it in the context's 12- or 24-hour
         * format. A schedule whose start equals its end shows one time, otherwise "start - end",
         * and all are joined with ", ". Schedules 14:00:00–14:00:00 and 19:00:00–19:30:00 give
         * "T1, T2 - T3", where each T is a reformatted time. Returns "" when hours is null or
         * empty.
         */
        public String getHours() {
            String scheduleStr = "";
            SimpleDateFormat format = DateTimeUtil.get12or24HourDateFormat(context);
            SimpleDateFormat internalFormat = new SimpleDateFormat("HH:mm:ss");
            List<String> performances = Lists.newArrayList();
            if (hours != null) {

                for (Schedule schedule : hours) {

                    String start = Time.formatDate(schedule.getStartTime(), internalFormat, format);
                    String end = Time.formatDate(schedule.getEndTime(), internalFormat, format);
                    if (start.equals(end)) {
                        performances.add(start);
                    } else {
                        performances.add(start + " - " + end);
                    }

                }
            }

            if (performances.size() > 0) {
                scheduleStr = Joiner.on(", ").join(performances);
            }

            return scheduleStr;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Title, row type and context are required by the constructor; every other field stays
         * null unless its setter is called.
         */
        public static class Builder {
            private String title;
            private int rowType;
            private String park;
            private String eventType;
            private String imageUrl;
            private String subtitle;
            private List<Schedule> hours;
            private String facilityId;
            private Context context;

            public Builder(String title, int rowType, Context context) {
                this.title = title;
                this.rowType = rowType;
                this.context = context;
            }

            public Builder park(String park) {
                this.park = park;
                return this;
            }

            public Builder hours(List<Schedule> hours) {
                this.hours = hours;
                return this;
            }

            public Builder imageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public Builder facilityId(String facilityId) {
                this.facilityId = facilityId;
                return this;
            }

            public Builder eventType(String eventType) {
                this.eventType = eventType;
                return this;
            }

            public Builder subtitle(String subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public GenericTodayItem build() {
                return new GenericTodayItem(this);
            }

        }
    }

    /**
     * Rows reach items only through refreshList. The add* methods write into the fragment's
     * todayItemList, so nothing new shows until refreshList runs.
     */
    private class ParkInfoTodayAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {


        private List<GenericTodayItem> items;
        private LayoutInflater mInflater;

        public ParkInfoTodayAdapter() {
            this.items = new ArrayList<>();
            mInflater = LayoutInflater.from(getActivity().getBaseContext());
        }

        @Override
        public int getViewTypeCount() {
            // Matches the five GenericTodayItem row types, 0 to 4.
            return 5;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder viewHolder;
            final int type = getItemViewType(position);
            // ListView only hands back a convertView created for the same view type, so the holder
            // in its tag has the class that the second switch casts to.
            if (convertView == null) {
                switch (type) {

                    case GenericTodayItem.TYPE_HEADER:
                        view = mInflater.inflate(R.layout.today_item_header, parent, false);
                        viewHolder = new HeaderViewHolder(view);
                        break;
                    case GenericTodayItem.TYPE_EVENT:
                        view = mInflater.inflate(R.layout.today_item_event, parent, false);
                        viewHolder = new EventRefurbViewHolder(view);
                        break;

                    // Refurbishments reuse the event layout and holder. Because their view type
                    // differs from events, a refurb view with its hours hidden is never recycled
                    // for an event row.
                    case GenericTodayItem.TYPE_REFURB:
                        view = mInflater.inflate(R.layout.today_item_event, parent, false);
                        viewHolder = new EventRefurbViewHolder(view);
                        break;

                    case GenericTodayItem.TYPE_MESSAGE:
                        view = mInflater.inflate(R.layout.item_park_hours_messages, parent, false);
                        viewHolder = new MessageViewHolder(view);
                        break;

                    case GenericTodayItem.TYPE_EMPTY:
                        view = mInflater.inflate(R.layout.item_park_hours_disclaimer, parent, false);
                        viewHolder = new DisclaimerViewHolder(view);
                        break;
                    default:
                        throw new IllegalStateException("Unknown type on park hours!");
                }

                view.setTag(viewHolder);

            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();

            }

            final GenericTodayItem item = (GenericTodayItem) getItem(position);

            switch (type) {
                case GenericTodayItem.TYPE_HEADER:
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                    headerViewHolder.headerView.setText(item.getTitle());
                    break;
                case GenericTodayItem.TYPE_EVENT:

                    EventRefurbViewHolder eventViewHolder = (EventRefurbViewHolder) viewHolder;
                    eventViewHolder.title.setText(item.getTitle().trim());
                    eventViewHolder.park.setText(item.getPark());
                    eventViewHolder.hours.setText(item.getHours());
                    // Picasso shows the placeholder while loading, and in its place when imageUrl
                    // is null, as it is for events without a large map thumbnail.
                    Picasso.with(getActivity())
                            .load(item.getImageUrl())
                            .placeholder(R.drawable.icon_entertainment_blue_bg)
                            .into(eventViewHolder.imageView);

                    break;

                case GenericTodayItem.TYPE_REFURB:
                    EventRefurbViewHolder refurbViewHolder = (EventRefurbViewHolder) viewHolder;
                    refurbViewHolder.title.setText(item.getTitle().trim());
                    refurbViewHolder.park.setText(item.getPark());
                    refurbViewHolder.hours.setVisibility(View.GONE);
                    Picasso.with(getActivity())
                            .load(item.getImageUrl())
                            .placeholder(R.drawable.icon_attractions_blue_bg)
                            .into(refurbViewHolder.imageView);

                    break;

                case GenericTodayItem.TYPE_MESSAGE:
                    MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
                    messageViewHolder.messageTitle.setText(item.getTitle());
                    // The subtitle is set visible again explicitly, because a recycled message
                    // view may have had it hidden.
                    if (item.getSubtitle() == null || TextUtils.isEmpty(item.getSubtitle())) {
                        messageViewHolder.messageSubtitle.setVisibility(View.GONE);
                    } else {
                        messageViewHolder.messageSubtitle.setText(item.getSubtitle());
                        messageViewHolder.messageSubtitle.setVisibility(View.VISIBLE);
                    }

                    break;

                // No data is bound here; the row shows only what its layout contains.
                case GenericTodayItem.TYPE_EMPTY:
                    break;
                default:
                    throw new IllegalStateException("Unknown type on park hours!");
            }
            return view;
        }

        /**
         * Empties both the visible rows and the staging list; notifyDataSetChanged is not called
         * until refreshList.
         */
        public void clearList() {
            items.clear();
            todayItemList.clear();
        }

        /**
         * In the only call shown, the parameter is the fragment's staging list itself. The
         * disclaimer row is appended before copying, so it lands after all staged rows.
         */
        private void refreshList(List<GenericTodayItem> todayItemList) {
            //trailing disclaimer row
            todayItemList.add(new GenericTodayItem.Builder("", GenericTodayItem.TYPE_EMPTY, getContext()).build());

            items.addAll(todayItemList);
            notifyDataSetChanged();
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Section headers stick to the top of the list while their rows scroll beneath them.
            return viewType == GenericTodayItem.TYPE_HEADER;
        }

        @Override
        public int getItemViewType(int position) {
            // A row's own type is its ListView view type, which drives both view recycling and
            // pinning.
            return ((GenericTodayItem) getItem(position)).getType();
        }

        public void addRefurbishmentsSection(List<Facility> refurbs) {
            // Expects a non-null list. With no refurbishments, nothing is added, not even the
            // header; otherwise the header goes in before the converted rows.
            if (!refurbs.isEmpty()) {
                List<GenericTodayItem> convertRefurbs = Lists.newArrayList();
                for (Facility facility : refurbs) {
                    convertRefurbs.add(new GenericTodayItem.Builder(facility.getName(), GenericTodayItem.TYPE_REFURB, getContext())
                            .facilityId(facility.getId())
                            .park(facility.getAncestorThemePark())
                            .imageUrl(facility.getListImageUrl())
                            .build());
                }
                todayItemList.add(new GenericTodayItem.Builder(getResources().getString(R.string.closed_for_refurbishment), GenericTodayItem.TYPE_HEADER, getContext()).build());
                todayItemList.addAll(convertRefurbs);
            }
        }

        public void addEventHeader(String eventHeader, List<GenericTodayItem> events) {
            // Empty sections are skipped, so a header never appears without rows under it.
            if (!events.isEmpty()) {
                GenericTodayItem header = new GenericTodayItem.Builder(eventHeader, GenericTodayItem.TYPE_HEADER, getContext()).build();
                todayItemList.add(header);
                todayItemList.addAll(events);
            }
        }

        public void addMessage(String title, String subtitle) {
            // Message rows carry no facility id, so tapping them does nothing.
            todayItemList.add(new GenericTodayItem.Builder(title, GenericTodayItem.TYPE_MESSAGE, getContext()).subtitle(subtitle).build());
        }


        /**
         * Runs the same events through convertEvents three times with different type substrings.
         * Matching uses contains, so an event whose type includes more than one of them appears in
         * more than one section.
         */
        public void addEvents(String location, List<ParkCalendar.Location.Event> events, List<GenericTodayItem> parades, List<GenericTodayItem> fireworksSpectacularNight, List<GenericTodayItem> shows) {
            parades.addAll(convertEvents(events, location, "parades"));
            fireworksSpectacularNight.addAll(convertEvents(events, location, "nighttime-spectacular-firework"));
            shows.addAll(convertEvents(events, location, "shows"));
        }

        //filters event items which have schedule and are in the future from parkmanager
        private List<GenericTodayItem> convertEvents(List<ParkCalendar.Location.Event> events, String parkName, String type) {
            List<GenericTodayItem> byTypeEvents = new ArrayList<>();
            // This calendar, read from time, is reused for every schedule. Only its hour and
            // minute are overwritten, so its date and seconds stay as read.
            Calendar todayTime = time.getCalendar();

            for (ParkCalendar.Location.Event event : events) {
                List<Schedule> schedules = Lists.newArrayList();
                //match by type
                if (event.getEventType().contains(type)) {
                    // Keeps only ids whose segment between the first and second '=' is
                    // Entertainment or Event in any case. "A=Entertainment" passes, while
                    // "A=Other" is dropped.
                    if (event.getId().split("=")[1].equalsIgnoreCase("Entertainment") || event.getId().split("=")[1].equalsIgnoreCase("Event")) {
                        String imageUrl = null;
                        if (event.getMedia().isPresent() && event.getMedia().get().getMapBubbleThumbLarge().isPresent()) {
                            imageUrl = event.getMedia().get().getMapBubbleThumbLarge().get().getUrl();
                        }
                        if (event.getSchedule().isPresent() && event.getSchedule().get().getSchedules() != null) {
                            for (Schedule schedule : event.getSchedule().get().getSchedules()) {
                                //check if it's time in the future that we can show
                                todayTime.set(Calendar.HOUR_OF_DAY, Integer.valueOf(schedule.getStartTime().split(":")[0]));
                                todayTime.set(Calendar.MINUTE, Integer.valueOf(schedule.getStartTime().split(":")[1].substring(0, 2)));
                                if (FinderAdapterUtils.isTimeInFuture(todayTime.getTime(), null)) {
                                    schedules.add(schedule);
                                }
                            }
                        }
                        //filter out if event doesn't have any future schedules
                        if (!schedules.isEmpty()) {
                            // facilityId holds the raw event id, which the click handler both
                            // looks up and cuts at ';' for analytics.
                            GenericTodayItem eventItem = new GenericTodayItem.Builder(event.getName(), GenericTodayItem.TYPE_EVENT, getContext())
                                    .eventType(event.getEventType())
                                    .facilityId(event.getId())
                                    .hours(schedules)
                                    .imageUrl(imageUrl)
                                    .park(parkName)
                                    .build();

                            byTypeEvents.add(eventItem);
                        }
                    }
                }
            }

            // Sorting happens per location, and every row here carries the same parkName, so
            // within one call rows are ordered by title using case-sensitive compareTo. Across
            // locations, each section keeps the location order of onCalendarRetrived's loop.
            Collections.sort(byTypeEvents, new Comparator<GenericTodayItem>() {
                @Override
                public int compare(GenericTodayItem event, GenericTodayItem event2) {
                    //sort by park, then by title
                    int comp = event.getPark().compareTo(event2.getPark());
                    if (comp == 0) {
                        comp = event.getTitle().compareTo(event2.getTitle());
                    }
                    return comp;
                }
            });
            return byTypeEvents;
        }
    }
}
