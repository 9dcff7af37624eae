/*
 * Binds a FrameLayout root to the single calendar view it must contain under date_park_calendar.
 * bind returns the binding when that child is found and otherwise throws a NullPointerException
 * naming the missing id. The root is cast to FrameLayout only after the lookup succeeds.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.wdpro.support.calendar.DisneyCalendarView;

import app.resources2.IdResources;

public final class DateParkCalendarBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DisneyCalendarView dateParkCalendar;

    private DateParkCalendarBinding(@NonNull FrameLayout rootView,
                                   @NonNull DisneyCalendarView dateParkCalendar) {
        this.rootView = rootView;
        this.dateParkCalendar = dateParkCalendar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateParkCalendarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // findChildViewById searches below rootView, so the calendar must be a descendant, not
            // the root itself.
            id = IdResources.date_park_calendar;
            DisneyCalendarView dateParkCalendar = ViewBindings.findChildViewById(rootView, id);
            if (dateParkCalendar == null) {
                break missingId;
            }

            return new DateParkCalendarBinding((FrameLayout) rootView, dateParkCalendar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
