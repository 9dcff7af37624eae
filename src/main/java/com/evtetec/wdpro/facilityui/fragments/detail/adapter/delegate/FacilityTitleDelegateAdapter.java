/*
 * Binds the sticky title header of a facility detail list from a TitleItem's MelneTixViewModel.
 * The name comes from the view model, falling back to the finder item's name when that is empty.
 * The status comes from FacilityStatusRule, fed with the model's wait times and a SchedulesEvent
 * rebuilt from its schedule list. The sponsor and location lines appear only when they have text.
 * Each bind sets every optional view to VISIBLE or GONE, so a recycled holder never keeps a
 * previous item's status, sponsor or location.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.models.TitleItem;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.sticky_header.StickyHeaderDelegateAdapter;

import javax.inject.Inject;

/**
 * Sticky header delegate showing the facility title.
 */
public class FacilityTitleDelegateAdapter implements StickyHeaderDelegateAdapter<FacilityTitleDelegateAdapter.FacilityTitleViewHolder, TitleItem> {

    /**
     * Supplies the status text for the title, given the finder item, its wait times and its
     * schedules.
     */
    private final FacilityStatusRule facilityStatusRule;
    private final Context context;

    @Inject
    public FacilityTitleDelegateAdapter(final FacilityStatusRule facilityStatusRule, final Context context) {
        this.facilityStatusRule = facilityStatusRule;
        this.context = context;
    }

    @Override
    public FacilityTitleViewHolder onCreateViewHolder(final ViewGroup parent) {
        // The holder inflates its own layout from parent, so no view is created here.
        return new FacilityTitleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final FacilityTitleViewHolder holder, final TitleItem position) {
        MelneTixViewModel melneTixViewModel = position.getMelneTixViewModel();
        FinderItem finderItem = melneTixViewModel.getFinderItem();
        // set the name
        holder.nameTextView.setText(!TextUtils.isEmpty(melneTixViewModel.getFacilityName()) ?
                melneTixViewModel.getFacilityName() : finderItem.getName());
        // set the fa icon
        holder.iconTextView.setText(melneTixViewModel.getFacilityIcon());
        holder.iconTextView.setTextColor(ContextCompat.getColor(context, R.color.finder_icon));
        // set the status (closed, etc)
        // a SchedulesEvent has to be rebuilt from the detail model for the status rule

        WaitTimesEvent waitTimesEvent = melneTixViewModel.getMelneTixModel().getWaitTimesEvent();

        // The SchedulesEvent pairs the finder item's id with the model's full schedule list. The
        // returned CharSequence must not be null, because its length is read next; an empty result
        // hides the status view.
        CharSequence detailStatus = facilityStatusRule.getDetailStatus(melneTixViewModel.getFinderItem(), waitTimesEvent,
                new SchedulesEvent(finderItem.getId(), melneTixViewModel.getMelneTixModel().getScheduleList())
        );
        if (detailStatus.length() != 0) {
            holder.statusTextView.setText(detailStatus);
            holder.statusTextView.setVisibility(View.VISIBLE);
        } else {
            holder.statusTextView.setVisibility(View.GONE);
        }
        // The instanceof check guards the cast: only a FacilityFinderItem carries a sponsor, so
        // every other FinderItem type hides the sponsor view.
        if (finderItem instanceof FacilityFinderItem && !TextUtils.isEmpty(((FacilityFinderItem) finderItem).getSponsor())) {
            FacilityFinderItem facilityFinderItem = ((FacilityFinderItem) finderItem);
            holder.sponsorTextView.setText(facilityFinderItem.getSponsor());
            holder.sponsorTextView.setVisibility(View.VISIBLE);
        } else {
            holder.sponsorTextView.setVisibility(View.GONE);
        }
        // An empty or null location string hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(melneTixViewModel.getLocationString())) {
            holder.locationTextView.setVisibility(View.GONE);
        } else {
            holder.locationTextView.setVisibility(View.VISIBLE);
            holder.locationTextView.setText(melneTixViewModel.getLocationString());
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Unlike
     * ShowTimesViewHolder, it inflates finderitem_row_title itself in the constructor, without
     * attaching it to parent.
     */
    public class FacilityTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView iconTextView;
        private TextView nameTextView;
        private TextView sponsorTextView;
        private TextView locationTextView;

        private TextView statusTextView;


        public FacilityTitleViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.finderitem_row_title, parent, false));
            iconTextView = (TextView) itemView.findViewById(R.id.finder_detail_icon);
            nameTextView = (TextView) itemView.findViewById(R.id.finder_detail_name);
            sponsorTextView = (TextView) itemView.findViewById(R.id.finder_detail_sponsor);
            locationTextView = (TextView) itemView.findViewById(R.id.finder_detail_location);
            // The status text is written into the view with id finder_detail_closed.
            statusTextView = (TextView) itemView.findViewById(R.id.finder_detail_closed);
        }
    }
}
