/*
 * Binds calendar day cells to a RecyclerView from a map keyed by cell position. Each bind looks up
 * the CalendarModel for that position, hides cells that are not displayed days, and styles the
 * rest from their DayParams. The selected day comes from CalendarSharedPreference: a cell is drawn
 * selected only when its year and month match the stored ones and its position equals the stored
 * day position, so the selection is kept as a cell position rather than a day number.
 */
package com.evtetec.wdpro.support.monthview_calendar.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.monthview_calendar.model.CalendarModel;
import com.evtetec.wdpro.support.monthview_calendar.model.DayParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarSharedPreference;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

public class DayRecyclerViewAdapter extends RecyclerView.Adapter<DayRecyclerViewAdapter.ViewHolder> {

	/**
	 * The Integer represents the day position.
	 */
	private final ImmutableMap<Integer, CalendarModel> daysImmutableMap;

	/**
	 * Source of the selected year, month and day position, read again on every bind so a change
	 * shows after the next rebind.
	 */
	private final CalendarSharedPreference selectedDateSharedPreference;

	public DayRecyclerViewAdapter(@NonNull final Context context,
			@NonNull final ImmutableMap<Integer, CalendarModel> daysCollection) {
		this(daysCollection, new CalendarSharedPreference(context));
	}

	/**
	 * Lets tests inject the preference store instead of building one from a Context.
	 */
	@VisibleForTesting
	DayRecyclerViewAdapter(@NonNull final ImmutableMap<Integer, CalendarModel> daysCollection,
			@NonNull final CalendarSharedPreference selectedDateSharedPreference) {
		// Rejects a null or empty map with IllegalArgumentException; the map must hold a key for
		// every position from 0 to size minus one, because getItemCount reports its size.
		Preconditions.checkArgument(daysCollection != null && !daysCollection.isEmpty(),
				"daysCollection is null or empty");

		this.daysImmutableMap = daysCollection;
		this.selectedDateSharedPreference = selectedDateSharedPreference;
	}

	@Override
	public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
		final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cal_day_view, viewGroup, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
		CalendarModel calendarModel = daysImmutableMap.get(position);
		if (calendarModel.isDisplayedDay()) {
			final int dayYear = calendarModel.getYear();
			final int dayMonth = calendarModel.getMonth();
			final int day = calendarModel.getDay();

			viewHolder.dayTextView.setText(String.valueOf(day));

			final DayParams dayRowParam = calendarModel.getDayParams();
			// Reset to the non-selected style first, because a recycled holder may still carry the
			// selected look from an earlier bind.
			viewHolder.dayTextView.setTextAppearance(viewHolder.dayTextView.getContext(),
					dayRowParam.getNonSelectedFontStyle());
			viewHolder.dayTextView.setSelected(false);

			final int currentSelectedYear = selectedDateSharedPreference.getCurrentSelectedYear();
			final int currentSelectedMonth = selectedDateSharedPreference.getCurrentSelectedMonth();

			/**
			 * Change position style if the cell position matches with the a
			 * specific position of selected date
			 */
			if (dayYear == currentSelectedYear && dayMonth == currentSelectedMonth) {
				final int currentSelectedDayPosition = selectedDateSharedPreference.getCurrentSelectedDayPosition();
				if (position == currentSelectedDayPosition) {
					viewHolder.dayTextView.setTextAppearance(viewHolder.dayTextView.getContext(),
							dayRowParam.getSelectedFontStyle());
					viewHolder.dayTextView.setSelected(true);
				}
			}

			/**
			 * Default row cell drawable
			 */
			if (null != dayRowParam.getDrawable()) {
				// setBackground exists from API 16; older versions use the deprecated
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					viewHolder.dayTextView.setBackground(dayRowParam.getDrawable());
				} else {
					viewHolder.dayTextView.setBackgroundDrawable(dayRowParam.getDrawable());
				}
			} else if (dayRowParam.getSelector() != -1) {
				viewHolder.dayTextView.setBackgroundResource(dayRowParam.getSelector());
			}

			viewHolder.dayTextView.setVisibility(View.VISIBLE);
		} else {
			// Cells whose model is not a displayed day are removed from layout with GONE rather
			// than left as blank space.
			viewHolder.dayTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return daysImmutableMap.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private final TextView dayTextView;

		public ViewHolder(final View view) {
			super(view);
			// The inflated layout's root must itself be a TextView, since the view is cast
			// directly.
			dayTextView = (TextView) view;
		}
	}
}
