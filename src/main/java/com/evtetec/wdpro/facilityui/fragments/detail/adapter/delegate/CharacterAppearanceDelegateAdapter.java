/*
 * Binds a facility row that lists today's character appearances. Each appearance's start and end
 * times are read in the service format, reformatted for display, and shown one per line under a
 * header whose wording follows the appearance count. The same times are gathered into one spoken
 * description for the whole row. While formatting, the adapter also picks the first appearance, in
 * list order, whose end time is still after the current hour and minute, and shows it in a
 * separate next section. Apart from the injected context and time helper it keeps no state, and
 * every bind sets all four text views again.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.fragments.detail.models.CharacterAppearancesItem;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CharacterAppearanceDelegateAdapter
		implements DelegateAdapter<CharacterAppearanceDelegateAdapter.CharactersViewHolder, CharacterAppearancesItem> {

	private final Context context;
	private final Time time;

	@Inject
	public CharacterAppearanceDelegateAdapter(Context context, Time time) {
		this.context = context;
		this.time = time;
	}

	@Override
	public CharactersViewHolder onCreateViewHolder(ViewGroup parent) {
		return new CharactersViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(CharactersViewHolder holder, CharacterAppearancesItem item) {
		// The cast requires the finder item to be a CharacterFinderItem; any other type throws
		// ClassCastException here.
		CharacterFinderItem characterFacility = (CharacterFinderItem) item.getFinderItem();
		List<Appearance> appearances = characterFacility.getAppearances();
		// The service formatter parses the stored time strings, and the display formatter, chosen
		// by DateTimeUtil, renders them in 12- or 24-hour style.
		SimpleDateFormat serviceFormatter = time.getServiceTimeFormatter();
		SimpleDateFormat displayFormatter = DateTimeUtil.get12or24HourDateFormat(context, time);

		// The appearance count selects the plural form, so zero, one and many appearances can each
		// get their own header wording.
		String headerText = context.getResources().getQuantityString(R.plurals.finder_detail_today_appearances,
				appearances.size());
		holder.header.setText(headerText);

		ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
		contentDescriptionBuilder.appendWithSeparator(headerText);

		int length = appearances.size();
		// These two arrays run in parallel by appearance index: one holds visible lines and the
		// other holds spoken phrases for the same times.
		String[] appearancesText = new String[length];
		String[] contentDescriptionsText = new String[length];

		// The current time goes through the same trimToHourAndMinute call that isNextAppearance
		// applies to parsed times, so both sides are compared on the same basis.
		Date now = time.trimToHourAndMinute(Time.getNow());
		String nextAppearanceText = null;

		for (int i = 0; i < length; i++) {
			Appearance appearance = appearances.get(i);
			String startTime = Time.formatDate(appearance.getStartTime(), serviceFormatter, displayFormatter);
			String endTime = Time.formatDate(appearance.getEndTime(), serviceFormatter, displayFormatter);
			appearancesText[i] = context.getString(R.string.events_dates_subtext_display_format, startTime, endTime);
			contentDescriptionsText[i] = String.format(context.getString(R.string.hours_opens_closes), startTime,
					endTime);

			// Once a line is stored, the empty check stops later matches, so the first qualifying
			// appearance wins. For example, with 10:00–10:30 and 14:00–14:30 at 12:15, the first
			// has already ended and the second becomes the next appearance.
			if (TextUtils.isEmpty(nextAppearanceText) &&
					isNextAppearance(serviceFormatter, appearance.getEndTime(), now)) {
				nextAppearanceText = appearancesText[i];
			}
		}
		contentDescriptionBuilder.appendWithSeparator(FinderAdapterUtils.joinArrayWithCommas(contentDescriptionsText));

		holder.value.setText(FinderAdapterUtils.joinArrayWithLinebreaks(appearancesText));
		holder.itemView.setContentDescription(contentDescriptionBuilder.toString());

		// With a single appearance the next section stays hidden even when that appearance is
		// upcoming. Both branches set visibility because a reused holder may still show the
		// previous bind's state.
		if (appearances.size() > 1 && !TextUtils.isEmpty(nextAppearanceText)) {
			holder.nextHeader.setVisibility(View.VISIBLE);
			holder.nextValue.setVisibility(View.VISIBLE);
			holder.nextValue.setText(nextAppearanceText);
		} else {
			holder.nextHeader.setVisibility(View.GONE);
			holder.nextValue.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true only when now is strictly before the parsed time, so a time in the same minute
	 * does not count. The caller passes the end time, so an appearance that is in progress still
	 * qualifies. A parse failure is logged and yields false.
	 */
	private boolean isNextAppearance(SimpleDateFormat formatter, String time, Date now) {
		try {
			Date startTime = this.time.trimToHourAndMinute(formatter.parse(time));
			if (now.before(startTime)) {
				return true;
			}
		} catch (ParseException e) {
			DLog.e("Unable to get next appearance.");
		}
		return false;
	}

	/**
	 * Inflates the facet row once and caches its four text views, so binds avoid repeated view
	 * lookups.
	 */
	public class CharactersViewHolder extends RecyclerView.ViewHolder {

		TextView header;
		TextView value;
		TextView nextHeader;
		TextView nextValue;

		public CharactersViewHolder(ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_facet_characters,
					parent, false));

			header = (TextView) itemView.findViewById(R.id.finderitem_row_facet_header);
			value = (TextView) itemView.findViewById(R.id.finderitem_row_facet_value);
			nextHeader = (TextView) itemView.findViewById(R.id.finder_detail_next_facet_heading);
			nextValue = (TextView) itemView.findViewById(R.id.finder_detail_next_facet_text);
		}
	}
}
