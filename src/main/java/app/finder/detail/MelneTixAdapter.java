/*
 * Binds the title row of a facility detail screen from a TitleItem's MelneTixViewModel: name,
 * icon, status, sponsor, location, wait or estimated time, and party size. The constructor reads
 * detail strings from live configuration once. FacilityStatusRule decides both the status subtext
 * and whether wait times exist, and the view model supplies the wait-time and schedule indexes.
 * Each optional view is explicitly shown or hidden on every bind, so recycled holders carry no
 * stale visibility.
 */
package app.finder.detail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.Facility;

import app.dashboard.res.ColorResources;
import app.dashboard.res.LayoutIds;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import app.facet.status.FacilityStatusRule;
import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityItemWrapper;
import app.facility4.LiveConfigurations;
import app.finder.detail2.TitleItem;
import app.melnetix.MelneTixViewModel;
import app.glue.GlueTextLocalizer;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MelneTixAdapter implements ViewHolderDelegate {
    /**
     * This rule computes both the status text and the wait-time check, and it is held for the
     * adapter's lifetime.
     */
    private final FacilityStatusRule facilityStatusRule;
    private final Context context;
    private final AnalyticsHelper analyticsHelper;
    private final GlueTextLocalizer glueTextUtil;

    /**
     * Detail strings from the finder configuration, read once at construction; only the
     * "baseParty" key is used here.
     */
    private Map<String, String> melneTixStrings;

    @Inject
    public MelneTixAdapter(FacilityStatusRule facilityStatusRule, Context context, LiveConfigurations facilityConfigManager,
                               GlueTextLocalizer glueTextUtil, AnalyticsHelper analyticsHelper) {
        this.facilityStatusRule = facilityStatusRule;
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.glueTextUtil = glueTextUtil;

        // A null anywhere along the configuration chain lands in the catch and leaves an empty
        // map, so later lookups return null instead of failing.
        try {
            melneTixStrings = facilityConfigManager.getFinderConfiguration().getStrings().getDetailStrings();
        } catch (NullPointerException e) {
            melneTixStrings = new HashMap<>();
        }
    }

    @Override
    public MelneTixViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MelneTixViewHolder(parent);
    }

    /**
     * This delegate is raw-typed, so the holder must be a MelneTixViewHolder and the item a
     * TitleItem, or the casts throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, AdapterItem item) {
        this.bindMelneTix((MelneTixViewHolder) holder, (TitleItem) item);
    }

    public class MelneTixViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after the super constructor, so itemView is already the inflated
         * title row when these lookups happen.
         */
        private final Button titleSectionButton = (Button) itemView.findViewById(ViewIds.finder_detail_title_section_button);
        private final TextView iconTextView = (TextView) itemView.findViewById(ViewIds.finder_detail_icon);
        private final TextView locationTextView = (TextView) itemView.findViewById(ViewIds.finder_detail_location);
        private final TextView nameTextView = (TextView) itemView.findViewById(ViewIds.finder_detail_name);
        private final TextView partySizeTextView = (TextView) itemView.findViewById(ViewIds.finder_detail_party_size);
        private final TextView sponsorTextView = (TextView) itemView.findViewById(ViewIds.finder_detail_sponsor);
        private final TextView statusTextView = (TextView) itemView.findViewById(ViewIds.finder_detail_closed);
        private final TextView waitTimesTextView = (TextView) itemView.findViewById(ViewIds.finder_detail_wait_time_minutes);

        /**
         * Inflates the row without attaching it to the parent and leaves the attaching to
         * RecyclerView.
         */
        public MelneTixViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.finderitem_row_title, parent, false));
        }

        /**
         * These static accessors expose the private views to the outer adapter; each returns the
         * cached view without looking it up again.
         */
        static Button getTitleSectionButton(MelneTixViewHolder viewHolder) {
            return viewHolder.titleSectionButton;
        }

        static TextView getIconTextView(MelneTixViewHolder viewHolder) {
            return viewHolder.iconTextView;
        }

        static TextView getLocationTextView(MelneTixViewHolder viewHolder) {
            return viewHolder.locationTextView;
        }

        static TextView getNameTextView(MelneTixViewHolder viewHolder) {
            return viewHolder.nameTextView;
        }

        static TextView getPartySizeTextView(MelneTixViewHolder viewHolder) {
            return viewHolder.partySizeTextView;
        }

        static TextView getSponsorTextView(MelneTixViewHolder viewHolder) {
            return viewHolder.sponsorTextView;
        }

        static TextView getStatusTextView(MelneTixViewHolder viewHolder) {
            return viewHolder.statusTextView;
        }

        static TextView getWaitTimesTextView(MelneTixViewHolder viewHolder) {
            return viewHolder.waitTimesTextView;
        }
    }

    public void bindMelneTix(MelneTixViewHolder holder, TitleItem item) {
        MelneTixViewModel melneTixViewModel = item.getMelneTixViewModel();
        FacilityItem finderItem = melneTixViewModel.getFinderItem();
        // The schedules event index gates the wait-time display below, and the wait-time index
        // feeds both the status and the wait text.
        WaitTimeIndex waitTimeIndex = melneTixViewModel.getMelneTixModel().getWaitTimesEvent();
        ScheduleIndex scheduleIndex = melneTixViewModel.getMelneTixModel().getSchedulesEvent();

        // Prefers the view model's facility name and falls back to the finder item's name when
        // that is null or empty.
        MelneTixViewHolder.getNameTextView(holder).setText(!TextUtils.isEmpty(melneTixViewModel.getFacilityName())
                ? melneTixViewModel.getFacilityName()
                : finderItem.getName());

        // Update Icon
        MelneTixViewHolder.getIconTextView(holder).setText(finderItem.getIconGlyph(context));
        // Reapplies the icon color on each bind, resolved from the color resource against the
        // adapter's context.
        MelneTixViewHolder.getIconTextView(holder).setTextColor(ContextCompat.getColor(context, ColorResources.finder_icon));

        // Show Status if applicable
        CharSequence status = facilityStatusRule.getStatusSubtext(melneTixViewModel.getFinderItem(), waitTimeIndex, new ScheduleIndex(
                melneTixViewModel.getMelneTixModel().getScheduleList()));

        // An empty status hides the view; a non-empty one replaces any text left over from an
        // earlier bind.
        if (status.length() != 0) {
            MelneTixViewHolder.getStatusTextView(holder).setText(status);
            MelneTixViewHolder.getStatusTextView(holder).setVisibility(View.VISIBLE);
        } else {
            MelneTixViewHolder.getStatusTextView(holder).setVisibility(View.GONE);
        }

        // Show Sponsor if applicable
        if (finderItem instanceof FacilityItemWrapper && !TextUtils.isEmpty(((FacilityItemWrapper) finderItem).getSponsorName())) {
            MelneTixViewHolder.getSponsorTextView(holder).setText(((FacilityItemWrapper) finderItem).getSponsorName());
            MelneTixViewHolder.getSponsorTextView(holder).setVisibility(View.VISIBLE);
        } else {
            MelneTixViewHolder.getSponsorTextView(holder).setVisibility(View.GONE);
        }

        // Show Location if applicable
        if (TextUtils.isEmpty(melneTixViewModel.getLocationText())) {
            MelneTixViewHolder.getLocationTextView(holder).setVisibility(View.GONE);
        } else {
            MelneTixViewHolder.getLocationTextView(holder).setVisibility(View.VISIBLE);
            MelneTixViewHolder.getLocationTextView(holder).setText(melneTixViewModel.getLocationText());
        }

        // Set Wait Time / Est Time and optional base party text if applicable
        if (scheduleIndex == null || scheduleIndex.isClosed(finderItem.getId()) || !this.facilityStatusRule.hasWaitTimes(finderItem, waitTimeIndex)) {
            MelneTixViewHolder.getWaitTimesTextView(holder).setVisibility(View.GONE);
            MelneTixViewHolder.getPartySizeTextView(holder).setVisibility(View.GONE);
        } else {
            String waitTime = waitTimeIndex.getWaitTimeText(finderItem);

            String waitTimeFormat = this.glueTextUtil.getText(context.getString(StringResources.cb_finder_wait_times_text));
            // Dining items and dining events switch to the estimated-time wording and show the
            // configured base party text; all other types hide that view.
            if (finderItem.getType() == Facility.FacilityDataType.DINING || finderItem.getType() == Facility.FacilityDataType.DINING_EVENT) {
                waitTimeFormat = this.glueTextUtil.getText(context.getString(StringResources.cb_finder_estimated_times_text));

                MelneTixViewHolder.getPartySizeTextView(holder).setText(this.melneTixStrings.get("baseParty"));
                MelneTixViewHolder.getPartySizeTextView(holder).setVisibility(View.VISIBLE);
            } else {
                MelneTixViewHolder.getPartySizeTextView(holder).setVisibility(View.GONE);
            }

            // The filled-in format is parsed as HTML, so markup in the localized string renders as
            // spans. String.format runs first, so the wait text itself is also read as HTML.
            waitTimeFormat = String.format(waitTimeFormat, waitTime);
            Spanned spannableMessage = HtmlCompat.fromHtml(waitTimeFormat, HtmlCompat.FROM_HTML_MODE_LEGACY);
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannableMessage);
            MelneTixViewHolder.getWaitTimesTextView(holder).setText(spannableBuilder);
            MelneTixViewHolder.getWaitTimesTextView(holder).setVisibility(View.VISIBLE);
        }

        melneTixViewModel.getDefaultWaitTimeModel();
        // Hides the section button on every bind, whatever the data.
        MelneTixViewHolder.getTitleSectionButton(holder).setVisibility(View.GONE);
    }
}
