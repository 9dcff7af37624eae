package calendar;

import com.evtetec.wdpro.support.calendar.internal.MonthCellViewHolder;

/**
 * Base type for the state of a calendar item, bound to a {@link MonthCellViewHolder} type.
 */
public abstract class CalendarViewHolder<H extends MonthCellViewHolder>
{
}
