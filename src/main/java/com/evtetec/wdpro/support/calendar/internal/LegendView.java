/*
 * Stacks rows of LegendCategoryView entries vertically, with an optional note row at the end. With
 * textStyle 7 the entries wrap into a new row after every legendGroupSize items; with any other
 * style they all share one centered row. As the selection listener for MonthModeRecyclerView, it
 * walks every row and marks the entry whose category information equals the given one, clearing
 * all entries when given null.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import app.media.ViewUtils;

import java.util.List;

/**
 * Layout that presents a list of calendar legend category.
 */
class LegendView extends LinearLayout implements MonthModeRecyclerView.LegendViewSelectionListener {

    /**
     * The row being filled; it is replaced each time a style-7 row reaches legendGroupSize
     * entries.
     */
    private LinearLayout categoryContainer;

    public LegendView(Context context, List<CalendarCategory> calendarCategoryList, int textStyle, String note,
                      int legendGroupSize) {
        super(context);
        initView(calendarCategoryList, textStyle, note, legendGroupSize);
    }

    private void initView(List<CalendarCategory> calendarCategoryList, int textStyle, String note,
                          int legendGroupSize) {
        setOrientation(LinearLayout.VERTICAL);

        categoryContainer = new LinearLayout(getContext());

        // This one params object is shared by every row: normal margins on the sides and top, none
        // at the bottom.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
        int marginNormal = getResources().getDimensionPixelSize(R.dimen.margin_normal);
        params.setMargins(marginNormal, marginNormal, marginNormal, 0);
        categoryContainer.setLayoutParams(params);
        categoryContainer.setOrientation(LinearLayout.HORIZONTAL);
        categoryContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        for (CalendarCategory calendarCategory : calendarCategoryList) {
            LegendCategoryView legendCategoryView = new LegendCategoryView(getContext(), calendarCategory, textStyle);
            categoryContainer.addView(legendCategoryView);

            // with text style 7, legend categories wrap into rows of legendGroupSize items.
            if (textStyle == 7
                && categoryContainer.getChildCount() == legendGroupSize) {
                addView(categoryContainer);
                categoryContainer = new LinearLayout(getContext());
                categoryContainer.setLayoutParams(params);
                categoryContainer.setOrientation(LinearLayout.HORIZONTAL);
            }
        }

        // The current row is always added, so an exact multiple such as 6 categories in rows of 3
        // leaves a trailing empty row.
        addView(categoryContainer);
        // The note row appears only for a non-empty note and is inset by the large margin on the
        // left and top.
        if (!TextUtils.isEmpty(note)) {
            LinearLayout noteContainer = new LinearLayout(getContext());
            noteContainer.setOrientation(LinearLayout.HORIZONTAL);
            TextView tv = new TextView(getContext());
            tv.setText(note);
            ViewUtils.applyTextAppearance(tv, R.style.Avenir_Roman_C2_D);
            int padding = getResources().getDimensionPixelSize(R.dimen.calendar_legend_note_padding);
            tv.setPadding(padding, 0, padding, 0);
            noteContainer.addView(tv);
            int marginLarge = getResources().getDimensionPixelSize(R.dimen.margin_large);
            LayoutParams noteParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            noteParams.setMargins(marginLarge, marginLarge, 0, 0);
            noteContainer.setLayoutParams(noteParams);
            addView(noteContainer);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.evtetec.wdpro.support.calendar.internal.MonthModeRecyclerView.LegendViewSelectionListener#
     * onLegendViewSelected(com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation)
     */
    @Override
    public void onLegendViewSelected(CalendarCategoryInformation calendarCategoryInformation) {
        // Every child is cast to LinearLayout, including the note row, whose TextView the
        // instanceof check then skips.
        for (int row = 0, totalRows = getChildCount(); row < totalRows; ++row) {
            LinearLayout rowContainer = (LinearLayout) getChildAt(row);
            for (int pos = 0, totalCategories = rowContainer.getChildCount(); pos < totalCategories; ++pos) {
                if (!(rowContainer.getChildAt(pos) instanceof LegendCategoryView)) {
                    continue;
                }
                LegendCategoryView legendCategoryView = (LegendCategoryView) rowContainer.getChildAt(pos);

                // A null argument clears every box; otherwise equals is called on each entry's
                // stored information, so each entry must hold non-null information.
                boolean categorySelected = calendarCategoryInformation != null
                                                                              && legendCategoryView
                                                                                                   .getCalendarCategoryInformation()
                                                                                                   .equals(calendarCategoryInformation);
                legendCategoryView.selectBox(categorySelected);
            }
        }
    }
}
