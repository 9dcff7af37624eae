/*
 * Binds one RecyclerView item per day, from the range start through its end, each showing a
 * formatted day name and number, a category-driven background and text style, and an accessibility
 * description. Selection flows through markSelectedDate: a tap or setSelectedDate asks the
 * OnDateSelectedListener, and only an accepted date is stored in selectedDate and followed by a
 * full rebind. The DateSelectionHandler is then told to scroll to the date or that a day view was
 * tapped; it is called without a null check, so it must be set before any selection.
 * getDayCategory maps each day to a category through the CalendarCategoryAdapter's date ranges,
 * falling back to the default category.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import calendar.CalendarUtils;
import com.evtetec.wdpro.support.calendar.DisneyCalendarView;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import app.calendar.DateRange;
import app.media.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DayModeAdapter extends RecyclerView.Adapter<DayModeAdapter.DayViewHolder> {

	/**
	 * Callbacks to the owning view: scrollToDate follows an accepted programmatic selection,
	 * onDayViewSelected follows an accepted tap.
	 */
	interface DateSelectionHandler {
		void scrollToDate(Calendar calendar);
		void onDayViewSelected(View view);
	}

	private final Context context;
	private final SimpleDateFormat dateHeaderFormatter;
	private final SimpleDateFormat dateNumberFormatter;
	private final SimpleDateFormat accessibleDateFormatter;
	private final int itemCount;
	private final DateRange dateRange;
	private CalendarCategoryAdapter calendarCategoryAdapter;
	private final List<CalendarCategory> calendarCategoryList;
	private Calendar selectedDate;
	private final CalendarCategory defaultCalendarCategory;

	private DisneyCalendarView.OnDateSelectedListener onDateSelectedListener;
	private DateSelectionHandler dateSelectionHandler;

	/**
	 * Stores the bound date and category so that the click listener and getCalendarDate can read
	 * them after binding.
	 */
	class DayViewHolder extends RecyclerView.ViewHolder {
		TextView dayNumber;
		TextView dayName;
		Calendar calendarDate;
		CalendarCategory calendarCategory;

		DayViewHolder(View itemView) {
			super(itemView);
			dayName = (TextView) itemView.findViewById(R.id.calendar_day_name);
			dayNumber = (TextView) itemView.findViewById(R.id.calendar_day_number);
		}
		
		/**
		 * Returns a clone so callers can change the result without moving the holder's own date.
		 */
		Calendar getCalendarDate() {
			return (Calendar) calendarDate.clone();
		}
	}
	
	/**
	 * Constructs the calendar day mode.
	 * 
	 * @param context
	 *            the context
	 * @param dateRange
	 *            specifies the start and end times
	 * @param calendarConfiguration
	 *            configuration settings for calendar
	 */
	public DayModeAdapter(Context context, DateRange dateRange, CalendarConfiguration calendarConfiguration) {
		this.context = context;
		this.dateRange = dateRange;
		this.calendarCategoryList = calendarConfiguration.getCalendarCategoryList();
		Locale locale = calendarConfiguration.getLocale();
		TimeZone timeZone = calendarConfiguration.getTimeZone();

		dateHeaderFormatter = new SimpleDateFormat(
				context.getResources().getString(calendarConfiguration.getDayModeDateHeaderFormatId()), locale);
		dateHeaderFormatter.setTimeZone(timeZone);

		dateNumberFormatter = new SimpleDateFormat(
				context.getResources().getString(calendarConfiguration.getDateFormatId()), locale);
		dateNumberFormatter.setTimeZone(timeZone);

		accessibleDateFormatter = new SimpleDateFormat(
				context.getResources().getString(calendarConfiguration.getAccessibleDateFormatId()), locale);
		accessibleDateFormatter.setTimeZone(timeZone);

		calendarCategoryAdapter = calendarConfiguration.getAdapter();
		defaultCalendarCategory = calendarConfiguration.getDefaultCalendarCategory();
		// daysBetween plus one counts both ends; a start and end six days apart give 7 items, and
		// the same day gives 1.
		itemCount = CalendarUtils.daysBetween(dateRange.getStart(), dateRange.getEnd()) + 1;
	}

	public void setOnDateSelectedListener(DisneyCalendarView.OnDateSelectedListener onDateSelectedListener) {
		this.onDateSelectedListener = onDateSelectedListener;
	}

	void setDateSelectionHandler(DateSelectionHandler dateSelectionHandler) {
		this.dateSelectionHandler = dateSelectionHandler;
	}

	Calendar getSelectedDate() {
		return selectedDate;
	}

	/**
	 * A null date is ignored. A date in a non-selectable category clears the selection and
	 * rebinds. Otherwise the date is stored provisionally and passed to markSelectedDate, and if
	 * that is rejected the previous selection is restored and no scroll happens.
	 */
	void setSelectedDate(Calendar date, boolean sendToListener) {
		if (date != null) {
			CalendarCategory dateCategory = getDayCategory(date);

			if (dateCategory != null && !dateCategory.isSelectable()) {
				selectedDate = null;
				notifyDataSetChanged();
			} else {
				Calendar previousDate = selectedDate;
				this.selectedDate = date;
				CalendarCategoryInformation categoryInformation = (dateCategory != null)
						? dateCategory.getCalendarCategoryInformation() : null;
				if (markSelectedDate(categoryInformation, date, sendToListener)) {
					dateSelectionHandler.scrollToDate(date);
				} else {
					selectedDate = previousDate;
				}
			}
		}
	}

	/**
	 * Returns the position in the adapter for date.
	 * 
	 * @param date
	 *            the date to find (if date is out of range then either adjacent to start or end (as applicable))
	 * @return the position in the adapter for date
	 */
	int findPositionForDate(Calendar date) {
		// Dates before the start clamp to 0 and dates after the end clamp to the last index;
		// otherwise the position is the day offset from the start, so start plus 3 days gives 3.
		if (dateRange.getStart().after(date)) {
			return 0;
		}
		if (dateRange.getEnd().before(date)) {
			return getItemCount() - 1;
		}
		return CalendarUtils.daysBetween(dateRange.getStart(), date);
	}

	/**
	 * onSelectionCleared is called every time, so the listener must be set; notifyCallback only
	 * decides whether rows are rebound.
	 */
	public void clearSelection(boolean notifyCallback) {
		selectedDate = null;
		onDateSelectedListener.onSelectionCleared();
		if (notifyCallback) {
			notifyDataSetChanged();
		}
	}

	@Override
	public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_day_layout, parent, false);
		DayViewHolder dayViewHolder = new DayViewHolder(view);
		return dayViewHolder;

	}

	@Override
	public void onBindViewHolder(final DayViewHolder holder, final int position) {
		// The day is the range start plus position days; the start is cloned first because add
		// would otherwise change the shared range start.
		holder.calendarDate = (Calendar) dateRange.getStart().clone();
		holder.calendarDate.add(Calendar.DAY_OF_YEAR, position);
		final Date date = holder.calendarDate.getTime();
		holder.dayNumber.setText(dateNumberFormatter.format(date));
		holder.dayName.setText(dateHeaderFormatter.format(date));

		final CalendarCategory calendarCategory = getDayCategory(holder.calendarDate);
		holder.calendarCategory = calendarCategory;
		final int categoryColor = getCategoryColor(calendarCategory);

		// Fallbacks when no category applies: the default background color, selectable, and font
		// style -1.
		@ColorRes int selectionColor = R.color.calendar_day_date_background;

		boolean isSelectable = true;

		int fontStyle = -1;

		ContentDescriptionBuilder cdb = new ContentDescriptionBuilder(context).append(
				accessibleDateFormatter.format(date));

		boolean isSelected = CalendarUtils.isSameDay(holder.calendarDate, selectedDate);
		if (calendarCategory != null) {
			isSelectable = calendarCategory.isSelectable();

			selectionColor = calendarCategory.getSelectionColor();
			fontStyle = calendarCategory.getFontStyle();
		}
		// describeDate adds the selectable and selected state to the date text read by
		// accessibility services.
		CalendarUtils.describeDate(cdb, isSelectable, isSelected);
		holder.itemView.setContentDescription(cdb.toString());

		// A selected day gets an oval in the category's selection color and the selected text
		// style; other days get a flat category color and the category's font style.
		if (isSelected) {
			setSelectedDateBackground(holder.dayNumber, ContextCompat.getColor(context, selectionColor));
			ViewUtils.applyTextAppearance(holder.dayNumber, R.style.CalendarDaySelectedDate);

		} else {
			holder.dayNumber.setBackgroundColor(ContextCompat.getColor(context, categoryColor));
			ViewUtils.applyTextAppearance(holder.dayNumber, fontStyle);
		}

		holder.dayNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX,
		                             context.getResources().getDimension(R.dimen.calendar_day_mode_cell_text_size));

		// The listener captures this bind's category, so rebinding a recycled holder replaces it
		// with a new one.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CalendarCategoryInformation calendarCategoryInformation = null;
				if (calendarCategory != null) {
					// The early return happens only when a listener is set; without one, the tap
					// goes on to markSelectedDate like any other day.
					if(!calendarCategory.isSelectable() && onDateSelectedListener != null){
						onDateSelectedListener.onNonSelectableDateTapped();
						return;
					}
					calendarCategoryInformation = calendarCategory.getCalendarCategoryInformation();
				}

				// onDayViewSelected receives the tapped view only once the selection has been
				// accepted.
				if (view != null && markSelectedDate(calendarCategoryInformation, holder.calendarDate, true)) {
					dateSelectionHandler.onDayViewSelected(view);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return itemCount;
	}

	/**
	 * The first category, in list order, whose adapter-supplied ranges contain the date wins, so
	 * list order settles overlaps; with no adapter or no match the default category is returned,
	 * and callers still check for null.
	 */
	private CalendarCategory getDayCategory(Calendar calendar) {

		if (calendarCategoryAdapter != null) {
			for (CalendarCategory calendarCategory : calendarCategoryList) {
				List<DateRange> dateRanges = calendarCategoryAdapter.getDateRangeListForCategory(calendarCategory.getCalendarCategoryInformation());

				for (DateRange dateRange : dateRanges) {
					if (CalendarUtils.isDateInRange(dateRange, calendar)) {
						return calendarCategory;
					}
				}
			}
		}

		return defaultCalendarCategory;
	}

	/**
	 * Uses the TextView's current height for both dimensions so the oval is a circle sized to the
	 * cell.
	 */
	private void setSelectedDateBackground(View dayNumber, int color) {
		ShapeDrawable biggerCircle = new ShapeDrawable(new OvalShape());
		biggerCircle.setIntrinsicHeight(dayNumber.getHeight());
		biggerCircle.setIntrinsicWidth(dayNumber.getHeight());

		Paint paint = biggerCircle.getPaint();
		paint.setColor(color);

		dayNumber.setBackground(biggerCircle);
	}

	/**
	 * Returns a color resource id, resolved later by ContextCompat.getColor; the category's box
	 * background replaces the default only when it is not -1 and isColorValue accepts it.
	 */
	private int getCategoryColor(CalendarCategory calendarCategory) {
		int backgroundColor = R.color.calendar_day_date_background;

		if (calendarCategory != null) {
			int calendarBoxColor = calendarCategory.getBoxBackground();

			if (calendarBoxColor != -1 &&
					CalendarUtils.isColorValue(context, calendarBoxColor)) {
				backgroundColor = calendarBoxColor;
			}
		}
		return backgroundColor;
	}

	/**
	 * The listener is consulted only when sendToListener is true and a listener exists; otherwise
	 * the date is accepted. An accepted date is stored and every row is rebound, so the old
	 * highlight is cleared.
	 */
	private boolean markSelectedDate(CalendarCategoryInformation calendarCategoryInformation, Calendar newSelectedDate,
	                                 boolean sendToListener) {
		boolean selectionAccepted = true;
		if (sendToListener && onDateSelectedListener != null) {
			selectionAccepted = onDateSelectedListener.onDateSelected(newSelectedDate, calendarCategoryInformation);
		}
		if (selectionAccepted) {
			selectedDate = newSelectedDate;
			notifyDataSetChanged();
		}
		return selectionAccepted;
	}
	
}
