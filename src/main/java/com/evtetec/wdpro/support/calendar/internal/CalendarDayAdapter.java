/*
 * Backs the day-mode list: there is one RecyclerView item per day, from the start to the end of a
 * DateRange, inclusive. Each item is bound with a formatted day number and header, a category
 * style, colours and an accessibility description. A day's style comes from matching it against
 * the date ranges a CalendarDataSource returns for each configured category, with a default style
 * as the fallback. Selection is a single Calendar held here. Clicks and setSelectedDate both go
 * through selectDate, which can ask the date-selected listener for approval and then rebinds every
 * item. A DateSelectionHandler must be set before any selection succeeds, because each accepted
 * selection calls into it.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.calendar.CalendarDataSource;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import app.calendar.CalendarCategoryItem;
import app.calendar.CalendarDayStyle;
import app.calendar.DateRange;
import app.di2.ColorIds;
import app.di2.DimenIds;
import app.di2.LayoutIds;
import app.di2.StyleIds;
import app.di2.ViewIds;
import calendar2.CalendarSettings;
import app.media.ViewUtils;
import calendar.CalendarUtils;

/**
 * This adapter will produce the list of days rendered in day mode. It also handles logic for styling and
 * selecting dates.
 */
public class CalendarDayAdapter extends RecyclerView.Adapter<CalendarDayAdapter.DayViewHolder> {

    /**
     * The inclusive span of days shown; position 0 is its start.
     */
    private final DateRange dateRange;
    private final List<CalendarDayStyle> calendarCategoryList;
    private final SimpleDateFormat dateHeaderFormatter;
    private final SimpleDateFormat dateNumberFormatter;
    private final SimpleDateFormat accessibleDateFormatter;
    /**
     * Computed once in the constructor from the range.
     */
    private final int itemCount;
    private final Context context;
    private CalendarDataSource calendarCategoryAdapter;
    private DisneyCalendarView.OnDateSelectedListener onDateSelectedListener;
    /**
     * The selected day, or null. Binding compares it by day, not by time of day.
     */
    private Calendar selectedDate;
    /**
     * Returned by findCategoryForDate when no category range matches; it may be null.
     */
    private final CalendarDayStyle defaultCalendarCategory;
    private DateSelectionHandler dateSelectionHandler;


