/*
 * Horizontal, peeking month-by-month calendar. configure builds the adapter, the accessible month
 * formatter, a SelectionManager and, if set, a category legend; most other calls depend on it
 * having run. When a scroll settles, and 500 ms after a programmatic jump, alignCurrentMonth sizes
 * this view, its parent and the neighbouring months to the height of the centred month, then
 * reports that month's first day to the listener. The delayed step of a programmatic jump can also
 * apply a day to the target month. The inner SelectionManager holds the selected date, asks the
 * date-selected listener whether to accept a selection, refreshes the affected months and updates
 * the legend.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.HeightAnimation;
import animation.SimpleAnimationListener;
import app.calendar.CalendarCategoryItem;
import app.calendar.CalendarDayStyle;
import app.calendar.DateRange;
import app.di2.DimenIds;
import app.di2.StringIds;
import app.di2.ViewIds;
import app.media.ViewUtils;
import calendar.OnDateChangedListener;
import calendar2.CalendarSettings;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.evtetec.wdpro.support.calendar.DisneyCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MonthModeRecyclerView extends PeekingRecyclerView implements MonthAccessibilityActions,
		DisneyCalendarView.CalendarModeView, DisneyCalendarView.CalendarDateScroller {

	/**
	 * Adapter index of the month targeted by the last scrollToDate(Calendar, Runnable), or -1
	 * until one runs. setDateOnCurrentMonth and applySelectedDate act on this index, not on the
	 * centred month.
	 */
	private int position = -1;
	private MonthModeAdapter adapter;
	private OnDateChangedListener onMonthChangeListener;
	private CalendarSettings configuration;
	private SimpleDateFormat accessibleMonthFormatter;
	/**
	 * Holds the most recently scheduled finish-scroll task, so SelectionManager.selectDate can
	 * cancel it.
	 */
	private Runnable scrollToDateRunnable;
	private MonthModeAccessibilityDelegate monthsViewAccessibilityDelegate;
	private DisneyCalendarView.OnDateSelectedListener onDateSelectedListener;
	private SelectionManager selectionManager;

	public MonthModeRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MonthModeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	/**
	 * After 500 ms this realigns to whichever month is then centred and runs the callback. Each
	 * call replaces scrollToDateRunnable, so only the latest task can be cancelled.
	 */
	private void scheduleScrollTo(final int newPosition, final Runnable runnable) {
		scrollToDateRunnable = new Runnable() {
			public void run() {
				finishScrollAndRun(runnable);
			}
		};

		postDelayed(scrollToDateRunnable, 500L);
	}

	/**
	 * The target height is firstChild's measured height. Nothing happens, and the callback does
	 * not run, when the heights already match or the view is not visible. Otherwise the parent,
	 * this view and the items at position-1 to position+1 animate together over 200 ms, and the
	 * layout is requested before the callback runs.
	 */
	private void animateHeightChange(final View firstChild, final int position, final Runnable callback) {
		final int startHeight = getMeasuredHeight();
		final int endHeight = ViewUtils.measureHeight(firstChild);
		if (startHeight != endHeight && getVisibility() == View.VISIBLE) {
			final AnimationSet set = new AnimationSet(true);
			// animate parent
			set.addAnimation(createHeightAnimation((View) getParent(), startHeight, endHeight));
			// animate me
			set.addAnimation(createHeightAnimation(this, startHeight, endHeight));
			// animate all surrounding children
			for (int i = position - 1; i <= position + 1; i++) {
				// Neighbours outside 0 to itemCount-1 and unbound holders are skipped. For
				// example, position 0 touches only items 0 and 1.
				if (adapter != null && i > -1 && i < adapter.getItemCount()) {
					final RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(i);
					if (viewHolder != null) {
						set.addAnimation(createHeightAnimation(viewHolder.itemView, startHeight, endHeight));
					}
				}
			}
			set.setDuration(200L);
			set.setAnimationListener(new SimpleAnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					requestLayout();
					if (callback != null) {
						callback.run();
					}
				}
			});
			startAnimation(set);
		}
	}

	private Animation createHeightAnimation(View view, int from, int to) {
		final Animation animation = new HeightAnimation(view, from, to);
		return animation;
	}


	/**
	 * Same selection of views as animateHeightChange, but the final height is applied at once,
	 * with no animation or callback.
	 */
	private void updateHeights(final View firstChild, final int position) {
		final int startHeight = getMeasuredHeight();
		final int endHeight = ViewUtils.measureHeight(firstChild);
		if (startHeight != endHeight && getVisibility() == View.VISIBLE) {
			// parent
			setViewHeight((View) getParent(), startHeight, endHeight);
			// me
			setViewHeight(this, startHeight, endHeight);
			// all surrounding children
			for (int i = position - 1; i <= position + 1; i++) {
				if (adapter != null && i > -1 && i < adapter.getItemCount()) {
					final RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(i);
					if (viewHolder != null) {
						setViewHeight(viewHolder.itemView, startHeight, endHeight);
					}
				}
			}
			requestLayout();
		}
	}

	/**
	 * Only the layout parameter is written. The new height takes effect on the requestLayout that
	 * updateHeights issues afterwards.
	 */
	private void setViewHeight(final View v, final int startHeight, int endHeight) {
		final ViewGroup.LayoutParams params = v.getLayoutParams();
		params.height = endHeight;
	}

	private void initView() {
		// The list itself is exposed to accessibility services so the delegate set in configure
		// can offer month actions on it.
		setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		setFocusable(false);
		setVerticalScrollBarEnabled(false);
		addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// Each time scrolling comes to rest, the centred month's height is applied and the
				// listener gets its first day.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					alignToCurrentMonth();
				}
			}
		});

		monthsViewAccessibilityDelegate = new MonthModeAccessibilityDelegate(this);
	}

	/**
	 * Nothing happens if the holder at the stored position is not bound or that index is not a
	 * month.
	 */
	private void applySelectedDate(Calendar date) {
		final RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(position);
		if (viewHolder != null) {
			View child = viewHolder.itemView;
			if (child != null) {
				if (adapter.isMonthPosition(position)) {
					((MonthGridView) child).selectDay(date);
				}
			}
		}
	}

	/**
	 * Falls back to child 0 when no month is at the centre. The chosen view's adapter position is
	 * passed, so it and its neighbours are considered for resizing.
	 */
	private void scrollToSelectedDate() {
		View firstChild = getCurrentMonthView();
		// if first fails, try the first child
		if (firstChild == null) {
			firstChild = getChildAt(0);
		}
		updateHeights(firstChild, getChildAdapterPosition(firstChild));
	}

	private void finishScrollAndRun(final Runnable runnable) {
		alignToCurrentMonth();
		if (runnable != null) {
			runnable.run();
		}
	}

	/**
	 * Returns the view cast to a month grid only when it has an adapter position that the adapter
	 * reports as a month; otherwise null.
	 */
	private MonthGridView getMonthView(View view) {
		final int position = getChildAdapterPosition(view);
		if (position != RecyclerView.NO_POSITION) {
			if (adapter.isMonthPosition(position)) {
				return (MonthGridView) view;
			}
		}
		return null;
	}

	private void setDateOnCurrentMonth(Calendar date, boolean shouldNotify) {
		final RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(position);
		if (viewHolder != null) {
			View child = viewHolder.itemView;
			if (child != null) {
				if (adapter.isMonthPosition(position)) {
					((MonthGridView) child).setSelectedDay(date, shouldNotify);
				}
			}
		}
	}

	/**
	 * Position 0 is passed whatever the first child's real index is, so only items 0 and 1 are
	 * resized along with it.
	 */
	private void animateToFirstChild() {
		animateHeightChange(getChildAt(0), 0, null);
	}

	private void alignCurrentMonth(Runnable runnable) {
		View view = getCurrentMonthView();
		if (view != null) {
			int position = getChildAdapterPosition(view);
			// With end-of-calendar text configured and the last item centred, there is no resize
			// and the runnable never runs, but the listener is still told. The date passed is null
			// when the centred item is not a month.
			if (!configuration.hasEndOfCalendarText() || position != adapter.getItemCount() - 1) {
				animateHeightChange(view, position, runnable);
			}
			Calendar currentDate = getFirstVisibleDate();
			onMonthChangeListener.onDateChanged(currentDate);
		}
	}

	/**
	 * The jump goes through the superclass so that this class's scrollToPosition override does not
	 * schedule a second finish task.
	 */
	private void scrollToDate(Calendar date, Runnable runnable) {
		position = adapter.getMonthIndex(date);
		super.scrollToPosition(position);
		scheduleScrollTo(position, runnable);
	}

	/**
	 * Calling this again replaces the adapter and the selection manager. The listener first
	 * receives the range start, and if legends are shown, one is added to layout and registered
	 * for selection changes.
	 */
	public MonthModeAdapter configure(DateRange dataRange, OnDateChangedListener onMonthChangeListener,
									  CalendarSettings configuration, FrameLayout layout) {

		this.onMonthChangeListener = onMonthChangeListener;
		this.configuration = configuration;
		String formatter = getResources().getString(configuration.getAccessibleMonthFormatId());
		// The accessible month pattern is a string resource chosen by the settings, formatted in
		// the settings' locale and time zone.
		accessibleMonthFormatter = new SimpleDateFormat(formatter, configuration.getLocale());
		accessibleMonthFormatter.setTimeZone(configuration.getTimeZone());
		selectionManager = new SelectionManager();
		adapter = new MonthModeAdapter(dataRange, selectionManager, configuration, this);
		setAdapter(adapter);
		adapter.notifyDataSetChanged();
		onMonthChangeListener.onDateChanged(dataRange.getStart());
		setAccessibilityDelegateCompat(monthsViewAccessibilityDelegate);
		if (configuration.isShowLegend()) {
			CategoryLegendView legendView = new CategoryLegendView(getContext(),
					configuration.getCalendarCategoryList(), configuration.getLegendStyle(),
					configuration.getLegendNote(), configuration.getMaxLegendsPerLine());
			layout.addView(legendView);
			selectionManager.setLegendViewSelectionListener(legendView);
		}
		return adapter;
	}

	/**
	 * animateToFirstChild reads getChildAt(0), which only exists once children have been laid out.
	 */
	public void scheduleAnimateToFirstChild() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				animateToFirstChild();
			}
		}, 500L);
	}

	public void refreshAdapter() {
		adapter.updateCategoryStyles();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void selectDate(Calendar date, boolean shouldNotify) {
		if (date != null) {
			// After the 500 ms finish, the day is set on the month at the new stored position,
			// with shouldNotify passed through.
			scrollToDate(date, () -> setDateOnCurrentMonth(date, shouldNotify));
		}
	}

	/**
	 * Every external jump also schedules the delayed realignment.
	 */
	@Override
	public void scrollToPosition(int position) {
		super.scrollToPosition(position);
		scheduleScrollTo(position, null);
	}

	@Override
	public void smoothScrollToPosition(int position) {
		super.smoothScrollToPosition(position);
		scheduleScrollTo(position, null);
	}

	@Override
	public void scrollToDate2(Calendar date) {
		if (date != null) {
			// Like scrollToDate, but it leaves the stored position unchanged and applies no day.
			super.scrollToPosition(adapter.getMonthIndex(date));
			scheduleScrollTo(adapter.getMonthIndex(date), null);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		postDelayed(() -> scrollToSelectedDate(), 500L);
	}

	@Override
	public boolean isLastItem(View view) {
		return getChildAdapterPosition(view) == getAdapter().getItemCount() - 1;
	}

	@Override
	public boolean performAccessibilityAction(int action) {
		// Jumps without animation and clamps the index. From the last month, next stays on the
		// last index; from the first, previous stays at 0.
		if (action == ViewIds.action_next_month) {
			int nextMonth = getChildAdapterPosition(getCurrentMonthView()) + 1;
			scrollToPosition(Math.min(nextMonth, getAdapter().getItemCount() - 1));

			return true;
		} else if (action == ViewIds.action_previous_month) {
			int previousMonth = getChildAdapterPosition(getCurrentMonthView()) - 1;
			scrollToPosition(Math.max(previousMonth, 0));

			return true;
		}

		return false;
	}

	public SimpleDateFormat getAccessibleMonthFormatter() {
		return accessibleMonthFormatter;
	}

	@Override
	public void populateAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {
		final AccessibilityNodeInfoCompat.AccessibilityActionCompat previousMonth = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(ViewIds.action_previous_month,
				getResources().getString(StringIds.calendar_accessibility_previous_month));
		final AccessibilityNodeInfoCompat.AccessibilityActionCompat nextMonth = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(ViewIds.action_next_month,
				getResources().getString(StringIds.calendar_accessibility_next_month));

		// With a single item, the first branch wins and only the next month action is offered.
		final int currentPosition = getChildAdapterPosition(getCurrentMonthView());

		if (currentPosition == 0) {
			// only allow scroll forward
			if (info.getActionList().contains(previousMonth)) {
				info.removeAction(previousMonth);
			}

			info.addAction(nextMonth);
		} else if (currentPosition == getAdapter().getItemCount() - 1) {
			// only allowing scroll back
			if (info.getActionList().contains(nextMonth)) {
				info.removeAction(nextMonth);
			}
			info.addAction(previousMonth);
		} else {
			// both ways
			info.addAction(previousMonth);
			info.addAction(nextMonth);
		}
	}

	/**
	 * Finds the item under the horizontal centre at the top edge; null when that point falls in a
	 * gap or there are no children.
	 */
	public View getCurrentMonthView() {
		return findChildViewUnder(getWidth() / 2, 0);
	}

	/**
	 * The velocity's size is ignored. A positive velocityX centres the last visible item,
	 * otherwise the first. For example, with a width of 1000 and items 800 wide, leftGap is 100,
	 * so a right item at left 950 scrolls by 850 to start at 100. The fling is always consumed.
	 */
	@Override
	public boolean fling(int velocityX, int velocityY) {
		LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();

		int newState = manager.findLastVisibleItemPosition();
		View viewLeft = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
		View viewRight = manager.findViewByPosition(newState);

		int leftGap = (getWidth() - viewRight.getWidth()) / 2;
		int rightGap = (getWidth() - viewLeft.getWidth()) / 2 + viewLeft.getWidth();
		int x = viewRight.getLeft() - leftGap;
		int y = rightGap - viewLeft.getRight();
		if (velocityX > 0) {
			smoothScrollBy(x, 0);
		} else {
			smoothScrollBy(-y, 0);
		}

		return true;
	}

	@Override
	public Calendar getFirstVisibleDate() {
		// Returns null when the centred item is not a month view.
		MonthGridView monthView = getMonthView(getCurrentMonthView());
		if (monthView != null) {
			return monthView.getFirstDayOfMonth();
		}
		return null;
	}

	@Override
	public int getPeekDimension() {
		return DimenIds.calendar_month_peek;
	}

	@Override
	public Calendar getSelectedDate() {
		return selectionManager.getSelectedDate2();
	}

	@Override
	public void scrollToDate(Calendar date) {
		if (date != null) {
			// Like selectDate, but after the finish it calls selectDay on the target month, with
			// no notify flag.
			scrollToDate(date, () -> applySelectedDate(date));
		}
	}

	public boolean isFirstMonth(View view) {
		return getChildAdapterPosition(view) == 0;
	}

	public void setOnDateSelectedListener(DisneyCalendarView.OnDateSelectedListener onDateSelectedListener) {
		this.onDateSelectedListener = onDateSelectedListener;
	}

	/**
	 * Same clamping as performAccessibilityAction, but the scroll is animated.
	 */
	public boolean performMonthAction(final int action) {
		if (action == ViewIds.action_next_month) {
			int nextMonth = getChildAdapterPosition(getCurrentMonthView()) + 1;
			smoothScrollToPosition(Math.min(nextMonth, getAdapter().getItemCount() - 1));

			return true;
		} else if (action == ViewIds.action_previous_month) {
			int previousMonth = getChildAdapterPosition(getCurrentMonthView()) - 1;
			smoothScrollToPosition(Math.max(previousMonth, 0));

			return true;
		}

		return false;
	}

	public void alignToCurrentMonth() {
		alignCurrentMonth(null);
	}

	/**
	 * A new instance is made on each configure call. oldPosition starts at 0, so the first
	 * accepted selection also refreshes item 0.
	 */
	public class SelectionManager {
		private Calendar selectedDate;
		private LegendSelectionListener legendViewSelectionListener;
		private int oldPosition;

		private void highlightDay(Calendar date) {
			MonthGridView monthView = MonthModeRecyclerView.this.getMonthView(getCurrentMonthView());
			if (monthView != null) {
				monthView.getAdapter().notifyDataSetChanged();
				monthView.announceItemDelayed(date.get(Calendar.DAY_OF_MONTH), 500);
			}
		}

		/**
		 * The legend gets null and the date-selected listener hears that the range was cleared.
		 * The adapter is refreshed only when shouldNotify is true.
		 */
		void clearSelection(boolean shouldNotify) {
			this.selectedDate = null;
			if (shouldNotify) {
				adapter.notifyDataSetChanged();
			}

			if (legendViewSelectionListener != null) {
				legendViewSelectionListener.onSelectionChanged(null);
			}

			if (onDateSelectedListener != null) {
				onDateSelectedListener.onRangeCleared();
			}
		}

		Calendar getSelectedDate2() {
			return selectedDate;
		}

		/**
		 * Stores the date without asking the listener or updating the legend, then refreshes and
		 * announces the day on the centred month.
		 */
		void setSelectedDate(Calendar selectedDate) {
			this.selectedDate = selectedDate;
			highlightDay(selectedDate); // update and announce on current month
		}

		void onLegendChanged() {
			// Precondition: a date-selected listener must be set before this is called.
			onDateSelectedListener.onRangeChanged();
		}

		/**
		 * With shouldNotify, the listener decides: false leaves the selection as it was, and with
		 * no listener the date is accepted. Without it, the day is only announced on the centred
		 * month and always accepted. Accepting refreshes the previously highlighted month and the
		 * centred one, then remembers the centred one for next time.
		 */
		void selectDate(final Calendar date, boolean shouldNotify) {
			// Cancels the latest pending finish-scroll task so it cannot realign and apply a day
			// after this selection.
			removeCallbacks(scrollToDateRunnable);
			boolean isSelected = true;
			CalendarDayStyle calendarViewData = adapter.getCalendarViewData(date);
			// The category is null when the adapter has no style for the date.
			CalendarCategoryItem categoryItem = calendarViewData != null ? calendarViewData.getCalendarCategoryInformation() : null;
			if (shouldNotify) {
				if (onDateSelectedListener != null) {
					isSelected = onDateSelectedListener.onDateSelected(date, categoryItem);
				}
			} else {
				MonthGridView monthView = MonthModeRecyclerView.this.getMonthView(getCurrentMonthView());
				if (monthView != null) {
					monthView.announceItemDelayed(date.get(Calendar.DAY_OF_MONTH), 500);
				}
			}

			if (isSelected) {
				selectedDate = date;
				if (legendViewSelectionListener != null) {
					legendViewSelectionListener.onSelectionChanged(categoryItem);
				}
				adapter.notifyItemChanged(oldPosition); // clear old position
				int newPosition = getChildAdapterPosition(getCurrentMonthView());
				adapter.notifyItemChanged(newPosition); // notify current month so it gets highlighted
				oldPosition = newPosition;
			}
		}

		void setLegendViewSelectionListener(LegendSelectionListener selectionListener) {
			this.legendViewSelectionListener = selectionListener;
		}
	}

	/**
	 * Receives the selected date's category, or null when the selection is cleared or the date has
	 * none.
	 */
	public interface LegendSelectionListener {
		void onSelectionChanged(CalendarCategoryItem calendarCategoryItem);
	}
}
