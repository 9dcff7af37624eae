/*
 * Bordered panel that inflates a layout with a title and a description text view into itself and
 * sets the text of each through its two setters.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.di2.ColorIds;
import app.di2.DimenIds;
import app.di2.LayoutIds;
import app.di2.ViewIds;
import app.media.ViewUtils;

class CalendarMessageView extends RelativeLayout {

	private TextView titleTextView;
	private TextView descriptionTextView;

	public CalendarMessageView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot set to true adds the layout's views to this panel and
		// returns the panel itself, so the lookups below search this view's own children.
		View messageLayout = (RelativeLayout) inflater.inflate(LayoutIds.calendar_message_view, this, true);

		titleTextView = (TextView) messageLayout.findViewById(ViewIds.calendar_message_title);
		descriptionTextView = (TextView) messageLayout.findViewById(ViewIds.calendar_message_description);

		// The border goes on the panel itself, using the calendar month border width and colour
		// and the button radius as corner size.
		ViewUtils.applyBorder(getContext(), this, DimenIds.calendar_month_border_width,
				ColorIds.calendar_border_color, DimenIds.button_radius);
	}

	public void setDescription(String description) {
		descriptionTextView.setText(description);
	}

	public void setTitle(String title) {
		titleTextView.setText(title);
	}
}
