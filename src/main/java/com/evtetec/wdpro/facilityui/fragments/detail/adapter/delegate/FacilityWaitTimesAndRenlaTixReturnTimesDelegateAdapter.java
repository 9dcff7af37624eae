/*
 * Binds one detail-screen row that holds a wait-time block and a RenlaTix return-times block
 * inside one outer container. onBindViewHolder reads the item's MelneTixViewModel, refreshes the
 * shared fpDetailStrings map from live configuration, resets the RenlaTix texts, and then sets
 * visibility. It drives the wait-time block directly. It hands the RenlaTix block to
 * WaitTimesEvent.doRenlaTixDisplayUpdate along with a callback object whose methods each call one
 * display helper. Every helper looks its text up in fpDetailStrings with a string resource as the
 * default, so the map has to be refreshed before setInitialValues and the callbacks run.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.utils.MapUtilsKt;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.models.WaitTimesRenlaTixItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.Map;

import javax.inject.Inject;

/**
 * This class is responsible for displaying {@link WaitTimesRenlaTixItem}'s.
 */
public class FacilityWaitTimesAndRenlaTixReturnTimesDelegateAdapter
        implements DelegateAdapter<FacilityWaitTimesAndRenlaTixReturnTimesDelegateAdapter.WaitTimeViewHolder, WaitTimesRenlaTixItem> {

    /**
     * Supplies the string resources passed as defaults next to each fpDetailStrings lookup, and is
     * the context given to the content-description builder and the times formatter.
     */
    private final Context context;
    private final FacilityStatusRule facilityStatusRule;
    /**
     * Read only when formatting return times in displayRenlaTix.
     */
    private final Time time;
    /**
     * Its isRenlaTixReturnTimesBlockEnabled flag decides whether the RenlaTix block can appear at
     * all, and the config is also passed on to doRenlaTixDisplayUpdate.
     */
    private final FacilityConfig facilityConfig;
    private final LiveConfigurations liveConfigurations;
    /**
     * Detail-screen text keyed by names such as "renlaTixTickets", replaced on each bind and read
     * by every display helper. One adapter binds many rows, so if the configuration lookup throws,
     * the field keeps the map from the previous bind, and stays null until a read succeeds.
     */
    private Map<String, String> fpDetailStrings = null;

    /**
     * Only stores its collaborators, so building the adapter does no work.
     */
    @Inject
    public FacilityWaitTimesAndRenlaTixReturnTimesDelegateAdapter(Context context, FacilityStatusRule facilityStatusRule, Time time,
                                                                  FacilityConfig facilityConfig, LiveConfigurations liveConfigurations) {
        this.context = context;
        this.facilityStatusRule = facilityStatusRule;
        this.time = time;
        this.facilityConfig = facilityConfig;
        this.liveConfigurations = liveConfigurations;
    }

    @Override
    public WaitTimeViewHolder onCreateViewHolder(ViewGroup parent) {
        return new WaitTimeViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(WaitTimeViewHolder viewHolder, WaitTimesRenlaTixItem data) {
        MelneTixViewModel melneTixViewModel = data.getMelneTixViewModel();
        FinderItem finderItem = melneTixViewModel.getFinderItem();
        // Both events come from the same MelneTixModel. schedulesEvent is null-checked in the
        // displayability test below, and waitTimesEvent is null-checked before the RenlaTix
        // update.
        WaitTimesEvent waitTimesEvent = melneTixViewModel.getMelneTixModel().getWaitTimesEvent();
        SchedulesEvent schedulesEvent = melneTixViewModel.getMelneTixModel().getSchedulesEvent();
        // Re-read on every bind so that changed configuration text reaches rows bound later. A
        // null anywhere in the configuration chain is caught and logged, and the bind carries on.
        try {
            fpDetailStrings = liveConfigurations.getFinderConfiguration().getStrings().getDetailStrings();
        } catch (NullPointerException npe) {
            DLog.e(npe, "Null liveConfigurations.");
        }
        // A wait time shows only when schedules are loaded, the facility is not marked closed for
        // this id, and the status rule accepts the item with the current wait-time event. The &&
        // chain stops at the first false, so isFacilityClosed is never called on a null
        // schedulesEvent.
        boolean isWaitTimeDisplayable = schedulesEvent != null
         && !schedulesEvent.isFacilityClosed(finderItem.getId())
         && facilityStatusRule.waitTimeDisplayable(finderItem, waitTimesEvent);
        // RecyclerView reuses holders, so the RenlaTix texts go back to their default header and
        // loading message before any branch below changes them. This call must follow the
        // fpDetailStrings refresh because its defaults are looked up there.
        setInitialValues(viewHolder);

        // With nothing to show in either block, the whole row is hidden. Example: a closed
        // facility (isWaitTimeDisplayable false) whose RenlaTix block is disabled in
        // FacilityConfig ends here.
        if (!isWaitTimeDisplayable && !facilityConfig.isRenlaTixReturnTimesBlockEnabled()) {
            viewHolder.generalContainer.setVisibility(View.GONE);
        } else {
            // Here at least one block may show. The outer container is made visible below only
            // when a wait time is shown; otherwise the RenlaTix callbacks set it, and when
            // waitTimesEvent is null it keeps whatever visibility it already had.
            viewHolder.waitTimeContainer.setVisibility(isWaitTimeDisplayable ? View.VISIBLE : View.GONE);
            if (isWaitTimeDisplayable) {
                String waitTimeString = waitTimesEvent.getWaitTimeStringForFacility(finderItem);
                viewHolder.waitTimeTextView.setText(waitTimeString);
                viewHolder.generalContainer.setVisibility(View.VISIBLE);
                // Dining rows get the configurable "minEstWait" ending in bold plus a "baseParty"
                // line. Every other type gets the resource ending in normal weight and no
                // base-party line.
                switch (finderItem.getType()) {
                    case DINING:
                    case DINING_EVENT:
                        viewHolder.waitTimeEndingTextView.setTypeface(viewHolder.waitTimeEndingTextView.getTypeface(), Typeface.BOLD);
                        viewHolder.waitTimeEndingTextView.setText(MapUtilsKt.getOrEmpty(fpDetailStrings, "minEstWait"));
                        viewHolder.waitTimeBasePartyTextView.setText(MapUtilsKt.getOrEmpty(fpDetailStrings, "baseParty"));
                        viewHolder.waitTimeBasePartyTextView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Typeface.create with NORMAL removes a bold style left by a dining row
                        // bound earlier to this reused holder; passing the current typeface to
                        // setTypeface would keep the bold.
                        viewHolder.waitTimeEndingTextView.setTypeface(Typeface.create(viewHolder.waitTimeEndingTextView.getTypeface(), Typeface.NORMAL));
                        viewHolder.waitTimeEndingTextView.setText(R.string.finder_detail_wait_time_ending);
                        viewHolder.waitTimeBasePartyTextView.setVisibility(View.GONE);
                }
            }

            // The flag is checked again because this branch is also reached when only the wait
            // time is displayable. When it is enabled, doRenlaTixDisplayUpdate decides the state
            // and calls back into the actions built below.
            if (!facilityConfig.isRenlaTixReturnTimesBlockEnabled()) {
                viewHolder.renlaTixContainer.setVisibility(View.GONE);
            } else if (waitTimesEvent != null) {
                waitTimesEvent.doRenlaTixDisplayUpdate(finderItem, facilityConfig, getRenlaTixDisplayActions(viewHolder, finderItem, waitTimesEvent,
                    isWaitTimeDisplayable));
            }
        }
    }

    /**
     * Sets the header and availability views to the "renlaTixTickets" text and the error view to
     * the "updatingRenlaTixReturnTimes" loading text. This is the only place the availability view
     * gets its text, so later content descriptions read this same value.
     */
    private void setInitialValues(WaitTimeViewHolder viewHolder) {
        String defaultMessage = MapUtilsKt.getOrDefaultValue(fpDetailStrings, "renlaTixTickets",
         context.getString(R.string.finder_detail_renlatix_header_errors));
        viewHolder.renlaTixHeaderTextView.setText(defaultMessage);
        viewHolder.renlaTixAvailabilityTextView.setText(defaultMessage);

        String defaultUpdateMessage = MapUtilsKt.getOrDefaultValue(fpDetailStrings, "updatingRenlaTixReturnTimes",
         context.getString(R.string.finder_detail_renlatix_loading_fp));
        viewHolder.renlaTixErrorMessageTextView.setText(defaultUpdateMessage);
    }

    /**
     * Formats the return-time window with the configured "hoursSeparator", or the resource
     * default, and always shows it with the availability line on. availableAction is the caller.
     */
    protected void displayRenlaTix(WaitTimesEvent waitTimesEvent, FinderItem finderItem, WaitTimeViewHolder viewHolder) {
        String hourSeparator = MapUtilsKt.getOrDefaultValue(fpDetailStrings, "hoursSeparator",
         context.getString(R.string.finder_detail_renlatix_to));
        CharSequence renlaTixTime = waitTimesEvent.getRenlaTixStylizedTimes(context, time, finderItem, hourSeparator);
        displayRenlaTixReturnTimes(viewHolder, renlaTixTime, true);
    }

    /**
     * When returnTimes is non-null, the header becomes the "renlaTixNowDistributing" text, the
     * times become visible, the error view is hidden, and showAvailableAt toggles the header and
     * availability lines together. When returnTimes is null, visibilities stay as they were and
     * only the error text changes, to the trouble message.
     */
    protected void displayRenlaTixReturnTimes(WaitTimeViewHolder viewHolder, CharSequence returnTimes,
                                                           boolean showAvailableAt) {
        viewHolder.renlaTixContainer.setVisibility(View.VISIBLE);
        viewHolder.renlaTixErrorMessageTextView.setText(MapUtilsKt.getOrDefaultValue(fpDetailStrings, "updatingRenlaTixReturnTimes",
         context.getString(R.string.finder_detail_renlatix_loading_fp)));

        if (returnTimes != null) {
            String currentlyAvailableHeader = MapUtilsKt.getOrDefaultValue(fpDetailStrings, "renlaTixNowDistributing",
             context.getString(R.string.finder_detail_renlatix_distributing));
            viewHolder.renlaTixHeaderTextView.setText(currentlyAvailableHeader);
            viewHolder.renlaTixTimesTextView.setText(returnTimes);
            viewHolder.renlaTixTimesTextView.setVisibility(View.VISIBLE);
            viewHolder.renlaTixHeaderTextView.setVisibility(showAvailableAt ? View.VISIBLE : View.GONE);
            viewHolder.renlaTixAvailabilityTextView.setVisibility(showAvailableAt ? View.VISIBLE : View.GONE);
            viewHolder.renlaTixErrorMessageTextView.setVisibility(View.GONE);

            // The container's description joins the header, the times as plain text and, when
            // showAvailableAt is true, the availability view's current text.
            ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
            builder.append(currentlyAvailableHeader);
            builder.appendWithSeparator(returnTimes.toString());
            if (showAvailableAt) {
                builder.appendWithSeparator(viewHolder.renlaTixAvailabilityTextView.getText().toString());
            }
            viewHolder.renlaTixContainer.setContentDescription(builder.build());
        } else {
            viewHolder.renlaTixErrorMessageTextView.setText(context
             .getString(R.string.finder_detail_renlatix_trouble_getting_fp));
        }
    }

    /**
     * Each callback captures this holder and item. All except networkFailure force the outer
     * container visible. renlaTixNotDisplayable keeps it only when a wait time is showing.
     */
    private WaitTimesEvent.RenlaTixDisplayActions getRenlaTixDisplayActions(final WaitTimeViewHolder holder,
                                                                            final FinderItem finderItem, final WaitTimesEvent waitTimesEvent, final boolean isWaitTimeDisplayable) {
        return new WaitTimesEvent.RenlaTixDisplayActions() {

            @Override
            public void unAvailableAction() {
                displayRenlaTixUnavailableText(holder);
                holder.generalContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void conditionalAvailabilityAction() {
                displayRenlaTixConditionalAvailabilityText(holder);
                holder.generalContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void availableAction() {
                // Uses the waitTimesEvent and finderItem captured when this bind built the
                // callbacks.
                displayRenlaTix(waitTimesEvent, finderItem, holder);
                holder.generalContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void renlaTixNotDisplayable() {
                holder.renlaTixContainer.setVisibility(View.GONE);
                holder.generalContainer.setVisibility(isWaitTimeDisplayable ? View.VISIBLE : View.GONE);
            }

            @Override
            public void networkFailure() {
                displayNetworkFailureText(holder);
            }
        };
    }

    /**
     * Replaces the block with the "unableToDisplayCurrentReturnTimes" message and hides the
     * header, times and availability views. The outer container keeps the visibility the bind gave
     * it.
     */
    private void displayNetworkFailureText(WaitTimeViewHolder viewHolder) {
        viewHolder.renlaTixErrorMessageTextView.setVisibility(View.VISIBLE);
        viewHolder.renlaTixContainer.setVisibility(View.VISIBLE);

        viewHolder.renlaTixTimesTextView.setVisibility(View.GONE);
        viewHolder.renlaTixHeaderTextView.setVisibility(View.GONE);
        viewHolder.renlaTixAvailabilityTextView.setVisibility(View.GONE);
        viewHolder.renlaTixErrorMessageTextView.setText(MapUtilsKt.getOrDefaultValue(fpDetailStrings, "unableToDisplayCurrentReturnTimes", context
         .getString(R.string.finder_detail_renlatix_network_error)));
    }

    /**
     * Shows the header with the "sorryNotAvailable" message. It differs from
     * displayRenlaTixConditionalAvailabilityText only in that message key and its resource
     * default.
     */
    private void displayRenlaTixUnavailableText(WaitTimeViewHolder viewHolder) {
        viewHolder.renlaTixContainer.setVisibility(View.VISIBLE);
        viewHolder.renlaTixHeaderTextView.setVisibility(View.VISIBLE);
        viewHolder.renlaTixErrorMessageTextView.setVisibility(View.VISIBLE);
        viewHolder.renlaTixAvailabilityTextView.setVisibility(View.GONE);
        viewHolder.renlaTixTimesTextView.setVisibility(View.GONE);

        viewHolder.renlaTixHeaderTextView.setText(MapUtilsKt.getOrDefaultValue(fpDetailStrings, "renlaTixTickets",
         context.getString(R.string.finder_detail_renlatix_header_errors)));
        viewHolder.renlaTixErrorMessageTextView.setText(MapUtilsKt.getOrDefaultValue(fpDetailStrings, "sorryNotAvailable",
         context.getString(R.string.finder_detail_renlatix_not_available)));
    }

    /**
     * Same view layout as the unavailable state, but with the "subjectToAvailabilityDetail"
     * message.
     */
    private void displayRenlaTixConditionalAvailabilityText(WaitTimeViewHolder viewHolder) {
        viewHolder.renlaTixContainer.setVisibility(View.VISIBLE);
        viewHolder.renlaTixHeaderTextView.setVisibility(View.VISIBLE);
        viewHolder.renlaTixErrorMessageTextView.setVisibility(View.VISIBLE);
        viewHolder.renlaTixAvailabilityTextView.setVisibility(View.GONE);
        viewHolder.renlaTixTimesTextView.setVisibility(View.GONE);

        viewHolder.renlaTixHeaderTextView.setText(MapUtilsKt.getOrDefaultValue(fpDetailStrings, "renlaTixTickets",
         context.getString(R.string.finder_detail_renlatix_header_errors)));
        viewHolder.renlaTixErrorMessageTextView.setText(MapUtilsKt.getOrDefaultValue(fpDetailStrings, "subjectToAvailabilityDetail",
         context.getString(R.string.finder_detail_renlatix_subject_availability)));
    }

    /**
     * Holds the views of one inflated row. The layout is inflated with attachToRoot false because
     * RecyclerView attaches the item itself. generalContainer is the view the bind logic hides or
     * shows for the whole module.
     */
    public class WaitTimeViewHolder extends RecyclerView.ViewHolder {
        ViewGroup waitTimeContainer;
        TextView waitTimeTextView;
        TextView waitTimeEndingTextView;
        TextView waitTimeBasePartyTextView;

        ViewGroup renlaTixContainer;
        TextView renlaTixTimesTextView;
        TextView renlaTixErrorMessageTextView;
        TextView renlaTixHeaderTextView;
        TextView renlaTixAvailabilityTextView;
        LinearLayout generalContainer;

        public WaitTimeViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finder_detail_module_wait_times_fast_pass_return_times, parent, false));
            // Each view is looked up once per holder, so binds reuse the references instead of
            // searching the tree again.
            waitTimeContainer = (ViewGroup) itemView.findViewById(R.id.wait_time_info);
            waitTimeTextView = (TextView) itemView.findViewById(R.id.finder_detail_wait_time);
            waitTimeEndingTextView = (TextView) itemView.findViewById(R.id.detail_module_info_wait_time_ending);
            waitTimeBasePartyTextView = (TextView) itemView.findViewById(R.id.detail_module_info_wait_time_base_party);

            renlaTixContainer = (ViewGroup) itemView.findViewById(R.id.finder_detail_renlatix_container);
            renlaTixTimesTextView = (TextView) itemView.findViewById(R.id.finder_detail_renlatix_times);
            renlaTixErrorMessageTextView = (TextView) itemView.findViewById(R.id.finder_detail_renlatix_error_message);
            renlaTixHeaderTextView = (TextView) itemView.findViewById(R.id.finder_detail_renlatix_header);
            renlaTixAvailabilityTextView = (TextView) itemView.findViewById(R.id.finder_detail_renlatix_subject_availability);
            generalContainer = (LinearLayout) itemView.findViewById(R.id.general_wait_time_fp_container);

        }
    }
}
