/*
 * Fills one park-hours row of a RecyclerView list from a BrivaNiaItem: name, opening hours, a
 * stack of optional schedule sections, a status line and one spoken description for the whole row.
 * On each bind the adapter clears the recycled holder and lets it append header and detail rows
 * into one shared container in a fixed sequence. It then builds the accessibility text from the
 * same lists in that same sequence. Section headers whose schedule type matches a configured call
 * to action become tappable, and a tap goes through the view model and analytics helper held by
 * the adapter, so setViewModel must come before any such tap.
 */
package app.brivania;

import app.media.AccessibilityHelper;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry;
import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.support.widget.PeptasiaTextView;

import app.facility.BrivaNiaConfig;

import app.ui.cta.CtaViewsKt;

import app.facility.map2.FacilityConfig;

import app.glue.GlueTextLocalizer;

import app.jaldavo.EarlyAdmissionsFactory;
import app.jaldavo.BrivaNiaItem;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.StyleResources;
import app.dashboard.res.ViewIds;

import app.facility.list.ExperienceScheduleCta;
import app.facility.list.ScheduleCtas;

import java.util.List;

import javax.inject.Inject;

import app.facility5.FacilityFinderViewModel;

/**
 * Binds a BrivaNiaItem: name, hours, extra schedule sections, status and an accessibility
 * description.
 */
public class BrivaNiaAdapter implements ViewHolderDelegate<BrivaNiaAdapter.BrivaNiaViewHolder, AdapterItem> {
    private final Context context;
    private final EarlyAdmissionsFactory navigationProvider;
    private final AnalyticsHelper analyticsHelper;
    /**
     * Map configuration read once in the constructor; its schedule call-to-action list decides
     * which section headers become links.
     */
    private final BrivaNiaConfig brivaNiaConfig;
    /**
     * Null until setViewModel is called; read only when a linked section header is tapped.
     */
    private FacilityFinderViewModel viewModel;

    /**
     * Not a constructor argument, so it is null until assigned from outside; package-private so
     * BrivaNiaAdapterInjector can set it, and read on every bind to localize section labels.
     */
    @Inject
    GlueTextLocalizer glueTextUtil;

    @Inject
    public BrivaNiaAdapter(Context context, EarlyAdmissionsFactory navigationProvider, AnalyticsHelper analyticsHelper,
                            FacilityConfig config) {
        this.context = context;
        this.navigationProvider = navigationProvider;
        this.analyticsHelper = analyticsHelper;
        this.brivaNiaConfig = config.getMapConfiguration();
    }

