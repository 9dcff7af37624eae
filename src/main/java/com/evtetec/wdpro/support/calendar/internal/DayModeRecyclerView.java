/*
 * Horizontal day-by-day strip of calendar dates. setUp installs the adapter and a date listener,
 * makes this view the adapter's date selection handler, and reports the leftmost visible date to
 * the listener on every scroll. Selecting a date updates the adapter and tells the listener, while
 * scrollToDate2 jumps to a date and 500 ms later slides its view to the left edge. setUp must run
 * before selecting, scrolling or getSelectedDate, since those use the adapter and listener it
 * stores.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calendar.OnDateChangedListener;

import com.evtetec.wdpro.support.calendar.DisneyCalendarView;

import java.util.Calendar;

public class DayModeRecyclerView extends RecyclerView implements CalendarDayAdapter.DateSelectionHandler,
		DisneyCalendarView.CalendarModeView, DisneyCalendarView.CalendarDateScroller {

	private Calendar firstVisibleDate;
	private CalendarDayAdapter adapter;
	private OnDateChangedListener onMonthChangeListener;
	/**
	 * Stays false until focusDateView first finds its view. The first programmatic focus therefore
	 * only scrolls, and later ones also send an accessibility focus event.
	 */
	private boolean initialAccessibilityFocusSelectedDate = false;


	public DayModeRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The view is null while the position is not laid out. In that case nothing happens and the
	 * flag keeps its value.
	 */
	private void focusDateView(final int position) {
		View view = getLayoutManager().findViewByPosition(position);
		if (view != null) {
			onDayViewClicked(view);
			if (initialAccessibilityFocusSelectedDate) {
				view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
			}
			initialAccessibilityFocusSelectedDate = true;
		}
	}

	@Override
	public void scrollToDate2(final Calendar date) {
		if (date == null) {
			return;
		}
		final int position = ((CalendarDayAdapter) getAdapter()).getPositionForDate(date);
		scrollToPosition(position);
		// The delay gives the jump time to lay out the target item. If it is still not found after
		// 500 ms, nothing is focused.
		postDelayed(() -> focusDateView(position), 500L);
	}

	public void setUp(CalendarDayAdapter adapter, OnDateChangedListener onMonthChangeListener) {
		this.adapter = adapter;
		this.onMonthChangeListener = onMonthChangeListener;
		this.adapter.setDateSelectionHandler(this);

		setHasFixedSize(true);
		setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setAdapter(this.adapter);
		addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				DayModeRecyclerView.this.updateFirstVisibleDate();
			}
		});
	}

	@Override
	public void selectDate(Calendar date, boolean shouldNotify) {
		adapter.setSelectedDate(date, shouldNotify);
		// The listener hears the selected date whether or not shouldNotify is set.
		onMonthChangeListener.onDateChanged(date);
	}

	@Override
	public void onDayViewClicked(View view) {
		// Scrolling by the view's left offset brings its left edge to the list's left edge. A
		// negative offset scrolls back.
		smoothScrollBy(view.getLeft(), 0);
	}

	@Override
	public Calendar getFirstVisibleDate() {
		return firstVisibleDate;
	}

	public void updateFirstVisibleDate() {
		// The holder under the top-left corner is the leftmost visible day.
		CalendarDayAdapter.DayViewHolder viewHolder = (CalendarDayAdapter.DayViewHolder) getChildViewHolder(findChildViewUnder(0, 0));
		firstVisibleDate = viewHolder.getCalendarDate();
		// If that day is the last of its month and half or more of it is off-screen, the next day
		// is reported instead. For example, with an item 100 wide and 40 visible, 40 <= 50, so Jan
		// 31 becomes Feb 1.
		if (firstVisibleDate.get(Calendar.DAY_OF_MONTH) == firstVisibleDate.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			Rect rect = new Rect();
			viewHolder.itemView.getGlobalVisibleRect(rect);
			if (rect.width() <= viewHolder.itemView.getWidth() / 2) {
				firstVisibleDate.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		onMonthChangeListener.onDateChanged(firstVisibleDate);
	}

	@Override
	public Calendar getSelectedDate() {
		return adapter.getSelectedDate();
	}

	@Override
	public void scrollToDate(Calendar date) {
		// Here scrolling to a date means selecting it with notification. The adapter is expected
		// to bring the date into view.
		selectDate(date, true);
	}

}
