/*
 * Holds a month grid cell whose root view is itself a MonthCellView and forwards binding to it.
 * The short bind overload passes no info or accessible text, enables selection and leaves the cell
 * unhighlighted.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;

public class DayViewHolder extends RecyclerView.ViewHolder {
	public final TextView dayTextView;
	public final MonthCellView monthCellView;

	public DayViewHolder(View itemView) {
		super(itemView);
		// The item view must be a MonthCellView, or this cast throws ClassCastException.
		this.monthCellView = (MonthCellView) itemView;
		this.dayTextView = (TextView) itemView.findViewById(R.id.month_cell_text_view);
	}

	void bind(String text, CalendarDateStyle monthCellViewStyle) {
		bind(text, null, null, true, monthCellViewStyle, false);
	}

	void bind(String text, String infoText, String accessibleText, boolean isSelectionEnabled,
			CalendarDateStyle monthCellViewStyle, boolean isHighlighted) {
		monthCellView.bind(text, infoText, accessibleText, isSelectionEnabled, monthCellViewStyle, isHighlighted);
	}
}