    public void setViewModel(FacilityFinderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(BrivaNiaViewHolder holder, AdapterItem item) {
        // Cast without a check: this delegate must receive BrivaNiaItem instances, or a
        // ClassCastException is thrown.
        BrivaNiaItem parkItemModel = (BrivaNiaItem) item;

        // Holders are recycled, so rows added for a previous item are removed and the container
        // and status group hidden; without this, sections would pile up across binds and a stale
        // status would stay visible.
        holder.reset();
        holder.title.setText(parkItemModel.getParkName());
        holder.hours.setText(parkItemModel.getOpenHours());

        // order is important here
        holder.bindExtraMagicMorningHours(parkItemModel.getExtraMorningHours());
        holder.bindExtraMagicHours(parkItemModel.getExtraHours());
        holder.bindEarlyEntry(parkItemModel.getEarlyEntryHours());
        holder.bindEveningEntry(parkItemModel.getEveningEntryHours());
        holder.bindSpecialTicketedEvent(parkItemModel.getSpecialTicketedEvents());
        holder.bindParkHopperHours(parkItemModel.getHopperHours());
        // Status is bound apart from the container; an empty status text leaves the group hidden
        // by reset.
        holder.bindStatus(parkItemModel.getStatus());

        holder.parkImage.setText(parkItemModel.getImage());

        // The image is pinned to the top when the row is taller than one title line, because the
        // title wraps or schedule rows were added; otherwise it is centered vertically.
        if (holder.title.getLineCount() > 1 || holder.extraHourItemsContainer.getVisibility() == View.VISIBLE) {
            holder.parkImage.setGravity(Gravity.TOP);
        } else {
            holder.parkImage.setGravity(Gravity.CENTER);
        }

        // Runs after every view is filled; position and count feed the position part of the
        // description.
        buildContentDescription(parkItemModel, holder.itemView, holder.getAdapterPosition(), parkItemModel.getSize());
    }

    /**
     * Builds one description for the whole row: name, hours, then each non-empty section's
     * localized label followed by its entries, then the row position, and sets it on the row view.
     */
    private void buildContentDescription(BrivaNiaItem parkItemModel, View view, int viewPosition, int itemCount) {
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
        contentDescriptionBuilder.append(parkItemModel.getParkName()).append(parkItemModel.getOpenHours());

        appendSection(parkItemModel.getExtraMorningHours(), StringResources.cb_extra_magic_morning_hours, contentDescriptionBuilder);
        appendSection(parkItemModel.getExtraHours(), StringResources.cb_extra_magic_hours, contentDescriptionBuilder);
        appendSection(parkItemModel.getEarlyEntryHours(), StringResources.cb_park_hours_schedule_early_entry, contentDescriptionBuilder);
        appendSection(parkItemModel.getEveningEntryHours(), StringResources.cb_park_hours_schedule_evening_entry, contentDescriptionBuilder);
        appendSection(parkItemModel.getSpecialTicketedEvents(), StringResources.cb_special_ticketed_event, contentDescriptionBuilder);
        appendSection(parkItemModel.getHopperHours(), StringResources.cb_park_hopper_hours, contentDescriptionBuilder);

        // Converts the zero-based adapter position to one-based: position 2 with itemCount 5 is
        // passed as 3 and 5.
        contentDescriptionBuilder.appendPosition(viewPosition + 1, itemCount);

        view.setContentDescription(contentDescriptionBuilder.toString());
    }

    /**
     * An empty list appends nothing, so absent sections are not announced; otherwise the localized
     * label comes first, then every entry in list order. content must not be null. For example a
     * one-entry list appends the label and then that single time range.
     */
    private void appendSection(List<String> content, int stringId, ContentDescriptionBuilder contentDescriptionBuilder) {
        if (!content.isEmpty()) {
            contentDescriptionBuilder.append(glueTextUtil.getText(context.getString(stringId)));
            for (String hour : content) {
                contentDescriptionBuilder.append(hour);
            }
        }
    }

    @Override
    public BrivaNiaViewHolder onCreateViewHolder(ViewGroup parent) {
        // Views are looked up once when the holder is created and reused on every later bind.
        return new BrivaNiaViewHolder(parent, navigationProvider);
    }

    /**
     * Inner (non-static) class so its methods can read the adapter's localizer, context,
     * configuration, view model and analytics helper.
     */
    public class BrivaNiaViewHolder extends RecyclerView.ViewHolder {
        private final TextView parkImage;
        private final TextView title;
        private final TextView hours;
        private final LinearLayout extraHourItemsContainer;
        private final Group brivaNiaStatusContainer;
        private final PeptasiaTextView brivaNiaStatusImage;
        private final TextView brivaNiaStatusTitle;

        private final EarlyAdmissionsFactory navigationProvider;

        public BrivaNiaViewHolder(ViewGroup parent, EarlyAdmissionsFactory navigationProvider) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_park_hours, parent, false));

