/*
 * Feeds a horizontal pager one page per month, from the range's start month to its end month
 * inclusive, plus a trailing message page when end-of-calendar text is configured. At construction
 * it turns each configured category into a CalendarDateStyle and registers that style, with the
 * category's ranges from the data source, in one MonthCellStyleFactory. It also records which
 * CalendarDayStyle each style came from. Month pages share that factory and the selection manager.
 * getCalendarViewData maps a date back to its category, and updateCategoryStyles reloads category
 * ranges into the same factory.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.calendar.CalendarCategoryItem;
import app.calendar.CalendarDayStyle;
import app.calendar.DateRange;
import app.di2.DimenIds;
import calendar2.CalendarSettings;
import com.evtetec.wdpro.support.calendar.CalendarDataSource;

public class MonthModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final MonthModeRecyclerView.SelectionManager selectionManager;
    /**
     * One Calendar reused by every bind; onBindViewHolder resets it to the start before moving it,
     * so earlier binds do not carry over.
     */
    private final Calendar focusedMonth;
    private final DateRange dateRange;
    private final int monthCount;
    private final CalendarSettings configuration;
    private final int itemCount;
    private final CalendarDataSource calendarCategoryAdapter;
    /**
     * Keyed by style identity and filled only with category styles, so the default, disabled,
     * hidden and today styles have no entry here.
     */
    private final Map<CalendarDateStyle, CalendarDayStyle> calendarViewDataMap = new HashMap<CalendarDateStyle, CalendarDayStyle>();
    private final PeekingLayoutParamsBuilder peekingLayoutParamsBuilder;
    private MonthCellStyleFactory monthCellStyleFactory;

    MonthModeAdapter(DateRange dateRange, MonthModeRecyclerView.SelectionManager selectionManager, CalendarSettings configuration, PeekingLayoutParamsBuilder peekingLayoutParamsBuilder) {
        this.dateRange = dateRange;
        this.selectionManager = selectionManager;
        this.configuration = configuration;
        this.calendarCategoryAdapter = configuration.getAdapter();
        focusedMonth = (Calendar) dateRange.getStart().clone();
        // Example: a start in MONTH 10 and an end in MONTH 1 of the next year give 3 + 1 = 4
        // months; monthsBetween throws if the end precedes the start.
        monthCount = MonthGrid.monthsBetween(dateRange.getStart(), dateRange.getEnd()) + 1;
        // The extra item is the message page, placed at the last position.
        itemCount = configuration.hasEndOfCalendarText() ? monthCount + 1 : monthCount;
        this.peekingLayoutParamsBuilder = peekingLayoutParamsBuilder;
        buildStyleFactory(configuration, dateRange);
    }

    private void buildStyleFactory(CalendarSettings configuration, DateRange dateRange) {
        MonthCellStyleFactory.MonthCellStyleFactoryBuilder monthCellStyleFactoryBuilder = new MonthCellStyleFactory.MonthCellStyleFactoryBuilder()
                .setLocale(configuration.getLocale())
                .setDateRange(dateRange);
        CalendarDateStyle disabledDateStyle = configuration.getDisabledDateStyle();
        // Without a configured disabled style, the factory keeps the one its builder prepared.
        if (disabledDateStyle != null) {
            monthCellStyleFactoryBuilder.setDisabledDateStyle(disabledDateStyle);
        }
        for (CalendarDayStyle calendarDayStyle : configuration.getCalendarCategoryList()) {
            List<DateRange> dateRangesForCategory;
            CalendarCategoryItem calendarCategoryInformation = calendarDayStyle.getCalendarCategoryInformation();
            // Without a data source, each category starts with no ranges, so no date matches it.
            if (calendarCategoryAdapter != null) {
                dateRangesForCategory = calendarCategoryAdapter.getDays(calendarCategoryInformation);
            } else {
                dateRangesForCategory = Lists.newArrayList();
            }
            CalendarDateStyle calendarDateForCategory = createDateStyle(calendarDayStyle);
            monthCellStyleFactoryBuilder.addCategoryStyle(dateRangesForCategory, calendarDateForCategory);
            // The same instance goes to both the factory and this map, which is what lets a
            // resolved style be looked back up.
            calendarViewDataMap.put(calendarDateForCategory, calendarDayStyle);
        }
        if (configuration.getDefaultCalendarCategory() != null) {
            // The default style is built the same way, but it is not put in calendarViewDataMap.
            monthCellStyleFactoryBuilder.setDefaultDateStyle(createDateStyle(configuration.getDefaultCalendarCategory()));
        }
        monthCellStyleFactory = monthCellStyleFactoryBuilder.build();
    }

    // Returns the first entry whose value matches, or the last visited entry if none does.
    private Map.Entry<CalendarDateStyle, CalendarDayStyle> findEntryForData(CalendarDayStyle calendarDayStyle) {
        // Stays null only when the map is empty.
        Map.Entry<CalendarDateStyle, CalendarDayStyle> entry = null;
        Iterator<Map.Entry<CalendarDateStyle, CalendarDayStyle>> iterator = calendarViewDataMap.entrySet().iterator();
        while (iterator.hasNext() && (entry == null || !(calendarDayStyle.equals(entry.getValue())))) {
            entry = iterator.next();
        }
        return entry;
    }

    private CalendarDateStyle createDateStyle(CalendarDayStyle newCalendarDayStyle) {
        CalendarCategoryItem categoryInfo = newCalendarDayStyle.getCalendarCategoryInformation();
        return new CalendarDateStyle.CalendarDateStyleBuilder()
                .setSelectable(newCalendarDayStyle.isSelectable())
                .setCategoryName(categoryInfo.getCategoryName())
                .setValue(categoryInfo.getPriceValue())
                .setLegendFormattedPrice(categoryInfo.getLegendFormattedPrice())
                .setAccessibilityFormattedPrice(categoryInfo.getAccessibilityText())
                .setAccessibilitySuffix(categoryInfo.getAccessibilitySuffix())
                .setBackground(newCalendarDayStyle.getBoxBackground())
                .setFontStyle(newCalendarDayStyle.getFontStyle())
                .setSelectedFontStyle(newCalendarDayStyle.getSelectedFontStyle())
                .setSelectionColor(newCalendarDayStyle.getSelectionColor())
                .setSelectionFilled(newCalendarDayStyle.isSelectionFilled())
                .build();
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        selectionManager.clearSelection(selectionEnabled);
    }

    CalendarDayStyle getCalendarViewData(Calendar date) {
        CalendarDateStyle dateStyleForDate = monthCellStyleFactory.getStyleForDate(date);
        // Returns null for any date that resolves to a style outside the category map.
        return calendarViewDataMap.get(dateStyleForDate);
    }

    int getMonthIndex(Calendar fromDate) {
        // Gives zero for a date in the start month and throws for dates before the start.
        return MonthGrid.monthsBetween(dateRange.getStart(), fromDate);
    }

    boolean isMonthPosition(int position) {
        return getItemViewType(position) >= 0;
    }

    void updateCategoryStyles() {
        Map.Entry<CalendarDateStyle, CalendarDayStyle> viewDataEntry = null;
        for (CalendarDayStyle newCalendarDayStyle : configuration.getCalendarCategoryList()) {
            List<DateRange> updatedData = calendarCategoryAdapter.getDays(newCalendarDayStyle.getCalendarCategoryInformation());
            viewDataEntry = findEntryForData(newCalendarDayStyle);
            // The equality check is repeated because findEntryForData returns the last visited
            // entry when nothing matches; without it, an unrelated style would receive this
            // category's ranges.
            if (viewDataEntry != null && newCalendarDayStyle.equals(viewDataEntry.getValue())) {
                // Replaces the ranges under the existing style key in the factory's map, so later
                // style lookups see the new ranges.
                monthCellStyleFactory.putCategoryStyle(viewDataEntry.getKey(), updatedData);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Each month position is its own view type, so RecyclerView reuses a month view only for
        // that same position; the message page uses -1.
        return position < monthCount ? position : -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == -1) {
            ((MessageViewHolder) holder).bindMessages(configuration.getEndOfCalendarTitle(), configuration.getEndOfCalendarDescription());
        } else {
            // Example: position 2 gives the start moved forward two months.
            focusedMonth.setTime(dateRange.getStart().getTime());
            focusedMonth.add(Calendar.MONTH, position);
            ((MonthViewHolder) holder).bindMonth(position, monthCount, focusedMonth);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            // Width is the parent width minus the peek, taken from the peeking builder.
            ViewGroup.MarginLayoutParams layoutParams = peekingLayoutParamsBuilder.buildLayoutParams(parent.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            View view = new CalendarMessageView(parent.getContext());
            view.setLayoutParams(layoutParams);
            return new MessageViewHolder(view);
        } else {
            MonthGridView monthGridView = new MonthGridView(parent.getContext());
            configuration.getFooter();
            monthGridView.setSelectionManager(selectionManager);
            int separation = parent.getResources().getDimensionPixelSize(DimenIds.calendar_month_separation);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(separation, 0, separation, 0);
            monthGridView.setLayoutParams(layoutParams);
            MonthViewHolder monthViewHolder = new MonthViewHolder(monthGridView);
            // Each month view is set up once here with the configuration and the shared factory;
            // later binds only set the month.
            monthViewHolder.bindStyleFactory(monthCellStyleFactory);
            return monthViewHolder;
        }
    }

    private class MonthViewHolder extends RecyclerView.ViewHolder {

        private final MonthGridView monthView;

        MonthViewHolder(View itemView) {
            super(itemView);
            monthView = (MonthGridView) itemView;
        }

        public void bindStyleFactory(MonthCellStyleFactory monthCellStyleFactory) {
            monthView.initialize(configuration, monthCellStyleFactory);
        }

        public void bindMonth(int monthIndex, int monthCount, Calendar firstDayOfMonth) {
            monthView.configure(monthIndex, monthCount, configuration.hasEndOfCalendarText(), firstDayOfMonth, configuration);
        }
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder {

        private final CalendarMessageView calendarMessageView;

        MessageViewHolder(View itemView) {
            super(itemView);
            calendarMessageView = (CalendarMessageView) itemView;
        }

        void bindMessages(String firstMessage, String secondMessage) {
            calendarMessageView.setTitle(firstMessage);
            calendarMessageView.setDescription(secondMessage);
        }

    }

}
