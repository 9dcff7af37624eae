/*
 * Shows a scrollable day view of park opening hours, together with the facilities closed on that
 * day for refurbishment or private events. A RecyclerView adapter keeps a permanent filter header
 * at position 0 and appends the rows of the latest fetch after it. A date change (first for the
 * current date, when the view is built) or a filter change calls into BrivaNiaManager. Its answers
 * arrive as Otto events in the @Subscribe methods, which rebuild the rows or mark blackout dates
 * on the header. Tapping a closed facility asks FacilityUIManager for its FinderItem, and the
 * resulting event hands it to the host activity through BrivaNiaActions.
 */
package com.evtetec.wdpro.facilityui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;
import com.evtetec.wdpro.support.widget.CircleImageView;
import com.evtetec.wdpro.support.widget.DividerItemDecoration;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment class showing the park hours/what is open per day
 */
public class BrivaNiaFragment extends BaseFragment implements BrivaNiaHeader.BrivaNiaFiltersListener {

    /**
     * Right padding passed to the list's divider decoration.
     */
    private final int PADDING_RIGHT = 16;

    /**
     * Read by addBrivaNia to decide whether the early admission link row follows the park hours.
     */
    @Inject
    protected FacilityConfig facilityConfig;

    @Inject
    protected FacilityUIManager facilityManager;

    /**
     * Formats dates and counts days for the calendar analytics in onDateChanged, and is handed to
     * the filter header as its calendar time.
     */
    @Inject
    protected Time time;

    @Inject
    protected BrivaNiaManager brivaNiaManager;

    /**
     * Filter choices given to the header row when its view holder is created.
     */
    @Inject
    protected List<BrivaNiaHeader.Filter> blockoutItems;

    /**
     * Created in onCreateView; onDateChanged and the event handlers use it, so they rely on the
     * view having been created.
     */
    private BrivaNiaAdapter brivaNiaAdapter;
    /**
     * Host activity seen through its callback interface, set in onAttach; used for navigation to a
     * facility and to the admission link.
     */
    private BrivaNiaActions activity;

    /**
     * Interface implemented by activities that allow navigation on the fragment
     */
    public interface BrivaNiaActions {

        /**
         * Method called when a facility from Refurbishments or Private Events is clicked
         *
         * @param item
         */
        void onFacilityClicked(FinderItem item);

        /**
         * Method called when the early admission link is clicked
         */
        void onParkAdmissionClick();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (activity instanceof BrivaNiaActions) {
            this.activity = (BrivaNiaActions) activity;
        } else {
            throw new ClassCastException(
                    activity.getLocalClassName() + " must implement " + BrivaNiaActions.class.getName());
        }
    }

    @Override
    public String getAnalyticsPageName() {
        return "content/brivania";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After the super call, the component fills every @Inject field; onCreateView and the
        // adapter read facilityConfig, time and brivaNiaManager, so injection must happen here,
        // before the view exists.
        super.onCreate(savedInstanceState);
        ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_park_hours, container, false);

        // Must exist before onDateChanged below, which clears the adapter before starting the
        // first fetch.
        brivaNiaAdapter = new BrivaNiaAdapter();

