/*
 * Holds one month grid cell. The item view itself must be a MonthCellView, and binding is passed
 * straight to it. Labels are bound with no descriptions, the content description enabled, and
 * never as selected.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;

public class MonthCellViewHolder extends RecyclerView.ViewHolder {

    public final MonthCellView monthCellView;
    public final TextView dayTextView;

    public MonthCellViewHolder(View itemView) {
        super(itemView);
        monthCellView = (MonthCellView) itemView;
        dayTextView = itemView.findViewById(ViewIds.month_cell_text_view);
    }

    void bindLabel(String day, CalendarDateStyle calendarDateStyle) {
        bind(day, null, null, true, calendarDateStyle, false);
    }

    void bind(String day, String contentDescription, String categoryDescription, boolean contentDescriptionEnabled, CalendarDateStyle calendarDateStyle, boolean selected) {
        monthCellView.bind(
                day, contentDescription, categoryDescription, contentDescriptionEnabled, calendarDateStyle, selected);
    }
}
