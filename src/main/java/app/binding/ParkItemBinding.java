/*
 * Binds a park entry card under a CardView root: an image, name and time texts, a changeParkCta
 * text, two hours texts, an additional_hours ConstraintLayout and an inner LinearLayout. bind
 * performs eight lookups in order and fails on the first missing one with a NullPointerException
 * naming it. selectParkContainer is taken from the root by a cast rather than looked up.
 * ParkSelectorBinding builds one of these for its parkSelected child, so a failure here also
 * escapes from that parent's bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

public final class ParkItemBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    /**
     * Looked up on its own, separately from extraMagicHoursText and parkHopperHoursText. The
     * lookups search the whole subtree, so the binding does not check that those texts sit inside
     * this container.
     */
    @NonNull
    public final ConstraintLayout additionalHours;

    @NonNull
    public final TextView changeParkCta;

    @NonNull
    public final TextView extraMagicHoursText;

    @NonNull
    public final TextView parkHopperHoursText;

    @NonNull
    public final ImageView parkImage;

    @NonNull
    public final TextView parkName;

    @NonNull
    public final TextView parkTime;

    /**
     * Alias of rootView.
     */
    @NonNull
    public final CardView selectParkContainer;

    @NonNull
    public final LinearLayout selectParkItem;

    /**
     * Five parameters are TextViews, so a reordering in bind would still compile but bind the
     * wrong texts.
     */
    private ParkItemBinding(@NonNull CardView rootView,
                           @NonNull ConstraintLayout additionalHours,
                           @NonNull TextView changeParkCta,
                           @NonNull TextView extraMagicHoursText,
                           @NonNull TextView parkHopperHoursText,
                           @NonNull ImageView parkImage,
                           @NonNull TextView parkName,
                           @NonNull TextView parkTime,
                           @NonNull CardView selectParkContainer,
                           @NonNull LinearLayout selectParkItem) {
        this.rootView = rootView;
        this.additionalHours = additionalHours;
        this.changeParkCta = changeParkCta;
        this.extraMagicHoursText = extraMagicHoursText;
        this.parkHopperHoursText = parkHopperHoursText;
        this.parkImage = parkImage;
        this.parkName = parkName;
        this.parkTime = parkTime;
        this.selectParkContainer = selectParkContainer;
        this.selectParkItem = selectParkItem;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The CardView cast happens after the first seven lookups. A missing child among those is
     * reported first as a NullPointerException. With all of them present and a wrong root type,
     * the failure is a ClassCastException.
     */
    @NonNull
    public static ParkItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = IdResources.additional_hours;
            ConstraintLayout additionalHours = ViewBindings.findChildViewById(rootView, id);
            if (additionalHours == null) {
                break missingId;
            }

            id = IdResources.change_park_cta;
            TextView changeParkCta = ViewBindings.findChildViewById(rootView, id);
            if (changeParkCta == null) {
                break missingId;
            }

            id = IdResources.extra_magic_hours_text;
            TextView extraMagicHoursText = ViewBindings.findChildViewById(rootView, id);
            if (extraMagicHoursText == null) {
                break missingId;
            }

            id = IdResources.park_hopper_hours_text;
            TextView parkHopperHoursText = ViewBindings.findChildViewById(rootView, id);
            if (parkHopperHoursText == null) {
                break missingId;
            }

            id = IdResources.park_image;
            ImageView parkImage = ViewBindings.findChildViewById(rootView, id);
            if (parkImage == null) {
                break missingId;
            }

            id = IdResources.park_name;
            TextView parkName = ViewBindings.findChildViewById(rootView, id);
            if (parkName == null) {
                break missingId;
            }

            id = IdResources.park_time;
            TextView parkTime = ViewBindings.findChildViewById(rootView, id);
            if (parkTime == null) {
                break missingId;
            }

            CardView selectParkContainer = (CardView) rootView;

            id = IdResources.select_park_item;
            LinearLayout selectParkItem = ViewBindings.findChildViewById(rootView, id);
            if (selectParkItem == null) {
                break missingId;
            }

            return new ParkItemBinding((CardView) rootView, additionalHours, changeParkCta,
                    extraMagicHoursText, parkHopperHoursText, parkImage, parkName, parkTime,
                    selectParkContainer, selectParkItem);
        }
        // Example: if park_image is absent, id was last set to park_image, so the message names it
        // even though the four lookups before it succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
