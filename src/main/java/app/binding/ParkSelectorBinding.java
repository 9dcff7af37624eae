/*
 * Composes two nested bindings under one ConstraintLayout root: a NextParkSelectorBinding for the
 * parkNotSelected child and a ParkItemBinding for the parkSelected child. bind finds each child
 * and binds it immediately before moving on, so the whole tree must be present for a
 * ParkSelectorBinding to exist. parkSelectorContainer is the root itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;

public final class ParkSelectorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NextParkSelectorBinding parkNotSelected;

    @NonNull
    public final ParkItemBinding parkSelected;

    @NonNull
    public final ConstraintLayout parkSelectorContainer;

    private ParkSelectorBinding(@NonNull ConstraintLayout rootView,
                               @NonNull NextParkSelectorBinding parkNotSelected,
                               @NonNull ParkItemBinding parkSelected,
                               @NonNull ConstraintLayout parkSelectorContainer) {
        this.rootView = rootView;
        this.parkNotSelected = parkNotSelected;
        this.parkSelected = parkSelected;
        this.parkSelectorContainer = parkSelectorContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParkSelectorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = IdResources.parkNotSelected;
            View parkNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (parkNotSelected == null) {
                break missingId;
            }
            // Runs before parkSelected is looked up. A view missing inside this nested layout
            // makes NextParkSelectorBinding.bind throw with that inner id before parkSelected is
            // ever checked.
            NextParkSelectorBinding binding_parkNotSelected = NextParkSelectorBinding.bind(parkNotSelected);

            id = IdResources.parkSelected;
            View parkSelected = ViewBindings.findChildViewById(rootView, id);
            if (parkSelected == null) {
                break missingId;
            }
            // The nested card is fully bound here, so its own eight lookups must also succeed
            // before this method can return.
            ParkItemBinding binding_parkSelected = ParkItemBinding.bind(parkSelected);

            // Cast after both nested binds, so a root that is not a ConstraintLayout passes every
            // lookup and only then fails with ClassCastException.
            ConstraintLayout parkSelectorContainer = (ConstraintLayout) rootView;

            return new ParkSelectorBinding((ConstraintLayout) rootView, binding_parkNotSelected,
                    binding_parkSelected, parkSelectorContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