        final RecyclerView hoursViewRecycler = (RecyclerView) root.findViewById(R.id.park_hours_recycler);
        hoursViewRecycler.setHasFixedSize(true);
        hoursViewRecycler
                .addItemDecoration(new DividerItemDecoration(getActivity(), 0,
                        PADDING_RIGHT));
        // Starts the first fetch for the current date; rows appear only later, when
        // onFindBrivaNiaEvent receives the result.
        onDateChanged(Time.getNow());
        hoursViewRecycler.setAdapter(brivaNiaAdapter);
        hoursViewRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        return root;
    }

    @Override
    public void onFilterSectionExpanded(boolean filterSectionExpanded) {
        // Only expanding is tracked; collapsing sends nothing.
        if (filterSectionExpanded) {
            analyticsHelper.trackAction("BlockoutDates_Expand",
                    Maps.immutableEntry("link.category",
                            "BrivaNiaAndInfo"));
        }
    }

    @Override
    public void onFiltersChanged(BrivaNiaHeader.Filter selectedFilter) {
        // The fetch runs even for a null filter, while analytics are sent only for a real
        // selection; the dates arrive later in onBlackoutDatesEvent.
        brivaNiaManager.fetchBlackoutDates(selectedFilter);
        if (selectedFilter != null) {
            analyticsHelper.trackAction("BlockoutDates_ApplyFilter",
                    Maps.immutableEntry("link.category",
                            "BrivaNiaAndInfo"),
                    Maps.immutableEntry("s.list2", getString(selectedFilter.getDisplayName())));
        }
    }

    @Override
    public void onDateChanged(Date date) {
        // Old rows are removed at once, so the list shows only the filter header until the new
        // result arrives. The calendar analytics record the date as yyyy/MM/dd and the day count
        // from now to that date.
        brivaNiaAdapter.clearList();
        brivaNiaManager.fetchBrivaNiaInformation(date);
        // Track new date
        analyticsHelper.trackAction("Calendar",
                Maps.immutableEntry("cal.date", time.formatDate(date, "yyyy/MM/dd")),
                Maps.immutableEntry("cal.window",
                        String.valueOf(time.daysBetween(new Date(), date))));
    }

    @Subscribe
    public void onFindBrivaNiaEvent(BrivaNiaManager.BrivaNiaEvent event) {
        // Clearing here as well drops any rows still shown, so a failed fetch leaves only the
        // filter header. On success the call order fixes the row order. For example, two park
        // hours, one refurbishment, no private events and early admission enabled give seven rows:
        // header, hour, hour, early admission, refurbishment title, refurbishment, disclaimer.
        brivaNiaAdapter.clearList();
        if (event.isSuccess()) {
            brivaNiaAdapter.addBrivaNia(event.getBrivaNia());
            brivaNiaAdapter.addRefurbishmentsSection(event.getRefurbs());
            brivaNiaAdapter.addPrivateEventsSection(event.getPrivateEvents());
            brivaNiaAdapter.refreshList();
        }
    }

    @Subscribe
    public void onFinderItemRetrived(FacilityUIManager.FindFacilityByIdEvent event) {
        // Reached after a tap on a closed facility row has requested the item by id; a failed
        // result or a null payload does nothing.
        if (event.isSuccess()) {
            FinderItem item = event.getPayload();
            if (item != null) {
                activity.onFacilityClicked(item);
            }
        }
    }

    @Subscribe
    public void onBlackoutDatesEvent(BrivaNiaManager.BlackoutDatesEvent event) {
        if (event.isSuccess()) {
            // The payload is taken to be a list of dates and passed through the adapter to the
            // header row.
            brivaNiaAdapter.setBlackOutDates((List<Date>) event.getPayload());
        }
    }

    /**
     * Row for one park's hours, view type 1. Park name and open hours are required, and
     * checkNotNull throws NullPointerException if either is null. The three optional hour texts
     * may be null or empty, which hides their lines when bound.
     */
    public static class ParkHour implements BrivaNiaItem {
        private final String parkName, openHours, extraHours, extraMorningHours, specialTicketedEvent;
        private final int image;

        public ParkHour( String parkName, int image, String openHours, String extraHours,
                        String extraMorningHours, String specialTicketedEvent) {
            this.parkName = Preconditions.checkNotNull(parkName);
            this.image = image;
            this.openHours = Preconditions.checkNotNull(openHours);
            this.extraHours = extraHours;
            this.extraMorningHours = extraMorningHours;
            this.specialTicketedEvent = specialTicketedEvent;
        }

        @Override
        public int getType() {
            return 1;
        }

        public String getParkName() {
            return parkName;
        }

        public String getOpenHours() {
            return openHours;
        }

        public String getExtraHours() {
            return extraHours;
        }

        /**
         * Returns the int image passed to the constructor, not a URL string.
         */
        public int getImageUrl() {
            return image;
        }

        public String getExtraMorningHours() {
            return extraMorningHours;
        }

        public String getSpecialTicketedEvent() {
            return specialTicketedEvent;
        }
    }

    /**
     * Row for a facility closed on the chosen day, view type 3, used for both refurbishments and
     * private events. Park and facility names are required; park id and image URL are stored
     * unchecked. A placeholder of 0 makes the adapter use its default attractions icon.
     */
    public static class ClosedFacilityItem implements BrivaNiaItem, Serializable {
        private final String parkName, facilityName, imageUrl, facilityId, parkId;
        private final int placeHolderImage;

        public ClosedFacilityItem(String parkName, String parkID, String facilityName, String imageUrl,
                                  int placeholderImage, String facilityId) {
            this.facilityId = facilityId;
            this.parkId = parkID;
            this.parkName = Preconditions.checkNotNull(parkName, "Refurbishment park cant be null");
            this.facilityName = Preconditions
                    .checkNotNull(facilityName, "Facility for refurbishment cant not be null");
            this.imageUrl = imageUrl;
            this.placeHolderImage = placeholderImage;
        }

        @Override
        public int getType() {
            return 3;
        }

        public String getParkName() {
            return parkName;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getPlaceHolderImage() {
            return placeHolderImage;
        }

        /**
         * Sent to FacilityUIManager when the row is tapped; analytics record only the part before
         * its first semicolon.
         */
        public String getFacilityId() {
            return facilityId;
        }

        public String getParkId() {
            return parkId;
        }
    }

    // The type of an item selects its view type in the adapter
    private interface BrivaNiaItem {

        int getType();
    }

    /**
     * Configures the filter header once, when the holder is created, so a recycled header keeps
     * its filters, listener and calendar time.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        BrivaNiaHeader filterHeader;

        public HeaderViewHolder(BrivaNiaHeader itemView) {
            super(itemView);
            this.filterHeader = itemView;
            this.filterHeader.setBlockOutFilters(blockoutItems);
            // Routes filter and expansion callbacks from the header back to this fragment's
            // listener methods.
            this.filterHeader.registerFiltersListener(BrivaNiaFragment.this);
            this.filterHeader.setCalendarTime(BrivaNiaFragment.this.time);
        }
    }

    /**
     * Fixed disclaimer row that refreshList appends last; it carries no data.
     */
    private class DisclaimerItem implements BrivaNiaItem {

        @Override
        public int getType() {
            return -122;
        }
    }

    /**
     * Marker for the filter header, added once by the adapter constructor and never removed by
     * clearList.
     */
    private class ListHeader implements BrivaNiaItem {

        @Override
        public int getType() {
            return -123;
        }
    }

    /**
     * Row linking to early admission, view type 2. The title is read from resources when the item
     * is built, so the fragment must be attached at that point.
     */
    private class EarlyAdmissionItem implements BrivaNiaItem {
        String title = getString(R.string.about_extra_hours);

        @Override
        public int getType() {
            return 2;
        }
    }

    /**
     * Section title row, view type 8, placed before the refurbishment rows or the private event
     * rows.
     */
    private class EventHeader implements BrivaNiaItem {
        String eventType;

        EventHeader(String eventType) {
            this.eventType = eventType;
        }

        @Override
        public int getType() {
            return 8;
        }

    }

    /**
     * Two-line message row, view type 6, used when the date has no hours or no schedules.
     */
    private class MessageItem implements BrivaNiaItem {
        String title, subtitle;

        private MessageItem(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public int getType() {
            return 6;
        }
    }

    // ViewHolders implementation
    private class BrivaNiaViewHolder extends RecyclerView.ViewHolder {
        /**
         * The park row views are looked up once per holder. Each optional line has a title and a
         * value, which are hidden or shown together.
         */
        CircleImageView imageView;
        TextView title, hours, magicHoursTitle, magicHours, magicMorningHoursTitle, magicMorningHours,
                specialTicketedEventTitle, specialTicketedEventHours;

        public BrivaNiaViewHolder(View itemView) {
            super(itemView);

            imageView = (CircleImageView) itemView.findViewById(R.id.park_hours_image);
            title = (TextView) itemView.findViewById(R.id.park_hours_title);
            hours = (TextView) itemView.findViewById(R.id.park_hours_hours);
            magicHours = (TextView) itemView.findViewById(R.id.park_hours_extra_hours);
            magicHoursTitle = (TextView) itemView.findViewById(R.id.park_hours_extra_title);
            magicMorningHours = (TextView) itemView.findViewById(R.id.park_hours_magic_morning_hours);
            magicMorningHoursTitle = (TextView) itemView.findViewById(R.id.park_hours_magic_morning_title);
            specialTicketedEventHours = (TextView) itemView.findViewById(R.id.special_ticketed_event_hours);
            specialTicketedEventTitle = (TextView) itemView.findViewById(R.id.special_ticketed_event_title);
        }

        /**
         * Every bind calls either the hide method or the set method for each optional line,
         * because a recycled holder would otherwise keep the visibility and text of the park it
         * showed before.
         */
        void hideMagicHours() {
            magicHoursTitle.setVisibility(View.GONE);
            magicHours.setVisibility(View.GONE);
        }

        void setMagicHoursText(String extraHours) {
            magicHours.setText(extraHours);
            magicHours.setVisibility(View.VISIBLE);
            magicHoursTitle.setVisibility(View.VISIBLE);
        }

        void hideMagicMorningHours() {
            magicMorningHoursTitle.setVisibility(View.GONE);
            magicMorningHours.setVisibility(View.GONE);
        }

        void setMagicMorningHoursText(String extraMorningHours) {
            magicMorningHours.setText(extraMorningHours);
            magicMorningHours.setVisibility(View.VISIBLE);
            magicMorningHoursTitle.setVisibility(View.VISIBLE);
        }

        void hideSpecialTicketedEventHours() {
            specialTicketedEventTitle.setVisibility(View.GONE);
            specialTicketedEventHours.setVisibility(View.GONE);
        }

        void setSpecialTicketedEvenText(String specialTicketedEventHour) {
            specialTicketedEventHours.setText(specialTicketedEventHour);
            specialTicketedEventHours.setVisibility(View.VISIBLE);
            specialTicketedEventTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The whole row is clickable and forwards to the host activity's onParkAdmissionClick.
     */
    private class EarlyAdmissionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;

        public EarlyAdmissionViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.park_admission_link);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            activity.onParkAdmissionClick();
        }
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView title, subTitle;

        public MessageViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.park_hours_message_title);
            subTitle = (TextView) itemView.findViewById(R.id.park_hours_message_subtitle);
        }
    }

    private class DisclaimerViewHolder extends RecyclerView.ViewHolder {
        TextView disclaimer;

        public DisclaimerViewHolder(View itemView) {
            super(itemView);
            disclaimer = (TextView) itemView.findViewById(R.id.park_disclaimer_message);
        }
    }

    private class EventHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public EventHeaderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.park_hours_item_header);
            // The colour is set once at creation, because every section header shares it.
            title.setTextColor(getResources().getColor(R.color.text_orange));
        }
    }

    /**
     * facilityId is filled in on each bind, so a tap refers to the item the row currently shows.
     */
    private class ClosedFacilityItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView imageView;
        TextView title, subTitle;
        String facilityId;

        public ClosedFacilityItemViewHolder(View itemView) {
            super(itemView);
            imageView = (CircleImageView) itemView.findViewById(R.id.park_refub_image);
            title = (TextView) itemView.findViewById(R.id.park_refub_title);
            subTitle = (TextView) itemView.findViewById(R.id.park_refub_subtitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The FinderItem comes back asynchronously through onFinderItemRetrived. For analytics
            // the id is cut at its first semicolon: an id of "a;b" records "a", and an id without
            // a semicolon is recorded whole.
            facilityManager.getFinderItemByFacilityId(facilityId);
            // Track park hours item click
            analyticsHelper.trackAction("TodayEventDetails",
                    Maps.immutableEntry("link.category",
                            "TimesGuide"),
                    Maps.immutableEntry("entity.type",
                            FacilityType.FacilityTypes.ATTRACTIONS.name()),
                    Maps.immutableEntry("page.detailName", title.getText().toString()),
                    Maps.immutableEntry("location", subTitle.getText().toString()),
                    Maps.immutableEntry("oneSourceId", facilityId.split(";")[0]),
                    Maps.immutableEntry("refurb", "1")
            );
        }
    }

    // Adapter for the RecyclerView
    private class BrivaNiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Rows added by the latest fetch, kept after they are shown so that clearList knows which
         * rows to remove from items.
         */
        private List<BrivaNiaItem> brivaNiaList = Lists.newArrayList();
        /**
         * Everything the RecyclerView shows: the filter header at position 0, then the rows of
         * brivaNiaList once refreshList has appended them.
         */
        private List<BrivaNiaItem> items = Lists.newArrayList();
        /**
         * Filter header view, captured when position 0 is bound; setBlackOutDates relies on that
         * bind having happened.
         */
        private BrivaNiaHeader header;
        /**
         * Highest position animated so far; only rows bound beyond it fade in.
         */
        private int lastPosition = 0;

        /**
         * The filter header is the one permanent item. Every other row is added and removed
         * through brivaNiaList.
         */
        public BrivaNiaAdapter() {
            // Adds the filters header to the list of items
            items.add(new ListHeader());
        }

        /**
         * View type codes must match the getType values of the item classes: -123 filter header,
         * -122 disclaimer, 1 park hours, 2 early admission, 3 closed facility, 6 message, 8
         * section header. Any other code throws IllegalStateException.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder holder;

            switch (viewType) {
                case -123:
                    BrivaNiaHeader header = (BrivaNiaHeader) inflater
                            .inflate(R.layout.park_hours_filters, parent, false);
                    holder = new HeaderViewHolder(header);
                    break;
                case -122:
                    holder = new DisclaimerViewHolder(
                            inflater.inflate(R.layout.item_park_hours_disclaimer, parent, false));
                    break;
                case 6:
                    holder = new MessageViewHolder(inflater.inflate(R.layout.item_park_hours_messages, parent, false));
                    break;
                case 8:
                    holder = new EventHeaderViewHolder(inflater.inflate(R.layout.today_item_header, parent, false));
                    break;
                case 1:
                    holder = new BrivaNiaViewHolder(inflater.inflate(R.layout.item_park_hours, parent, false));
                    break;
                case 2:
                    holder = new EarlyAdmissionViewHolder(
                            inflater.inflate(R.layout.item_park_admission, parent, false));
                    break;
                case 3:
                    holder = new ClosedFacilityItemViewHolder(
                            inflater.inflate(R.layout.item_park_closed, parent, false));
                    break;
                default:
                    throw new IllegalStateException("Unknown type on park hours!");
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // The type switch mirrors onCreateViewHolder, so each cast below matches the holder
            // created for that type.
            final BrivaNiaItem item = items.get(position);

            switch (item.getType()) {
                case -123:
                    // Binding the filter row needs no data; it only stores the header for later
                    // blackout date updates.
                    this.header = ((HeaderViewHolder) holder).filterHeader;
                    break;
                case -122:
                    //Nothing to setup here, leave as is
                    break;
                case 8:
                    EventHeaderViewHolder eventHeaderViewHolder = (EventHeaderViewHolder) holder;
                    EventHeader eventHeader = (EventHeader) item;
                    eventHeaderViewHolder.title.setText(eventHeader.eventType);
                    break;
                case 6:
                    MessageViewHolder msgViewHolder = (MessageViewHolder) holder;
                    MessageItem msgItem = (MessageItem) item;
                    msgViewHolder.title.setText(msgItem.title);
                    msgViewHolder.subTitle.setText(msgItem.subtitle);
                    break;
                case 1:
                    BrivaNiaViewHolder viewHolder = (BrivaNiaViewHolder) holder;

                    ParkHour hour = (ParkHour) item;
                    viewHolder.title.setText(hour.getParkName());
                    viewHolder.hours.setText(hour.getOpenHours());

                    if (TextUtils.isEmpty(hour.getExtraHours())) {
                        viewHolder.hideMagicHours();
                    } else {
                        viewHolder.setMagicHoursText(hour.getExtraHours());
                    }

                    if (TextUtils.isEmpty(hour.getExtraMorningHours())) {
                        viewHolder.hideMagicMorningHours();
                    } else {
                        viewHolder.setMagicMorningHoursText(hour.getExtraMorningHours());
                    }

                    if (TextUtils.isEmpty(hour.getSpecialTicketedEvent())) {
                        viewHolder.hideSpecialTicketedEventHours();
                    } else {
                        viewHolder.setSpecialTicketedEvenText(hour.getSpecialTicketedEvent());
                    }

                    // Because the image is an int, Picasso's load(int) treats it as a drawable
                    // resource id.
                    Picasso.with(getActivity()).load(hour.getImageUrl()).into(viewHolder.imageView);

                    break;
                case 2:
                    EarlyAdmissionViewHolder infoHolder = (EarlyAdmissionViewHolder) holder;
                    EarlyAdmissionItem infoItem = (EarlyAdmissionItem) item;
                    infoHolder.title.setText(infoItem.title);
                    break;
                case 3:
                    ClosedFacilityItemViewHolder refurbViewHolder = (ClosedFacilityItemViewHolder) holder;

                    ClosedFacilityItem refurbItem = (ClosedFacilityItem) item;
                    refurbViewHolder.facilityId = refurbItem.getFacilityId();
                    refurbViewHolder.title.setText(refurbItem.getFacilityName());
                    refurbViewHolder.subTitle.setText(refurbItem.getParkName());

                    // The blue attractions icon is the default placeholder; an item value of 0
                    // keeps it, and any other value replaces it.
                    int placeHolder = R.drawable.icon_attractions_blue_bg;
                    // If the place holder was preset, then the image(eg: attractionImage) should be loaded and set
                    if (refurbItem.getPlaceHolderImage() != 0) {
                        placeHolder = refurbItem.getPlaceHolderImage();
                    }
                    Picasso.with(getActivity()).load(refurbItem.getImageUrl()).placeholder(placeHolder)
                            .into(refurbViewHolder.imageView);

                    break;
                default:
                    throw new IllegalStateException("Unknown type on park hours!");
            }

            // Runs for every row type, after its data is set.
            setAnimation(holder.itemView, position);
        }

        // Here is the key method to apply the animation
        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                // Example: after refreshList resets lastPosition to 0, binding positions 1, 2 and
                // 3 in turn fades each one in and leaves lastPosition at 3. Scrolling back to
                // position 2 then shows it without fading. Position 0, the filter header, never
                // fades.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
                animation.setDuration(750);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        /**
         * Add the refurb section based on available facilities
         *
         * @param refurbishments
         * 		the {@link ClosedFacilityItem ClosedFacilityItems}
         */
        public void addRefurbishmentsSection(List<ClosedFacilityItem> refurbishments) {

            // Null or empty input adds nothing, not even the section title, so an empty section
            // never appears.
            if (refurbishments == null || refurbishments.isEmpty()) {
                return;
            }

            brivaNiaList.add(new EventHeader(getResources().getString(R.string.closed_for_refurbishment)));
            brivaNiaList.addAll(refurbishments);

        }

        /**
         * Add the private event section based on available facilities
         *
         * @param privateEvents
         * 		the {@link ClosedFacilityItem ClosedFacilityItems}
         */
        public void addPrivateEventsSection(List<ClosedFacilityItem> privateEvents) {

            // Same rule as the refurbishment section: no rows means no title.
            if (privateEvents == null || privateEvents.isEmpty()) {
                return;
            }

            brivaNiaList.add(new EventHeader(getResources().getString(R.string.closed_for_private_event)));
            brivaNiaList.addAll(privateEvents);

        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            // Stops any fade still running, so the view is not reused in the middle of an
            // animation.
            holder.itemView.clearAnimation();
            super.onViewDetachedFromWindow(holder);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType();
        }

        public void addItems(List<BrivaNiaItem> items) {
            // Appends without notifying; refreshList notifies afterwards.
            this.items.addAll(items);
        }

        public void setBlackOutDates(List<Date> dates) {
            // Marks the dates on the captured filter header, which must already have been bound.
            header.markAsBlackOutDates(dates);
        }

        /**
         * brivaNia must not be null. An empty list becomes a no-hours message. The early
         * admission link is added only when there are hours and the config enables it.
         */
        public void addBrivaNia(List<ParkHour> brivaNia) {

            if (brivaNia.isEmpty()) {
                brivaNiaList.add(new MessageItem(getString(R.string.no_park_hours),
                        getString(R.string.change_date_try_again)));
            } else {
                brivaNiaList.addAll(brivaNia);
                // Example: three park rows add four rows with early admission enabled, and three
                // rows with it disabled.
                if (facilityConfig.showEarlyAdmission()) {
                    brivaNiaList.add(new EarlyAdmissionItem());
                }
            }

        }

        public void clearList() {
            // Removes only the rows added by the previous fetch, leaving the filter header at
            // position 0. This must run before brivaNiaList.clear(), or nothing would be removed.
            // No item type overrides equals, so removal matches by identity against the same
            // instances addItems appended.
            items.removeAll(brivaNiaList);
            brivaNiaList.clear();
            // Notifies even when nothing was removed, so the view matches items at once.
            notifyDataSetChanged();
        }

        public void refreshList() {

            // If nothing was added since the last clear, a no-schedules message takes the place of
            // the rows; in both cases the disclaimer follows.
            if (brivaNiaList.isEmpty()) {
                brivaNiaList.add(new MessageItem(getString(R.string.no_schedules_selected_date),
                        getString(R.string.change_date_try_again)));
            }
            brivaNiaList.add(new DisclaimerItem());

            // Goes through the fragment's adapter field, which is this adapter, since onCreateView
            // creates only one. The rows are appended after the header and stay in brivaNiaList
            // for the next clearList.
            brivaNiaAdapter.addItems(brivaNiaList);
            brivaNiaAdapter.notifyDataSetChanged();
            // Resetting lastPosition makes the new rows fade in again as they are bound.
            lastPosition = 0;

        }

    }
}
