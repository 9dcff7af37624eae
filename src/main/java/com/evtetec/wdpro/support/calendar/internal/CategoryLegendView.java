/*
 * Builds a category legend: rows of CategoryCellView, one cell per category style, followed by an
 * optional note line. Rows are horizontal LinearLayouts stacked inside this vertical layout. A new
 * row starts only in seven-column mode, once a row holds maxCategoriesPerRow cells; otherwise all
 * cells share one row. As a LegendSelectionListener, it marks the cell whose category information
 * equals the selected one and unmarks the others.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cells.CategoryCellView;
import app.calendar.CalendarCategoryItem;
import app.calendar.CalendarDayStyle;
import app.di2.DimenIds;
import app.di2.StyleIds;
import app.media.ViewUtils;

class CategoryLegendView extends LinearLayout implements MonthModeRecyclerView.LegendSelectionListener {

    private LinearLayout categoryContainer;

    public CategoryLegendView(Context context, List<CalendarDayStyle> calendarCategoryList, int numColumns, String legendNote, int maxCategoriesPerRow) {
        super(context);
        buildLayout(calendarCategoryList, numColumns, legendNote, maxCategoriesPerRow);
    }

    private void buildLayout(List<CalendarDayStyle> calendarCategoryList, int numColumns, String legendNote, int maxCategoriesPerRow) {
        setOrientation(VERTICAL);

        categoryContainer = new LinearLayout(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        int categoryMargins = getResources().getDimensionPixelSize(DimenIds.margin_normal);
        lp.setMargins(categoryMargins, categoryMargins, categoryMargins, 0);
        categoryContainer.setLayoutParams(lp);
        categoryContainer.setOrientation(HORIZONTAL);
        categoryContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        for (CalendarDayStyle categoryStyle : calendarCategoryList) {
            categoryContainer.addView(new CategoryCellView(getContext(), categoryStyle, numColumns));
            // If we have reached max number of category per row,
            // add this LinearLayout into this view and create new one for next categories
            if (numColumns == 7 && categoryContainer.getChildCount() == maxCategoriesPerRow) {
                addView(categoryContainer);
                categoryContainer = new LinearLayout(getContext());
                // Later rows reuse the first row's layout params, so they keep its margins and
                // weight. Only the first row gets centre gravity.
                categoryContainer.setLayoutParams(lp);
                categoryContainer.setOrientation(HORIZONTAL);
            }
        }
        // Adds the last row, which is empty when the category count is an exact multiple of the
        // row limit.
        addView(categoryContainer);

        // The note row is added only for non-null, non-empty text.
        if (!TextUtils.isEmpty(legendNote)) {

            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(HORIZONTAL);

            TextView legendNoteText = new TextView(getContext());
            legendNoteText.setText(legendNote);
            ViewUtils.applyTextAppearance(legendNoteText, StyleIds.TWDCFont_Light_C2_D);
            int notePadding = getResources().getDimensionPixelSize(DimenIds.calendar_legend_note_padding);
            legendNoteText.setPadding(notePadding, 0, notePadding, 0);
            layout.addView(legendNoteText);

            int legendNoteMargin = getResources().getDimensionPixelSize(DimenIds.margin_large);

            // Top and left margins set the note apart from the category rows.
            LayoutParams linearLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            linearLayout.setMargins(legendNoteMargin, legendNoteMargin, 0, 0);
            layout.setLayoutParams(linearLayout);

            addView(layout);
        }
    }

    @Override
    public void onSelectionChanged(CalendarCategoryItem calendarCategoryInformation) {
        // Visits every direct LinearLayout child, including the note row. Inside each row, only
        // CategoryCellView children are touched.
        for (int r = 0; r < getChildCount(); r++) {
            if (!(getChildAt(r) instanceof LinearLayout)) {
                continue;
            }
            LinearLayout row = (LinearLayout) getChildAt(r);
            final int categoryCount = row.getChildCount();
            for (int i = 0; i < categoryCount; i++) {
                if (!(row.getChildAt(i) instanceof CategoryCellView)) {
                    continue;
                }
                CategoryCellView categoryCellView = (CategoryCellView) row.getChildAt(i);
                // A null selection unmarks every cell. Otherwise the match is found with equals on
                // the category information.
                categoryCellView.setCategorySelected(
                        calendarCategoryInformation != null &&
                                categoryCellView.getCalendarCategoryInformation().equals(calendarCategoryInformation));
            }
        }
    }
}