    public CalendarDayAdapter(Context context, DateRange dateRange, CalendarSettings calendarSettings) {
        this.context = context;
        this.dateRange = dateRange;
        this.calendarCategoryList = calendarSettings.getCalendarCategoryList();
        Locale locale = calendarSettings.getLocale();
        TimeZone timeZone = calendarSettings.getTimeZone();
        this.dateHeaderFormatter = new SimpleDateFormat(context.getResources().getString(calendarSettings.getDayModeDateHeaderFormatId()), locale);
        this.dateHeaderFormatter.setTimeZone(timeZone);
        this.dateNumberFormatter = new SimpleDateFormat(context.getResources().getString(calendarSettings.getDateFormatId()), locale);
        this.dateNumberFormatter.setTimeZone(timeZone);
        this.accessibleDateFormatter = new SimpleDateFormat(context.getResources().getString(calendarSettings.getAccessibleDateFormatId()), locale);
        this.accessibleDateFormatter.setTimeZone(timeZone);
        this.calendarCategoryAdapter = calendarSettings.getAdapter();
        this.defaultCalendarCategory = calendarSettings.getDefaultCalendarCategory();

        // Inclusive count: a range from the 1st to the 3rd gives daysBetween 2, plus 1, so three
        // items.
        this.itemCount = CalendarUtils.daysBetween(dateRange.getStart(), dateRange.getEnd()) + 1;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View layout = layoutInflater.inflate(LayoutIds.calendar_day_layout, parent, false);
        return new DayViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, final int position) {

        // Cloned so that adding the position does not move the range start shared by every
        // binding. With a start on the 10th, position 5 binds the 15th. The holder keeps this date
        // for its click handler.
        holder.calendarDate = (Calendar) dateRange.getStart().clone();
        holder.calendarDate.add(Calendar.DAY_OF_YEAR, position);
        Date date = holder.calendarDate.getTime();

        holder.dayNumber.setText(dateNumberFormatter.format(date));
        holder.dayName.setText(dateHeaderFormatter.format(date));

        holder.calendarCategory = findCategoryForDate(holder.calendarDate);
        int categoryBackgroundColor = getCategoryBackgroundColor(holder.calendarCategory);
        // Values used when no category applies: the standard day background as the selection
        // colour, font id -1, and selectable.
        int selectionBg = ColorIds.calendar_day_date_background;
        int fontId = -1;
        boolean selectableDate = true;

        ContentDescriptionBuilder contentDesc = new ContentDescriptionBuilder(context)
                .append(accessibleDateFormatter.format(date));

        // Holds whether this cell is the selected day. It is compared by calendar day, so the time
        // of day is ignored.
        boolean selectedDate = CalendarUtils.isSameDay(holder.calendarDate, this.selectedDate);

        if (holder.calendarCategory != null) {
            selectableDate = holder.calendarCategory.isSelectable();
            selectionBg = holder.calendarCategory.getSelectionColor();
            fontId = holder.calendarCategory.getFontStyle();
        }

        // The description records both selectability and selection, so both are known before the
        // visual styling.
        CalendarUtils.describeDate(contentDesc, selectableDate, selectedDate);
        holder.itemView.setContentDescription(contentDesc.toString());

        // Selected days get a circle in the category's selection colour and the selected text
        // style. Other days get the category's box colour and font.
        if (selectedDate) {
            setCircleBackground(holder.dayNumber, ContextCompat.getColor(context, selectionBg));
            ViewUtils.applyTextAppearance(holder.dayNumber, StyleIds.CalendarDaySelectedDate);
        } else {
            holder.dayNumber.setBackgroundColor(ContextCompat.getColor(context, categoryBackgroundColor));
            ViewUtils.applyTextAppearance(holder.dayNumber, fontId);
        }

        // Set after applyTextAppearance so this size overrides any size from the appearance style.
        holder.dayNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds.calendar_day_mode_cell_text_size));


        // The lambda reads holder.calendarCategory when it runs, so a recycled holder uses its
        // latest binding.
        holder.itemView.setOnClickListener(view -> onDayClicked(holder.calendarCategory, holder, view));

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * A null argument is ignored and the current selection stays. A date in a non-selectable
     * category clears the selection and rebinds without telling the listener. Otherwise selectDate
     * runs, asking the listener only when notify is true. If the selection is accepted, the
     * handler scrolls to the date.
     */
    void setSelectedDate(Calendar newSelection, boolean notify) {
        if (newSelection != null) {
            CalendarDayStyle category = findCategoryForDate(newSelection);
            if (category != null && !category.isSelectable()) {
                this.selectedDate = null;
                this.notifyDataSetChanged();
                return;
            }

            CalendarCategoryItem calendarInformation = category != null ? category.getCalendarCategoryInformation() : null;
            if(selectDate(calendarInformation, newSelection, notify)) {
                dateSelectionHandler.scrollToDate(newSelection);
            }
        }

    }

    Calendar getSelectedDate() {
        return this.selectedDate;
    }

    /**
     * The category's box background is used only when it is set (not -1) and CalendarUtils
     * confirms it is a colour. Otherwise the default day background colour is returned.
     */
    private int getCategoryBackgroundColor(CalendarDayStyle calendarCategory) {
        if (calendarCategory != null) {
            int drawableResource = calendarCategory.getBoxBackground();
            if (drawableResource != -1 && CalendarUtils.isColorValue(context, drawableResource))
                return drawableResource;
        }
        return ColorIds.calendar_day_date_background;
    }

    /**
     * Walks the categories in list order and returns the first one whose data-source ranges
     * contain the date, so where ranges overlap the earlier category wins. With no data source, or
     * no match, the default category is returned.
     */
    private CalendarDayStyle findCategoryForDate(Calendar date) {
        CalendarDayStyle calendarDayStyle = null;
        if (calendarCategoryAdapter != null) {
            for (CalendarDayStyle calendarCategory : calendarCategoryList) {
                for (DateRange dateRange : calendarCategoryAdapter.getDays(calendarCategory.getCalendarCategoryInformation())) {
                    if (CalendarUtils.isDateInRange(dateRange, date)) {
                        calendarDayStyle = calendarCategory;
                        return calendarDayStyle;
                    }
                }
            }
        }

        return calendarDayStyle != null ? calendarDayStyle : defaultCalendarCategory;
    }

    /**
     * Width also uses the view height, so the oval is drawn as a circle the height of the day
     * number view.
     */
    private void setCircleBackground(View view, int color) {
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        oval.setIntrinsicHeight(view.getHeight());
        oval.setIntrinsicWidth(view.getHeight());
        oval.getPaint().setColor(color);
        view.setBackground(oval);
    }

    /**
     * For a non-selectable category with a listener present, this only reports onRangeChanged and
     * stops. Otherwise the category information (or null) and the bound day go to selectDate with
     * the listener asked. If that selection is accepted, the handler receives the clicked view.
     */
    private void onDayClicked(CalendarDayStyle category, DayViewHolder viewHolder, View view) {
        CalendarCategoryItem calendarCategory = null;
        if (category != null) {
            if (!category.isSelectable()) {
                if (onDateSelectedListener != null) {
                    onDateSelectedListener.onRangeChanged();
                    return;
                }
            }
            calendarCategory = category.getCalendarCategoryInformation();
        }
        if (view != null) {
            if (selectDate(calendarCategory, viewHolder.calendarDate, true)) {
                dateSelectionHandler.onDayViewClicked(view);
            }
        }
    }

    /**
     * The listener is told the range was cleared whether or not notify is set; notify only
     * controls the rebind.
     */
    public void clearSelection(boolean notify) {
        this.selectedDate = null;
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onRangeCleared();
        }
        if (notify) {
            this.notifyDataSetChanged();
        }
    }

    public void setOnDateSelectedListener(DisneyCalendarView.OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * The listener can veto by returning false. With notifyListener false or no listener set,
     * selection is always allowed. On success the whole list rebinds, so both the old and the new
     * selected day redraw.
     */
    private boolean selectDate(CalendarCategoryItem calendarCategory, Calendar calendar, boolean notifyListener) {
        boolean selectionAllowed = true;
        if (notifyListener && onDateSelectedListener != null) {
            selectionAllowed = onDateSelectedListener.onDateSelected(calendar, calendarCategory);
        }

        if (selectionAllowed) {
            selectedDate = calendar;
            this.notifyDataSetChanged();
        }

        return selectionAllowed;
    }

    void setDateSelectionHandler(DateSelectionHandler dateSelectionHandler) {
        this.dateSelectionHandler = dateSelectionHandler;
    }

    /**
     * Clamps dates before the range to 0 and dates after it to the last index. For a date on the
     * 12th with a range starting on the 10th, the result is 2.
     */
    int getPositionForDate(Calendar date) {
        if (dateRange.getStart().after(date)) {
            return 0;
        } else if (dateRange.getEnd().before(date)) {
            return getItemCount() - 1;
        } else {
            return CalendarUtils.daysBetween(dateRange.getStart(), date);
        }
    }

    /**
     * The category and date fields are filled in onBindViewHolder and read by the click handler.
     */
    class DayViewHolder extends RecyclerView.ViewHolder {
        TextView dayName;
        TextView dayNumber;
        CalendarDayStyle calendarCategory;
        Calendar calendarDate;

        DayViewHolder(View itemView) {
            super(itemView);
            dayName = itemView.findViewById(ViewIds.calendar_day_name);
            dayNumber = itemView.findViewById(ViewIds.calendar_day_number);
        }

        /**
         * Returns a clone, so callers cannot shift the day this holder is bound to.
         */
        Calendar getCalendarDate() {
            return (Calendar) this.calendarDate.clone();
        }
    }

    /**
     * Called only after a selection is accepted: onDayViewClicked for taps, and scrollToDate for
     * selections made through setSelectedDate.
     */
    interface DateSelectionHandler {
        void onDayViewClicked(View view);

        void scrollToDate(Calendar date);
    }
}