            this.navigationProvider = navigationProvider;
            parkImage = (TextView) itemView.findViewById(ViewIds.park_hours_image);
            title = (TextView) itemView.findViewById(ViewIds.park_hours_title);
            hours = (TextView) itemView.findViewById(ViewIds.park_hours_hours);
            extraHourItemsContainer = (LinearLayout) itemView.findViewById(ViewIds.park_hours_extra_items);
            brivaNiaStatusContainer = (Group) itemView.findViewById(ViewIds.park_hours_status_container);
            brivaNiaStatusImage = (PeptasiaTextView) itemView.findViewById(ViewIds.park_hours_status_image);
            brivaNiaStatusTitle = (TextView) itemView.findViewById(ViewIds.extra_hours_status_text);
        }

        /**
         * Title, hours and image text are not cleared here because onBindViewHolder overwrites
         * them on every bind.
         */
        void reset() {
            extraHourItemsContainer.removeAllViews();
            extraHourItemsContainer.setVisibility(View.GONE);
            brivaNiaStatusContainer.setVisibility(View.GONE);
        }

        /**
         * These one-line binders only pair a section with its label resource and schedule type;
         * the same label resource is used for that list in buildContentDescription.
         */
        void bindEarlyEntry(List<String> details) {
            addScheduleRows(details, StringResources.cb_park_hours_schedule_early_entry, Schedule.ScheduleType.EARLY_ENTRY);
        }

        void bindEveningEntry(List<String> details) {
            addScheduleRows(details, StringResources.cb_park_hours_schedule_evening_entry, Schedule.ScheduleType.EVENING_ENTRY);
        }

        void bindExtraMagicHours(List<String> details) {
            addScheduleRows(details, StringResources.cb_extra_magic_hours, Schedule.ScheduleType.EXTRA_MAGIC_HOURS);
        }

        void bindExtraMagicMorningHours(List<String> details) {
            addScheduleRows(details, StringResources.cb_extra_magic_morning_hours, Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING);
        }

        void bindParkHopperHours(List<String> details) {
            addScheduleRows(details, StringResources.cb_park_hopper_hours, Schedule.ScheduleType.PARK_HOPPING);
        }

        /**
         * An empty text keeps the whole status line hidden, even when an icon is set; the text
         * must be non-null.
         */
        void bindStatus(BrivaNiaItem.ParkStatus status) {
            if (status.getText().isEmpty()) {
                return;
            }
            brivaNiaStatusContainer.setVisibility(View.VISIBLE);
            // Without an icon only the title shows; with one, the icon glyph is applied with no
            // override colors and then tinted with the item's icon color.
            if (status.getIcon() == null) {
                brivaNiaStatusImage.setVisibility(View.GONE);
            } else {
                brivaNiaStatusImage.setVisibility(View.VISIBLE);
                CtaViewsKt.setIconAndColors(brivaNiaStatusImage, status.getIcon(), null, null);
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
                // icon and text colors must be in a form it accepts, such as "#RRGGBB".
                brivaNiaStatusImage.setTextColor(Color.parseColor(status.getIconColor()));
            }
            brivaNiaStatusTitle.setText(status.getText());
            brivaNiaStatusTitle.setTextColor(Color.parseColor(status.getTextColor()));
        }

        void bindSpecialTicketedEvent(List<String> details) {
            addScheduleRows(details, StringResources.cb_special_ticketed_event, Schedule.ScheduleType.SPECIAL_TICKETING_EVENT);
        }

        /**
         * An empty list adds nothing and leaves the container's visibility unchanged. Otherwise it
         * adds one header row with the localized label and one content row per entry, after any
         * rows from earlier binders, then shows the container; a list of two times yields three
         * rows: header, time, time.
         */
        private void addScheduleRows(List<String> details, int stringId, Schedule.ScheduleType scheduleType) {
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            if (!details.isEmpty()) {
                TextView typeTextView =
                        (TextView) inflater.inflate(LayoutIds.item_park_hours_row_title, extraHourItemsContainer, false);
                String typeString = glueTextUtil.getText(BrivaNiaAdapter.this.context.getResources().getString(stringId));
                typeTextView.setText(typeString);
                extraHourItemsContainer.addView(typeTextView);

                // Looks up the call to action configured for this schedule type's string key; null
                // means the header stays plain text.
                ExperienceScheduleCta cta = ScheduleCtas.findByScheduleType(brivaNiaConfig.getExperienceScheduleCtaList(), scheduleType.getType());
                for (String detail : details) {
                    TextView detailsTextView =
                            (TextView) inflater.inflate(LayoutIds.item_park_hours_row_content, extraHourItemsContainer, false);
                    detailsTextView.setText(detail);
                    // Only the header row becomes a link; detail rows get no click handler.
                    if (cta != null) { // If the schedule type has an entry in the schedule ctas to navigate to it add an onClick event
                        bindLink(typeString, typeTextView, cta);
                    }

                    extraHourItemsContainer.addView(detailsTextView);
                }
                // Shown once any section has entries; reset is what hides it again for the next
                // item.
                extraHourItemsContainer.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Restyles the header as a link and makes it its own accessibility node that announces the
         * section label, then routes taps to trackAndNavigate.
         */
        private void bindLink(String title, TextView typeTextView, ExperienceScheduleCta cta) {
            typeTextView.setTextAppearance(StyleResources.TWDCFont_Light_B2_B);
            typeTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            AccessibilityHelper.setContentDescription(typeTextView, title);
            typeTextView.setOnClickListener(v -> trackAndNavigate(cta, v));
        }

        /**
         * Navigation is requested through the view model before the analytics action is recorded;
         * viewModel must have been set by then.
         */
        private void trackAndNavigate(ExperienceScheduleCta cta, View v) {
            viewModel.navigate(new DeepLinkNavigationEntry.Builder(cta.getDeepLink()).build());
            analyticsHelper.trackAction(cta.getAnalyticsAction(), cta.getAnalyticsData());
        }
    }
}
