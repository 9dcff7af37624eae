/*
 * Exposes two TextViews, nextParkIcon and nextParkLabel, and a LinearLayout container found under
 * a CardView root. The root itself is exposed again as selectNextParkCardview. bind requires
 * next_park_icon, next_park_label and select_next_park_container to be present and throws a
 * NullPointerException naming the first one missing. ParkSelectorBinding builds one of these for
 * its parkNotSelected child.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

public final class NextParkSelectorBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView nextParkIcon;

    @NonNull
    public final TextView nextParkLabel;

    /**
     * Same CardView as rootView, set by a cast in bind.
     */
    @NonNull
    public final CardView selectNextParkCardview;

    @NonNull
    public final LinearLayout selectNextParkContainer;

    private NextParkSelectorBinding(@NonNull CardView rootView,
                                   @NonNull TextView nextParkIcon,
                                   @NonNull TextView nextParkLabel,
                                   @NonNull CardView selectNextParkCardview,
                                   @NonNull LinearLayout selectNextParkContainer) {
        this.rootView = rootView;
        this.nextParkIcon = nextParkIcon;
        this.nextParkLabel = nextParkLabel;
        this.selectNextParkCardview = selectNextParkCardview;
        this.selectNextParkContainer = selectNextParkContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Expects a CardView root. The cast for selectNextParkCardview runs after the two text
     * lookups, so a root of another type throws ClassCastException only once both texts have been
     * found, and before the container lookup.
     */
    @NonNull
    public static NextParkSelectorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = IdResources.next_park_icon;
            TextView nextParkIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextParkIcon == null) {
                break missingId;
            }

            id = IdResources.next_park_label;
            TextView nextParkLabel = ViewBindings.findChildViewById(rootView, id);
            if (nextParkLabel == null) {
                break missingId;
            }

            CardView selectNextParkCardview = (CardView) rootView;

            id = IdResources.select_next_park_container;
            LinearLayout selectNextParkContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectNextParkContainer == null) {
                break missingId;
            }

            return new NextParkSelectorBinding((CardView) rootView, nextParkIcon, nextParkLabel,
                    selectNextParkCardview, selectNextParkContainer);
        }
        // Example: with both texts present but select_next_park_container absent, id holds that
        // constant here, so the message names the container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
