/*
 * Shows one calendar month as a seven-column grid, with weekday labels in the first seven
 * positions and a day cell at every later position. Cells come from the configured cell adapter,
 * or are plain MonthCellView instances when none is configured. init must run before stylize,
 * because stylize reads the style factory's locale. stylize builds the MonthModel that the inner
 * adapter reads for item count, dates and positions. Selection is handed to the SelectionManager,
 * which also supplies the selected date at bind time. Clicks rebind the old and new cells through
 * notifications posted on the handler.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarMonthCellViewAdapter;
import calendar.CalendarUtils;
import com.evtetec.wdpro.support.calendar.configurations.CalendarConfiguration;
import com.evtetec.wdpro.support.calendar.configurations.DateAccessibilitySuffixProvider;
import com.evtetec.wdpro.support.calendar.decoration.HeaderDividerItemDecoration;
import com.evtetec.wdpro.support.util.AccessibilityUtil;
import app.media.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

@SuppressWarnings("PMD")
public class MonthCellRecyclerView extends RecyclerView {
	private CalendarMonthCellViewAdapter monthCellViewAdapter;
	private SimpleDateFormat dateFormatter;
	private SimpleDateFormat accessibleDateFormatter;
	private DateAccessibilitySuffixProvider dateAccessibilitySuffixProvider;
	private boolean accessibilityCategoryNameEnabled;

	private MonthModel monthModel;
	private MonthCellStyleFactory monthCellStyleFactory;

	private MonthModeRecyclerView.SelectionManager selectionManager;

	/**
	 * Filled by MonthModel.loadDayHeaders in stylize and read by adapter positions 0 to 6.
	 */
	private final String[] dayLabels = new String[7];
	/**
	 * Bound to the looper of the thread that constructs the view, so posted notifications run
	 * after the current click handling returns.
	 */
	private Handler handler = new Handler();

	public MonthCellRecyclerView(Context context) {
		this(context, null, 0);
	}

	public MonthCellRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Seven spans make each row one week, so the seven header positions fill exactly the first
		// row.
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
		setLayoutManager(layoutManager);
		setAdapter(new GridAdapter());
		// With clipping off, cells may draw outside their own bounds and into the padding area.
		setClipChildren(false);
		setClipToPadding(false);
	}

	public void stylize(int row, int rows, boolean lastMonthLarge, Calendar firstDayOfMonth, CalendarConfiguration calendarConfiguration) {
		int smallSeparation = getResources().getDimensionPixelSize(R.dimen.calendar_view_separation_wide);
		int thinSeparation = getResources().getDimensionPixelSize(R.dimen.calendar_view_separation_thin);
		int separation = getResources().getDimensionPixelSize(R.dimen.calendar_month_separation);

		// Only the first and last rows get new layout params; other rows keep theirs. setMargins
		// takes left, top, right, bottom, so "top" becomes the left margin and "bottom" the right
		// margin. Example with rows = 5: row 0 gets left 4×separation and right 1×separation. Row
		// 4 gets left 1×separation and right 2× or 4×separation, depending on lastMonthLarge. With
		// rows = 1, row 0 gets both the 4× left margin and the last-row right margin.
		if (row == 0 || row == rows - 1) {
			int top = (row == 0) ? separation * 4 : separation;
			int bottom = (row == rows - 1) ?
					(lastMonthLarge ? separation * 2 : separation * 4) :
					separation;
			MarginLayoutParams layoutParams = new MarginLayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(top, 0, bottom, 0);
			setLayoutParams(layoutParams);
		}
		setPadding(smallSeparation, thinSeparation, smallSeparation, smallSeparation);
		ViewUtils.applyBorder(getContext(), this, R.dimen.calendar_month_border_width,
				R.color.calendar_border_color, R.dimen.button_radius);
		// The grid container stays out of the accessibility tree; each MonthCellView sets its own
		// importance when bound.
		setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		// A fresh model replaces any earlier one, so the adapter immediately works from the new
		// month's dates.
		monthModel = new MonthModel(firstDayOfMonth);
		monthModel.loadDayHeaders(dayLabels,
				getResources().getString(calendarConfiguration.getMonthModeDateHeaderFormatId()),
				monthCellStyleFactory.getLocale());
		// Rebinds every shown position against the new model without changing the item count.
		getAdapter().notifyItemRangeChanged(0, monthModel.getTotalDaysShown(), null);
	}

	public void init(CalendarConfiguration calendarConfiguration,
			MonthCellStyleFactory monthCellStyleFactory) {
		TimeZone timeZone = calendarConfiguration.getTimeZone();
		this.monthCellStyleFactory = monthCellStyleFactory;
		dateFormatter = new SimpleDateFormat(getResources()
				.getString(calendarConfiguration.getDateFormatId()), monthCellStyleFactory.getLocale());
		// Both formatters use the configured time zone rather than the device default, so labels
		// follow the configuration's calendar.
		dateFormatter.setTimeZone(timeZone);
		accessibleDateFormatter = new SimpleDateFormat(getResources()
				.getString(calendarConfiguration.getAccessibleDateFormatId()),
				monthCellStyleFactory.getLocale());
		accessibleDateFormatter.setTimeZone(timeZone);
		monthCellViewAdapter = calendarConfiguration.getMonthCellViewAdapter();
		dateAccessibilitySuffixProvider = calendarConfiguration.getDateAccessibilitySuffixProvider();
		accessibilityCategoryNameEnabled = calendarConfiguration.isAccessibilityCategoryNameEnabled();

		// A configured list replaces the default header divider entirely; an empty list adds no
		// decoration at all.
		if (calendarConfiguration.getItemDecorations() != null) {
			for (ItemDecoration itemDecoration : calendarConfiguration.getItemDecorations()) {
				addItemDecoration(itemDecoration);
			}
		} else {
			addItemDecoration(new HeaderDividerItemDecoration(getContext()));
		}
	}

	public Calendar getFirstDayOfMonth() {
		return monthModel.getFirstDayOfMonth();
	}

	public void focusDayOfMonth(final int dayOfMonth, int delayMillis) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// The model position is used as a child index of the layout manager; when no child
				// sits there, no event is sent.
				int position = monthModel.getDayOfMonthPosition(dayOfMonth);
				View childAt = getLayoutManager().getChildAt(position);
				if (childAt != null) {
					childAt.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
				}
			}
		}, delayMillis);
	}

	private String getAccessibilityLabel(Calendar date) {
		return accessibleDateFormatter.format(date.getTime());
	}

	/**
	 * Returns an empty string when no provider is configured, so the cell's description builder
	 * always receives a string.
	 */
	private String getAccessibilitySuffixLabel(Calendar date) {
		String suffixLabel = "";
		if (dateAccessibilitySuffixProvider != null) {
			suffixLabel = dateAccessibilitySuffixProvider.getAccessibilitySuffix(date);
		}
		return suffixLabel;
	}

	public void setSelectionManager(MonthModeRecyclerView.SelectionManager selectionManager) {
		this.selectionManager = selectionManager;
	}

	public void setSelectDate(Calendar date, boolean notify) {
		// Dates whose style is not selectable are ignored; for selectable dates the notify flag is
		// passed through unchanged.
		boolean selectable =
				monthCellStyleFactory.getStyleType(monthModel, date).isSelectable();
		if (selectable) {
			selectionManager.selectDate(date, notify);
		}
	}

	private class GridAdapter extends Adapter<DayViewHolder> {
		/**
		 * The holder clicked last, kept so that its cell can be rebound to drop the selected look
		 * when another date is clicked.
		 */
		private ViewHolder previousSelected;

		GridAdapter() {
			// Ids equal positions (see getItemId), so a position keeps its id when stylize loads
			// another month.
			setHasStableIds(true);
		}

		@Override
		public DayViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
			if (monthCellViewAdapter == null) {
				final MonthCellView monthCellView = new MonthCellView(parent.getContext());
				return new DayViewHolder(monthCellView);
			} else {
				// The custom adapter receives the view type from getItemViewType: 1 for header
				// positions, 2 for day positions.
				return monthCellViewAdapter.createMonthCellViewHolder(parent, viewType);
			}
		}

		@Override
		public void onBindViewHolder(final DayViewHolder holder, int position) {
			final OnClickListener onClickListener;
			if (isDayHeader(position)) {
				holder.bind(dayLabels[position], monthCellStyleFactory.getDayHeaderStyle());
				onClickListener = null;
			} else {
				final Calendar date = monthModel.getDate(position);
				// Selection is recomputed on every bind by comparing days with the manager's
				// current date.
				boolean isSelected = CalendarUtils.isSameDay(date, selectionManager.getSelectedDate());
				CalendarDateStyle style = monthCellStyleFactory.getStyleType(monthModel, date);

				holder.bind(dateFormatter.format(date.getTime()), getAccessibilityLabel(date), getAccessibilitySuffixLabel(date), accessibilityCategoryNameEnabled, style, isSelected);

				if (monthCellViewAdapter != null) {
					// Runs after the default bind, so the custom adapter can adjust what
					// holder.bind set.
					monthCellViewAdapter.onBindViewHolder(holder, date, isSelected, style);
				}

				if (style.isSelectable()) {
					onClickListener = new OnClickListener() {
						@Override
						public void onClick(View view) {
							if (view.isSelected()) {
								return;
							}

							// The position is read from the layout manager at click time rather
							// than captured at bind time, because the holder may have been rebound
							// since.
							Calendar date = monthModel.getDate(getLayoutManager().getPosition(holder.monthCellView));

							setSelectDate(date, true);

							// On the first click previousSelected is null and is skipped; both
							// rebinds are posted, so they run after this handler returns.
							notifyViewHolderChanged(previousSelected);
							notifyViewHolderChanged(holder);
							previousSelected = holder;
							if (AccessibilityUtil.getInstance(holder.itemView.getContext()).isVoiceOverEnabled()) {
								selectionManager.onNonInteractiveDateClicked();
							}
						}
					};
				} else {
					onClickListener = null;
				}
			}
			// Setting null on header and non-selectable cells clears any listener left on a
			// recycled holder.
			holder.monthCellView.setOnClickListener(onClickListener);
		}

		@Override
		public int getItemCount() {
			return monthModel.getTotalDaysShown();
		}

		private void notifyViewHolderChanged(ViewHolder viewHolder) {
			if (viewHolder != null) {
				handler.post(new ViewHolderNotify(viewHolder, getAdapter()));
			}
		}

		private boolean isDayHeader(int position) {
			return position < /*
			 * day headers are the first element and we display 7 days of the week (one row)
			 */7;
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			// Header positions report type 1 and day positions type 2.
			return (position < 7 /* day headers are the first element and we display 7 days of the week (one row) */) ? 1 : 2;
		}
	}

	private static class ViewHolderNotify implements Runnable {
		private final ViewHolder viewHolder;
		private final Adapter adapter;

		ViewHolderNotify(ViewHolder viewHolder, Adapter adapter) {
			this.viewHolder = viewHolder;
			this.adapter = adapter;
		}

		@Override
		public void run() {
			// A holder that no longer has an adapter position by the time this runs is skipped
			// instead of notified.
			if (viewHolder.getAdapterPosition() != NO_POSITION) {
				adapter.notifyItemChanged(viewHolder.getAdapterPosition());
			}
		}
	}

}
