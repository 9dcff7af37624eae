/*
 * Wraps an error layout whose root is a LinearLayout and exposes its title, description and two
 * buttons as typed fields. bind resolves four children in order and builds the binding only if
 * every one is found; otherwise it throws a NullPointerException carrying the resource name of the
 * first one absent. calendarErrorBlock and the private root are the same LinearLayout object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

public final class CalendarErrorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind takes it from a cast of the root, not from a lookup.
     */
    @NonNull
    public final LinearLayout calendarErrorBlock;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView errorDescription;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final Button tryAgainButton;

    private CalendarErrorBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout calendarErrorBlock,
                                @NonNull Button closeButton,
                                @NonNull TextView errorDescription,
                                @NonNull TextView errorTitle,
                                @NonNull Button tryAgainButton) {
        this.rootView = rootView;
        this.calendarErrorBlock = calendarErrorBlock;
        this.closeButton = closeButton;
        this.errorDescription = errorDescription;
        this.errorTitle = errorTitle;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a LinearLayout, because it is cast before any lookup. A root of
     * another type fails with ClassCastException ahead of any missing-view check.
     */
    @NonNull
    public static CalendarErrorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            LinearLayout calendarErrorBlock = (LinearLayout) rootView;

            id = IdResources.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = IdResources.error_description;
            TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
            if (errorDescription == null) {
                break missingId;
            }

            id = IdResources.error_title;
            TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = IdResources.try_again_button;
            Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            return new CalendarErrorBinding((LinearLayout) rootView, calendarErrorBlock, closeButton,
                    errorDescription, errorTitle, tryAgainButton);
        }
        // Example: if close_button is found but error_description is not, id still holds
        // error_description at the break, so the message ends with its full resource name in the
        // form package:id/error_description.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
