/*
 * A dialog preference that holds one calendar day. The dialog shows a spinner-style DatePicker
 * seeded from the stored date. On confirmation, the picked day is offered to the change listener
 * and, if accepted, stored through setDate. setDate drops the time of day and notifies only when
 * the value differs.
 */
package app.preference;

import android.preference.DialogPreference;
import android.view.View;
import android.widget.DatePicker;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.TimeZone;

public class DatePreference extends DialogPreference {
    private Calendar date;
    private DatePicker datePicker;

    public void setDate(Calendar date, TimeZone timeZone) {
        Preconditions.checkNotNull(date, "date == null");
        Preconditions.checkNotNull(timeZone, "timeZone == null");
        // Objects.equal is null-safe, so the first call always stores the date; Calendar.equals
        // also compares the time zone and other calendar settings.
        if (!Objects.equal(this.date, date)) {
            // Keep only the day, at midnight in the given time zone
            Calendar instance = Calendar.getInstance();
            instance.setTimeZone(timeZone);
            // The month is zero-based.
            instance.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            this.date = instance;
            notifyChanged();
        }
    }

    @Override
    protected View onCreateDialogView() {
        DatePicker datePicker = new DatePicker(getContext());
        this.datePicker = datePicker;
        datePicker.setCalendarViewShown(false);
        this.datePicker.setSpinnersShown(true);
        // date stays null until setDate runs; in that case the picker keeps its own default date.
        Calendar calendar = this.date;
        if (calendar != null) {
            this.datePicker.updateDate(calendar.get(Calendar.YEAR), this.date.get(Calendar.MONTH), this.date.get(Calendar.DAY_OF_MONTH));
        }
        return this.datePicker;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            Calendar instance = Calendar.getInstance();
            // The picker's month is zero-based like Calendar.MONTH, so it passes through
            // unchanged; the default time zone is used.
            instance.set(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth(), 0, 0, 0);
            // A listener returning false vetoes the change, and the stored date stays as it was.
            if (callChangeListener(instance)) {
                setDate(instance, instance.getTimeZone());
            }
        }
    }

    protected DatePreference() {
        super(null);
    }
}
