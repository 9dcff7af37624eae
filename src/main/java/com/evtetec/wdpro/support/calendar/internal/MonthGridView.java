/*
 * Shows one month as a seven-column RecyclerView grid: the first seven cells are weekday labels
 * and the rest are days taken from a MonthGrid model. Call initialize first to set the formatters,
 * style factory and decorations. Then configure sets the margins, border and month model. A
 * SelectionManager must be set before binding, since every day cell reads the selected date from
 * it. Taps on selectable days go through setSelectedDay to the SelectionManager, and the refresh
 * of affected cells is posted to the main thread rather than run inside the click.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import com.evtetec.wdpro.support.calendar.decoration.HeaderDividerItemDecoration;
import app.di2.ColorIds;
import app.di2.DimenIds;
import calendar2.CalendarSettings;
import app.media.AccessibilityHelper;
import app.media.ViewUtils;
import calendar.CalendarUtils;

public class MonthGridView extends RecyclerView {
    /**
     * Filled by configure from the month model, and read by label positions 0 to 6.
     */
    private final String[] dayLabels = new String[7];
    private MonthModeRecyclerView.SelectionManager selectionManager;
    private MonthGrid monthModel;
    private SimpleDateFormat dateFormatter;
    private SimpleDateFormat accessibleDateFormatter;
    private boolean accessibilityCategoryNameEnabled;
    private MonthCellStyleFactory monthCellStyleFactory;
    /**
     * Bound to the main looper, so posted refresh tasks run on the UI thread after the current
     * event.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    public MonthGridView(Context context) {
        this(context, null, 0);
    }

    public MonthGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The seven columns match the seven label cells and dayLabels, so each label heads its
        // weekday column.
        setLayoutManager(new GridLayoutManager(getContext(), 7));
        setAdapter(new MonthAdapter());

        // Lets cells draw beyond their own bounds and into the grid padding.
        setClipChildren(false);
        setClipToPadding(false);
    }

    public void initialize(CalendarSettings calendarSettings, MonthCellStyleFactory monthCellStyleFactory) {
        TimeZone tz = calendarSettings.getTimeZone();
        this.monthCellStyleFactory = monthCellStyleFactory;
        dateFormatter = new SimpleDateFormat(getResources().getString(calendarSettings.getDateFormatId()), monthCellStyleFactory.getLocale());
        dateFormatter.setTimeZone(tz);
        accessibleDateFormatter = new SimpleDateFormat(getResources().getString(calendarSettings.getAccessibleDateFormatId()), monthCellStyleFactory.getLocale());
        accessibleDateFormatter.setTimeZone(tz);
        calendarSettings.getPageAdapter();
        calendarSettings.getCalendarListener();
        accessibilityCategoryNameEnabled = calendarSettings.isAccessibilityCategoryNameEnabled();

        // Supplied decorations replace the default header divider; the divider is added only when
        // the list is null.
        if (calendarSettings.getItemDecorations() != null) {
            for (RecyclerView.ItemDecoration itemDecoration : calendarSettings.getItemDecorations()) {
                this.addItemDecoration(itemDecoration);
            }
        } else {
            this.addItemDecoration(new HeaderDividerItemDecoration(getContext()));
        }
    }

    /**
     * Only the first and last pages get new margins. The first page has a left margin of
     * 4×separation. The last page has a right margin of 2×separation in split mode, or 4×
     * otherwise. Other sides get 1×. With separation 8 px, a first page that is not also last gets
     * 32 left and 8 right. A single page gets both outer values.
     */
    public void configure(int page, int countPages, boolean isSplitMode,
                          Calendar start, CalendarSettings calendarSettings) {
        int margin = getResources().getDimensionPixelSize(DimenIds.calendar_view_separation_wide);
        int verticalMargin = getResources().getDimensionPixelSize(DimenIds.calendar_view_separation_thin);
        int separation = getResources().getDimensionPixelSize(DimenIds.calendar_month_separation);

        if (page == 0 || page == countPages - 1) {
            int left = page == 0 ? separation * 4 : separation;
            int right = page == countPages - 1 ? (isSplitMode ? separation * 2 : separation * 4) : separation;

            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(left, 0, right, 0);
            setLayoutParams(lp);
        }

        setPadding(margin, verticalMargin, margin, margin);
        ViewUtils.applyBorder(this.getContext(), this,
                DimenIds.calendar_month_border_width, ColorIds.calendar_border_color, DimenIds.button_radius);

        // The grid container itself is not exposed to accessibility services.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        // A new model is built per configure. The full rebind picks up a changed cell count and
        // new labels.
        this.monthModel = new MonthGrid(start);
        this.monthModel.fillWeekdayNames(dayLabels, getResources().getString(calendarSettings.getMonthModeDateHeaderFormatId()), monthCellStyleFactory.getLocale());
        getAdapter().notifyDataSetChanged();
    }

    public void setSelectionManager(MonthModeRecyclerView.SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    /**
     * Uses setSelectedDate on the manager, whereas setSelectedDay uses selectDate with a notify
     * flag. Both ignore non-selectable days without any feedback.
     */
    public void selectDay(Calendar date) {
        CalendarDateStyle dateStyle = monthCellStyleFactory.resolveStyle(monthModel, date);
        if (dateStyle.isSelectable()) {
            selectionManager.setSelectedDate(date);
        }
    }

    public void setSelectedDay(Calendar date, boolean notify) {
        CalendarDateStyle dateStyle = monthCellStyleFactory.resolveStyle(monthModel, date);
        if (dateStyle.isSelectable()) {
            selectionManager.selectDate(date, notify);
        }
    }

    public Calendar getFirstDayOfMonth() {
        return monthModel.getFirstDayOfMonth();
    }

    /**
     * The delay is in milliseconds. The announcement is posted so it runs after pending layout.
     */
    public void announceItemDelayed(final int itemPosition, int delay) {
        postDelayed(() -> announceItemAt(itemPosition), delay);
    }

    /**
     * The item position is first mapped to a cell index by the model. That index is then used with
     * the layout manager's attached children, so the view is found only when a child exists at it.
     */
    private void announceItemAt(int itemPosition) {
        int realPosition = monthModel.getCellIndex(itemPosition);
        View view = getLayoutManager().getChildAt(realPosition);
        if (view != null) {
            //You can't send manual announcements but only throught the content description.
            //This will force to reanounce the view and will include any changes to the content description.
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthCellViewHolder> {

        /**
         * The holder from the last accepted tap, refreshed on the next tap so its old selection is
         * redrawn.
         */
        private ViewHolder previousSelected;

        MonthAdapter() {
            // Each position is its own id, so ids stay stable while the model is unchanged.
            setHasStableIds(true);
        }

        @Override
        public MonthCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MonthCellView cellView = new MonthCellView(parent.getContext());
            return new MonthCellViewHolder(cellView);
        }

        @Override
        public void onBindViewHolder(final MonthCellViewHolder holder, int position) {

            // Stays null for labels and non-selectable days. This clears any listener left on a
            // recycled cell.
            OnClickListener onClickListener = null;

            if (isDayLabelPosition(position)) {
                holder.bindLabel(dayLabels[position], monthCellStyleFactory.getDayHeaderStyle());
            } else {
                Calendar date = monthModel.getDateAt(position);
                boolean selectedDate = CalendarUtils.isSameDay(date, selectionManager.getSelectedDate2());
                CalendarDateStyle dateStyle = monthCellStyleFactory.resolveStyle(monthModel, date);
                holder.bind(dateFormatter.format(date.getTime()), getAccessibleDate(date), getCategoryDescription(date), accessibilityCategoryNameEnabled, dateStyle, selectedDate);

                if (dateStyle.isSelectable()) {
                    onClickListener = view -> onDayCellClicked(holder, view);
                }
            }

            holder.monthCellView.setOnClickListener(onClickListener);
        }

        private void onDayCellClicked(MonthCellViewHolder holder, View view) {
            // Taps on a cell whose view is already selected are ignored.
            if (!view.isSelected()) {
//              by default the view is unselectable. When we add itemDecoration we need to specify that the click is on the view not the cell
                Calendar date = monthModel.getDateAt(getLayoutManager().getPosition(holder.monthCellView));
                setSelectedDay(date, true);
                // Both the previous and the current holder are refreshed through posted tasks. On
                // the first tap previousSelected is null and is skipped.
                notifyViewHolderChanged(previousSelected);
                notifyViewHolderChanged(holder);
                previousSelected = holder;
                AccessibilityHelper instance = AccessibilityHelper.getInstance(holder.itemView.getContext());
                // The legend is refreshed only when AccessibilityHelper reports accessibility as
                // fully enabled.
                if (instance.isFullyEnabled()) {
                    selectionManager.onLegendChanged();
                }
            }
        }

        /**
         * Posts a notifyItemChanged for the given view holder instead of calling it directly
         * while the click event is being processed.
         *
         * @param viewHolder to be notify as changed.
         */
        private void notifyViewHolderChanged(ViewHolder viewHolder) {
            if (viewHolder != null) {
                handler.post(new NotifyItemChangedTask(viewHolder, getAdapter()));
            }
        }

        @Override
        public int getItemCount() {
            return monthModel.getTotalCells();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Label cells return type 1 and day cells type 2, so recycling keeps the two kinds
            // apart even though both use the same holder class.
            if (isDayLabelPosition(position)) {
                return 1;
            }
            return 2;
        }

        private boolean isDayLabelPosition(int position) {
            return position < 7;
        }

        private String getAccessibleDate(Calendar calendar) {
            return accessibleDateFormatter.format(calendar.getTime());
        }

        private String getCategoryDescription(Calendar date) {
            final String calendarCategoryInformation = "";
            return calendarCategoryInformation;
        }
    }

    /**
     * Notifies the adapter that the item of the given view holder changed, if it still has a position.
     */
    private static class NotifyItemChangedTask implements Runnable {
        private final ViewHolder viewHolder;
        private final Adapter adapter;

        NotifyItemChangedTask(ViewHolder viewHolder, Adapter adapter) {
            this.viewHolder = viewHolder;
            this.adapter = adapter;
        }

        @Override
        public void run() {

            // The position is checked again when the task runs, so a holder that was recycled or
            // removed after posting is skipped.
            if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(viewHolder.getAdapterPosition());
            }
        }
    }
}
