/*
 * Compound view that inflates the calendar legend layout into itself and exposes setters for its
 * header text, name text, icon background, header visibility and text styles. The constructor
 * caches the three child views, and every setter works on one of them. The resource-id overloads
 * of setName and setHeader resolve the string through the context and then call the CharSequence
 * overload. Selection state set on the legend is also passed to the icon container.
 */
package com.evtetec.wdpro.ticketsandpasses.ui.fragments.calendar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtetec.wdpro.ticketsandpasses.ui.R;

/**
 * The <code>CalendarLegend</code> is a custom view respect to the implemenation in this module of the magic mobile.
 */
public class CalendarLegend extends FrameLayout {

	private TextView legendHeaderTextView;
	private TextView legendNameTextView;
	private FrameLayout legendIcon;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public CalendarLegend(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Because attachToRoot is true, the layout's children are added to this view, and the
		// lookups below find them inside it.
		View view = LayoutInflater.from(context).inflate(R.layout.calendar_legend, this, true);
		legendHeaderTextView = (TextView) view.findViewById(R.id.legend_header_text_view);
		legendNameTextView = (TextView) view.findViewById(R.id.legend_name_text_view);
		legendIcon = (FrameLayout) view.findViewById(R.id.legend_icon);
	}

	public void setName(CharSequence name) {
		legendNameTextView.setText(name);
	}

	public void setName(int resId) {
		setName(this.getContext().getString(resId));
	}

	public void setHeader(CharSequence text) {
		legendHeaderTextView.setText(text);
	}

	public void setHeader(int resId) {
		setHeader(this.getContext().getString(resId));
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void setLegendIcon(Drawable drawable) {
		// View.setBackground only exists from Jelly Bean on, so older devices fall back to the
		// deprecated setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			legendIcon.setBackgroundDrawable(drawable);
		} else {
			legendIcon.setBackground(drawable);
		}
	}

	public void setLegendIcon(int resId) {
		legendIcon.setBackgroundResource(resId);
	}

	public void setHeaderVisibility(int visibility) {
		legendHeaderTextView.setVisibility(visibility);
	}

	@SuppressWarnings("deprecation")
	public void setHeaderTextAppearance(int resId) {
		// The deprecated Context-based overload applies the attributes of the style resource to
		// the header text.
		legendHeaderTextView.setTextAppearance(getContext(), resId);
	}

	@SuppressWarnings("deprecation")
	public void setLegendNameTextAppearance(int resId) {
		legendNameTextView.setTextAppearance(getContext(), resId);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// Also marks the icon container selected, so a state-dependent background on it can follow
		// the legend's selected state.
		legendIcon.setSelected(selected);
	}
}
