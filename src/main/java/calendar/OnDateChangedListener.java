package calendar;

import java.util.Calendar;

/**
 * Interface called when another date is selected
 */
public interface OnDateChangedListener {
    /**
     * Callback method where a listener for this event may act on the changed date
     * @param date the new date selected
     */
    public void onDateChanged(Calendar date);
}
